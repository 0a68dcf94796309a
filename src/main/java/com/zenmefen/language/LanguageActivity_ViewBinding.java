/*
 * Fills the fifteen bound view fields of LanguageActivity from its content view. Each view is
 * looked up by resource id and checked against the field's type, with a description naming the
 * field. The title lookup finds and casts in one call; the other fields do the two steps
 * separately.
 */
package com.zenmefen.language;

import com.zenmefen.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import binding.ViewFinder;

public class LanguageActivity_ViewBinding implements Unbinder {
  /** The fields are not cleared: nothing calls unbind. */
  @Override
  public void unbind() {
  }

  /**
   * Assigns straight into the target's fields, so those fields must stay visible to this package.
   * The ids and class arguments must match the layout LanguageActivity inflates and the declared
   * field types, and any change to either must be mirrored here.
   */
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The same description string, naming the field, is passed to both the find and the cast step.
    target.message = ViewFinder.castView(ViewFinder.findRequiredView(R.id.message, source, "field 'message'"), R.id.message, "field 'message'", TextView.class);
    target.arabicLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.arabic_label, source, "field 'arabicLabel'"), R.id.arabic_label, "field 'arabicLabel'", TextView.class);
    target.englishLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.english_label, source, "field 'englishLabel'"), R.id.english_label, "field 'englishLabel'", TextView.class);
    target.frenchLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.french_label, source, "field 'frenchLabel'"), R.id.french_label, "field 'frenchLabel'", TextView.class);
    target.arabicCard = ViewFinder.castView(ViewFinder.findRequiredView(R.id.arabic_card, source, "field 'arabicCard'"), R.id.arabic_card, "field 'arabicCard'", MaterialCardView.class);
    target.englishCard = ViewFinder.castView(ViewFinder.findRequiredView(R.id.english_card, source, "field 'englishCard'"), R.id.english_card, "field 'englishCard'", MaterialCardView.class);
    target.frenchCard = ViewFinder.castView(ViewFinder.findRequiredView(R.id.french_card, source, "field 'frenchCard'"), R.id.french_card, "field 'frenchCard'", MaterialCardView.class);
    // The three option rows are ConstraintLayouts; their click listeners are attached in
    // setupViews, not here.
    target.arabic = ViewFinder.castView(ViewFinder.findRequiredView(R.id.arabic, source, "field 'arabic'"), R.id.arabic, "field 'arabic'", ConstraintLayout.class);
    target.english = ViewFinder.castView(ViewFinder.findRequiredView(R.id.english, source, "field 'english'"), R.id.english, "field 'english'", ConstraintLayout.class);
    target.french = ViewFinder.castView(ViewFinder.findRequiredView(R.id.french, source, "field 'french'"), R.id.french, "field 'french'", ConstraintLayout.class);
    target.arabicIcon = ViewFinder.castView(ViewFinder.findRequiredView(R.id.arabic_icon, source, "field 'arabicIcon'"), R.id.arabic_icon, "field 'arabicIcon'", ImageView.class);
    target.englishIcon = ViewFinder.castView(ViewFinder.findRequiredView(R.id.english_icon, source, "field 'englishIcon'"), R.id.english_icon, "field 'englishIcon'", ImageView.class);
    target.frenchIcon = ViewFinder.castView(ViewFinder.findRequiredView(R.id.french_icon, source, "field 'frenchIcon'"), R.id.french_icon, "field 'frenchIcon'", ImageView.class);
    target.proceed = ViewFinder.castView(ViewFinder.findRequiredView(R.id.proceed, source, "field 'proceed'"), R.id.proceed, "field 'proceed'", MaterialButton.class);
  }
}
