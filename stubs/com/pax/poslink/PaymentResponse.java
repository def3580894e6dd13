// Stand-in for the PAX POSLink SDK (com.pax.poslink), which no registry serves: the terminal's
// answer to a payment request, filled by PosLink.ProcessTrans.
package com.pax.poslink;

public class PaymentResponse {
  /** "000000" approved, "100002" aborted; anything else is a failure. */
  public String ResultCode;

  public String ResultTxt;

  public String AuthCode;

  public String ApprovedAmount;

  public String RefNum;
}
