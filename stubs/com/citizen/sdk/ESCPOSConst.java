// Stand-in for com.citizen.sdk.ESCPOSConst of the Citizen ESC/POS SDK: the interface types and
// result codes the app uses.
package com.citizen.sdk;

public final class ESCPOSConst {
    public static final int CMP_SUCCESS = 0;
    public static final int CMP_E_CONNECT_FAILED = 1003;
    public static final int CMP_E_ILLEGAL = 1004;
    public static final int CMP_E_WRITE_FAILED = 1005;

    public static final int CMP_PORT_WiFi = 0;
    public static final int CMP_PORT_Bluetooth = 1;
    public static final int CMP_PORT_USB = 3;
}
