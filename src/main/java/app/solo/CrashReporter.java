/*
 * Holds a development-platform name and version that RequestHeaders later sends as the Solo-App
 * header value. setup builds a mode-0 instance and stores it in the static instance. It then
 * initializes SoloSession, the HTTP client holder and RequestHeaders, in that order. The mode set
 * by the constructor decides the object methods: mode 3 compares, hashes and prints by the two
 * strings like a Pair, and every other mode uses identity. The dispatcher constructor fills the
 * fields by probing the app's resources and assets.
 */
package app.solo;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.core.util.Pair;

import com.zenmefen.branches.CallbackDispatcher;
import com.zenmefen.utils.helper.DynamicHolder;

import java.io.IOException;
import java.io.InputStream;

public final class CrashReporter {


    /**
     * Null until setup runs. The RequestHeaders build methods dereference it, so setup must come
     * before any header map is built.
     */
    public static CrashReporter instance;

    // Selects the behaviour of equals, hashCode and toString; 3 compares like a Pair.
    public final int mode;

    /**
     * Null when the dispatcher constructor finds neither the version string resource nor the
     * notices asset.
     */
    public String platform;

    /**
     * Sent as the Solo-App header value. In mode 0 it is whatever setup received; in mode 2 it is
     * set only when the version resource exists.
     */
    public String platformVersion;

    /**
     * Leaves both strings null. This is the only constructor that can yield mode 0 or mode 3,
     * because the other two fix the mode at 1 and 2.
     */
    public CrashReporter(int mode) {
        this.mode = mode;
    }


    public static void setup(ContextWrapper context, String platform, String platformVersion) {
        CrashReporter instance = new CrashReporter(0);
        instance.platform = platform;
        instance.platformVersion = platformVersion;
        // Assigned before the three init calls, so the instance is already visible if one of them
        // throws.
        CrashReporter.instance = instance;
        SoloSession.init(context);
        DynamicHolder.initHttpClient();
        RequestHeaders.init(context);
    }

    @Override
    public boolean equals(Object o) {
        switch (mode) {
            case 3:
                {
                    boolean result = false;
                    if (o instanceof Pair) {
                        Pair pair = (Pair) o;
                        Object first = pair.first;
                        // Null-safe match, where two nulls count as equal: platform null with
                        // pair.first null passes. A Pair holding the same two strings in swapped
                        // order does not match.
                        if (first == platform || first != null && first.equals(platform)) {
                            Object second = pair.second;
                            if (second == platformVersion || second != null && second.equals(platformVersion)) {
                                result = true;
                            }
                        }
                    }
                    return result;
                }
            default:
                // Every mode other than 3 uses identity, so two instances holding the same strings
                // are unequal.
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (mode) {
            case 3:
                {
                    int hash = platform == null ? 0 : platform.hashCode();
                    // Null counts as 0 and the two hashes are XORed. For example, equal platform
                    // and version strings give 0.
                    return hash ^ (platformVersion != null ? platformVersion.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 3:
                // Nulls print as the word null, for example "Pair{null null}".
                return "Pair{" + platform + " " + platformVersion + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Mode 1 stores the given strings but keeps identity equality.
     */
    public CrashReporter(String platform, String platformVersion) {
        this.mode = 1;
        this.platform = platform;
        this.platformVersion = platformVersion;
    }

    public CrashReporter(CallbackDispatcher dispatcher) {
        this.mode = 2;
        // dispatcher.primary must be a Context, or the cast throws ClassCastException.
        Context context = (Context) dispatcher.primary;
        // getIdentifier returns 0 when the app package has no such string resource, which sends
        // control to the asset probe.
        int resourceId = context.getResources().getIdentifier(
                "com.google.firebase.crashlytics.unity_version", "string", context.getPackageName());

        if (resourceId != 0) {
            this.platform = "Unity";
            this.platformVersion = context.getResources().getString(resourceId);
            String msg = "Unity Editor version is: " + this.platformVersion;
            // Logs only when verbose logging is enabled for the tag; the message string is built
            // either way.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE))     {  Log.v("FirebaseCrashlytics", msg, (Throwable)null); }
            } else {
                boolean isFlutter = false;

                if (context.getAssets() != null) {

                    try {
                        // Opening the asset only tests that it exists. A missing asset throws
                        // IOException, which leaves isFlutter false.
                        InputStream noticesStream = context.getAssets().open("flutter_assets/NOTICES.Z");
                        if (noticesStream != null) {
                            // Closed at once, since nothing is read from it.
                            noticesStream.close();
                        }

                        isFlutter = true;

                    } catch (IOException ignored) {
                    }
                }

                if (isFlutter) {
                    this.platform = "Flutter";
                    // This branch has no version source, so buildHeaders will put null under
                    // Solo-App.
                    this.platformVersion = null;
                    String msg = "Development platform is: Flutter";
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) { Log.v("FirebaseCrashlytics", msg, (Throwable)null); }
                } else {
                    // Neither probe matched, so both strings stay null.
                    this.platform = null;
                    this.platformVersion = null;
                }


        }
    }
}
