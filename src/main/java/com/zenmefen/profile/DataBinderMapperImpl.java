/*
 * Creates data-binding objects for the nine profile layouts. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 9. The root view's tag
 * must then equal "layout/<name>_0", and the matching binding class is built from the views
 * returned by mapBindings. getLayoutId does the reverse, turning a tag string into a layout id,
 * and collectDependencies supplies the mappers of four other modules.
 */
package com.zenmefen.profile;

import bindings.CartShowTask;
import bindings.FavoritesStateCollector;
import bindings.ApiCallback;
import bindings.MainView;
import bindings.FlingSettleJob;
import bindings.PaymentTypeToken;
import bindings.SessionManager2;
import bindings.ConfirmUpdateListener;
import bindings.FragmentUserCardDetailBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.iielse.switchbutton.SwitchView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.common.component.EmptyStateView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a result
   * of 0 can only mean the layout is not in the table.
   */
  private static final int LAYOUT_DIALOGDELETEACCOUNTNEW = 1;

  private static final int LAYOUT_DIALOGLOGOUTACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTUSERADDRESSES = 3;

  private static final int LAYOUT_FRAGMENTUSERCARDDETAIL = 4;

  private static final int LAYOUT_FRAGMENTUSEREDITPROFILE = 5;

  private static final int LAYOUT_FRAGMENTUSERPAYMENTMETHODS = 6;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 7;

  private static final int LAYOUT_ITEMUSERADDRESSES = 8;

  private static final int LAYOUT_ITEMUSERPAYMENTMETHODS = 9;

  /**
   * Filled once in the static block and only read after that; the capacity of 9 matches the nine
   * entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Example: dialog_delete_account_new (2131558566) maps to 1 and item_user_payment_methods
    // (2131558872) maps to 9. Each local number appears once, so every value read from the table
    // selects exactly one switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account_new, LAYOUT_DIALOGDELETEACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_account, LAYOUT_DIALOGLOGOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_addresses, LAYOUT_FRAGMENTUSERADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_card_detail, LAYOUT_FRAGMENTUSERCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_edit_profile, LAYOUT_FRAGMENTUSEREDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_payment_methods, LAYOUT_FRAGMENTUSERPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_addresses, LAYOUT_ITEMUSERADDRESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_payment_methods, LAYOUT_ITEMUSERPAYMENTMETHODS);
  }

  /**
   * Builds a fresh list on each call with the mappers of the base adapters library and of the
   * common, ordertype and utils modules, so their layouts can be resolved as well; the capacity of
   * 4 matches the four additions.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmefen.common.DataBinderMapperImpl());
    result.add(new com.zenmefen.ordertype.DataBinderMapperImpl());
    result.add(new com.zenmefen.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: for R.layout.dialog_logout_account the lookup gives 2, the root must carry the tag
   * "layout/dialog_logout_account_0", and the result is a CartShowTask built over six mapped
   * views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0, which fails the test below, so the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default case is needed because the table holds only the values 1 to 9, each of them has
      // a case, and every case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDELETEACCOUNTNEW: {
          // equals is called on the literal, so a tag that is not a string, such as an Integer,
          // fails the match and reaches the throw below with its value in the message.
          if ("layout/dialog_delete_account_new_0".equals(tag)) {
            // mapBindings walks the view tree and returns an array whose length is the count
            // argument, here 6, with the root at index 0; the constructor and the setTag call read
            // their views from fixed indexes of this array.
            Object[] bindings = ConfirmUpdateListener.mapBindings(null, view, 6, null, ConfirmUpdateListener.sViewsWithIds);
            ConfirmUpdateListener binding = new ConfirmUpdateListener(null, view, 0);
            // -1L sets every bit of the dirty flags, so nothing counts as up to date before the
            // first bind.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // setRootTag attaches the binding to the root view so it can be found again from that
            // view; the layout tag string was cleared just before, because it is no longer needed
            // once it has matched.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_delete_account_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTACCOUNT: {
          if ("layout/dialog_logout_account_0".equals(tag)) {
            Object[] bindings = CartShowTask.mapBindings(null, view, 6, null, CartShowTask.sViewsWithIds);
            // Indexes 5, 4, 3 and 2 go to the constructor in that order, so the argument position
            // decides which field gets each view; if the view at one of these indexes has another
            // type, the cast fails with a ClassCastException.
            CartShowTask binding = new CartShowTask(null, view, (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_logout_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERADDRESSES: {
          if ("layout/fragment_user_addresses_0".equals(tag)) {
            Object[] bindings = SessionManager2.mapBindings(null, view, 8, null, SessionManager2.sViewsWithIds);
            SessionManager2 binding = new SessionManager2(null, view, (RecyclerView) bindings[5],
                (AppCompatImageButton) bindings[2], (AppCompatButton) bindings[7], (EmptyStateView) bindings[4],
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3]);
            binding.mDirtyFlags = -1L;
            // Here the root ConstraintLayout was passed to the constructor from index 0, and it is
            // cleared through the binding's rootLayout field instead of by casting the array
            // entry.
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_user_addresses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCARDDETAIL: {
          if ("layout/fragment_user_card_detail_0".equals(tag)) {
            Object[] bindings = FragmentUserCardDetailBinding.mapBindings(null, view, 14, null, FragmentUserCardDetailBinding.sViewsWithIds);
            FragmentUserCardDetailBinding binding = new FragmentUserCardDetailBinding(null, view,
                (AppCompatImageButton) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[7],
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[3], (SwitchView) bindings[10]);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_user_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEREDITPROFILE: {
          if ("layout/fragment_user_edit_profile_0".equals(tag)) {
            // The edit profile layout maps 26 views; index 21 is cast to a plain View, and indexes
            // 1, 11, 15, 19 and 22 are not passed to the constructor.
            Object[] bindings = FavoritesStateCollector.mapBindings(null, view, 26, null, FavoritesStateCollector.sViewsWithIds);
            FavoritesStateCollector binding = new FavoritesStateCollector(null, view,
                (AppCompatImageButton) bindings[2], (AppCompatEditText) bindings[20], (ConstraintLayout) bindings[24],
                (AppCompatTextView) bindings[25], (AppCompatButton) bindings[23], (AppCompatTextView) bindings[18],
                (View) bindings[21], (AppCompatTextView) bindings[16], (ConstraintLayout) bindings[14],
                (AppCompatTextView) bindings[9], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[12],
                (ConstraintLayout) bindings[10], (AppCompatTextView) bindings[8], (AppCompatEditText) bindings[5],
                (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[6],
                (ImageView) bindings[17], (ImageView) bindings[13], (AppCompatTextView) bindings[3]);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_user_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPAYMENTMETHODS: {
          if ("layout/fragment_user_payment_methods_0".equals(tag)) {
            Object[] bindings = ApiCallback.mapBindings(null, view, 8, null, ApiCallback.sViewsWithIds);
            ApiCallback binding = new ApiCallback(null, view, (AppCompatImageButton) bindings[2],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (AppCompatTextView) bindings[3]);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_user_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            // The profile layout maps 29 views, the largest count here, and the array has to be
            // longer than the highest index read, which is 28.
            Object[] bindings = MainView.mapBindings(null, view, 29, null, MainView.sViewsWithIds);
            MainView binding = new MainView(null, view, (AppCompatImageButton) bindings[2],
                (ConstraintLayout) bindings[17], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[24], (LinearLayout) bindings[26], (AppCompatTextView) bindings[28],
                (ConstraintLayout) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[8],
                (MaterialCardView) bindings[7], (AppCompatTextView) bindings[23], (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[16], (ConstraintLayout) bindings[13],
                (CardView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3]);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERADDRESSES: {
          if ("layout/item_user_addresses_0".equals(tag)) {
            // This binding receives no root layout argument, so its root is cleared by casting
            // index 0 directly; indexes 3 and 5 to 9 are the views it keeps.
            Object[] bindings = FlingSettleJob.mapBindings(null, view, 10, null, FlingSettleJob.sViewsWithIds);
            FlingSettleJob binding = new FlingSettleJob(null, view, (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5], (ImageView) bindings[3], (ImageButton) bindings[8],
                (ImageButton) bindings[9], (AppCompatTextView) bindings[7]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_user_addresses is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERPAYMENTMETHODS: {
          if ("layout/item_user_payment_methods_0".equals(tag)) {
            Object[] bindings = PaymentTypeToken.mapBindings(null, view, 7, null, PaymentTypeToken.sViewsWithIds);
            // Unlike the other bindings here, PaymentTypeToken takes the root view first and no
            // DataBindingComponent, and receives null as its last argument; index 1 is a
            // ConstraintLayout separate from the root at index 0.
            PaymentTypeToken binding = new PaymentTypeToken(view, (ImageView) bindings[3],
                (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[1], null);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_user_payment_methods is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts bound from several root views and returns null in every case; for a known
   * layout it first throws a RuntimeException if views[0] has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the table is consulted, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check above by turning a tag string into its R.layout id; for example,
   * "layout/fragment_user_profile_0" gives 2131558688.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag matches nothing because equals is called on the literals, so it falls through to
    // 0.
    if ("layout/dialog_delete_account_new_0".equals(tag)) {
      return R.layout.dialog_delete_account_new;
    }
    if ("layout/dialog_logout_account_0".equals(tag)) {
      return R.layout.dialog_logout_account;
    }
    if ("layout/fragment_user_addresses_0".equals(tag)) {
      return R.layout.fragment_user_addresses;
    }
    if ("layout/fragment_user_card_detail_0".equals(tag)) {
      return R.layout.fragment_user_card_detail;
    }
    if ("layout/fragment_user_edit_profile_0".equals(tag)) {
      return R.layout.fragment_user_edit_profile;
    }
    if ("layout/fragment_user_payment_methods_0".equals(tag)) {
      return R.layout.fragment_user_payment_methods;
    }
    if ("layout/fragment_user_profile_0".equals(tag)) {
      return R.layout.fragment_user_profile;
    }
    if ("layout/item_user_addresses_0".equals(tag)) {
      return R.layout.item_user_addresses;
    }
    if ("layout/item_user_payment_methods_0".equals(tag)) {
      return R.layout.item_user_payment_methods;
    }
    // 0 marks an unknown tag, the same value that SparseIntArray returns for an unknown layout id.
    return 0;
  }

  /**
   * Gives the name for a local BR id: 0 gives "_all" and 3 gives null, so callers must accept
   * null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
