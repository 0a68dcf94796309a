/*
 * Turns an inflated view into a data binding object for this module's one layout, the
 * enter-new-phone-number fragment. The static layoutIds table maps a layout resource id to a small
 * internal id, and both getDataBinder overloads read it first. For a known layout, the root view's
 * tag must equal the expected "layout/..._0" string. The tagged views are then gathered into an
 * array, a binding is built around the root, and every flag is marked dirty so the first bind runs
 * in full. getLayoutId goes the other way, from tag to resource id. collectDependencies names the
 * mappers of other modules that are consulted too.
 */
package com.zenmefen.phonenumber;

import enterphonebinding.FragmentEnterNewPhoneNumberBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.dispatch6.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1, because SparseIntArray.get returns 0 for a missing key, so only a
     * positive result means the layout is known.
     */
    private static final int LAYOUT_FRAGMENTENTERNEWPHONENUMBER = 1;
    /**
     * The capacity of 1 matches the single entry that the static block puts in.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.fragment_enter_new_phone_number, LAYOUT_FRAGMENTENTERNEWPHONENUMBER);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> dataBinderMapperArrayList = new ArrayList<DataBinderMapper>(3);
        dataBinderMapperArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMapperArrayList.add(new com.zenmefen.common.DataBinderMapperImpl());
        dataBinderMapperArrayList.add(new com.zenmefen.utils.DataBinderMapperImpl());
        return dataBinderMapperArrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View objectToBind, int layoutId) {
        // An unknown layoutId gives 0, which skips every branch, and the method returns null.
        int internalId = layoutIds.get(layoutId);
        if (internalId > 0) {
            Object tag = objectToBind.getTag();
            if (tag == null) {
                // The tag names the layout variant, so a view without one cannot be checked
                // against the expected layout.
                throw new RuntimeException("view must have a tag");
            }
            if (internalId == LAYOUT_FRAGMENTENTERNEWPHONENUMBER) {
                // Only variant 0 is accepted: a tag of "layout/fragment_enter_new_phone_number_1",
                // or any other string, throws here.
                if (!"layout/fragment_enter_new_phone_number_0".equals(tag)) {
                    String message = StringFormatter.withPrefix(tag, "The tag for fragment_enter_new_phone_number is invalid. Received: ");
                    throw new IllegalArgumentException(message);
                }
                Object viewsWithIds = FragmentEnterNewPhoneNumberBinding.viewsWithIds;
                // Thirteen slots are requested, and the casts below read indexes 0 through 12, so
                // this count must track the layout's number of bound views.
                Object[] mapBindings = FragmentEnterNewPhoneNumberBinding.mapBindings(null, objectToBind, 13, null, FragmentEnterNewPhoneNumberBinding.viewsWithIds);
                // The casts check the types of the bound views.
                AppCompatButton button = (AppCompatButton) mapBindings[12];
                CardView cardView = (CardView) mapBindings[6];
                FrameLayout frameLayout = (FrameLayout) mapBindings[8];
                AppCompatImageView imageView = (AppCompatImageView) mapBindings[1];
                EditText editText = (EditText) mapBindings[10];
                CardView secondCardView = (CardView) mapBindings[9];
                ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[5];
                Spinner spinner = (Spinner) mapBindings[7];
                MaterialTextView materialTextView = (MaterialTextView) mapBindings[11];
                AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings[4];
                MaterialTextView secondMaterialTextView = (MaterialTextView) mapBindings[2];
                View childView = (View) mapBindings[3];
                // The view from slot 3 is the only child handed to the binding's constructor.
                FragmentEnterNewPhoneNumberBinding fragmentEnterNewPhoneNumberBinding = new FragmentEnterNewPhoneNumberBinding(null, objectToBind, childView);
                // -1L sets every bit, so every binding expression counts as changed on the first
                // pass.
                fragmentEnterNewPhoneNumberBinding.dirtyFlags = -1L;
                ((ConstraintLayout) mapBindings[0]).setTag(null);
                // Links the binding to the root view, so the binding can be found again from that
                // view later.
                fragmentEnterNewPhoneNumberBinding.setRootTag(objectToBind);
                fragmentEnterNewPhoneNumberBinding.invalidateAll();
                return fragmentEnterNewPhoneNumberBinding;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] objectToBindArray, int layoutId) {
        // Binding several root views is not supported here: the result is null for an empty array,
        // an unknown layout, or a tagged first view, and an untagged first view throws.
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
    // A null or unknown tag fails this comparison and falls through to 0.
    if ("layout/fragment_enter_new_phone_number_0".equals(tag)) {
      return R.layout.fragment_enter_new_phone_number;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
