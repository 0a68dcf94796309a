/*
 * Click handler for the language screen, with a mode chosen at construction. Mode 0 highlights
 * French: it swaps the activity's texts, outlines and check icons and sets a left-to-right layout.
 * Any other mode commits the choice. Committing reads which check icon is visible and stores that
 * language in DynamicHolder and SoloSession. It then logs the change, asks the presenter to
 * refresh promotions, opens onboarding or the main screen and finishes the language screen.
 */
package com.zenmefen.language;

import app.solo.SoloSession;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenmefen.main.MainActivity;
import com.zenmefen.model.SupportedCountry;
import com.zenmefen.onboarding.views.OnboardingActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;

import java.util.HashMap;

public final class LanguageSelectListener implements View.OnClickListener {

    /**
     * 0 selects the French highlight branch; every other value, such as the 1 used for proceed,
     * runs the commit branch.
     */
    public final int mode;
    /**
     * Reads and writes the activity's bound fields directly, so ButterKnife must have filled them
     * before any click arrives.
     */
    public final LanguageActivity activity;

    public LanguageSelectListener(LanguageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.title.setText(activity.getString(2132017769));
                activity.message.setText(activity.getString(2132017766));
                activity.arabicCard.setStrokeColor(ContextCompat.getColor(activity, android.R.color.transparent));
                activity.englishCard.setStrokeColor(ContextCompat.getColor(activity, android.R.color.transparent));
                activity.frenchCard.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
                activity.arabicLabel.setTextColor(Color.parseColor("#000000"));
                activity.englishLabel.setTextColor(Color.parseColor("#000000"));
                activity.frenchLabel.setTextColor(Color.parseColor("#171717"));
                activity.arabicIcon.setVisibility(View.GONE);
                activity.englishIcon.setVisibility(View.GONE);
                activity.frenchIcon.setVisibility(View.VISIBLE);
                activity.proceed.setText(activity.getString(2132017773));
                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            break;
            default: {
                activity.showLoadingDialog();
                // The visible check icon marks the selected language
                HashMap<String, String> map = new HashMap<>();
                // Arabic is checked first, then French. If no check icon is visible, English is
                // used. DynamicHolder takes the bare language code, while SoloSession takes the
                // session code, e.g. "ar" versus "ar-sa".
                if (activity.arabicIcon.getVisibility() == View.VISIBLE) {
                    DynamicHolder.getInstance().setLanguage("ar");
                    SoloSession.getInstance().setLanguage("ar-sa");
                    map.put("ChangeLanguage", "AR");
                } else if (activity.frenchIcon.getVisibility() == View.VISIBLE) {
                    DynamicHolder.getInstance().setLanguage("fr");
                    SoloSession.getInstance().setLanguage("fr");
                    map.put("ChangeLanguage", "FR");
                } else {
                    DynamicHolder.getInstance().setLanguage("en");
                    SoloSession.getInstance().setLanguage("en-us");
                    map.put("ChangeLanguage", "EN");
                }
                // Logs a "ChangeLanguage" event whose single attribute holds AR, FR or EN; the
                // null label and 0 value add nothing.
                activity.logEventAttributesMetric("ChangeLanguage", map, null, 0);
                // The presenter must be non-null here; the activity creates it in onCreate.
                activity.presenter.refreshPromotions();
                Intent intent;
                // Onboarding is chosen only for a user not yet onboarded, and then only when no
                // country is stored or the stored country enables it. For example, a user who is
                // not onboarded and has a null country opens OnboardingActivity. An onboarded user
                // always gets MainActivity with home set to true.
                boolean onBoarding = false;
                if (!SessionStore.getInstance().isOnboarded()) {
                    SupportedCountry country = SessionStore.getInstance().getCountry();
                    onBoarding = country == null || country.onboardingEnabled;
                }
                if (onBoarding) {
                    intent = new Intent(activity, OnboardingActivity.class);
                } else {
                    intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("home", true);
                }
                // getExtras returns null when the launching intent carried no extras, so this
                // screen must be started with an extras bundle; forceLocation, false when absent,
                // is passed on to the next screen.
                intent.putExtra("forceLocation", activity.getIntent().getExtras().getBoolean("forceLocation", false));
                activity.startActivity(intent);
                // Set right after startActivity so the slide animations apply to this transition.
                activity.overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
                // Finishing removes the language screen, so going back from the next screen does
                // not return here.
                activity.finish();
            }
            break;
        }
    }
}
