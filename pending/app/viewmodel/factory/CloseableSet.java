/*
 * Holds a set of listeners and, in closeAll, requires the caller to be on the Android main thread,
 * whose Thread object is cached in a shared static field the first time it is needed.
 */
package app.viewmodel.factory;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import util.StringUtils;

public final class CloseableSet {
    public final HashSet listeners = new HashSet();

    public final void closeAll() {
        // The main thread is looked up once and cached
        if (com.bumptech.glide.d_2.c == null) {
            com.bumptech.glide.d_2.c = Looper.getMainLooper().getThread();
        }
        // Any other thread gets IllegalStateException before the set is iterated.
        if (Thread.currentThread() != com.bumptech.glide.d_2.c) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            throw StringUtils.createException(it);
        }
    }
}
