/*
 * Wraps the language switcher include. bind looks up the four children by id under the given root
 * and throws at the first one that is absent. It then casts the views into the final fields, and
 * getRoot returns the LinearLayout.
 */
package app.auth.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.zenmefen.R;

/**
 * View binding of layout_language_switcher, the sign-in form's language segments (Arabic, French,
 * English, in segment order).
 */
public final class LanguageSwitcherBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final SegmentedButtonGroup languageGroup;
    public final SegmentedButton arabicButton;
    public final SegmentedButton frenchButton;
    public final SegmentedButton englishButton;

    /**
     * Private, so instances come only from bind, which guarantees that no field is null.
     */
    private LanguageSwitcherBinding(LinearLayout rootLayout, SegmentedButtonGroup languageGroup,
            SegmentedButton arabicButton, SegmentedButton frenchButton, SegmentedButton englishButton) {
        this.rootLayout = rootLayout;
        this.languageGroup = languageGroup;
        this.arabicButton = arabicButton;
        this.frenchButton = frenchButton;
        this.englishButton = englishButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** Binds the include's root; a missing child is named in the exception. */
    public static LanguageSwitcherBinding bind(View rootView) {
        // The order must match the constructor below: views[0] is the group, and views[1] to
        // views[3] are the Arabic, French and English buttons.
        int[] ids = {R.id.language_group, R.id.arabic_button, R.id.french_button, R.id.english_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its resource name, so the message says
                // which view is missing.
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself is never checked in the loop; a root that is not a LinearLayout throws
        // ClassCastException here.
        return new LanguageSwitcherBinding((LinearLayout) rootView, (SegmentedButtonGroup) views[0],
                (SegmentedButton) views[1], (SegmentedButton) views[2], (SegmentedButton) views[3]);
    }
}
