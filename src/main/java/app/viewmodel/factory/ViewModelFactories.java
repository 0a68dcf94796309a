package app.viewmodel.factory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui.components.FragmentComponentImpl;

import com.zenmefen.base.BaseActivity;

import java.util.Objects;

public abstract class ViewModelFactories {
    /**
     * The factory must not be null, or Hilt's checkNotNull throws NullPointerException.
     */
    public static ViewModelProvider.Factory createForActivity(BaseActivity baseActivity, ViewModelProvider.Factory factory) {
        return DefaultViewModelFactories.getActivityFactory(baseActivity, factory);
    }

    public static ViewModelProvider.Factory createForFragment(Fragment fragment, ViewModelProvider.Factory factory) {
        // A fragment's component (FragmentComponentImpl) hands out its activity component's factories.
        return DefaultViewModelFactories.getFragmentFactory(fragment, factory);
    }
}
