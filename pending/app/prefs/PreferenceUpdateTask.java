/*
 * Runnable whose behavior is fixed by the constructor that built it: kind 0 for the preference
 * store, 1 for SyncTask items, 2 for SyncSource items. The other constructor arguments only pick
 * the kind and are not stored.
 */
package app.prefs;

import android.app.Activity;

import app.lifecycle2.SyncSource;
import app.sync.SyncSourceImpl;
import app.tasks.SyncTask;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class PreferenceUpdateTask implements Runnable {
    public final int kind;
    public final ArrayList items;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Iterator it = items.iterator();
                if (it.hasNext()) {
                    // With kind 0 an empty list returns, while any element makes run throw the
                    // exception built by StringUtils.unexpectedElement.
                    throw StringUtils.unexpectedElement(it);
                }
                return;
            case 1:
                for (Object item : items) {
                    SyncTask syncTask = (SyncTask) item;
                    // Each update runs while holding that task's monitor, so it does not
                    // interleave with other code synchronized on the same SyncTask.
                    synchronized (syncTask) {
                        syncTask.delegate.update();
                    }
                }
                return;
            default:
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    // The empty block only takes and releases each source's monitor, waiting for
                    // any thread holding it; an item that is not a SyncSourceImpl throws
                    // ClassCastException.
                    synchronized ((SyncSourceImpl) (SyncSource) it2.next()) {
                    }
                }
                return;
        }
    }

    public PreferenceUpdateTask(ArrayList arrayList, boolean z) {
        this.kind = 1;
        this.items = arrayList;
    }

    public PreferenceUpdateTask(ArrayList arrayList, Activity activity) {
        this.kind = 2;
        this.items = arrayList;
    }

    public PreferenceUpdateTask(PreferenceStore preferenceStore, ArrayList arrayList, String str) {
        this.kind = 0;
        this.items = arrayList;
    }
}
