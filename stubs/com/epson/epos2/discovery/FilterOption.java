// Stand-in for com.epson.epos2.discovery.FilterOption of the Epson ePOS2 SDK: what Discovery
// looks for. Device type 1 is printers; the Epson filter and USB device name options are kept as
// given (every device this stand-in reports is a printer with a name).
package com.epson.epos2.discovery;

public class FilterOption {
    private int deviceType;
    private int epsonFilter;
    private int usbDeviceName;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }

    public void setUsbDeviceName(int usbDeviceName) {
        this.usbDeviceName = usbDeviceName;
    }

    int getDeviceType() {
        return deviceType;
    }
}
