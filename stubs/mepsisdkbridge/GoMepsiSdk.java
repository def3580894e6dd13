// Stand-in for the Go SDK's gomobile binding of mepsisdkbridge.GoMepsiSdk: the SDK object that
// takes POS messages, tests the connection to the payment terminal (any other payment message is
// answered with an error), hands receipt text to the receipt printer, and writes its logs.
package mepsisdkbridge;

import contractsnative.MPosMessagesManager;
import contractsnative.NativePrinter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoMepsiSdk {
  private static final int CONNECT_TIMEOUT_MS = 3000;
  private static final int DEFAULT_CHARS_PER_LINE = 48;

  private final Config config;
  private MPosMessagesManager posMessagesManager;
  private NativePrinter printNative;
  private String paymentService = "";
  private String printingService = "";
  private JSONObject paymentConfig = new JSONObject();
  private JSONObject printingConfig = new JSONObject();

  GoMepsiSdk(Config config) {
    this.config = config;
    log("INFO", "sdk started " + config.getAppName() + " " + config.getAppVersion());
  }

  public MPosMessagesManager getPosMessagesManager() {
    return posMessagesManager;
  }

  public void setPosMessagesManager(MPosMessagesManager posMessagesManager) {
    this.posMessagesManager = posMessagesManager;
  }

  public NativePrinter getPrintNative() {
    return printNative;
  }

  public void setPrintNative(NativePrinter printNative) {
    this.printNative = printNative;
  }

  public synchronized void setPaymentService(String name) {
    paymentService = name;
    log("INFO", "payment service selected: " + name);
  }

  public synchronized void setPrintingService(String name) {
    printingService = name;
    log("INFO", "printing service selected: " + name + " (printer " + printNative.getClass().getSimpleName() + ")");
  }

  // The request is always a JSON object: the app parses each message before handing it on.
  public synchronized String handlePOSMessage(String request) throws JSONException {
    log("DEBUG", "pos message: " + request);
    JSONObject message = new JSONObject(request);
    String id = message.isNull("id") ? null : message.optString("id");
    String type = message.optString("type");
    switch (type) {
      case "config:pressButton":
        String button = message.optString("payload");
        if (button.equals("testConnection")) {
          return answer(null, testConnection(id));
        }
        return answer(null, notification(id, "config:showError", "Unknown button: " + button, "error"));
      case "payment:setConfig":
        paymentConfig = payloadObject(message);
        log("INFO", "payment config applied: " + paymentConfig);
        return answer(notification(id, "config:showNotification", "Payment configuration applied (" + paymentService + ")", "success"), null);
      case "printing:setConfig":
        printingConfig = payloadObject(message);
        log("INFO", "printing config applied: " + printingConfig);
        return answer(notification(id, "config:showNotification", "Printing configuration applied (" + printingService + ")", "success"), null);
      case "printing:receiptPatchScript":
        return printReceipt(id, message);
      default:
        if (type.startsWith("payment:")) {
          return paymentRequest(id, type);
        }
        return answer(null, notification(id, "config:showError", "Unsupported message type: " + type, "error"));
    }
  }

  // Fails like the SDK's Go error when the archive cannot be written; on success the POS is told
  // the archive's name.
  public void collectLogs(String clientCode, String logsDir, String cacheDir, String appName, String appVersion) throws Exception {
    log("INFO", "collecting logs for client " + clientCode);
    File archive = new File(cacheDir, "logs_" + clientCode + "_" + appName + "_" + appVersion + ".zip");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
      byte[] buffer = new byte[8192];
      for (File log : new File(logsDir).listFiles()) {
        zip.putNextEntry(new ZipEntry(log.getName()));
        try (InputStream in = new FileInputStream(log)) {
          for (int n; (n = in.read(buffer)) > 0; ) {
            zip.write(buffer, 0, n);
          }
        }
        zip.closeEntry();
      }
    } catch (Exception e) {
      log("ERROR", "collecting logs failed: " + e);
      throw e;
    }
    log("INFO", "logs collected: " + archive);
    posMessagesManager.sendMessage(notification(null, "config:showNotification", "Logs collected: " + archive.getName(), "success"));
  }

  // The terminal named by the payment config: Swedbank exports deviceIp, Cayan and PAX
  // deviceIPOrHost; all of them devicePort.
  private String terminalHost() {
    String host = paymentConfig.optString("deviceIp");
    return host.isEmpty() ? paymentConfig.optString("deviceIPOrHost") : host;
  }

  private int terminalPort() {
    try {
      return Integer.parseInt(paymentConfig.optString("devicePort").trim());
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  private String testConnection(String id) {
    String host = terminalHost();
    int port = terminalPort();
    if (host.isEmpty() || port <= 0) {
      return notification(id, "config:showNotification", "No payment terminal configured for " + paymentService, "error");
    }
    try (Socket socket = new Socket()) {
      socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
      log("INFO", "terminal " + host + ":" + port + " reachable");
      return notification(id, "config:showNotification", "Connected to payment terminal " + host + ":" + port, "success");
    } catch (Exception e) {
      log("WARN", "terminal " + host + ":" + port + " unreachable: " + e);
      return notification(id, "config:showNotification", "Cannot connect to payment terminal " + host + ":" + port + ": " + e.getMessage(), "error");
    }
  }

  private String paymentRequest(String id, String type) {
    String host = terminalHost();
    int port = terminalPort();
    String reason = host.isEmpty() || port <= 0
        ? "No payment terminal configured for " + paymentService + ": " + type + " not handled"
        : type + " is not supported by payment service " + paymentService + " (terminal " + host + ":" + port + ")";
    String failed = null;
    if (type.equals("payment:start")) {
      failed = message(id, "payment:failed", "");
    }
    return answer(failed, notification(id, "config:showError", reason, "error"));
  }

  private String printReceipt(String id, JSONObject message) {
    NativePrinter printer = printNative;
    if (printer == null) {
      return answer(null, notification(id, "config:showError", "No printer selected for printing service " + printingService, "error"));
    }
    int width = message.optJSONObject("config").optInt("charsPerLine");
    if (width <= 0) {
      width = printingConfig.optInt("charsPerLine");
    }
    if (width <= 0) {
      width = DEFAULT_CHARS_PER_LINE;
    }
    List<String> lines = new ArrayList<>();
    collectLines(message.opt("payload"), lines);
    StringBuilder text = new StringBuilder();
    for (String line : lines) {
      do {
        int end = Math.min(line.length(), width);
        text.append(line, 0, end).append('\n');
        line = line.substring(end);
      } while (!line.isEmpty());
    }
    try {
      printer.printText(text.toString());
    } catch (Exception e) {
      log("ERROR", "printing failed: " + e);
      return answer(null, notification(id, "config:showError", "Printing failed: " + e.getMessage(), "error"));
    }
    log("INFO", "receipt printed: " + lines.size() + " lines at " + width + " chars");
    return answer(notification(id, "config:showNotification", "Receipt printed (" + printingService + ")", "success"), null);
  }

  // A receipt payload is text, an array of lines (text or {"text": ...}), or an object holding
  // "lines" or "text".
  private static void collectLines(Object payload, List<String> lines) {
    if (payload instanceof JSONArray) {
      JSONArray array = (JSONArray) payload;
      for (int i = 0; i < array.length(); i++) {
        collectLines(array.opt(i), lines);
      }
    } else if (payload instanceof JSONObject) {
      JSONObject object = (JSONObject) payload;
      collectLines(object.has("lines") ? object.opt("lines") : object.optString("text"), lines);
    } else if (payload != JSONObject.NULL) {
      for (String line : String.valueOf(payload).split("\n", -1)) {
        lines.add(line);
      }
    }
  }

  private static JSONObject payloadObject(JSONObject message) {
    JSONObject payload = message.optJSONObject("payload");
    return payload == null ? new JSONObject() : payload;
  }

  private static String message(String id, String type, Object payload) {
    try {
      JSONObject message = new JSONObject();
      if (id != null) {
        message.put("id", id);
      }
      return message.put("type", type).put("payload", payload).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String notification(String id, String type, String text, String level) {
    try {
      return message(id, type, new JSONObject().put("message", text).put("type", level)
          .put("closable", true).put("blocking", false));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  // Keys without a value are left out, so readers see "" rather than "null".
  private static String answer(String response, String error) {
    try {
      JSONObject answer = new JSONObject();
      if (response != null) {
        answer.put("response", response);
      }
      if (error != null) {
        answer.put("error", error);
      }
      return answer.toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  // The app starts the SDK at level DEBUG, so every level is written.
  private synchronized void log(String level, String text) {
    File dir = new File(config.getLogDir());
    dir.mkdirs();
    String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
    try (Writer out = new FileWriter(new File(dir, "mepsisdk.log"), true)) {
      out.write(time + " [" + level + "] " + text.replace('\n', ' ') + "\n");
    } catch (Exception e) {
      // The SDK keeps running when its log cannot be written.
    }
  }
}
