/*
 * Keeps mutable process-wide checkout state in static fields plus a fixed image-text key; class
 * loading sets the last card number and type to empty strings rather than leaving them null.
 */
package app.checkout.config;

import android.os.Bundle;

import java.util.AbstractCollection;
import java.util.LinkedHashSet;

public abstract class CheckoutConfig {
    public static boolean isEnabled;
    public static boolean isSelected;
    public static Bundle extras;
    public static String lastCardNumber;
    public static String lastCardType;

    public static final String imageTextKey = "image_text";

    static {
        // The card brand set is built here but never stored
        AbstractCollection collection = new LinkedHashSet<>();
        // A set keeps a single copy, so the repeated add leaves two entries in total.
        collection.add("VISA");
        collection.add("VISA");
        collection.add("MASTER");
        lastCardNumber = "";
        lastCardType = "";
    }
}
