// Stand-in for firebase-perf's AppStartTrace; the stand-in measures no app start, so this is only the type.
package com.google.firebase.perf.metrics;

public final class AppStartTrace {
}
