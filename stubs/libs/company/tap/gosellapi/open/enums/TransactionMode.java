// Stand-in for Tap goSell's TransactionMode.
package company.tap.gosellapi.open.enums;

public enum TransactionMode {
    PURCHASE
}
