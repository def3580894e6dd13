// Stand-in for com.epson.epos2.discovery.Discovery of the Epson ePOS2 SDK. start() searches on a
// background thread and calls the listener for each printer found: bonded Bluetooth devices of
// the BluetoothAdapter whose name starts with "TM" ("BT:<MAC>"), the TCP printers that accept a
// connection at the hosts of the system property "standin.printer.hosts" (comma separated
// host:port, default "127.0.0.1:9100"; never a broadcast) ("TCP:<host:port>"), and Epson USB
// devices known to UsbManager ("USB:<device name>"). stop() ends the search.
package com.epson.epos2.discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.epson.epos2.Epos2Exception;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class Discovery {
    private static final int EPSON_USB_VENDOR_ID = 0x04B8;
    private static final int CONNECT_TIMEOUT_MS = 1000;

    private static Thread running;
    private static volatile boolean stopped;

    public static synchronized void start(Context context, FilterOption filter, DiscoveryListener listener) {
        stopped = false;
        running = new Thread(() -> search(context, listener), "epos2-discovery");
        running.start();
    }

    /** Ends a running search and waits for it; with none running it returns at once. */
    public static synchronized void stop() throws Epos2Exception {
        if (running == null) {
            return;
        }
        stopped = true;
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new Epos2Exception(Epos2Exception.ERR_PROCESSING, e);
        }
        running = null;
    }

    private static void search(Context context, DiscoveryListener listener) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null && adapter.isEnabled()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                String name = device.getName();
                if (!stopped && name != null && name.startsWith("TM")) {
                    listener.onDiscovery(new DeviceInfo("BT:" + device.getAddress(), name));
                }
            }
        }
        for (String hostPort : System.getProperty("standin.printer.hosts", "127.0.0.1:9100").split(",")) {
            String address = hostPort.trim();
            if (stopped || address.isEmpty()) {
                continue;
            }
            int colon = address.lastIndexOf(':');
            String host = colon < 0 ? address : address.substring(0, colon);
            int port = colon < 0 ? 9100 : Integer.parseInt(address.substring(colon + 1));
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            } catch (IOException e) {
                continue;
            }
            listener.onDiscovery(new DeviceInfo("TCP:" + address, address));
        }
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                if (!stopped && device.getVendorId() == EPSON_USB_VENDOR_ID) {
                    listener.onDiscovery(new DeviceInfo("USB:" + device.getDeviceName(), String.valueOf(device.getProductName())));
                }
            }
        }
    }
}
