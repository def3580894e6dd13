// Stand-in for com.starmicronics.stario.StarIOPort of the Star Micronics StarIO SDK. Ports are
// real connections: "TCP:<host>[:<port>]" is a TCP socket (port 9100 unless given),
// "BT:<MAC address or device name>" an RFCOMM (SPP) socket to a bonded device of the
// BluetoothAdapter. Searching lists bonded Star devices for "BT:", the TCP printers that accept a
// connection at the hosts of the system property "standin.printer.hosts" (comma separated
// host:port, default "127.0.0.1:9100"; never a broadcast) for "TCP:", and Star's USB devices known
// to UsbManager for "USB:". USB output is not carried by this stand-in: opening a USB port fails
// with the SDK's exception.
package com.starmicronics.stario;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.UUID;

public final class StarIOPort {
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int STAR_USB_VENDOR_ID = 0x0519;
    private static final String[] STAR_BT_NAME_PREFIXES = {"TSP", "mPOP", "SM-", "mC-", "Star"};
    private static final int SEARCH_CONNECT_TIMEOUT_MS = 1000;

    private final String portName;
    private final Closeable connection;
    private final OutputStream output;

    private StarIOPort(String portName, Closeable connection, OutputStream output) {
        this.portName = portName;
        this.connection = connection;
        this.output = output;
    }

    public String getPortName() {
        return portName;
    }

    /** Writes size bytes of data from offset and returns how many were written. */
    public int writePort(byte[] data, int offset, int size) throws StarIOPortException {
        try {
            // This stub writes all size bytes or throws, so it always returns size, unlike the
            // SDK, which may write fewer bytes and return that count for the caller to write the
            // rest.
            output.write(data, offset, size);
            output.flush();
            return size;
        } catch (IOException e) {
            throw new StarIOPortException("Failed to write to " + portName, e);
        }
    }

    /**
     * The portSettings argument is ignored in this stub, unlike the SDK, which reads it to pick
     * the printer emulation and other port options.
     */
    public static StarIOPort getPort(String portName, String portSettings, int timeoutMillis, Context context)
            throws StarIOPortException {
        String upper = portName.toUpperCase();
        if (upper.startsWith("TCP:")) {
            String address = portName.substring(4);
            int colon = address.lastIndexOf(':');
            String host = colon < 0 ? address : address.substring(0, colon);
            if (host.isEmpty()) {
                throw new StarIOPortException("Failed to open port " + portName);
            }
            Socket socket = new Socket();
            try {
                int port = colon < 0 ? 9100 : Integer.parseInt(address.substring(colon + 1));
                socket.connect(new InetSocketAddress(host, port), timeoutMillis);
                return new StarIOPort(portName, socket, socket.getOutputStream());
            } catch (IOException | NumberFormatException e) {
                closeQuietly(socket);
                throw new StarIOPortException("Failed to open port " + portName, e);
            }
        }
        if (upper.startsWith("BT:")) {
            String key = portName.substring(3);
            BluetoothAdapter adapter = adapter(context);
            if (adapter == null || !adapter.isEnabled()) {
                throw new StarIOPortException("Bluetooth is not available for " + portName);
            }
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (key.equalsIgnoreCase(device.getAddress()) || key.equals(device.getName())) {
                    try {
                        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                        socket.connect();
                        return new StarIOPort(portName, socket, socket.getOutputStream());
                    } catch (IOException e) {
                        throw new StarIOPortException("Failed to open port " + portName, e);
                    }
                }
            }
            throw new StarIOPortException("Cannot find bonded printer " + portName);
        }
        throw new StarIOPortException("Failed to open port " + portName);
    }

    public static void releasePort(StarIOPort port) throws StarIOPortException {
        try {
            port.connection.close();
        } catch (IOException e) {
            throw new StarIOPortException("Failed to release port " + port.portName, e);
        }
    }

    /** target is "BT:", "TCP:" or "USB:". */
    public static ArrayList<PortInfo> searchPrinter(String target, Context context) throws StarIOPortException {
        ArrayList<PortInfo> found = new ArrayList<>();
        if (target.equals("BT:")) {
            BluetoothAdapter adapter = adapter(context);
            if (adapter == null || !adapter.isEnabled()) {
                throw new StarIOPortException("Bluetooth is not available");
            }
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                String name = device.getName();
                if (name == null) {
                    continue;
                }
                for (String prefix : STAR_BT_NAME_PREFIXES) {
                    if (name.startsWith(prefix)) {
                        found.add(new PortInfo("BT:" + name, device.getAddress()));
                        break;
                    }
                }
            }
        } else if (target.equals("TCP:")) {
            for (String hostPort : System.getProperty("standin.printer.hosts", "127.0.0.1:9100").split(",")) {
                String address = hostPort.trim();
                if (address.isEmpty()) {
                    continue;
                }
                int colon = address.lastIndexOf(':');
                String host = colon < 0 ? address : address.substring(0, colon);
                int port = colon < 0 ? 9100 : Integer.parseInt(address.substring(colon + 1));
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), SEARCH_CONNECT_TIMEOUT_MS);
                    found.add(new PortInfo("TCP:" + address, ""));
                } catch (IOException e) {
                    // Nothing listens there: not a printer.
                }
            }
        } else {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (usbManager != null) {
                for (UsbDevice device : usbManager.getDeviceList().values()) {
                    if (device.getVendorId() == STAR_USB_VENDOR_ID) {
                        found.add(new PortInfo("USB:" + device.getDeviceName(), ""));
                    }
                }
            }
        }
        return found;
    }

    private static BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
