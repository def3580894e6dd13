// Stand-in for com.epson.epos2.discovery.DiscoveryListener of the Epson ePOS2 SDK: called once
// per device that Discovery finds.
package com.epson.epos2.discovery;

@FunctionalInterface
public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
