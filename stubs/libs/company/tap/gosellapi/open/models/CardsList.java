// Stand-in for Tap goSell's CardsList (saved cards; the stand-in keeps none).
package company.tap.gosellapi.open.models;

public final class CardsList {
}
