/*
 * Pairs an arbitrary result object with a Play services Status and builds its toString text
 * through CallbackDispatcher.
 */
package app.auth.result;

import com.google.android.gms.common.api.Status;
import com.zenmefen.branches.CallbackDispatcher;

public final class StatusResult {
    public final Object result;
    public final Status status;

    public StatusResult(Object obj, Status status) {
        this.result = obj;
        this.status = status;
    }

    @Override // java.lang.Object
    public final String toString() {
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this);
        // Status is appended before result, so it comes first in the text; each call passes the
        // value, then its label.
        callbackDispatcher.appendKeyValue(this.status, "status");
        callbackDispatcher.appendKeyValue(this.result, "result");
        return callbackDispatcher.toString();
    }
}
