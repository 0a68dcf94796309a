/*
 * Turns inflated layout roots of this module into binding objects. A layout resource id is
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 8. The root's tag is
 * then matched against one expected string, and a switch gathers tagged children with mapBindings
 * and passes them to the matching binding constructor. Included sub-layouts without their own
 * binding are checked child by child with ViewUtils.findChildViewById, and the first missing child
 * raises a NullPointerException naming its resource. getLayoutId maps a tag back to its layout id,
 * and collectDependencies lists the further mappers this one builds on.
 */
package com.zenmefen.home;

import app.ui.binding.BannerSlideBindingImpl;
import app.ui.binding.BottomSheetPromotionDetailBinding;
import app.ui.binding.CampaignCardBindingImpl;
import app.ui.binding.HomeSectionBindingImpl;
import app.ui.binding.ItemPromoOrderTypesBinding;
import app.ui.binding.LoyaltyBinding;
import app.ui.binding.OrderTypeBinding;
import app.ui.binding.OrderTypeBinding2;
import app.ui.binding.PromotionCategoryBinding;
import app.ui.binding.PromotionRequirementBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import app.holder.SixFieldHolder;
import com.zenmefen.promotions.views.PromotionsPlaceholder;
import com.zenmefen.utils.helper.ConceptsState;
import com.santalu.diagonalimageview.DiagonalImageView;
import com.tbuonomo.viewpagerdotsindicator.StrokeDotsIndicator;

import java.util.ArrayList;
import java.util.List;

import activity.ActivityMainBinding;

import views.ViewUtils;

import cards.CardItemBinding;

import promotions.PromotionsBinding;

