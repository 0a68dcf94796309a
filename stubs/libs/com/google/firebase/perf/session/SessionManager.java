// Stand-in for firebase-perf's SessionManager; the stand-in keeps no perf sessions, so this is only the type.
package com.google.firebase.perf.session;

public final class SessionManager {
}
