// Stand-in for firebase-perf's RemoteConfigManager; the stand-in fetches no config, so this is only the type.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
}