/**
 * Handles exactly eight layouts, and the static table, the switch in getDataBinder and the tag
 * checks in getLayoutId each name the same eight. Adding a layout means adding it in all three
 * places; otherwise it is either never bound or bound from a tag that getLayoutId never
 * recognizes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats only values above 0 as known layouts. A layout given 0 would be
   * unreachable.
   */
  private static final int LAYOUT_BOTTOMSHEETPROMOTIONDETAIL = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_ITEMBANNERHOME = 3;

  private static final int LAYOUT_ITEMPROMOORDERTYPES = 4;

  private static final int LAYOUT_ITEMPROMORULES = 5;

  private static final int LAYOUT_ITEMPROMOTION = 6;

  private static final int LAYOUT_ITEMPROMOTIONCATEGORY = 7;

  private static final int LAYOUT_ORDERTYPELAYOUT = 8;

  /**
   * Keys are R.layout ids of this module and values are the local numbers above; the initial
   * capacity of 8 holds every entry without growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Filled once during class initialization, before any method of this class can run, so
    // getDataBinder never sees a half-built table. Example: R.layout.item_promo_rules maps to 5,
    // which selects the LAYOUT_ITEMPROMORULES case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.home.R.layout.bottom_sheet_promotion_detail, LAYOUT_BOTTOMSHEETPROMOTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.home.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.home.R.layout.item_banner_home, LAYOUT_ITEMBANNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.home.R.layout.item_promo_order_types, LAYOUT_ITEMPROMOORDERTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.home.R.layout.item_promo_rules, LAYOUT_ITEMPROMORULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.home.R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.home.R.layout.item_promotion_category, LAYOUT_ITEMPROMOTIONCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmefen.home.R.layout.order_type_layout, LAYOUT_ORDERTYPELAYOUT);
  }

  /**
   * Lists the mappers of the base adapters library and of the common and utils modules. Layouts of
   * those modules are left to them, since this mapper returns null for any id outside its own
   * table.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenmefen.common.DataBinderMapperImpl());
    result.add(new com.zenmefen.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout in a fixed order. It looks up the local number,
   * requires a non-null root tag and checks the exact tag string. It then maps the tagged
   * children, constructs the binding, clears child tags, attaches the binding to the root and
   * marks everything dirty. Returns null when layoutId is not one of this module's layouts, and
   * throws when the layout is known but the view does not match it.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields the SparseIntArray default 0, which fails the test below, so the view
    // and its tag are never touched for layouts owned by other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. A known layout whose root carries no tag
      // is a hard error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case first compares the tag with the single string for its layout. A root inflated
      // from another layout, or one whose tag has a different suffix, ends in an
      // IllegalArgumentException quoting the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETPROMOTIONDETAIL: {
          if (!"layout/bottom_sheet_promotion_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for bottom_sheet_promotion_detail is invalid. Received: " + tag);
          }
          // Stays null when the included loader is absent, and the binding is then built with a
          // null loader.
          ConceptsState loader = null;
          // Slot 0 of the returned array is the root, and slots 1 to 15 hold the tagged children
          // and those listed in sViewsWithIds. A slot is null when its view is not present, and
          // the count 16 must cover the highest index read below.
          Object[] bindings = BottomSheetPromotionDetailBinding.mapBindings(null, view, 16, null, BottomSheetPromotionDetailBinding.sViewsWithIds);
          // Each slot is cast to the type expected here; a view of a different type throws
          // ClassCastException at the cast.
          MaterialButton button15 = (MaterialButton) bindings[15];
          ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
          ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
          FrameLayout frame7 = (FrameLayout) bindings[7];
          ImageButton imageButton4 = (ImageButton) bindings[4];
          ImageView image1 = (ImageView) bindings[1];
          // Slot 3 is an include with no binding of its own, so it arrives as a plain View and its
          // required child is located by id here.
          Object loaderBinding = bindings[3];
          if (loaderBinding != null) {
            View loaderView = (View) loaderBinding;
            // The id comes from the common module's R class because the loader's child id is
            // declared there.
            int ivLoader = com.zenmefen.common.R.id.ivLoader;
            ImageView loaderImage = (ImageView) ViewUtils.findChildViewById(ivLoader, loaderView);
            // A missing ivLoader ends binding with a NullPointerException whose message ends with
            // the resource name, in the form package:id/ivLoader.
            if (loaderImage == null) {
              throw new NullPointerException("Missing required view with ID: "
                  .concat(loaderView.getResources().getResourceName(ivLoader)));
            }
            // The cast requires the include root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            ConstraintLayout loaderRoot = (ConstraintLayout) loaderView;
            loader = new ConceptsState(20, loaderRoot, loaderImage, false);
          }
          View divider14 = (View) bindings[14];
          View divider10 = (View) bindings[10];
          RecyclerView list6 = (RecyclerView) bindings[6];
          RecyclerView list12 = (RecyclerView) bindings[12];
          TextView text8 = (TextView) bindings[8];
          TextView text9 = (TextView) bindings[9];
          TextView text2 = (TextView) bindings[2];
          TextView text11 = (TextView) bindings[11];
          // Constructor arguments follow the binding's own parameter order, not slot order, so
          // swapping two views of the same type here would compile and bind the wrong views.
          BottomSheetPromotionDetailBinding binding = new BottomSheetPromotionDetailBinding(null, view, button15, frame7,
              imageButton4, image1, loader, divider14, divider10, list6, list12, text8, text9, text2, text11);
          // Setting all 64 flag bits makes every expression count as changed until the first
          // binding pass runs.
          binding.mDirtyFlags = -1L;
          // Views located through binding tags have those tags cleared so the tag strings are not
          // left on them.
          binding.promotionImage.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.promotionText.setTag(null);
          // Attaches the binding to the root view so later lookups of the binding from that view
          // find this object.
          binding.setRootTag(view);
          // Requests a full rebind; without it the views keep the values set in the layout XML
          // until a variable changes.
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_FRAGMENTHOME: {
          if (!"layout/fragment_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          // 14 slots, indices 0 to 13. sIncludes tells mapBindings which slots are includes, so
          // those slots hold either the include's root View or, for an include with its own
          // binding, that binding object.
          Object[] bindings = HomeSectionBindingImpl.mapBindings(null, view, 14, HomeSectionBindingImpl.sIncludes,
              HomeSectionBindingImpl.sViewsWithIds);
          ConstraintLayout homeContent = (ConstraintLayout) bindings[1];
          Flow flow = (Flow) bindings[13];
          // Slot 3 is the header include. When present, its children must be found in a fixed
          // order, and the labeled blocks below turn the nested null checks into one success exit
          // and two failure exits.
          Object headerBinding = bindings[3];
          SixFieldHolder slider;
          // Leaving by break header means every required header view was found and slider is set.
          // Falling out of the block otherwise reaches a throw, or the null assignment when there
          // is no header include.
          header: {
            if (headerBinding != null) {
              View headerView = (View) headerBinding;
              AppBarLayout appBar = (AppBarLayout) headerView;
              // headerId always holds the id last looked up under the header, so the throw after
              // headerMissing names the first header child that was absent. Example: if
              // dots_indicator is found but empty_slider is not, headerId is R.id.empty_slider
              // when the throw runs.
              int headerId = R.id.dots_indicator;
              StrokeDotsIndicator dotsIndicator = (StrokeDotsIndicator) ViewUtils.findChildViewById(headerId, headerView);
              headerMissing: {
                // Each successful lookup nests the next, so the order tracker is only reached
                // after the dots indicator, empty slider, collapsing toolbar and shimmer are all
                // found.
                if (dotsIndicator != null) {
                  headerId = R.id.empty_slider;
                  View emptySlider = ViewUtils.findChildViewById(headerId, headerView);
                  if (emptySlider != null) {
                    headerId = R.id.main_toolbar;
                    CollapsingToolbarLayout mainToolbar = (CollapsingToolbarLayout) ViewUtils.findChildViewById(headerId,
                        headerView);
                    if (mainToolbar != null) {
                      headerId = R.id.new_menu_banner_shimmer;
                      ShimmerFrameLayout menuBannerShimmer = (ShimmerFrameLayout) ViewUtils.findChildViewById(headerId,
                          headerView);
                      if (menuBannerShimmer != null) {
                        // order_tracker is itself a sub-layout without a binding; its children are
                        // checked with trackerId so a failure inside it is reported against the
                        // tracker view.
                        headerId = R.id.order_tracker;
                        View orderTrackerView = ViewUtils.findChildViewById(headerId, headerView);
                        if (orderTrackerView != null) {
                          ConstraintLayout orderTrackerRoot = (ConstraintLayout) orderTrackerView;
                          // trackerId holds the last tracker lookup. If any tracker lookup fails,
                          // control drops out of the nested ifs to the throw that reports
                          // trackerId.
                          int trackerId = R.id.iv_order_notif;
                          ImageView orderNotif = (ImageView) ViewUtils.findChildViewById(trackerId, orderTrackerView);
                          if (orderNotif != null) {
                            trackerId = R.id.iv_see_order_details;
                            // iv_see_order_details is required but only checked for presence; it
                            // is not stored in the tracker holder.
                            if ((ImageView) ViewUtils.findChildViewById(trackerId, orderTrackerView) != null) {
                              trackerId = R.id.otherDetails;
                              ConstraintLayout otherDetails = (ConstraintLayout) ViewUtils.findChildViewById(trackerId,
                                  orderTrackerView);
                              if (otherDetails != null) {
                                trackerId = R.id.tv_estimate_label;
                                AppCompatTextView estimateLabel = (AppCompatTextView) ViewUtils.findChildViewById(trackerId,
                                    orderTrackerView);
                                if (estimateLabel != null) {
                                  trackerId = R.id.tv_estimate_value;
                                  AppCompatTextView estimateValue = (AppCompatTextView) ViewUtils.findChildViewById(trackerId,
                                      orderTrackerView);
                                  if (estimateValue != null) {
                                    trackerId = R.id.tv_order_type_label;
                                    AppCompatTextView orderTypeLabel = (AppCompatTextView) ViewUtils.findChildViewById(trackerId,
                                        orderTrackerView);
                                    if (orderTypeLabel != null) {
                                      trackerId = R.id.tv_status_label;
                                      AppCompatTextView statusLabel = (AppCompatTextView) ViewUtils.findChildViewById(trackerId,
                                          orderTrackerView);
                                      if (statusLabel != null) {
                                        // The tracker holder is filled only after all seven
                                        // tracker lookups succeed, so a partly filled holder never
                                        // leaves this block.
                                        ActivityMainBinding orderTracker = new ActivityMainBinding();
                                        orderTracker.root = orderTrackerRoot;
                                        orderTracker.child1 = orderNotif;
                                        orderTracker.content = otherDetails;
                                        orderTracker.child2 = estimateLabel;
                                        orderTracker.child3 = estimateValue;
                                        orderTracker.child4 = orderTypeLabel;
                                        orderTracker.child5 = statusLabel;
                                        // Header lookups resume with headerId once the tracker is
                                        // complete.
                                        headerId = R.id.slider_view_pager;
                                        ViewPager2 sliderPager = (ViewPager2) ViewUtils.findChildViewById(headerId, headerView);
                                        if (sliderPager != null) {
                                          headerId = R.id.toolbar_main;
                                          if ((Toolbar) ViewUtils.findChildViewById(headerId, headerView) != null) {
                                            // slider is assigned only on this path. Its six fields
                                            // receive, in order, the dots indicator, empty slider,
                                            // collapsing toolbar, shimmer, tracker and pager;
                                            // toolbar_main is required but not kept.
                                            slider = new SixFieldHolder(0);
                                            slider.a = dotsIndicator;
                                            slider.b = emptySlider;
                                            slider.c = mainToolbar;
                                            slider.d = menuBannerShimmer;
                                            slider.e = orderTracker;
                                            slider.f = sliderPager;
                                            break header;
                                          }
                                        }
                                        // Reached when the tracker is complete but
                                        // slider_view_pager or toolbar_main is missing. It skips
                                        // the tracker throw, so the header throw reports headerId,
                                        // which holds the id of whichever of the two failed.
                                        break headerMissing;
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                          // Reached when the order tracker view exists but one of its seven
                          // checked children is missing.
                          throw new NullPointerException("Missing required view with ID: "
                              .concat(orderTrackerView.getResources().getResourceName(trackerId)));
                        }
                      }
                    }
                  }
                }
              }
              // Reached when a header child outside the tracker is missing, including
              // order_tracker itself, since headerId is R.id.order_tracker when that lookup
              // returns null.
              throw new NullPointerException("Missing required view with ID: "
                  .concat(headerView.getResources().getResourceName(headerId)));
            }
            // Only reached when slot 3 is null, because both throws and the success break leave
            // the block before this line.
            slider = null;
          }
          // Slot 8, the bottom banner include, follows the same pattern. bannerId names the last
          // lookup, a complete set breaks out of bannerBottomBlock, and the first missing child is
          // reported by name.
          Object bannerBottomBinding = bindings[8];
          ActivityMainBinding bannerBottom;
          bannerBottomBlock: {
            if (bannerBottomBinding != null) {
              View bannerBottomView = (View) bannerBottomBinding;
              ConstraintLayout bannerBottomRoot = (ConstraintLayout) bannerBottomView;
              int bannerId = R.id.cv_banner_bottom;
              MaterialCardView bannerCard = (MaterialCardView) ViewUtils.findChildViewById(bannerId, bannerBottomView);
              if (bannerCard != null) {
                bannerId = R.id.grp_banner_bottom;
                Group bannerGroup = (Group) ViewUtils.findChildViewById(bannerId, bannerBottomView);
                if (bannerGroup != null) {
                  bannerId = R.id.sdi_banner_bottom;
                  StrokeDotsIndicator bannerIndicator = (StrokeDotsIndicator) ViewUtils.findChildViewById(bannerId,
                      bannerBottomView);
                  if (bannerIndicator != null) {
                    bannerId = R.id.shimmer_banner_bottom;
                    ShimmerFrameLayout bannerShimmer = (ShimmerFrameLayout) ViewUtils.findChildViewById(bannerId,
                        bannerBottomView);
                    if (bannerShimmer != null) {
                      bannerId = R.id.tv_banner_bottom;
                      TextView bannerText = (TextView) ViewUtils.findChildViewById(bannerId, bannerBottomView);
                      if (bannerText != null) {
                        bannerId = R.id.vp_banner_bottom;
                        ViewPager2 bannerPager = (ViewPager2) ViewUtils.findChildViewById(bannerId, bannerBottomView);
                        if (bannerPager != null) {
                          // Here the holder's content field receives the TextView, while the order
                          // tracker put its details layout there, so each field's meaning depends
                          // on which include filled the holder.
                          bannerBottom = new ActivityMainBinding();
                          bannerBottom.root = bannerBottomRoot;
                          bannerBottom.child1 = bannerCard;
                          bannerBottom.child2 = bannerGroup;
                          bannerBottom.child3 = bannerIndicator;
                          bannerBottom.child4 = bannerShimmer;
                          bannerBottom.content = bannerText;
                          bannerBottom.child5 = bannerPager;
                          break bannerBottomBlock;
                        }
                      }
                    }
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(bannerBottomView.getResources().getResourceName(bannerId)));
            }
            bannerBottom = null;
          }
          // Slot 7, the catering card, is checked by hand and passed to the CardItemBinding
          // constructor, unlike slot 4 below, which goes through CardItemBinding.bind.
          Object cateringBinding = bindings[7];
          CardItemBinding catering;
          cateringBlock: {
            // cateringId holds the last catering lookup, so the throw below names the first
            // missing catering child.
            if (cateringBinding != null) {
              View cateringView = (View) cateringBinding;
              int cateringId = R.id.btn_catering;
              AppCompatButton cateringButton = (AppCompatButton) ViewUtils.findChildViewById(cateringId, cateringView);
              if (cateringButton != null) {
                cateringId = R.id.cv_catering_content;
                MaterialCardView cateringCard = (MaterialCardView) ViewUtils.findChildViewById(cateringId, cateringView);
                if (cateringCard != null) {
                  cateringId = R.id.iv_cater;
                  DiagonalImageView cateringImage = (DiagonalImageView) ViewUtils.findChildViewById(cateringId, cateringView);
                  if (cateringImage != null) {
                    cateringId = R.id.ln_content;
                    // ln_content must exist but is not passed on.
                    if ((ConstraintLayout) ViewUtils.findChildViewById(cateringId, cateringView) != null) {
                      cateringId = R.id.tv_cater_description;
                      TextView cateringDescription = (TextView) ViewUtils.findChildViewById(cateringId, cateringView);
                      if (cateringDescription != null) {
                        cateringId = R.id.tv_cater_title;
                        TextView cateringTitle = (TextView) ViewUtils.findChildViewById(cateringId, cateringView);
                        if (cateringTitle != null) {
                          ConstraintLayout cateringRoot = (ConstraintLayout) cateringView;
                          catering = new CardItemBinding(cateringButton, cateringCard, cateringImage, cateringDescription,
                              cateringTitle, 4);
                          break cateringBlock;
                        }
                      }
                    }
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(cateringView.getResources().getResourceName(cateringId)));
            }
            catering = null;
          }
          // Slot 5, the loyalty include, is checked in 29 lookups in a fixed order. Nine of them
          // only test presence, and the other twenty views plus the root go to the LoyaltyBinding
          // constructor. When several children are missing, only the first in this order is named,
          // so reordering the lookups changes the reported id.
          Object loyaltyBinding = bindings[5];
          LoyaltyBinding loyalty;
          loyaltyBlock: {
            if (loyaltyBinding != null) {
              View loyaltyView = (View) loyaltyBinding;
              // Example: if tv_tier is the first missing id, loyaltyId equals R.id.tv_tier at the
              // throw and the message ends with the resource name for tv_tier.
              int loyaltyId = R.id.btn_continue;
              MaterialButton continueButton = (MaterialButton) ViewUtils.findChildViewById(loyaltyId, loyaltyView);
              if (continueButton != null) {
                loyaltyId = R.id.cl_card_contents;
                if ((ConstraintLayout) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                  // The include root is cast only after the first two children are found, so a
                  // wrong root type surfaces only when those exist.
                  ConstraintLayout loyaltyRoot = (ConstraintLayout) loyaltyView;
                  loyaltyId = R.id.cl_details_loyalty_container;
                  ConstraintLayout detailsContainer = (ConstraintLayout) ViewUtils.findChildViewById(loyaltyId, loyaltyView);
                  if (detailsContainer != null) {
                    loyaltyId = R.id.cl_loyalty_empty_state;
                    ConstraintLayout emptyState = (ConstraintLayout) ViewUtils.findChildViewById(loyaltyId, loyaltyView);
                    if (emptyState != null) {
                      loyaltyId = R.id.cl_see_rewards;
                      if ((ConstraintLayout) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                        loyaltyId = R.id.constraintLayout;
                        if ((ConstraintLayout) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                          loyaltyId = R.id.cv_empty_state;
                          MaterialCardView emptyStateCard = (MaterialCardView) ViewUtils.findChildViewById(loyaltyId,
                              loyaltyView);
                          if (emptyStateCard != null) {
                            loyaltyId = R.id.cv_loyalty_details;
                            MaterialCardView loyaltyDetailsCard = (MaterialCardView) ViewUtils.findChildViewById(loyaltyId,
                                loyaltyView);
                            if (loyaltyDetailsCard != null) {
                              loyaltyId = R.id.cv_shimmer_loyalty;
                              MaterialCardView loyaltyShimmerCard = (MaterialCardView) ViewUtils.findChildViewById(loyaltyId,
                                  loyaltyView);
                              if (loyaltyShimmerCard != null) {
                                loyaltyId = R.id.fm_shimmer_loyalty;
                                if ((ShimmerFrameLayout) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                                  loyaltyId = R.id.iv_loyalty_card;
                                  ImageView loyaltyCardImage = (ImageView) ViewUtils.findChildViewById(loyaltyId, loyaltyView);
                                  if (loyaltyCardImage != null) {
                                    loyaltyId = R.id.iv_loyalty_empty_card;
                                    if ((ImageView) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                                      loyaltyId = R.id.iv_points_equivalent;
                                      if ((ImageView) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                                        loyaltyId = R.id.iv_see_rewards;
                                        if ((ImageView) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                                          loyaltyId = R.id.ln_loyalty_card;
                                          if ((LinearLayout) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                                            loyaltyId = R.id.ln_loyalty_empty_state;
                                            if ((LinearLayoutCompat) ViewUtils.findChildViewById(loyaltyId, loyaltyView) != null) {
                                              loyaltyId = R.id.progress;
                                              SeekBar progress = (SeekBar) ViewUtils.findChildViewById(loyaltyId, loyaltyView);
                                              if (progress != null) {
                                                loyaltyId = R.id.progress_text_indicator;
                                                AppCompatTextView progressTextIndicator = (AppCompatTextView) ViewUtils
                                                    .findChildViewById(loyaltyId, loyaltyView);
                                                if (progressTextIndicator != null) {
                                                  loyaltyId = R.id.tv_ashab_zenmefen;
                                                  AppCompatTextView programTitle = (AppCompatTextView) ViewUtils
                                                      .findChildViewById(loyaltyId, loyaltyView);
                                                  if (programTitle != null) {
                                                    loyaltyId = R.id.tv_description_empty_state;
                                                    AppCompatTextView emptyStateDescription = (AppCompatTextView) ViewUtils
                                                        .findChildViewById(loyaltyId, loyaltyView);
                                                    if (emptyStateDescription != null) {
                                                      loyaltyId = R.id.tv_progress_tier;
                                                      AppCompatTextView progressTier = (AppCompatTextView) ViewUtils
                                                          .findChildViewById(loyaltyId, loyaltyView);
                                                      if (progressTier != null) {
                                                        loyaltyId = R.id.tv_sar_value;
                                                        TextView sarValue = (TextView) ViewUtils.findChildViewById(loyaltyId,
                                                            loyaltyView);
                                                        if (sarValue != null) {
                                                          loyaltyId = R.id.tv_sar_value_label;
                                                          TextView sarValueLabel = (TextView) ViewUtils.findChildViewById(loyaltyId,
                                                              loyaltyView);
                                                          if (sarValueLabel != null) {
                                                            loyaltyId = R.id.tv_see_rewards;
                                                            AppCompatTextView seeRewards = (AppCompatTextView) ViewUtils
                                                                .findChildViewById(loyaltyId, loyaltyView);
                                                            if (seeRewards != null) {
                                                              loyaltyId = R.id.tv_tier;
                                                              AppCompatTextView tier = (AppCompatTextView) ViewUtils
                                                                  .findChildViewById(loyaltyId, loyaltyView);
                                                              if (tier != null) {
                                                                loyaltyId = R.id.tv_tier_progress_desc;
                                                                AppCompatTextView tierProgressDesc = (AppCompatTextView) ViewUtils
                                                                    .findChildViewById(loyaltyId, loyaltyView);
                                                                if (tierProgressDesc != null) {
                                                                  loyaltyId = R.id.tv_title_empty_state;
                                                                  AppCompatTextView emptyStateTitle = (AppCompatTextView) ViewUtils
                                                                      .findChildViewById(loyaltyId, loyaltyView);
                                                                  if (emptyStateTitle != null) {
                                                                    loyaltyId = R.id.tv_total_points;
                                                                    TextView totalPoints = (TextView) ViewUtils
                                                                        .findChildViewById(loyaltyId, loyaltyView);
                                                                    if (totalPoints != null) {
                                                                      loyaltyId = R.id.tv_total_points_label;
                                                                      TextView totalPointsLabel = (TextView) ViewUtils
                                                                          .findChildViewById(loyaltyId, loyaltyView);
                                                                      if (totalPointsLabel != null) {
                                                                        loyalty = new LoyaltyBinding(continueButton, loyaltyRoot,
                                                                            detailsContainer, emptyState, emptyStateCard,
                                                                            loyaltyDetailsCard, loyaltyShimmerCard,
                                                                            loyaltyCardImage, progress, progressTextIndicator,
                                                                            programTitle, emptyStateDescription, progressTier,
                                                                            sarValue, sarValueLabel, seeRewards, tier,
                                                                            tierProgressDesc, emptyStateTitle, totalPoints,
                                                                            totalPointsLabel);
                                                                        break loyaltyBlock;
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
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(loyaltyView.getResources().getResourceName(loyaltyId)));
            }
            loyalty = null;
          }
          Object cardItemBinding = bindings[4];
          // Slot 4 leaves all child checks to CardItemBinding.bind; a null slot gives a null
          // cardItem.
          CardItemBinding cardItem = cardItemBinding != null ? CardItemBinding.bind((View) cardItemBinding) : null;
          FrameLayout homeContainer = (FrameLayout) bindings[2];
          // Slot 9 is an include with its own binding, so mapBindings already produced that
          // binding and only a cast is needed. It is registered with setContainedBinding further
          // down.
          OrderTypeBinding orderTypeLayout = (OrderTypeBinding) bindings[9];
          // Slot 6, the promotions include, follows the same pattern with promoId naming the last
          // lookup.
          Object promotionsBinding = bindings[6];
          PromotionsBinding promotions;
          promotionsBlock: {
            if (promotionsBinding != null) {
              View promotionsView = (View) promotionsBinding;
              ConstraintLayout promotionsRoot = (ConstraintLayout) promotionsView;
              int promoId = R.id.grp_promo;
              Group promoGroup = (Group) ViewUtils.findChildViewById(promoId, promotionsView);
              if (promoGroup != null) {
                promoId = R.id.placeholder_promotions;
                View placeholderView = ViewUtils.findChildViewById(promoId, promotionsView);
                if (placeholderView != null) {
                  // The placeholder child is bound through PromotionsPlaceholder.bind before the
                  // remaining promotions lookups, so whatever that call checks runs first.
                  SixFieldHolder placeholder = PromotionsPlaceholder.bind(placeholderView);
                  promoId = R.id.rv_promo_category;
                  RecyclerView promoCategories = (RecyclerView) ViewUtils.findChildViewById(promoId, promotionsView);
                  if (promoCategories != null) {
                    promoId = R.id.rv_promotions;
                    RecyclerView promotionList = (RecyclerView) ViewUtils.findChildViewById(promoId, promotionsView);
                    if (promotionList != null) {
                      promoId = R.id.tv_promotions;
                      TextView promotionsTitle = (TextView) ViewUtils.findChildViewById(promoId, promotionsView);
                      if (promotionsTitle != null) {
                        promotions = new PromotionsBinding(promotionsRoot, promoGroup, placeholder, promoCategories,
                            promotionList, promotionsTitle);
                        break promotionsBlock;
                      }
                    }
                  }
                }
              }
              throw new NullPointerException("Missing required view with ID: "
                  .concat(promotionsView.getResources().getResourceName(promoId)));
            }
            promotions = null;
          }
          Space space = (Space) bindings[10];
          AppCompatTextView text11 = (AppCompatTextView) bindings[11];
          EmojiTextView emojiText = (EmojiTextView) bindings[12];
          // Each include argument is null when its slot was null, so this binding receives a null
          // header, banner, catering, loyalty, card item, order type or promotions section
          // whenever that include is absent.
          HomeSectionBindingImpl binding = new HomeSectionBindingImpl(null, view, homeContent, slider, bannerBottom,
              catering, loyalty, cardItem, homeContainer, orderTypeLayout, promotions, text11, emojiText);
          // Same dirty-flag and tag steps as the bottom sheet case, with setRootTag and
          // invalidateAll last, after every field is set.
          binding.mDirtyFlags = -1L;
          binding.homeContent.setTag(null);
          binding.homeContainer.setTag(null);
          // Registers the order type binding as contained in this one, so its rebind requests go
          // through this binding. The other includes are plain holders and are not registered.
          binding.setContainedBinding(binding.orderTypeLayout);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // These three layouts pass only the root view to their binding constructors, which do
        // their own child mapping, but the tag is still checked here first.
        case  LAYOUT_ITEMBANNERHOME: {
          if ("layout/item_banner_home_0".equals(tag)) {
            return new BannerSlideBindingImpl(view);
          }
          // Shared failure path for a known id whose root carries the wrong tag.
          throw new IllegalArgumentException("The tag for item_banner_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOORDERTYPES: {
          if (!"layout/item_promo_order_types_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_promo_order_types is invalid. Received: " + tag);
          }
          // Three slots and no id-only views, so root, icon and name are all found through binding
          // tags; that is why all three have their tags cleared below.
          Object[] bindings = ItemPromoOrderTypesBinding.mapBindings(null, view, 3, null, null);
          FrameLayout orderTypeRoot = (FrameLayout) bindings[0];
          ImageView orderTypeIcon = (ImageView) bindings[1];
          TextView orderTypeName = (TextView) bindings[2];
          ItemPromoOrderTypesBinding binding = new ItemPromoOrderTypesBinding(null, view, orderTypeRoot, orderTypeIcon,
              orderTypeName);
          binding.mDirtyFlags = -1L;
          binding.orderTypeRoot.setTag(null);
          binding.orderTypeIcon.setTag(null);
          binding.orderTypeName.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ITEMPROMORULES: {
          if (!"layout/item_promo_rules_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_promo_rules is invalid. Received: " + tag);
          }
          // Example: this path runs for R.layout.item_promo_rules, whose lookup value is 5. Four
          // slots give indices 0 to 3, with the root at 0 and the rule text at 1.
          Object[] bindings = PromotionRequirementBindingImpl.mapBindings(null, view, 4, null, PromotionRequirementBindingImpl.sViewsWithIds);
          AppCompatImageView image3 = (AppCompatImageView) bindings[3];
          AppCompatImageView image2 = (AppCompatImageView) bindings[2];
          TextView ruleText = (TextView) bindings[1];
          PromotionRequirementBindingImpl binding = new PromotionRequirementBindingImpl(null, view, image3, image2, ruleText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.ruleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ITEMPROMOTION: {
          if ("layout/item_promotion_0".equals(tag)) {
            return new CampaignCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTIONCATEGORY: {
          if ("layout/item_promotion_category_0".equals(tag)) {
            return new PromotionCategoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTYPELAYOUT: {
          if (!"layout/order_type_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for order_type_layout is invalid. Received: " + tag);
          }
          // Twelve slots, 0 to 11; every slot from 1 to 11 is passed to the binding, and the root
          // in slot 0 only has its tag cleared.
          Object[] bindings = OrderTypeBinding2.mapBindings(null, view, 12, null, OrderTypeBinding2.sViewsWithIds);
          ConstraintLayout optionLayout3 = (ConstraintLayout) bindings[3];
          TextView optionText5 = (TextView) bindings[5];
          ConstraintLayout optionLayout4 = (ConstraintLayout) bindings[4];
          ConstraintLayout optionLayout10 = (ConstraintLayout) bindings[10];
          ConstraintLayout optionLayout9 = (ConstraintLayout) bindings[9];
          TextView optionText11 = (TextView) bindings[11];
          LinearLayout optionRow2 = (LinearLayout) bindings[2];
          ConstraintLayout optionLayout6 = (ConstraintLayout) bindings[6];
          TextView optionText8 = (TextView) bindings[8];
          ConstraintLayout optionLayout7 = (ConstraintLayout) bindings[7];
          TextView optionText1 = (TextView) bindings[1];
          // Arguments follow the binding's parameter order, which takes slots in the order 3, 5,
          // 4, 10, 9, 11, 2, 6, 8, 7 and 1.
          OrderTypeBinding2 binding = new OrderTypeBinding2(null, view, optionLayout3, optionText5, optionLayout4,
              optionLayout10, optionLayout9, optionText11, optionRow2, optionLayout6, optionText8, optionLayout7,
              optionText1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      }
    }
    // Reached only for layout ids outside the table, since every switch case returns or throws.
    return null;
  }

  /**
   * Multi-root variant that builds no binding. An empty array or an unknown id returns null, and a
   * known id returns null after the tag check, throwing only when the first view has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot go out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other roots are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the table, giving the R.layout id for a root tag. Each comparison puts the literal
   * on the left, so a null tag matches nothing and returns 0, the same as an unrecognized tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    if ("layout/bottom_sheet_promotion_detail_0".equals(tag)) {
      return R.layout.bottom_sheet_promotion_detail;
    }
    if ("layout/fragment_home_0".equals(tag)) {
      return R.layout.fragment_home;
    }
    if ("layout/item_banner_home_0".equals(tag)) {
      return R.layout.item_banner_home;
    }
    if ("layout/item_promo_order_types_0".equals(tag)) {
      return R.layout.item_promo_order_types;
    }
    if ("layout/item_promo_rules_0".equals(tag)) {
      return R.layout.item_promo_rules;
    }
    if ("layout/item_promotion_0".equals(tag)) {
      return R.layout.item_promotion;
    }
    if ("layout/item_promotion_category_0".equals(tag)) {
      return R.layout.item_promotion_category;
    }
    if ("layout/order_type_layout_0".equals(tag)) {
      return R.layout.order_type_layout;
    }
    // 0 is never a valid resource id, so callers can treat it as "no layout of this module".
    return 0;
  }

  /**
   * Turns a binding variable id back into its name. The plain equality test means every other id,
   * negative ones included, gives null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // No layout of this module binds a variable by name; only BR._all (0) has one.
    return localId == 0 ? "_all" : null;
  }
}
