/*
 * Connects five layouts to their binding classes for the data binding runtime. getDataBinder turns
 * a layout resource id into a local index through the static LAYOUT_IDS table, checks the root
 * view's tag against the one string expected for that index, collects the layout's views by
 * position with mapBindings, and builds the binding from them. getLayoutId works the other way,
 * from a tag string back to a layout resource id. Each binding built here goes through the same
 * closing order: all dirty flags set, layout tags cleared, the binding recorded on the root, then
 * invalidateAll. collectDependencies lists the mappers of other modules beside this one.
 */
package com.zenmefen;

import sheets.BottomSheetDetailsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.account.AccountCarPicker;
import com.zenmefen.common.toolbar.CustomButtonsToolbar;
import com.zenmefen.utils.widgets.otp.OTPTextView;

import app.dispatch6.StringFormatter;

import java.util.ArrayList;
import java.util.List;

import layouts.IncludedLayoutBinding;

import views.ViewUtils;

import ui.binding.ItemNewFavouriteBinding;
import ui.binding.ItemSwitchServerBinding;
import ui.binding.MenuItemDetailBindingImpl;
import ui.binding.OtpScreenBindingImpl;
import ui.binding.DialogBindingImpl;

/**
 * Holds no instance state; the only shared data is the static LAYOUT_IDS table, filled once when
 * the class loads and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // layout resource id -> local layout index
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  static {
    // Local indexes run from 1 to 5 and match the case labels in getDataBinder. 0 is left free
    // because SparseIntArray.get returns 0 for an absent key, and the callers treat 0 as a layout
    // this module does not handle.
    LAYOUT_IDS.put(2131558481, 1);
    LAYOUT_IDS.put(2131558566, 2);
    LAYOUT_IDS.put(2131558656, 3);
    LAYOUT_IDS.put(2131558820, 4);
    LAYOUT_IDS.put(2131558866, 5);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 equals the number of mappers added below, so the list never has to grow.
    // The order of these lines is the order of the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    // Each call creates new mapper instances; nothing is cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmefen.authentication.DataBinderMapperImpl());
    result.add(new com.zenmefen.changelanguage.DataBinderMapperImpl());
    result.add(new com.zenmefen.checkout.DataBinderMapperImpl());
    result.add(new com.zenmefen.common.DataBinderMapperImpl());
    result.add(new com.zenmefen.faq.DataBinderMapperImpl());
    result.add(new com.zenmefen.favourites.DataBinderMapperImpl());
    result.add(new com.zenmefen.history.DataBinderMapperImpl());
    result.add(new com.zenmefen.home.DataBinderMapperImpl());
    result.add(new com.zenmefen.loyalty.DataBinderMapperImpl());
    result.add(new com.zenmefen.menu.DataBinderMapperImpl());
    result.add(new com.zenmefen.notification.DataBinderMapperImpl());
    result.add(new com.zenmefen.nutritiondetails.DataBinderMapperImpl());
    result.add(new com.zenmefen.ordertracker.DataBinderMapperImpl());
    result.add(new com.zenmefen.ordertype.DataBinderMapperImpl());
    result.add(new com.zenmefen.phonenumber.DataBinderMapperImpl());
    result.add(new com.zenmefen.productpagedetails.DataBinderMapperImpl());
    result.add(new com.zenmefen.profile.DataBinderMapperImpl());
    result.add(new com.zenmefen.utils.DataBinderMapperImpl());
    result.add(new com.moyasar.android.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id not in LAYOUT_IDS. Throws if the view has no tag or the wrong
   * tag. Otherwise returns a new binding that is already marked for a full rebind.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id outside the five keys yields 0, so the method skips the switch and returns null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag decides whether the inflated view really is the expected layout variant, so
      // a view without one cannot be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" tag is accepted here. A tag that is not a String, or any other string,
          // fails equals and reaches the throw below.
          if ("layout/activity_sample_0".equals(tag)) {
            // mapBindings returns an array of the given length, 2 here, with the layout's views at
            // fixed positions. Index 0 is the root.
            Object[] bindings = OtpScreenBindingImpl.mapBindings(null, view, 2, null, OtpScreenBindingImpl.viewIdMap);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            OTPTextView otpView = (OTPTextView) bindings[1];
            OtpScreenBindingImpl binding = new OtpScreenBindingImpl(null, view, rootLayout, otpView);
            // -1L sets every bit, so every binding expression counts as changed on the first
            // execution.
            binding.mDirtyFlags = -1L;
            // Clears the layout tag on this view once it has been located.
            binding.container.setTag(null);
            // Stores the binding on the root view, so the binding can be fetched from that view
            // later.
            binding.setRootTag(view);
            // Must come after the fields and flags above are set, because it schedules evaluation
            // of all expressions against them.
            binding.invalidateAll();
            return binding;
          }
          // The message joins the received tag with the fixed text, so a wrong layout variant
          // shows its actual tag.
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for activity_sample is invalid. Received: "));
        }
        case  2: {
          if ("layout/dialog_delete_account_new_0".equals(tag)) {
            // Length 6 gives indexes 0 to 5. The root ConstraintLayout at index 0 only has its tag
            // cleared below.
            Object[] bindings = DialogBindingImpl.mapBindings(null, view, 6, null, DialogBindingImpl.viewIdMap);
            AppCompatButton confirmButton = (AppCompatButton) bindings[5];
            AppCompatButton cancelButton = (AppCompatButton) bindings[4];
            ImageView iconView = (ImageView) bindings[1];
            MaterialTextView messageText = (MaterialTextView) bindings[3];
            MaterialTextView titleText = (MaterialTextView) bindings[2];
            DialogBindingImpl binding = new DialogBindingImpl(null, view, confirmButton, cancelButton, messageText, titleText);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for dialog_delete_account_new is invalid. Received: "));
        }
        case  3: {
          if ("layout/fragment_menu_item_detail_0".equals(tag)) {
            // Length 48 gives indexes 0 to 47, and the highest index read below is 47. Indexes 9
            // to 13 hold included layouts rather than plain views.
            Object[] bindings = MenuItemDetailBindingImpl.mapBindings(null, view, 48, null, MenuItemDetailBindingImpl.viewIdMap);
            AppCompatButton actionButton = (AppCompatButton) bindings[46];
            CardView cardView = (CardView) bindings[24];
            MaterialTextView materialTextView = (MaterialTextView) bindings[4];
            CustomButtonsToolbar toolbar = (CustomButtonsToolbar) bindings[17];
            ImageView cardImage = (ImageView) bindings[27];
            FrameLayout frameLayout = (FrameLayout) bindings[8];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[20];
            LinearLayout linearLayout = (LinearLayout) bindings[42];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[15];
            TextView textView = (TextView) bindings[3];
            EditText editText = (EditText) bindings[6];
            FrameLayout innerFrameLayout = (FrameLayout) bindings[7];
            ConstraintLayout bottomLayout = (ConstraintLayout) bindings[40];
            RecyclerView recyclerView = (RecyclerView) bindings[39];
            ImageView imageView = (ImageView) bindings[1];
            // bind the included bottom sheet layout, failing on any missing child view
            Object includeRoot = bindings[13];
            // Assigned exactly once on every path out of the labeled block. It is either built
            // before the break or set to null after the block when the include is absent. Every
            // other path ends in the throw.
            BottomSheetDetailsBinding bottomSheet;
            findViews: {
              // An absent include leaves bottomSheet null instead of failing, so the binding has
              // to accept a null bottom sheet.
              if (includeRoot != null) {
                View sheetRoot = (View) includeRoot;
                // missingId always holds the id of the view being looked up, so when a lookup
                // returns null the exception names that exact view. For example, if
                // btn_add_details is found but cl_bottom_sheet_details_content is not, the message
                // names the content layout.
                int missingId = com.zenmefen.productpagedetails.R.id.btn_add_details;
                MaterialButton addDetailsButton = (MaterialButton) ViewUtils.findChildViewById(missingId, sheetRoot);
                if (addDetailsButton != null) {
                  missingId = com.zenmefen.productpagedetails.R.id.cl_bottom_sheet_details_content;
                  // Some children are only required to exist and are not handed to
                  // BottomSheetDetailsBinding. These are this content layout, the footer bar, the
                  // top bar, the guide and the total row.
                  if ((ConstraintLayout) ViewUtils.findChildViewById(missingId, sheetRoot) != null) {
                    missingId = com.zenmefen.productpagedetails.R.id.cl_bottom_sheet_details_main;
                    ConstraintLayout mainLayout = (ConstraintLayout) ViewUtils.findChildViewById(missingId, sheetRoot);
                    if (mainLayout != null) {
                      missingId = com.zenmefen.productpagedetails.R.id.cl_footer_bar;
                      if ((ConstraintLayout) ViewUtils.findChildViewById(missingId, sheetRoot) != null) {
                        missingId = com.zenmefen.productpagedetails.R.id.cl_top_bar;
                        if ((ConstraintLayout) ViewUtils.findChildViewById(missingId, sheetRoot) != null) {
                          missingId = com.zenmefen.productpagedetails.R.id.guide;
                          if ((Guideline) ViewUtils.findChildViewById(missingId, sheetRoot) != null) {
                            missingId = com.zenmefen.productpagedetails.R.id.icClose;
                            ImageButton closeButton = (ImageButton) ViewUtils.findChildViewById(missingId, sheetRoot);
                            if (closeButton != null) {
                              missingId = com.zenmefen.productpagedetails.R.id.ln_total;
                              if ((LinearLayout) ViewUtils.findChildViewById(missingId, sheetRoot) != null) {
                                missingId = com.zenmefen.productpagedetails.R.id.rv_modifiers;
                                RecyclerView modifiersList = (RecyclerView) ViewUtils.findChildViewById(missingId, sheetRoot);
                                if (modifiersList != null) {
                                  missingId = com.zenmefen.productpagedetails.R.id.tv_title;
                                  MaterialTextView sheetTitleText = (MaterialTextView) ViewUtils.findChildViewById(missingId, sheetRoot);
                                  if (sheetTitleText != null) {
                                    missingId = com.zenmefen.productpagedetails.R.id.tv_total_label;
                                    TextView totalLabel = (TextView) ViewUtils.findChildViewById(missingId, sheetRoot);
                                    if (totalLabel != null) {
                                      missingId = com.zenmefen.productpagedetails.R.id.tv_total_value;
                                      TextView totalValue = (TextView) ViewUtils.findChildViewById(missingId, sheetRoot);
                                      if (totalValue != null) {
                                        missingId = com.zenmefen.productpagedetails.R.id.viewSeparator;
                                        View separator = ViewUtils.findChildViewById(missingId, sheetRoot);
                                        if (separator != null) {
                                          // The cast requires the include's root to be a
                                          // CoordinatorLayout and fails with ClassCastException if
                                          // it is any other view type.
                                          CoordinatorLayout sheetCoordinator = (CoordinatorLayout) sheetRoot;
                                          bottomSheet = new BottomSheetDetailsBinding(addDetailsButton, mainLayout, closeButton,
                                              modifiersList, sheetTitleText, totalLabel, totalValue, separator);
                                          // Leaves the labeled block with bottomSheet set,
                                          // skipping both the throw and the null assignment.
                                          break findViews;
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
                // Reached only when the include exists but one lookup returned null.
                // getResourceName turns the numeric id into a readable resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: "
                    .concat(sheetRoot.getResources().getResourceName(missingId)));
              }
              bottomSheet = null;
            }
            LinearLayout contentLayout = (LinearLayout) bindings[19];
            ConstraintLayout headerLayout = (ConstraintLayout) bindings[14];
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[16];
            AppCompatImageButton imageButton = (AppCompatImageButton) bindings[45];
            TextView secondTextView = (TextView) bindings[2];
            LinearLayout rowLayout = (LinearLayout) bindings[34];
            TextView rowValueText = (TextView) bindings[36];
            View rowDivider = (View) bindings[37];
            TextView rowLabelText = (TextView) bindings[35];
            NestedScrollView scrollView = (NestedScrollView) bindings[18];
            AppCompatImageButton secondImageButton = (AppCompatImageButton) bindings[44];
            TextView footerText = (TextView) bindings[43];
            RecyclerView listRecyclerView = (RecyclerView) bindings[33];
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) bindings[32];
            ShapeableImageView shapeableImage = (ShapeableImageView) bindings[29];
            MaterialTextView cardTitleText = (MaterialTextView) bindings[28];
            ConstraintLayout cardContentLayout = (ConstraintLayout) bindings[26];
            RecyclerView cardRecyclerView = (RecyclerView) bindings[30];
            TextView subtitleText = (TextView) bindings[22];
            TextView headlineText = (TextView) bindings[21];
            MaterialTextView sectionTitleText = (MaterialTextView) bindings[38];
            MaterialTextView cardLabelText = (MaterialTextView) bindings[23];
            MaterialTextView footerLabelText = (MaterialTextView) bindings[41];
            View bottomDivider = (View) bindings[47];
            View cardDivider = (View) bindings[25];
            View listDivider = (View) bindings[31];
            // Most arguments come straight from the array by index. bottomSheet is the one
            // argument built above, and it may be null.
            MenuItemDetailBindingImpl binding = new MenuItemDetailBindingImpl(null, view, actionButton, cardView,
                materialTextView, toolbar, cardImage, frameLayout, coordinatorLayout, textView, editText,
                innerFrameLayout, bottomLayout, imageView, bottomSheet, headerLayout, collapsingToolbar, imageButton,
                secondTextView, rowLayout, rowValueText, rowDivider, rowLabelText, secondImageButton, footerText,
                listRecyclerView, shimmerLayout, shapeableImage, cardTitleText, cardContentLayout, cardRecyclerView,
                subtitleText, headlineText, sectionTitleText, cardLabelText, footerLabelText, bottomDivider,
                cardDivider, listDivider);
            // Set before the dirty flags and invalidateAll, so the first evaluation already sees
            // it.
            binding.mAccount = new AccountCarPicker(binding, 20);
            binding.mDirtyFlags = -1L;
            // Clears the layout tags on views that the binding holds as fields. The views at
            // indexes 0 and 5 have no field, so their tags are cleared through the array.
            binding.statusText.setTag(null);
            binding.favoriteContainer.setTag(null);
            binding.nameText.setTag(null);
            binding.commentInput.setTag(null);
            binding.loadingContainer.setTag(null);
            binding.thumbnail.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((LinearLayout) bindings[5]).setTag(null);
            // Each of the four included layouts is bound only if the inflated view contains it.
            // The returned bindings are not stored.
            Object firstInclude = bindings[9];
            if (firstInclude != null) {
              IncludedLayoutBinding.bind((View) firstInclude);
            }
            Object secondInclude = bindings[10];
            if (secondInclude != null) {
              IncludedLayoutBinding.bind((View) secondInclude);
            }
            Object thirdInclude = bindings[11];
            if (thirdInclude != null) {
              IncludedLayoutBinding.bind((View) thirdInclude);
            }
            Object fourthInclude = bindings[12];
            if (fourthInclude != null) {
              IncludedLayoutBinding.bind((View) fourthInclude);
            }
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for fragment_menu_item_detail is invalid. Received: "));
        }
        case  4: {
          if ("layout/item_new_favourite_0".equals(tag)) {
            // Length 12 gives indexes 0 to 11, with the root CardView at index 0.
            Object[] bindings = ItemNewFavouriteBinding.mapBindings(null, view, 12, null, ItemNewFavouriteBinding.sViewsWithIds);
            LinearLayout itemLayout = (LinearLayout) bindings[1];
            ImageView firstImage = (ImageView) bindings[5];
            ConstraintLayout actionsLayout = (ConstraintLayout) bindings[10];
            ImageView secondImage = (ImageView) bindings[9];
            ShapeableImageView productImage = (ShapeableImageView) bindings[2];
            LinearLayout detailsLayout = (LinearLayout) bindings[3];
            CardView rootCard = (CardView) bindings[0];
            TextView nameText = (TextView) bindings[4];
            TextView priceText = (TextView) bindings[7];
            MaterialTextView materialText = (MaterialTextView) bindings[8];
            TextView infoText = (TextView) bindings[6];
            AppCompatTextView appCompatText = (AppCompatTextView) bindings[11];
            // The root card passed here is the field whose tag is cleared two lines below.
            ItemNewFavouriteBinding binding = new ItemNewFavouriteBinding(null, view, rootCard);
            binding.mDirtyFlags = -1L;
            binding.rootCard.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_new_favourite is invalid. Received: "));
        }
        case  5: {
          if ("layout/item_switch_server_0".equals(tag)) {
            // Length 9 gives indexes 0 to 8. The root at index 0 is reached only through the array
            // when its tag is cleared.
            Object[] bindings = ItemSwitchServerBinding.mapBindings(null, view, 9, null, ItemSwitchServerBinding.sViewsWithIds);
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
            MaterialCardView inputCard = (MaterialCardView) bindings[7];
            MaterialCardView serverCard = (MaterialCardView) bindings[1];
            Group group = (Group) bindings[5];
            AppCompatImageView iconView = (AppCompatImageView) bindings[4];
            TextInputEditText inputText = (TextInputEditText) bindings[8];
            TextView labelText = (TextView) bindings[6];
            TextView nameText = (TextView) bindings[3];
            ItemSwitchServerBinding binding = new ItemSwitchServerBinding(null, view, 0);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringFormatter.format(tag, "The tag for item_switch_server is invalid. Received: "));
        }
      }
    }
    // Reached for any layout id not in LAYOUT_IDS.
    return null;
  }

  /**
   * Variant for layouts that are inflated with several root views, with the tag read from the
   * first of them.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // The tag check still runs for a known id, but no branch builds a binding from several roots,
    // so every path that does not throw ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: it maps each of the five accepted tags to its
   * layout resource id through R.layout.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag fails every equals call and falls through to the final return of 0.
    if ("layout/activity_sample_0".equals(tag)) {
      return R.layout.activity_sample;
    }
    if ("layout/dialog_delete_account_new_0".equals(tag)) {
      return R.layout.dialog_delete_account_new;
    }
    if ("layout/fragment_menu_item_detail_0".equals(tag)) {
      return R.layout.fragment_menu_item_detail;
    }
    if ("layout/item_new_favourite_0".equals(tag)) {
      return R.layout.item_new_favourite;
    }
    if ("layout/item_switch_server_0".equals(tag)) {
      return R.layout.item_switch_server;
    }
    // 0 marks an unknown tag, the same value that LAYOUT_IDS.get gives for an unknown layout id.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
