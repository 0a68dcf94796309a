/*
 * Renders one onboarding page whose content is chosen by position: page 0 shows the menu
 * introduction and page 1 the order status one, with images varying by brand. onCreate keeps the
 * instance across configuration changes and creates the presenter; onCreateView inflates and binds
 * the views. onViewCreated then runs the setup methods on the object the presenter returns from
 * getTarget, cast to ScreenContract. Each onResume replays a bounce-in animation on the image
 * area, title and subtitle.
 */
package com.zenmefen.onboarding.views;

import app.ui.components.BaseHostFragment;
import app.ui.components.ScreenContract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenmefen.R;
import com.zenmefen.checkout.CheckoutCallbacks;

import app.util.GeneralUtils;
import brandconfig.ErrorReporter2;
import core.BrandType;
import core.BaseView;

public class OnboardingFragment extends BaseHostFragment implements BaseView {
  /**
   * Created in onCreate and replaceable through setPresenter; onViewCreated reads it, and the
   * lifecycle calls onCreate first.
   */
  public CheckoutCallbacks presenter;
  /**
   * Set by the activity before the page is shown; setupViews handles only 0 and 1 and leaves the
   * views untouched for other values, while onResume treats every non-zero value like page 1.
   */
  public int position;

  @BindView(R.id.dynamic_image_container)
  ConstraintLayout dynamic_image_container;

  @BindView(R.id.dynamic_image_content)
  ImageView dynamicImageContent;

  @BindView(R.id.dynamic_image_header)
  ImageView dynamicImageHeader;

  @BindView(R.id.image)
  ImageView image;

  @BindView(R.id.subtitle)
  TextView subtitle;

  @BindView(R.id.title)
  TextView title;

  public OnboardingFragment() {
    position = 0;
  }

  public static void animateBounceIn(View v) {
    // Runs the BounceInUp animation over 700 ms on the given view.
    YoYo.with(Techniques.BounceInUp).duration(700).playOn(v);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRetainInstance(true);
    presenter = new CheckoutCallbacks(this);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false leaves attaching the view to the fragment machinery, as a fragment's view must
    // not be attached to the container here.
    View view = inflater.inflate(R.layout.fragment_onboarding_content, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Page 0 bounces the layered image container, any other page the single image.
    if (position == 0) animateBounceIn(dynamic_image_container); else animateBounceIn(image);
    animateBounceIn(title);
    animateBounceIn(subtitle);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Object target = presenter.getTarget();
    ((ScreenContract) target).setupViews();
    ((ScreenContract) target).setupFonts();
    ((ScreenContract) target).setupTranslations();
  }

  @Override
  public final void setPresenter(Object presenter) {
    this.presenter = (CheckoutCallbacks) presenter;
  }

  @Override
  public final void setupViews() {
    BrandType brandType = ErrorReporter2.getBrandType();
    switch (position) {
      case 0:
        // The Burgerizzr brand shows one fixed drawable; every other brand shows the container
        // with header and content images taken from its BrandType, while those two views keep the
        // visibility the layout gives them.
        if (brandType == BrandType.Burgerizzr) {
          image.setVisibility(View.VISIBLE);
          dynamic_image_container.setVisibility(View.GONE);
          dynamicImageHeader.setVisibility(View.GONE);
          dynamicImageContent.setVisibility(View.GONE);
          image.setImageResource(R.drawable.onboarding_burgerizzr_1);

        } else {

          image.setVisibility(View.GONE);
          dynamic_image_container.setVisibility(View.VISIBLE);
          dynamicImageHeader.setImageResource(ErrorReporter2.getBrandType().firstImage);
          dynamicImageContent.setImageResource(ErrorReporter2.getBrandType().secondImage);


        }

        GeneralUtils.setTextWithArgs("explore_our_menu_title", "Explore our menu", this.title);
        GeneralUtils.setTextWithArgs("explore_our_menu_message", "Swipe on the screen to check out our other categories.", this.subtitle);
        break;
      case 1:
        // Page 1 always uses the single image and hides the layered views; only the drawable
        // depends on the brand.
        image.setVisibility(View.VISIBLE);
        dynamic_image_container.setVisibility(View.GONE);
        dynamicImageHeader.setVisibility(View.GONE);
        dynamicImageContent.setVisibility(View.GONE);

        if (brandType == BrandType.Burgerizzr) {
          image.setImageResource(R.drawable.onboarding_burgerizzr_2);

        } else {
          image.setImageResource(R.drawable.onboarding_2);
        }
        GeneralUtils.setTextWithArgs("get_status_updates_title", "Get status updates", this.title);
        GeneralUtils.setTextWithArgs("get_status_updates_message", "Know the exact status of your order, and get notified when it arrives.", this.subtitle);
        break;
    }
  }

  @Override
  public final void setupFonts() {
  }

  @Override
  public final void setupTranslations() {
  }

  /**
   * The onboarding pages log no events of their own (setCartExpiry comes from BaseHostFragment).
   */
  @Override
  public final void logEvent(String str, java.util.HashMap param, String reason, double myStartTime) {
  }
}
