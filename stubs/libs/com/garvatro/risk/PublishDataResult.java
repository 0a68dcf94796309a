// Stand-in for the risk SDK's publish result (com.garvatro.risk, not served); only the members the components call.
package com.garvatro.risk;

public class PublishDataResult {
    private final String deviceSessionId;

    public PublishDataResult(String deviceSessionId) {
        this.deviceSessionId = deviceSessionId;
    }

    /** The device session the published data is filed under, or null when nothing was published. */
    public String getDeviceSessionId() {
        return deviceSessionId;
    }
}
