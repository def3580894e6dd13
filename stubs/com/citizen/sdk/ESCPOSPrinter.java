// Stand-in for com.citizen.sdk.ESCPOSPrinter of the Citizen ESC/POS SDK. Like the SDK, connect()
// and printData() answer with result codes (ESCPOSConst). connect() opens a real connection:
// CMP_PORT_WiFi to "<host>[:<port>]" over TCP (port 9100 unless given), CMP_PORT_Bluetooth to the
// bonded device with that MAC address over RFCOMM (SPP); USB output is not carried by this
// stand-in. searchCitizenPrinter lists the bonded Bluetooth devices, or the TCP printers that
// accept a connection at the hosts of the system property "standin.printer.hosts" (comma
// separated host:port, default "127.0.0.1:9100"; never a broadcast); USB is not searchable.
package com.citizen.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ESCPOSPrinter {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private Context context;
    private Closeable connection;
    private OutputStream output;

    public void setContext(Context context) {
        this.context = context;
    }

    public int connect(int type, String address) {
        if (address.isEmpty() || address.startsWith(":")) {
            return ESCPOSConst.CMP_E_ILLEGAL;
        }
        try {
            if (type == ESCPOSConst.CMP_PORT_WiFi) {
                Socket socket = new Socket();
                try {
                    socket.connect(socketAddress(address), CONNECT_TIMEOUT_MS);
                } catch (IOException e) {
                    socket.close();
                    throw e;
                }
                connection = socket;
                output = socket.getOutputStream();
                return ESCPOSConst.CMP_SUCCESS;
            }
            if (type == ESCPOSConst.CMP_PORT_Bluetooth) {
                BluetoothAdapter adapter = adapter();
                if (adapter != null && adapter.isEnabled()) {
                    for (BluetoothDevice device : adapter.getBondedDevices()) {
                        if (device.getAddress().equalsIgnoreCase(address)) {
                            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                            socket.connect();
                            connection = socket;
                            output = socket.getOutputStream();
                            return ESCPOSConst.CMP_SUCCESS;
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            return ESCPOSConst.CMP_E_CONNECT_FAILED;
        }
        return ESCPOSConst.CMP_E_CONNECT_FAILED;
    }

    public void disconnect() {
        if (connection == null) {
            return;
        }
        try {
            connection.close();
        } catch (IOException ignored) {
        }
        connection = null;
        output = null;
    }

    /** Writes raw ESC/POS bytes to the connected printer. */
    public int printData(byte[] data) {
        try {
            output.write(data);
            output.flush();
            return ESCPOSConst.CMP_SUCCESS;
        } catch (IOException e) {
            return ESCPOSConst.CMP_E_WRITE_FAILED;
        }
    }

    /** type is CMP_PORT_WiFi or CMP_PORT_Bluetooth, time the search time in seconds. */
    public CitizenPrinterInfo[] searchCitizenPrinter(int type, int time, int[] result) {
        List<CitizenPrinterInfo> found = new ArrayList<>();
        if (type == ESCPOSConst.CMP_PORT_WiFi) {
            for (String hostPort : System.getProperty("standin.printer.hosts", "127.0.0.1:9100").split(",")) {
                String address = hostPort.trim();
                if (address.isEmpty()) {
                    continue;
                }
                try (Socket socket = new Socket()) {
                    socket.connect(socketAddress(address), Math.max(1, time) * 1000);
                    found.add(new CitizenPrinterInfo(address, address, ""));
                } catch (IOException | NumberFormatException e) {
                    // Nothing listens there: not a printer.
                }
            }
        } else {
            BluetoothAdapter adapter = adapter();
            if (adapter != null && adapter.isEnabled()) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    String name = device.getName();
                    found.add(new CitizenPrinterInfo(name == null ? "" : name, "", device.getAddress()));
                }
            }
        }
        return found.toArray(new CitizenPrinterInfo[0]);
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private static InetSocketAddress socketAddress(String address) {
        int colon = address.lastIndexOf(':');
        String host = colon < 0 ? address : address.substring(0, colon);
        int port = colon < 0 ? 9100 : Integer.parseInt(address.substring(colon + 1));
        return new InetSocketAddress(host, port);
    }
}
