/*
 * Bundles an int kind, a target object and an index so that one class can serve as several
 * callback types. invoke picks its path by kind: kind 1 treats target as ItemData and reports it
 * to an ItemListener, and any other kind treats it as EntryData for an EntryListener. perform
 * treats target as a SideSheetBehavior and hands it the stored index.
 */
package app.orders.ui;

import app.databinding2.RatingItemBindingBase;

import app.adapters.MultiTypeAdapter;

import app.runtime.dispatch.ApiCallback;

import actions.ActionCallback;

import dispatching.ListenerEvent;

import itemevents.ItemData;
import itemevents.ItemListener;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import entryevents.EntryData;
import entryevents.EntryListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetAccessibilityCallback implements ActionCallback, ApiCallback, ListenerEvent, AccessibilityViewCommand {
    public final int kind;
    public final Object target;
    public final int index;


    /**
     * The parameter order is index, kind, target, which differs from the field order, so callers
     * must pass the index first.
     */
    public SheetAccessibilityCallback(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
    @Override
    public void invoke(Object o) {
        // Kind 1 is the only special case. Every other value, including the 0 set by the binding
        // constructor, takes the EntryData branch.
        switch (kind) {
            case 1: {
                ItemData target = (ItemData) this.target;
                int i2 = this.index;
                ((ItemListener) o).onItemEvent(target, i2);
                break;
            }
            default: {
                EntryData target = (EntryData) this.target;
                int i = this.index;
                ((EntryListener) o).onEntryEvent(target, i);
                break;
            }
        }
    }
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // target must hold a SideSheetBehavior here or the cast fails. The command always reports
        // itself handled by returning true.
        SideSheetBehavior target = (SideSheetBehavior) this.target;
        int x = SideSheetBehavior.x;
        target.y(this.index);
        return true;
    }

    /**
     * Only the adapter and the index are kept, and kind is fixed at 0.
     */
    public SheetAccessibilityCallback(RatingItemBindingBase binding, MultiTypeAdapter target, int index) {
        this.kind = 0;
        this.target = target;
        this.index = index;
    }
}
