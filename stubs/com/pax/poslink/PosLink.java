// Stand-in for the PAX POSLink SDK (com.pax.poslink), which no registry serves. ProcessTrans sends
// PaymentRequest to the terminal at CommSetting's destIP:destPort over TCP and fills
// PaymentResponse from the terminal's answer. One line each way (UTF-8):
//   request  TRANS|<TransType>|<Amount>|<ECRRefNum>|<OrigRefNum>
//   answer   <ResultCode>|<ResultTxt>|<AuthCode>|<ApprovedAmount>|<RefNum>
// CancelTrans sends the line CANCEL on the connection of the transaction in progress.
// standin.PaymentTerminalServer is a terminal that speaks this.
package com.pax.poslink;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

public class PosLink {
  public PaymentRequest PaymentRequest;

  public PaymentResponse PaymentResponse;

  private CommSetting commSetting;

  /** The connection of the transaction in progress, null between transactions. */
  private volatile Socket transaction;

  public PosLink(Context context) {
  }

  public void SetCommSetting(CommSetting commSetting) {
    this.commSetting = commSetting;
  }

  /**
   * Blocks until the terminal answers. ERROR when the terminal cannot be reached or closes without
   * answering, TimeOut when connecting or the answer takes longer than a positive timeOut.
   */
  public ProcessTransResult ProcessTrans() {
    ProcessTransResult result = new ProcessTransResult();
    PaymentResponse = new PaymentResponse();
    if (!"TCP".equalsIgnoreCase(commSetting.type)) {
      result.Msg = "UNSUPPORTED COMM TYPE " + commSetting.type;
      return result;
    }
    if (commSetting.destIP.isEmpty()) {
      result.Msg = "NO DESTINATION IP";
      return result;
    }
    try (Socket socket = new Socket()) {
      int timeout = Math.max(Integer.parseInt(commSetting.timeOut), 0);
      socket.connect(new InetSocketAddress(commSetting.destIP, Integer.parseInt(commSetting.destPort)), timeout);
      socket.setSoTimeout(timeout);
      transaction = socket;
      PaymentRequest request = PaymentRequest;
      send(socket, "TRANS|" + request.TransType + "|" + request.Amount + "|" + request.ECRRefNum
          + "|" + request.OrigRefNum);
      String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(),
          StandardCharsets.UTF_8)).readLine();
      if (answer == null) {
        result.Msg = "RECV ERROR: the terminal closed the connection";
        return result;
      }
      String[] fields = answer.split("\\|", -1);
      PaymentResponse.ResultCode = field(fields, 0);
      PaymentResponse.ResultTxt = field(fields, 1);
      PaymentResponse.AuthCode = field(fields, 2);
      PaymentResponse.ApprovedAmount = field(fields, 3);
      PaymentResponse.RefNum = field(fields, 4);
      result.Code = ProcessTransResult.ProcessTransResultCode.OK;
      result.Msg = "OK";
    } catch (SocketTimeoutException e) {
      result.Code = ProcessTransResult.ProcessTransResultCode.TimeOut;
      result.Msg = "TIMEOUT";
    } catch (IOException | IllegalArgumentException e) {
      result.Msg = "CONNECT ERROR: " + e.getMessage();
    } finally {
      transaction = null;
    }
    return result;
  }

  /** Asks the terminal to abort the transaction in progress; does nothing when there is none. */
  public void CancelTrans() {
    Socket socket = transaction;
    if (socket == null) {
      return;
    }
    try {
      send(socket, "CANCEL");
    } catch (IOException e) {
      // The transaction has just ended; ProcessTrans reports its outcome.
    }
  }

  private static void send(Socket socket, String line) throws IOException {
    OutputStream out = socket.getOutputStream();
    out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
    out.flush();
  }

  private static String field(String[] fields, int index) {
    return index < fields.length ? fields[index] : "";
  }
}
