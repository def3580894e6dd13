// Stand-in for the PAX POSLink SDK (com.pax.poslink), which no registry serves: how PosLink
// reaches the terminal. Only TCP is supported.
package com.pax.poslink;

public class CommSetting {
  /** Connection type; only "TCP" is supported. */
  public String type;

  public String destIP;

  public String destPort;

  /** Milliseconds for connecting and for the terminal's answer; 0 or less waits without limit. */
  public String timeOut;
}
