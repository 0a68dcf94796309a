/*
 * Language picker screen with Arabic, English and French cards, showing only those in the current
 * concept's language list. The highlighted language is kept in the views themselves.
 * refreshLanguages (English), applyLanguage (Arabic) and LanguageSelectListener mode 0 (French)
 * each leave one check icon visible. Each also swaps the title, message and button texts and the
 * layout direction. The proceed button's LanguageSelectListener later reads those icons to commit
 * the choice. onCreate must inflate and bind the views before the presenter is created, and
 * setupViews wires the click listeners and entry animations.
 */
package com.zenmefen.language;

import com.zenmefen.R;
import app.language.listeners.LanguageClickListener;
import app.language.listeners.LanguageListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.theme.DynamicTheme;

import app.util.callbacks.TaggedDelegate;

import java.util.ArrayList;
import java.util.HashMap;

public class LanguageActivity extends BaseActivity implements LanguageListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.arabic_label)
    TextView arabicLabel;
    @BindView(R.id.english_label)
    TextView englishLabel;
    @BindView(R.id.french_label)
    TextView frenchLabel;
    @BindView(R.id.arabic_card)
    MaterialCardView arabicCard;
    @BindView(R.id.english_card)
    MaterialCardView englishCard;
    @BindView(R.id.french_card)
    MaterialCardView frenchCard;
    @BindView(R.id.arabic)
    ConstraintLayout arabic;
    @BindView(R.id.english)
    ConstraintLayout english;
    @BindView(R.id.french)
    ConstraintLayout french;
    @BindView(R.id.arabic_icon)
    ImageView arabicIcon;
    @BindView(R.id.english_icon)
    ImageView englishIcon;
    @BindView(R.id.french_icon)
    ImageView frenchIcon;
    @BindView(R.id.proceed)
    MaterialButton proceed;

    /**
     * Created in onCreate and replaceable through setPresenter; LanguageSelectListener calls
     * refreshPromotions on it when the choice is confirmed, so it must be set before proceed is
     * tapped.
     */
    public TaggedDelegate presenter;

    /**
     * Puts the screen in its English state: English card outlined in the session's main colour,
     * the other two transparent, and only the English check icon visible.
     */
    @Override
    public final void refreshLanguages() {
        title.setText(getString(2132017768));
        message.setText(getString(2132017765));
        arabicCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // session's main colour must be a form such as #RRGGBB or a named colour.
        englishCard.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
        frenchCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        // The selected language's label gets #171717 and the other two #000000.
        arabicLabel.setTextColor(Color.parseColor("#000000"));
        englishLabel.setTextColor(Color.parseColor("#171717"));
        frenchLabel.setTextColor(Color.parseColor("#000000"));
        arabicIcon.setVisibility(View.GONE);
        englishIcon.setVisibility(View.VISIBLE);
        frenchIcon.setVisibility(View.GONE);
        proceed.setText(getString(2132017772));
        // English is laid out left to right; applyLanguage switches to right to left, so each
        // state method must set the direction itself.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * After the default back handling, launches the home screen as a new task, so backing out of
     * this screen shows the launcher.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558452);

        // ButterKnife.bind must follow setContentView because it looks the annotated views up in
        // the inflated layout; every method that touches a bound field depends on it.
        ButterKnife.bind(this);

        presenter = new TaggedDelegate(this);
        presenter.initLayoutForLocale();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar takes the theme's default primary colour
        // whenever the screen returns to the foreground.
        setStatusBarColor(DynamicTheme.getDefaultPrimaryColor());
    }

    /**
     * Puts the screen in its Arabic state, the mirror of refreshLanguages: Arabic card outlined
     * and its check icon visible, the English and French ones hidden.
     */
    @Override
    public final void applyLanguage() {
        title.setText(getString(2132017767));
        message.setText(getString(2132017764));
        arabicCard.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
        englishCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        frenchCard.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        arabicLabel.setTextColor(Color.parseColor("#171717"));
        englishLabel.setTextColor(Color.parseColor("#000000"));
        frenchLabel.setTextColor(Color.parseColor("#000000"));
        arabicIcon.setVisibility(View.VISIBLE);
        englishIcon.setVisibility(View.GONE);
        frenchIcon.setVisibility(View.GONE);
        proceed.setText(getString(2132017771));
        // Right to left mirrors the whole layout for Arabic.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    /**
     * Casts without a check, so a tag that is not a TaggedDelegate throws ClassCastException.
     */
    @Override
    public final void setPresenter(Object tag) {
        presenter = (TaggedDelegate) tag;
    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {

    }

    /**
     * Tints the proceed button and all three check icons with the session's main colour, then
     * wires the option listeners and staggers the fade-in animations.
     */
    @Override
    public final void setupViews() {
        proceed.getBackground().setTint(Color.parseColor(SessionStore.getInstance().getColorMain()));
        arabicIcon.setColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()));
        englishIcon.setColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()));
        frenchIcon.setColorFilter(Color.parseColor(SessionStore.getInstance().getColorMain()));

        // Arabic and English use LanguageClickListener with 0 and 1. French uses
        // LanguageSelectListener mode 0, which highlights French. Proceed uses mode 1, which falls
        // into that listener's default branch and commits the highlighted language.
        arabic.setOnClickListener(new LanguageClickListener(this, 0));
        english.setOnClickListener(new LanguageClickListener(this, 1));
        french.setOnClickListener(new LanguageSelectListener(this, 0));

        proceed.setOnClickListener(new LanguageSelectListener(this, 1));

        // Delays rise from 100 for the title and 150 for the message, to 200 or 250 for the cards
        // and 300 for proceed, so the items fade in one after another.
        animateSpringView(Techniques.FadeIn, 100, title, -16);
        animateSpringView(Techniques.FadeIn, 150, message, -16);

        // Only show the languages offered by the current concept
        ArrayList<String> languages = new ArrayList<>(SessionStore.getInstance().getConcept().getLanguages());
        // Codes match case-insensitively, so "EN-US" also shows English; codes other than en-us,
        // ar-sa and fr are skipped, and a repeated code animates its card again.
        for (String lang : languages) {
            if (lang.equalsIgnoreCase("en-us")) {
                animateSpringView(Techniques.FadeIn, 250, englishCard, -16);
                english.setVisibility(View.VISIBLE);
                continue;
            }
            if (lang.equalsIgnoreCase("ar-sa")) {
                animateSpringView(Techniques.FadeIn, 200, arabicCard, -16);
                arabic.setVisibility(View.VISIBLE);
                continue;
            }
            if (lang.equalsIgnoreCase("fr")) {
                animateSpringView(Techniques.FadeIn, 200, frenchCard, -16);
                french.setVisibility(View.VISIBLE);
            }
        }

        animateSpringView(Techniques.FadeIn, 300, proceed, -16);
    }

    @Override
    public final void logEvent(String event, HashMap map, String label, double value) {
        throw null;
    }
}
