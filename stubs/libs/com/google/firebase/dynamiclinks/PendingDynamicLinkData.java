/*
 * Stand-in for Firebase Dynamic Links' resolved link (com.google.firebase:firebase-dynamic-links is not
 * served): the target the app routes on and the parameters that came with it.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {
    private final Uri link;
    private final Bundle extensions;

    PendingDynamicLinkData(Uri link, Bundle extensions) {
        this.link = link;
        this.extensions = extensions;
    }

    /** The link's target, or null when there is none. */
    public Uri getLink() {
        return link;
    }

    /** The parameters that came with the link; empty when there were none. */
    public Bundle getExtensions() {
        return extensions;
    }
}
