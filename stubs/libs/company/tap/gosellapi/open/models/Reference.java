// Stand-in for Tap goSell's Reference: the six reference fields of a charge.
package company.tap.gosellapi.open.models;

public final class Reference {
    private final String source;
    private final String gateway;
    private final String payment;
    private final String track;
    private final String transaction;
    private final String order;

    public Reference(String source, String gateway, String payment, String track, String transaction, String order) {
        this.source = source;
        this.gateway = gateway;
        this.payment = payment;
        this.track = track;
        this.transaction = transaction;
        this.order = order;
    }
}
