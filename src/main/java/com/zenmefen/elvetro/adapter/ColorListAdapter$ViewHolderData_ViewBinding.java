/*
 * Assigns the swatch holder's button and round image from the row view by id, checking each
 * against its field's type. unbind leaves both fields set.
 */
package com.zenmefen.elvetro.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ViewFinder;

public class ColorListAdapter$ViewHolderData_ViewBinding implements Unbinder {
    public ColorListAdapter$ViewHolderData_ViewBinding(ColorListAdapter$ViewHolderData target, View source) {
        target.itemColor = ViewFinder.findViewAsType(source, 2131363262, "field 'itemColor'", FloatingActionButton.class);
        target.colorImage = ViewFinder.castView(ViewFinder.findView(2131362406, source, "field 'colorImage'"), 2131362406, "field 'colorImage'", CircleImageView.class);
    }

    @Override
    public void unbind() {
    }
}
