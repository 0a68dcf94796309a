/*
 * Base class for a data-binding fragment that builds its Hilt component and wrapped context, and
 * hands them to Android. The component manager is made lazily under double-checked locking, and
 * the context wrapper is made once and reused by getContext and onAttach. Both onAttach overloads
 * share the injectionDone flag, so the component is cast to LoadersFragmentInjector, and this to
 * HomeFragment, only once. A subclass other than HomeFragment throws ClassCastException on the
 * first attach.
 */
package app.home.loaders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.BaseBindingFragment;
import app.viewmodel.factory.ViewModelFactories;

import com.zenmefen.home.views.HomeFragment;
import com.zenmefen.utils.base.mvvm.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<T extends BaseViewModel,B extends androidx.databinding.ViewDataBinding> extends BaseBindingFragment<T,B>
        implements GeneratedComponentManager<Object> {

    public android.content.ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile so a manager created under the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // After the first call, this check skips the lock. The inner check keeps racing threads
        // from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null when there is no base context and injected is false. With injected true, the stored
        // wrapper is still returned after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjectedContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // The factory is built by ViewModelFactories from this fragment and the inherited default
        // factory.
        return ViewModelFactories.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectedContext();

        // injectionDone is set before the casts, so a second attach in either overload skips them.
        if (!injectionDone) {
            injectionDone = true;


            LoadersFragmentInjector fragmentComponentManager = ((LoadersFragmentInjector) generatedComponent());
            HomeFragment fragment = (HomeFragment) this;
            fragmentComponentManager.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper around its own context, so inflated views use that
        // context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public final void ensureInjectedContext() {
        // The wrapper is made once, from the first base context; injected keeps getContext
        // returning it after detach when the Hilt get-context fix is disabled.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the base context only when the wrapper is first created.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
         // Fails with IllegalStateException when an existing wrapper points to a different
         // activity from the one now attaching.
         Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureInjectedContext();
        if (!injectionDone) {
            injectionDone = true;
            LoadersFragmentInjector fragmentComponentManager = ((LoadersFragmentInjector) generatedComponent());
            HomeFragment fragment  = (HomeFragment) this;
            fragmentComponentManager.getClass();

        }
    }
}
