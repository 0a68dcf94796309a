// Stand-in for Tap goSell's GoSellError (the stand-in raises no SDK errors).
package company.tap.gosellapi.internal.api.callbacks;

public final class GoSellError {
}
