// Stand-in for the PAX POSLink SDK (com.pax.poslink), which no registry serves: the request of one
// payment transaction.
package com.pax.poslink;

public class PaymentRequest {
  /** "SALE", "RETURN" or "VOID". */
  public String TransType;

  /** In cents. */
  public String Amount;

  public String ECRRefNum;

  /** Reference of the earlier transaction a VOID cancels. */
  public String OrigRefNum;
}
