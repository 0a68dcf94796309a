/*
 * Routes clicks on the language screen by variant number. Variant 0 applies the chosen language
 * and any other variant refreshes the language list, and both call the LanguageActivity directly.
 */
package app.language.listeners;

import android.view.View;

import com.zenmefen.language.LanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final int variant;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity languageActivity, int i) {
        this.variant = i;
        this.activity = languageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.activity.applyLanguage();
                return;
            default:
                this.activity.refreshLanguages();
                return;
        }
    }
}
