// Stand-in for Tap goSell's Charge.
package company.tap.gosellapi.internal.api.models;

public final class Charge {
    private final String id;

    public Charge(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
