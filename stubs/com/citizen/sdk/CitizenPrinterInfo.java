// Stand-in for com.citizen.sdk.CitizenPrinterInfo of the Citizen ESC/POS SDK: one printer that
// ESCPOSPrinter.searchCitizenPrinter found.
package com.citizen.sdk;

public class CitizenPrinterInfo {
    /** The Bluetooth name, or host:port for a network printer. */
    public final String deviceName;
    /** host:port of a network printer, else "". */
    public final String ipAddress;
    /** MAC address of a Bluetooth printer, else "". */
    public final String bdAddress;

    public CitizenPrinterInfo(String deviceName, String ipAddress, String bdAddress) {
        this.deviceName = deviceName;
        this.ipAddress = ipAddress;
        this.bdAddress = bdAddress;
    }
}
