// Stand-in for com.epson.epos2.discovery.FilterOption of the Epson ePOS2 SDK: what Discovery
// looks for. The app asks for printers with their names, which is all this stand-in's Discovery
// reports, so the options are taken and not read.
package com.epson.epos2.discovery;

public class FilterOption {
    public void setDeviceType(int deviceType) {
    }

    public void setEpsonFilter(int epsonFilter) {
    }

    public void setUsbDeviceName(int usbDeviceName) {
    }
}
