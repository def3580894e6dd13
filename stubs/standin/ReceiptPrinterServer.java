// Stand-in for a network receipt printer's raw print port (the "port 9100" socket that ESC/POS and
// Star printers listen on). It binds to 127.0.0.1 only, accepts any number of connections and
// records every byte it receives, in arrival order.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class ReceiptPrinterServer implements Closeable {
    private final ServerSocket serverSocket;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final List<Socket> clients = new ArrayList<>();
    private final Thread acceptThread;

    public ReceiptPrinterServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        acceptThread = new Thread(this::acceptLoop, "receipt-printer-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /** The bound port (the one picked when 0 was asked for). */
    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** "127.0.0.1:<port>", the form printer port names and the search hosts take. */
    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    /** Every byte received so far, over all connections. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        synchronized (this) {
            for (Socket client : clients) {
                client.close();
            }
        }
        try {
            acceptThread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            Socket client;
            try {
                client = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            synchronized (this) {
                clients.add(client);
            }
            Thread reader = new Thread(() -> readLoop(client), "receipt-printer-client");
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void readLoop(Socket client) {
        byte[] chunk = new byte[4096];
        try (InputStream in = client.getInputStream()) {
            int n;
            while ((n = in.read(chunk)) > 0) {
                synchronized (this) {
                    received.write(chunk, 0, n);
                }
            }
        } catch (IOException ignored) {
            // The connection was closed.
        }
    }
}
