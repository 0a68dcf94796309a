/*
 * Bottom-sheet dialog fragment base that repeats BaseHostFragment's setup: DynamicHolder's locale
 * in onCreate, the custom typeface in onViewCreated, and the same enter and exit animation pair.
 * onCreate and onCreateAnimation are final, so of the three, subclasses can change only
 * onViewCreated.
 */
package app.ui.components;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenmefen.utils.helper.DynamicHolder;

import java.util.Locale;

import app.util3.AppUtils;

public class LocalizedFragment extends BottomSheetDialogFragment {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Locale setup runs only while an activity is attached; otherwise onCreate just calls
        // super.
        if (getActivity() != null) {
            DynamicHolder.getInstance().applyLocale(getActivity());
            Locale locale = DynamicHolder.getInstance().getLocale();
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            Resources resources = getActivity().getResources();
            resources.updateConfiguration(configuration, null);
        }
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), enter ? 17432576 : 17432577);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(loadAnimation);
        return animationSet;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppUtils.applyCustomTypeface(view);
    }
}
