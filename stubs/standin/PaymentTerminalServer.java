// Stand-in payment terminal for the POSLink stand-in (com.pax.poslink.PosLink) and for the Go SDK
// stand-in's testConnection, which only needs a TCP connect to succeed. Binds 127.0.0.1 only.
//
// Protocol, one line each way per connection (UTF-8):
//   request  TRANS|<SALE|RETURN|VOID>|<amount in cents>|<ECR ref>|<original ref>
//   answer   <ResultCode>|<ResultTxt>|<AuthCode>|<ApprovedAmount>|<RefNum>
// The answer follows the amount's last two digits:
//   ..98          100002 ABORTED  (the customer cancelled on the terminal)
//   ..99          000100 DECLINE
//   anything else 000000 APPROVED, with a new auth code and reference number
// A malformed request, an unknown type or an amount that is not a whole number of cents (empty,
// negative or not numeric) gets 100001 FORMAT ERROR. With holdMillis > 0 the terminal
// waits that long before answering; a CANCEL line sent meanwhile (PosLink.CancelTrans) makes the
// answer 100002 ABORTED. A connection that sends nothing is just closed. Every request line is
// recorded (getRequests).
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PaymentTerminalServer implements AutoCloseable {
  private final ServerSocket serverSocket;

  private final long holdMillis;

  private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

  private final AtomicInteger sequence = new AtomicInteger();

  private final Thread acceptor;

  public PaymentTerminalServer(int port, long holdMillis) throws IOException {
    this.holdMillis = holdMillis;
    serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    acceptor = new Thread(this::acceptLoop, "PaymentTerminalServer-" + getPort());
    acceptor.setDaemon(true);
    acceptor.start();
  }

  public PaymentTerminalServer() throws IOException {
    this(0, 0);
  }

  /** The bound port. */
  public int getPort() {
    return serverSocket.getLocalPort();
  }

  /** Every request line received so far, in order. */
  public List<String> getRequests() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  /**
   * Returns once the port is really closed: while the acceptor is still blocked in accept(), the
   * listening socket keeps taking connections.
   */
  @Override
  public void close() throws IOException {
    serverSocket.close();
    try {
      acceptor.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  private void acceptLoop() {
    while (!serverSocket.isClosed()) {
      try {
        Socket socket = serverSocket.accept();
        Thread handler = new Thread(() -> handle(socket), "PaymentTerminalServer-connection");
        handler.setDaemon(true);
        handler.start();
      } catch (IOException e) {
        // Closed: the loop ends.
      }
    }
  }

  private void handle(Socket socket) {
    try (Socket s = socket) {
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
      String request = in.readLine();
      if (request == null) {
        return;
      }
      requests.add(request);
      String answer = answer(request);
      if (holdMillis > 0 && answer.startsWith("000000")) {
        s.setSoTimeout((int) holdMillis);
        try {
          if ("CANCEL".equals(in.readLine())) {
            answer = "100002|ABORTED|||";
          }
        } catch (SocketTimeoutException e) {
          // Not cancelled in time: the transaction goes through.
        }
      }
      OutputStream out = s.getOutputStream();
      out.write((answer + "\n").getBytes(StandardCharsets.UTF_8));
      out.flush();
    } catch (IOException e) {
      System.err.println("PaymentTerminalServer: " + e.getMessage());
    }
  }

  private String answer(String request) {
    String[] fields = request.split("\\|", -1);
    if (fields.length != 5 || !Arrays.asList("SALE", "RETURN", "VOID").contains(fields[1])
        || !fields[2].matches("[0-9]+")) {
      return "100001|FORMAT ERROR|||";
    }
    String amount = fields[2];
    if (amount.endsWith("98")) {
      return "100002|ABORTED|||";
    }
    if (amount.endsWith("99")) {
      return "000100|DECLINE|||";
    }
    int number = sequence.incrementAndGet();
    return "000000|APPROVED|" + String.format("%06d", number) + "|" + amount + "|" + number;
  }
}
