// Stand-in for the payment maker's risk SDK (com.garvatro.risk), which no registry serves; only the members the
// components call. It collects no device data: publishing gives a result without a device session.
package com.garvatro.risk;

public class Risk {

    /** Publishes the device data gathered for [cardToken]; the stand-in gathered none. */
    public PublishDataResult publishData(String cardToken) {
        return new PublishDataResult(null);
    }
}
