/*
 * Declares the abstract home screen binding, which only stores the views and included bindings its
 * subclass passes in, in a fixed positional order. Its single local field observer slot is what
 * the subclass uses to watch the included order type binding for changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import app.holder.SixFieldHolder;

import activity.ActivityMainBinding;

import cards.CardItemBinding;
import promotions.PromotionsBinding;

/**
 * DataBinding bridge for home screen sections and banners.
 */
public abstract class HomeSectionBinding extends ViewDataBinding {
  /**
   * Included bindings and views for the home screen. Subclasses pass these positionally, and
   * cateringBinding and bannerView share a type, so swapping them still compiles.
   */
  public final ConstraintLayout constraintLayout;
  /**
   * Typed SixFieldHolder; the included order type binding that the subclass observes and rebinds
   * is layoutMiddleBanner, not this field.
   */
  public final SixFieldHolder orderTypeBinding;
  /**
   * The subclass's constructor calls the matching argument promoBinding; the name callers see is
   * this base field's name.
   */
  public final ActivityMainBinding bottomBannerBinding;
  public final CardItemBinding cateringBinding;
  public final LoyaltyBinding cateringView;
  public final CardItemBinding bannerView;
  public final FrameLayout bottomBannerFrame;
  /**
   * The subclass rebinds and invalidates this binding and passes its lifecycle owner to it, so it
   * must not be null.
   */
  public final OrderTypeBinding layoutMiddleBanner;
  public final PromotionsBinding flowLayoutBinding;
  public final AppCompatTextView greetingsText;
  public final EmojiTextView greetingsEmojiText;

  public HomeSectionBinding(DataBindingComponent comp, View root,
      ConstraintLayout constraintLayout, SixFieldHolder orderTypeBinding,
      ActivityMainBinding bottomBannerBinding, CardItemBinding cateringBinding,
      LoyaltyBinding cateringView, CardItemBinding bannerView, FrameLayout bottomBannerFrame,
      OrderTypeBinding layoutMiddleBanner, PromotionsBinding flowLayoutBinding,
      AppCompatTextView greetingsText, EmojiTextView greetingsEmojiText) {
    // The 1 reserves one local field observer slot, id 0, which the subclass's onFieldChange maps
    // to layoutMiddleBanner.
    super(comp, root, 1);
    this.constraintLayout = constraintLayout;
    this.orderTypeBinding = orderTypeBinding;
    this.bottomBannerBinding = bottomBannerBinding;
    this.cateringBinding = cateringBinding;
    this.cateringView = cateringView;
    this.bannerView = bannerView;
    this.bottomBannerFrame = bottomBannerFrame;
    this.layoutMiddleBanner = layoutMiddleBanner;
    this.flowLayoutBinding = flowLayoutBinding;
    this.greetingsText = greetingsText;
    this.greetingsEmojiText = greetingsEmojiText;
  }
}
