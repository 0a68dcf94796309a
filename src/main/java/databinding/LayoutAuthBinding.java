package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout_auth, which AuthFragment builds from the views it looks up: the back
 * button, the tabs and the pager of the sign-in pages.
 */
public final class LayoutAuthBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton ivBack;
    public final TabLayout tabLayout;
    public final ViewPager vp;

    public LayoutAuthBinding(ConstraintLayout rootView, AppCompatImageButton ivBack, TabLayout tabLayout, ViewPager vp) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
