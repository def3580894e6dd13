// Stand-in for com.epson.epos2.discovery.DeviceInfo of the Epson ePOS2 SDK: one device that
// Discovery found.
package com.epson.epos2.discovery;

public class DeviceInfo {
    private final String target;
    private final String deviceName;

    public DeviceInfo(String target, String deviceName) {
        this.target = target;
        this.deviceName = deviceName;
    }

    /** "BT:<MAC address>", "TCP:<host>[:<port>]" or "USB:<device name>": what Printer.connect takes. */
    public String getTarget() {
        return target;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
