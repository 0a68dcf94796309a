// Stand-in for Tap goSell's AppearanceMode.
package company.tap.gosellapi.open.enums;

public enum AppearanceMode {
    FULLSCREEN_MODE
}
