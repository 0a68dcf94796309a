/*
 * Resolves data-binding objects for four layouts of this module and names the mappers of other
 * modules to consult for the rest. getDataBinder maps a layout ID to a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's tag against the expected layout tag. It
 * then builds the matching binding from the views that mapBindings collects. getLayoutId does the
 * reverse lookup, from tag string to layout ID. The tag strings in getDataBinder and getLayoutId
 * must stay identical, or a layout resolves one way but not the other.
 */
package com.zenmefen.authentication;

import app.auth.binding.FullNameBinding;
import app.auth.binding.PhoneEntryBinding;
import app.auth.binding.OtpBinding;
import app.auth.binding.SignupBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.utils.widgets.otp.OTPTextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
     * mean that the layout matches no case here.
     */
    private static final int LAYOUT_FRAGMENTADDNEWNAME = 1;
    private static final int LAYOUT_FRAGMENTADDNUMBERDIALOG = 2;
    private static final int LAYOUT_FRAGMENTLOGIN = 3;
    private static final int LAYOUT_FRAGMENTOTPPAGE = 4;
    /**
     * Sized for the four entries put in the static block; keys are layout IDs and values are the
     * codes above.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        // A switch needs constant labels, so each layout ID is mapped once, at class
        // initialization, to one of the codes above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_name, LAYOUT_FRAGMENTADDNEWNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_number_dialog, LAYOUT_FRAGMENTADDNUMBERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_page, LAYOUT_FRAGMENTOTPPAGE);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added; layouts this class does not own are
        // looked up through these.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(5);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.zenmefen.common.DataBinderMapperImpl());
        mappers.add(new com.zenmefen.home.DataBinderMapperImpl());
        mappers.add(new com.zenmefen.ordertype.DataBinderMapperImpl());
        mappers.add(new com.zenmefen.utils.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.fragment_login maps to 3 and selects the LAYOUT_FRAGMENTLOGIN case,
        // while a layout from another module maps to 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be checked, so this throws instead
            // of guessing.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTADDNEWNAME: {
                    // The tag must equal this exact string; any other tag for this layout throws
                    // IllegalArgumentException naming the tag it received.
                    if ("layout/fragment_add_new_name_0".equals(tag)) {
                        // mapBindings fills a 10-slot array, indexes 0 to 9, with slot 0 as the
                        // root; each cast below throws ClassCastException if the view in that slot
                        // has another type.
                        Object[] bindings = FullNameBinding.mapBindings(null, view, 10, null, FullNameBinding.viewsWithIds);
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
                        AppCompatButton button6 = (AppCompatButton) bindings[6];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        AppCompatEditText editText9 = (AppCompatEditText) bindings[9];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatButton button4 = (AppCompatButton) bindings[4];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        // Arguments are positional; swapping two views of the same type still
                        // compiles but binds the wrong view.
                        FullNameBinding binding = new FullNameBinding(null, view, imageButton2, button6, textView7, editText9, textView8, button4, textView3);
                        // -1L sets all 64 dirty bits, so the first bind treats every value as
                        // changed.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        // invalidateAll comes last, once the binding is attached to its root and
                        // all flags are set.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_new_name is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTADDNUMBERDIALOG: {
                    if ("layout/fragment_add_number_dialog_0".equals(tag)) {
                        // Eleven slots, indexes 0 to 10, with the root read from slot 0 as
                        // layout0.
                        Object[] bindings = PhoneEntryBinding.mapBindings(null, view, 11, null, PhoneEntryBinding.viewsWithIds);
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        ConstraintLayout layout9 = (ConstraintLayout) bindings[9];
                        AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        AppCompatEditText editText8 = (AppCompatEditText) bindings[8];
                        AppCompatButton button10 = (AppCompatButton) bindings[10];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        PhoneEntryBinding binding = new PhoneEntryBinding(null, view, imageButton2, textView4, layout0, textView7, textView5, editText8, button10, textView3);
                        binding.mDirtyFlags = -1L;
                        // Unlike the other cases, this one clears the root tag through the
                        // binding's rootLayout field rather than through bindings[0].
                        binding.rootLayout.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_number_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        // Fifteen slots, indexes 0 to 14; slots 3 and 14 are read as plain View.
                        Object[] bindings = SignupBinding.mapBindings(null, view, 15, null, SignupBinding.viewsWithIds);
                        LinearLayout linearLayout4 = (LinearLayout) bindings[4];
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        LinearLayout linearLayout7 = (LinearLayout) bindings[7];
                        AppCompatButton button10 = (AppCompatButton) bindings[10];
                        MaterialButton materialButton12 = (MaterialButton) bindings[12];
                        AppCompatButton button13 = (AppCompatButton) bindings[13];
                        AppCompatTextView textView8 = (AppCompatTextView) bindings[8];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        AppCompatTextView textView11 = (AppCompatTextView) bindings[11];
                        AppCompatEditText editText9 = (AppCompatEditText) bindings[9];
                        ImageView imageView1 = (ImageView) bindings[1];
                        View view14 = (View) bindings[14];
                        AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                        View view3 = (View) bindings[3];
                        SignupBinding binding = new SignupBinding(null, view, imageButton2, button10, materialButton12, button13, textView8, textView6, textView11, editText9, imageView1,
                                view14, textView5, view3);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOTPPAGE: {
                    if ("layout/fragment_otp_page_0".equals(tag)) {
                        // Fourteen slots, indexes 0 to 13; slot 9 must hold an EditText and slot
                        // 10 an OTPTextView.
                        Object[] bindings = OtpBinding.mapBindings(null, view, 14, null, OtpBinding.viewsWithIds);
                        AppCompatImageButton imageButton2 = (AppCompatImageButton) bindings[2];
                        ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
                        AppCompatButton button5 = (AppCompatButton) bindings[5];
                        EditText editText9 = (EditText) bindings[9];
                        AppCompatTextView textView6 = (AppCompatTextView) bindings[6];
                        AppCompatTextView textView13 = (AppCompatTextView) bindings[13];
                        ConstraintLayout layout8 = (ConstraintLayout) bindings[8];
                        OTPTextView otpTextView10 = (OTPTextView) bindings[10];
                        AppCompatTextView textView12 = (AppCompatTextView) bindings[12];
                        MaterialCardView cardView11 = (MaterialCardView) bindings[11];
                        AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                        ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
                        AppCompatTextView textView7 = (AppCompatTextView) bindings[7];
                        OtpBinding binding = new OtpBinding(null, view, imageButton2, button5, editText9, textView6, textView13, otpTextView10, textView12, cardView11, textView3, textView7);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_otp_page is invalid. Received: " + tag);
                }
            }
        }
        // Reached for any layout ID not in the lookup; null tells the caller that this mapper has
        // no binding for that layout.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is never read out of
        // range.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; for a known layout with a tag, no case builds
            // a binding, so null is returned.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  @Override
  public final int getLayoutId(String tag) {
    // Example: "layout/fragment_login_0" returns R.layout.fragment_login. Any other string,
    // including null, reaches return 0, because equals called on a literal is false for null.
    if ("layout/fragment_add_new_name_0".equals(tag)) {
      return R.layout.fragment_add_new_name;
    }
    if ("layout/fragment_add_number_dialog_0".equals(tag)) {
      return R.layout.fragment_add_number_dialog;
    }
    if ("layout/fragment_login_0".equals(tag)) {
      return R.layout.fragment_login;
    }
    if ("layout/fragment_otp_page_0".equals(tag)) {
      return R.layout.fragment_otp_page;
    }
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
