// Stand-in for com.epson.epos2.printer.Printer of the Epson ePOS2 SDK. connect() opens a real
// connection to the target: "TCP:<host>[:<port>]" a TCP socket (port 9100 unless given),
// "BT:<MAC address>" an RFCOMM (SPP) socket to a bonded device of the BluetoothAdapter. Commands
// are buffered by addCommand() and written by sendData(). USB output is not carried by this
// stand-in: connecting to a "USB:" target fails with ERR_CONNECT.
package com.epson.epos2.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.epson.epos2.Epos2Exception;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;

public class Printer {
    public static final int TM_T88 = 11;
    public static final int MODEL_ANK = 0;
    public static final int PARAM_DEFAULT = -2;

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int DEFAULT_TIMEOUT_MS = 15000;

    private final Context context;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private Closeable connection;
    private OutputStream output;

    /**
     * The series and lang arguments are ignored in this stub, unlike the SDK, which uses them to
     * choose the printer model and its character set.
     */
    public Printer(int series, int lang, Context context) {
        this.context = context;
    }

    /** The app passes PARAM_DEFAULT as timeout, which is DEFAULT_TIMEOUT_MS. */
    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        try {
            if (target.startsWith("TCP:")) {
                String address = target.substring(4);
                int colon = address.lastIndexOf(':');
                String host = colon < 0 ? address : address.substring(0, colon);
                int port = colon < 0 ? 9100 : Integer.parseInt(address.substring(colon + 1));
                if (host.isEmpty()) {
                    throw new Epos2Exception(Epos2Exception.ERR_PARAM);
                }
                Socket socket = new Socket();
                try {
                    // The timeout argument is ignored in this stub, which always waits
                    // DEFAULT_TIMEOUT_MS, unlike the SDK, which uses the value the caller passes.
                    socket.connect(new InetSocketAddress(host, port), DEFAULT_TIMEOUT_MS);
                } catch (IOException e) {
                    socket.close();
                    throw e;
                }
                connection = socket;
                output = socket.getOutputStream();
                return;
            }
            if (target.startsWith("BT:")) {
                BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                if (manager != null && manager.getAdapter() != null && manager.getAdapter().isEnabled()) {
                    for (BluetoothDevice device : manager.getAdapter().getBondedDevices()) {
                        if (device.getAddress().equalsIgnoreCase(target.substring(3))) {
                            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                            socket.connect();
                            connection = socket;
                            output = socket.getOutputStream();
                            return;
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            throw new Epos2Exception(Epos2Exception.ERR_CONNECT, e);
        }
        throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
    }

    public synchronized void disconnect() throws Epos2Exception {
        if (connection == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        try {
            connection.close();
        } catch (IOException e) {
            throw new Epos2Exception(Epos2Exception.ERR_FAILURE, e);
        } finally {
            connection = null;
            output = null;
        }
    }

    public synchronized void addCommand(byte[] data) {
        buffer.write(data, 0, data.length);
    }

    /**
     * This stub writes the buffer synchronously and ignores timeout, unlike the SDK, which sends
     * in the background and reports the outcome to a receive listener.
     */
    public synchronized void sendData(int timeout) throws Epos2Exception {
        if (output == null) {
            throw new Epos2Exception(Epos2Exception.ERR_DISCONNECT);
        }
        try {
            buffer.writeTo(output);
            output.flush();
        } catch (IOException e) {
            throw new Epos2Exception(Epos2Exception.ERR_DISCONNECT, e);
        }
    }

    public synchronized void clearCommandBuffer() {
        buffer.reset();
    }
}
