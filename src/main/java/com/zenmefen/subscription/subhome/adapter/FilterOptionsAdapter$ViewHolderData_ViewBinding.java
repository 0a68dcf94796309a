/*
 * Connects a filter-option row holder to its views. The constructor looks up checkBox, filterName
 * and containerItem by id as required views and casts each to its field type, and unbind releases
 * them.
 */
package com.zenmefen.subscription.subhome.adapter;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zenmefen.R;

import binding.ViewFinder;

public class FilterOptionsAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public FilterOptionsAdapter$ViewHolderData target;

    public FilterOptionsAdapter$ViewHolderData_ViewBinding( FilterOptionsAdapter$ViewHolderData target, View source) {
        this.target = target;

        // This field uses the combined find-and-cast helper; the other two find the view and then
        // cast it, passing the same id and field description to both steps.
        target.checkBox = (ImageButton) ViewFinder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", ImageButton.class);
        target.filterName = (AppCompatTextView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.filterName, source, "field 'filterName'"), R.id.filterName, "field 'filterName'", AppCompatTextView.class);
        target.containerItem = (ConstraintLayout) ViewFinder.castView(ViewFinder.findRequiredView(R.id.containerItem, source, "field 'containerItem'"), R.id.containerItem, "field 'containerItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        FilterOptionsAdapter$ViewHolderData target = this.target;
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the view fields, so any later unbind call fails the null check
        // with IllegalStateException instead of clearing twice.
        this.target = null;
        {
            target.checkBox = null;
            target.filterName = null;
            target.containerItem = null;
        }
    }
}
