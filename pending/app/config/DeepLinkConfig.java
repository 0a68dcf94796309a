/*
 * Immutable record of a match flag, a detail string and a deeplink value, which toJson writes into
 * a JsonNode. The no-argument constructor matches, has an empty detail and uses the supportedApps
 * names as deeplink.
 */
package app.config;

import json.JsonNode;
import json.JsonValue;

public final class DeepLinkConfig {
    public static final String[] supportedApps = {"facebook", "instagram", "facebooklite"};
    public final boolean match;
    public final Object deeplink;
    public final String detail;

    public DeepLinkConfig() {
        match = true;
        deeplink = supportedApps;
        detail = "";
    }

    /**
     * match is always written, but detail and deeplink are added only when non-null, so a null
     * field leaves its key out of the node.
     */
    public JsonNode toJson() {
        JsonNode node = JsonNode.create();
        node.putBoolean("match", match);
        String detail = this.detail;
        if (detail != null) {
            node.putString("detail", detail);
        }
        JsonValue deeplink = (JsonValue) this.deeplink;
        if (deeplink != null) {
            node.putValue("deeplink", deeplink);
        }
        return node;
    }

    public DeepLinkConfig(String detail, String[] deeplink, boolean match) {
        this.match = match;
        this.deeplink = deeplink;
        this.detail = detail;
    }

    public DeepLinkConfig(boolean match, String detail, JsonValue deeplink) {
        this.match = match;
        this.detail = detail;
        this.deeplink = deeplink;
    }
}
