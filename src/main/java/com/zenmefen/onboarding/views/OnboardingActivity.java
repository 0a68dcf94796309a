/*
 * Shows a two-page onboarding pager with a dots indicator and a proceed button. onCreate inflates
 * the layout and binds the annotated fields with ButterKnife, then builds the pager in setupViews
 * and labels the button in setupTranslations. onResume recolours the status bar each time the
 * screen returns. Back navigation reads pagerAdapter, so setupViews must have run before it.
 */
package com.zenmefen.onboarding.views;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.checkout.CheckoutCallbacks;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.theme.DynamicTheme;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import menu.FavoritesItemListener;
import core.BaseView;

public class OnboardingActivity extends BaseActivity implements BaseView {
  /**
   * Null until setupViews runs; its items list decides which page counts as the last one in
   * onBackPressed.
   */
  public FavoritesItemListener pagerAdapter;

  @BindView(R.id.dots_indicator)
  DotsIndicator dotsIndicator;

  @BindView(R.id.proceedButton)
  Button proceed;

  @BindView(R.id.view_pager_onboarding)
  ViewPager2 viewPager;

  @Override
  public final void onBackPressed() {
    // With two pages the last index is 1. Back from it steps to page 0; on any other page it opens
    // the home screen in a new task, after super.onBackPressed.
    if (viewPager.getCurrentItem()==pagerAdapter.items.size()-1){
      viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
    } else {
      super.onBackPressed();
      Intent goToNextActivity = new Intent(Intent.ACTION_MAIN);
      goToNextActivity.addCategory(Intent.CATEGORY_HOME);
      goToNextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(goToNextActivity);

    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);
    // Binding has to come before setupViews, which reads dotsIndicator, proceed and viewPager.
    ButterKnife.bind(this);
    new CheckoutCallbacks(this);



    setupViews();
    setupTranslations();
  }

  @Override
  public final void onResume() {
    super.onResume();
    setStatusBarColor(DynamicTheme.getDefaultPrimaryColor());
    initBase();
  }

  @Override
  public final void setPresenter(Object presenter) {

  }

  @Override
  public final void setupViews() {
    pagerAdapter = new FavoritesItemListener(this );

    ArrayList fg = new ArrayList<>();

    // Each fragment's position picks its page content in OnboardingFragment.setupViews, so only 0
    // and 1 select a page there.
    OnboardingFragment f0 = new OnboardingFragment();
    f0.position = 0;
    fg.add(f0);
    OnboardingFragment f1 = new OnboardingFragment();
    f1.position = 1;
    fg.add(f1);
    // The items are set before the adapter is attached, so the pager sees both pages from the
    // start.
    this.pagerAdapter.items = fg;


    viewPager.setAdapter(pagerAdapter);

    dotsIndicator.setViewPager2(viewPager);
    // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for an
    // unparsable string; the one value tints both the selected dot and the button.
    int color = Color.parseColor(SessionStore.getInstance().getColorMain());
    dotsIndicator.setSelectedDotColor(color);
    proceed.setBackgroundTintList(ColorStateList.valueOf(color));
    proceed.setOnClickListener(new ProceedClickListener(this));
  }

  @Override
  public final void setupFonts() {

  }

  @Override
  public final void setupTranslations() {
    proceed.setText(SessionStore.getInstance().translate("continue_title"));
  }
}
