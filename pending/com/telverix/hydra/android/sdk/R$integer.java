/*
 * Int resource key for an integer value stored in the app's resources.
 */
package com.telverix.hydra.android.sdk;

public final class R$integer {
    public static final int google_play_services_version = 2131427339;
}
