/*
 * Assigns each view field of AccountActivity from a source view by resource id, casting it to the
 * field's declared type and passing a label that names the field. The ids and types here must
 * match the @BindView annotations and the layout, so a renamed id or field needs the same change
 * on both sides.
 */
package com.zenmefen.account.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;

import static binding.ViewFinder.castView;
import static binding.ViewFinder.findView;
import static binding.ViewFinder.findViewAsType;

public class AccountActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  /**
   * Fields are filled in the activity's declaration order. The source view must already hold the
   * inflated layout, since every lookup starts from it.
   */
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    // Only title uses the single find-and-cast helper; every other field does the lookup and the
    // cast in two calls with the same id and label.
    target.title = findViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = castView(findView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.action = castView(findView(R.id.action, source, "field 'action'"), R.id.action, "field 'action'", MaterialButton.class);
    target.cart = castView(findView(R.id.cart, source, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.details = castView(findView(R.id.details, source, "field 'details'"), R.id.details, "field 'details'", TextView.class);
    target.bookmarkedAddressesLabel = castView(findView(R.id.bookmarked_addresses_label, source, "field 'bookmarkedAddressesLabel'"), R.id.bookmarked_addresses_label, "field 'bookmarkedAddressesLabel'", TextView.class);
    target.fullName = castView(findView(R.id.full_name, source, "field 'fullName'"), R.id.full_name, "field 'fullName'", TextView.class);
    target.phoneNumber = castView(findView(R.id.phone_number, source, "field 'phoneNumber'"), R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.email = castView(findView(R.id.email, source, "field 'email'"), R.id.email, "field 'email'", TextView.class);
    target.logOut = castView(findView(R.id.log_out, source, "field 'logOut'"), R.id.log_out, "field 'logOut'", MaterialButton.class);
    target.addAddress = castView(findView(R.id.add_address, source, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", MaterialButton.class);
    target.savedCardsLabel = castView(findView(R.id.saved_cards_label, source, "field 'savedCardsLabel'"), R.id.saved_cards_label, "field 'savedCardsLabel'", TextView.class);
    target.rvAddresses = castView(findView(R.id.rv_addresses, source, "field 'rvAddresses'"), R.id.rv_addresses, "field 'rvAddresses'", RecyclerView.class);
    target.rvSavedCards = castView(findView(R.id.rv_saved_cards, source, "field 'rvSavedCards'"), R.id.rv_saved_cards, "field 'rvSavedCards'", RecyclerView.class);
    target.changePassword = castView(findView(R.id.change_password, source, "field 'changePassword'"), R.id.change_password, "field 'changePassword'", MaterialButton.class);
    // The field name revelRewardsPoint pairs with the id revel_rewards_points, and both spellings
    // must be kept exactly as they are.
    target.revelRewardsPoint = castView(findView(R.id.revel_rewards_points, source, "field 'revelRewardsPoint'"), R.id.revel_rewards_points, "field 'revelRewardsPoint'", TextView.class);
    target.pointsLabel = castView(findView(R.id.points_label, source, "field 'pointsLabel'"), R.id.points_label, "field 'pointsLabel'", TextView.class);
  }
}
