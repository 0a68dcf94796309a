// Stand-in for Tap's goSell SDK (company.tap.gosellapi), which the registry does not serve.
package company.tap.gosellapi;

import android.content.Context;

public final class GoSellSDK {
    private GoSellSDK() {
    }

    // The stand-in reaches no Tap account, so the key and the locale are accepted and not kept.
    public static void init(Context context, String secretKey, String packageName) {
    }

    public static void setLocale(Context context, String languageCode) {
    }
}
