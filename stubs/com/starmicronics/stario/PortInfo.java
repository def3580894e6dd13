// Stand-in for com.starmicronics.stario.PortInfo of the Star Micronics StarIO SDK: one printer
// that StarIOPort.searchPrinter found. Only the members this app reads are given.
package com.starmicronics.stario;

public class PortInfo {
    private final String portName;
    private final String macAddress;

    public PortInfo(String portName, String macAddress) {
        this.portName = portName;
        this.macAddress = macAddress;
    }

    /** "BT:<device name>", "TCP:<host>[:<port>]" or "USB:<device name>". */
    public String getPortName() {
        return portName;
    }

    public String getMacAddress() {
        return macAddress;
    }
}
