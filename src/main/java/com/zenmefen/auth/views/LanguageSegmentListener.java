/*
 * Turns a selection in RegisterFragment's language segmented group into a language change on the
 * parent fragment. The chosen button is compared by identity against the fragment's french,
 * english and arabic buttons. The matching code "fr", "en" or "ar" is passed to
 * AuthFragment.changeLanguage only when DynamicHolder does not already report that language.
 * Choosing the current language, or a button that matches none of the three, does nothing.
 */
package com.zenmefen.auth.views;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.zenmefen.utils.helper.DynamicHolder;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup.PositionListener;

public final class LanguageSegmentListener implements PositionListener {
    public final RegisterFragment fragment;

    public LanguageSegmentListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override // segment.PositionListener
    public final void onLanguageSegmentSelected(int i2) {
        RegisterFragment registerFragment = this.fragment;
        SegmentedButton segmentedButton = (SegmentedButton) registerFragment.languageSegmented.getButtons().get(i2);
        if (segmentedButton == registerFragment.french) {
            if (!DynamicHolder.getInstance().isFrench()) {
                ((AuthFragment) registerFragment.getParentFragment()).changeLanguage("fr");
                return;
            }
            return;
        }
        if (segmentedButton == registerFragment.english) {
            if (!DynamicHolder.getInstance().isEnglish()) {
                ((AuthFragment) registerFragment.getParentFragment()).changeLanguage("en");
                return;
            }
            return;
        }
        if (segmentedButton == registerFragment.arabic && !DynamicHolder.getInstance().isArabic()) {
            ((AuthFragment) registerFragment.getParentFragment()).changeLanguage("ar");
        }
    }
}
