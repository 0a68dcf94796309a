/*
 * Turns inflated views into data binding objects for two item layouts: the selected combo modifier
 * and the modifier quantity. layoutIds maps each layout resource id to an internal id (1 or 2).
 * getDataBinder uses that id to pick a branch, checks the root tag, and builds the matching
 * binding. getLayoutId turns a tag back into a resource id. collectDependencies lists the other
 * modules' mappers that are consulted as well.
 */
package com.zenmefen.productpagedetails;

import binding.CardTextBinding;
import binding.QuantityBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.dispatch6.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMCOMBOSELECTEDMODIFIER = 1;
    private static final int LAYOUT_ITEMMODIFIERQUANTITY = 2;
    /**
     * The capacity of 2 matches the two entries added in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.item_combo_selected_modifier, LAYOUT_ITEMCOMBOSELECTEDMODIFIER);
        layoutIds.put(R.layout.item_modifier_quantity, LAYOUT_ITEMMODIFIERQUANTITY);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dataBinderMapperArrayList = new ArrayList<DataBinderMapper>(3);
        dataBinderMapperArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMapperArrayList.add(new com.zenmefen.common.DataBinderMapperImpl());
        dataBinderMapperArrayList.add(new com.zenmefen.utils.DataBinderMapperImpl());
        return dataBinderMapperArrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View objectToBind, int layoutId) {
        // SparseIntArray returns 0 for an unregistered layoutId, so such a call skips the switch
        // and returns null.
        int internalId = layoutIds.get(layoutId);
        if (internalId > 0) {
            Object tag = objectToBind.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case LAYOUT_ITEMCOMBOSELECTEDMODIFIER /*1*/:
                    // Only the "_0" variant tag is accepted; any other tag on this layout throws
                    // below.
                    if ("layout/item_combo_selected_modifier_0".equals(tag)) {
                        // This binding is built straight from the root view, without gathering the
                        // tagged children into an array first.
                        return new CardTextBinding(objectToBind);
                    }
                    throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for item_combo_selected_modifier is invalid. Received: "));
                case LAYOUT_ITEMMODIFIERQUANTITY /*2*/:
                    if ("layout/item_modifier_quantity_0".equals(tag)) {
                        Object viewsWithIds = QuantityBinding.viewsWithIds;
                        // Five slots are requested, and the casts below read indexes 0 to 4, so
                        // this count must match the layout's bound views.
                        Object[] mapBindings = QuantityBinding.mapBindings(null, objectToBind, 5, null, QuantityBinding.viewsWithIds);
                        // The casts check the types of the bound views.
                        TextView textView = (TextView) mapBindings[3];
                        ConstraintLayout rootLayout = (ConstraintLayout) mapBindings[0];
                        MaterialCardView cardView = (MaterialCardView) mapBindings[2];
                        ConstraintLayout innerLayout = (ConstraintLayout) mapBindings[1];
                        ImageButton imageButton = (ImageButton) mapBindings[4];
                        // Slot 0 is the root ConstraintLayout and is passed in as the binding's
                        // root layout.
                        QuantityBinding quantityBinding = new QuantityBinding(null, objectToBind, rootLayout);
                        // Setting all bits marks every expression dirty, so the first
                        // executeBindings does a full pass.
                        quantityBinding.dirtyFlags = -1L;
                        ((ConstraintLayout) quantityBinding.rootLayout).setTag(null);
                        // Links the binding to the root view, so later lookups from that view
                        // return this binding.
                        quantityBinding.setRootTag(objectToBind);
                        quantityBinding.invalidateAll();
                        return quantityBinding;
                    }
                    throw new IllegalArgumentException(StringFormatter.withPrefix(tag, "The tag for item_modifier_quantity is invalid. Received: "));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] objectToBindArray, int layoutId) {
        // The multi-root form returns null in every case that does not throw: an empty array, an
        // unknown layout, or a first view that has a tag.
        if (objectToBindArray.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (objectToBindArray[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

  @Override
  public final int getLayoutId(String tag) {
    // Tags are matched exactly, and a null or unknown tag returns 0.
    if ("layout/item_combo_selected_modifier_0".equals(tag)) {
      return R.layout.item_combo_selected_modifier;
    }
    if ("layout/item_modifier_quantity_0".equals(tag)) {
      return R.layout.item_modifier_quantity;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
