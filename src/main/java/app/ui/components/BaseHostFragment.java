/*
 * Base fragment that forwards dialog and cart-expiry requests to its host BaseActivity and shows
 * or hides the soft keyboard for an edit field. It also gives every subclass the same setup:
 * onCreate pushes DynamicHolder's locale into the JVM default and the activity's resources,
 * onViewCreated applies the custom typeface, and onCreateAnimation wraps one of two animation
 * resources in a set.
 */
package app.ui.components;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.DynamicHolder;

import java.util.Locale;
import java.util.Objects;

import app.util3.AppUtils;

public class BaseHostFragment extends Fragment {
    public void closeKeyboard(AppCompatEditText appCompatEditText) {
        // requireActivity throws IllegalStateException when the fragment is detached, and
        // requireNonNull throws if the service lookup returns null; showKeyboard follows the same
        // rules.
        Object systemService = requireActivity().getSystemService("input_method");
        Objects.requireNonNull(systemService);
        ((InputMethodManager) systemService).hideSoftInputFromWindow(appCompatEditText.getWindowToken(), 0);
    }

    public void dismissDialogs() {
        try {
            // If the host is not a BaseActivity, the cast throws ClassCastException. The catch
            // below prints it, and the call then has no effect; showLoadingDialog and
            // setCartExpiry behave the same.
            BaseActivity baseActivity = (BaseActivity)this.getActivity();
            if (baseActivity != null) {
                baseActivity.dismissDialogs();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs in onCreate, before onCreateView inflates the layout, so strings and resources
        // that the fragment loads afterwards resolve in DynamicHolder's locale.
        DynamicHolder.getInstance().applyLocale(this.getActivity());
        Locale locale = DynamicHolder.getInstance().getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = this.getActivity().getResources();
        resources.updateConfiguration(configuration, null);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // enter chooses the resource: true loads the first ID and false the second. The
        // AnimationSet is built with true, so its single child shares the set's interpolator.
        Animation loadAnimation = AnimationUtils.loadAnimation(this.getActivity(), enter ? 17432576 : 17432577);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(loadAnimation);
        return animationSet;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppUtils.applyCustomTypeface(view);
    }

    public void showKeyboard(AppCompatEditText appCompatEditText) {
        Object systemService = requireActivity().getSystemService("input_method");
        Objects.requireNonNull(systemService);
        ((InputMethodManager) systemService).showSoftInput(appCompatEditText, InputMethodManager.SHOW_FORCED);
    }

    public void showLoadingDialog() {
        try {
            BaseActivity baseActivity = (BaseActivity)this.getActivity();
            if (baseActivity != null) {
                baseActivity.showLoadingDialog();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Same null and cast handling as dismissDialogs: the host activity schedules the cart's expiry
     * alarm.
     */
    public void setCartExpiry() {
        try {
            BaseActivity baseActivity = (BaseActivity)this.getActivity();
            if (baseActivity != null) {
                baseActivity.setCartExpiry();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Does nothing here, so calls to update only have an effect in subclasses that override it.
     */
    public void update() {
    }
}
