/*
 * Base for the login fragment that hooks it into Hilt. It builds a FragmentComponentManager on
 * demand, wraps the attached context so the component is reachable from it, and supplies view
 * models through the Hilt factory. On attach, the context is wrapped first. The first attach then
 * looks up the component as an AuthFragmentInjector, which injects nothing. The wrapped context is
 * returned from getContext and used for layout inflation, and because the wrapper is kept, a later
 * attach to a different activity fails the state check.
 */
package app.auth2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.BaseBindingFragment;
import app.viewmodel.factory.ViewModelFactories;

import dagger.hilt.internal.Preconditions;

import com.zenmefen.authentication.views.LoginFragment;
import com.zenmefen.utils.base.mvvm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LoginFragment<T extends BaseViewModel, B extends ViewDataBinding> extends BaseBindingFragment<T, B>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so that a manager created under the lock is seen fully built by threads that read
     * it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper componentContext;
    // True when the getContext fix is disabled; the wrapped context is then returned even without a base context.
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean injectionStarted = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the second null test inside the lock guarantees a single
        // manager even under concurrent calls.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless injected was set by an earlier wrapping, in which
        // case the cached wrapper is still handed out.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // The wrapper and the flag are computed once, on the first call, and never refreshed.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, so this fragment's view models come from Hilt.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built for another activity makes this check fail, which stops a retained
        // fragment from running with a stale context.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Resolve the component once; there is nothing to inject.
        if (!injectionStarted) {
            injectionStarted = true;
            // Fails fast with a ClassCastException if the component is not an
            // AuthFragmentInjector, or if this is not a LoginFragment.
            AuthFragmentInjector injector = (AuthFragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Same one-time lookup as the Activity overload, without the activity comparison.
        if (!injectionStarted) {
            injectionStarted = true;
            AuthFragmentInjector injector = (AuthFragmentInjector) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a Hilt context wrapper, so inflated views reach the component
        // through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
