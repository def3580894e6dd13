// Stand-in for the PAX POSLink SDK (com.pax.poslink), which no registry serves: whether
// PosLink.ProcessTrans reached the terminal and got an answer.
package com.pax.poslink;

public class ProcessTransResult {
  public ProcessTransResultCode Code = ProcessTransResultCode.ERROR;

  public String Msg;

  public enum ProcessTransResultCode {
    OK,
    ERROR,
    TimeOut
  }
}
