package app.viewmodel.factory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.components.ActivityComponentImpl;
import app.ui.components.FragmentComponentImpl;

import com.zenmefen.base.BaseActivity;

import entrypoints.ComponentAccessor;

import java.util.Objects;

public abstract class ViewModelFactories {
    /**
     * The factory must not be null, or requireNonNull throws NullPointerException here.
     */
    public static DelegatingViewModelFactory createForActivity(BaseActivity baseActivity, ViewModelProvider.Factory factory) {
        FactoryDependencies viewModelFactory = ((ActivityComponentImpl) ComponentAccessor.castComponent(ActivityEntryPoint.class, baseActivity)).viewModelFactory();
        return new DelegatingViewModelFactory(viewModelFactory.viewModelKeys, Objects.requireNonNull(factory), viewModelFactory.dispatcher);
    }

    public static DelegatingViewModelFactory createForFragment(Fragment fragment, ViewModelProvider.Factory factory) {
        // A fragment reaches its factory dependencies through the component's component field, not
        // directly.
        FactoryDependencies viewModelFactory = ((FragmentComponentImpl) ComponentAccessor.castComponent(FragmentEntryPoint.class, fragment)).component.viewModelFactory();
        return new DelegatingViewModelFactory(viewModelFactory.viewModelKeys, Objects.requireNonNull(factory), viewModelFactory.dispatcher);
    }
}
