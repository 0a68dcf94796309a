// Stand-in for Tap goSell's OTP dialog; the stand-in session asks for no OTP, so this is only the type.
package company.tap.gosellapi.internal.custom_views;

public class OTPFullScreenDialog {
}
