/*
 * Part of the stand-in for the app's REST backend (see BackendServer): small readers for the
 * loosely typed JSON the app sends, and a reader for its multipart contact form.
 */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Json {
    private Json() {
    }

    /** First present, non-null member among the names, as a string; numbers are printed plainly. */
    static String s(JsonObject o, String... names) {
        if (o == null) return null;
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) {
                if (e.isJsonPrimitive()) {
                    JsonPrimitive p = e.getAsJsonPrimitive();
                    if (p.isNumber()) {
                        double d = p.getAsDouble();
                        return d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
                    }
                    return p.getAsString();
                }
                return e.toString();
            }
        }
        return null;
    }

    static double d(JsonObject o, String name) {
        return d(o, name, 0);
    }

    static double d(JsonObject o, String name, double def) {
        Double v = toDouble(s(o, name));
        return v == null ? def : v;
    }

    static int i(JsonObject o, String name, int def) {
        return toInt(s(o, name), def);
    }

    static boolean b(JsonObject o, String name) {
        String v = s(o, name);
        return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
    }

    static Double toDouble(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int toInt(String s, int def) {
        Double d = toDouble(s);
        return d == null ? def : (int) Math.floor(d);
    }

    static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonNull()) continue;
            JsonObject wrap = new JsonObject();
            wrap.add("v", e);
            out.add(s(wrap, "v"));
        }
        return out;
    }

    static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    /** Multipart form fields of the contact form; a file part keeps its name and size only. */
    static Map<String, String> multipart(String contentType, byte[] raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            throw new BackendServer.ApiError(415, "unsupported_media_type", "The feedback form is sent as multipart/form-data");
        }
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw new BackendServer.ApiError(400, "invalid_form", "Missing multipart boundary");
        String boundary = contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                fields.put("attachment", file.group(1));
                fields.put("attachment-size", String.valueOf(value.length()));
            } else {
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
