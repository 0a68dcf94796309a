// Stand-in for Tap goSell's card Token (the stand-in tokenizes no cards).
package company.tap.gosellapi.internal.api.models;

public final class Token {
}
