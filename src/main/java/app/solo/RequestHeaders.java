/*
 * Builds the header values sent with requests. init composes a JSON description of the device and
 * app version, forces it to printable ASCII and stores it as userAgent on the static instance.
 * Each build method returns a fresh map combining that string with
 * CrashReporter.instance.platformVersion and the SoloSession language and token. The three methods
 * differ only in their Content-Type and Accept entries. CrashReporter.setup calls init, and the
 * build methods need that setup done and a SoloSession available.
 */
package app.solo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import okio.Buffer;

public final class RequestHeaders {


    // singleton
    public static RequestHeaders instance;


    /**
     * The sanitized JSON device string, set once by init and sent as the User-Agent value.
     */
    public String userAgent;


    public static void init(Context context) {
        RequestHeaders instance = new RequestHeaders();

        // Stays empty if the package lookup fails, so App-version is then an empty string.
        String versionName = "";

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String sbString = new StringBuilder("Phone Brand: ").append(Build.BRAND).append(", Model (and Product): ")
                .append(Build.MODEL).append(" (").append(Build.PRODUCT).append("), OS Version: ")
                .append(System.getProperty("os.version")).append(" (").append(Build.VERSION.INCREMENTAL).append(")").toString();

        // The SDK level as a decimal string, for example "33".
        String formattedInt = String.valueOf(Build.VERSION.SDK_INT);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Device", sbString);
            jsonObject.put("OS", formattedInt);
            jsonObject.put("App-version", versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();

        // Replace every code point outside printable ASCII with '?'
        int length = jsonString.length();
        // Fast path that scans code point by code point. If every one is printable ASCII, the
        // string is left unchanged and no buffer is allocated.
        int index = 0;
        while (index < length) {
            int codePoint = jsonString.codePointAt(index);
            if (codePoint > 31 && codePoint < 127) {
                index += Character.charCount(codePoint);
                continue;
            }
            // At the first other code point, copies the clean prefix and rewrites the rest. For
            // example, "Café" becomes "Caf?", and a character stored as a surrogate pair becomes a
            // single '?' because charCount advances by 2.
            Buffer buffer = new Buffer();
            buffer.writeUtf8(jsonString, 0, index);
            int current;
            for (; index < length; index += Character.charCount(current)) {
                current = jsonString.codePointAt(index);
                buffer.writeUtf8CodePoint(current > 31 && current < 127 ? current : 63);
            }
            jsonString = buffer.readUtf8();
            // The inner loop has already reached the end, so the outer scan stops.
            break;
        }

        instance.userAgent = jsonString;

        // Assigned only after userAgent is filled.
        RequestHeaders.instance = instance;
    }


    /**
     * Base header set. An empty token leaves out Authorization. getToken must not return null,
     * because isEmpty is called on the result.
     */
    public HashMap<String, String> buildHeaders() {
        SoloSession session = SoloSession.getInstance();
        HashMap<String, String> hashMap = new HashMap<>();
        // A null platformVersion is stored as a null map value.
        hashMap.put("Solo-App", CrashReporter.instance.platformVersion);
        hashMap.put("Accept-Language", session.getLanguage());
        hashMap.put("User-Agent", userAgent);
        String token = session.getToken();
        if (!token.isEmpty()) {
            hashMap.put("Authorization", "Bearer " + token);
        }
        return hashMap;
    }


    /**
     * Same entries as buildHeaders plus a JSON Content-Type.
     */
    public HashMap<String, String> buildJsonHeaders() {
        SoloSession session = SoloSession.getInstance();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json");
        hashMap.put("Solo-App", CrashReporter.instance.platformVersion);
        hashMap.put("Accept-Language", session.getLanguage());
        hashMap.put("User-Agent", userAgent);
        String token = session.getToken();
        if (!token.isEmpty()) {
            hashMap.put("Authorization", "Bearer " + token);
        }
        return hashMap;
    }


    /**
     * Same entries as buildJsonHeaders plus an Accept entry naming the v2 vendor JSON media type.
     */
    public HashMap<String, String> buildApiHeaders() {
        SoloSession session = SoloSession.getInstance();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Accept", "application/vnd.solo.v2+json");
        hashMap.put("Content-Type", "application/json");
        hashMap.put("Solo-App", CrashReporter.instance.platformVersion);
        hashMap.put("Accept-Language", session.getLanguage());
        hashMap.put("User-Agent", userAgent);
        String token = session.getToken();
        if (!token.isEmpty()) {
            hashMap.put("Authorization", "Bearer " + token);
        }
        return hashMap;
    }
}
