/*
 * Binds the notification views without any bound variables. Its only state is a dirty flag, which
 * invalidateAll sets and executeBindings clears, so a rebind updates no views. viewIdMap pairs six
 * layout ids from the notification module's R class with fixed integers.
 */
package app.notification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.common.component.EmptyStateView;
import com.zenmefen.notification.R;

public final class NotificationBindingImpl extends NotificationBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.icClose, 5);
        viewIdMap.put(R.id.txtNotificationTitle, 6);
        viewIdMap.put(R.id.viewSeparator, 7);
        viewIdMap.put(R.id.emptyState, 8);
        viewIdMap.put(R.id.notificationShimmer, 9);
        viewIdMap.put(R.id.rvNotif, 10);
    }
    /**
     * Holds 0 when nothing is pending and 1 after invalidateAll; every read and write happens
     * under the instance lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Called outside the lock after the flag is set, so hasPendingBindings already reports
        // true while the rebind is pending.
        this.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and reports it as set, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
    public NotificationBindingImpl(DataBindingComponent _bindingComponent, View _view, EmptyStateView emptyState,
            AppCompatImageView closeIcon, ShimmerFrameLayout shimmerLayout,
            RecyclerView recyclerView, MaterialTextView titleText, View separator) {
        super(_bindingComponent, _view, emptyState, closeIcon, shimmerLayout, recyclerView, titleText, separator);
    }

    /**
     * There are no observed fields, so a change never asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
