package authflow;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of the sign-in pager (AuthFragment passes itself with kind 0): when another page
 * is selected, the soft keyboard that the previous page's input opened is closed.
 */
public final class AuthPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Fragment fragment;
    public final int kind;

    public AuthPageChangeListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
