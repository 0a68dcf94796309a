/*
 * Base for the OTP login fragment that connects it to Hilt. A FragmentComponentManager is created
 * lazily, the fragment's context is wrapped so the component can be found through it, and view
 * models come from the Hilt factory. Each onAttach wraps the context, and only the first attach
 * resolves the component as an AuthDialogInjector, without injecting anything. The wrapper from
 * the first attach is reused by getContext and the layout inflater, and a later attach to a
 * different activity fails the state check.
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

import com.zenmefen.authentication.views.LoginOTPFragment;
import com.zenmefen.utils.base.mvvm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LoginOTPFragment<T extends BaseViewModel, B extends ViewDataBinding> extends BaseBindingFragment<T, B>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked creation publishes a completely built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper componentContext;
    // True when the getContext fix is disabled; the wrapped context is then returned even without a base context.
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean injectionStarted = false;

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids locking on every call, and the inner one ensures only one
        // manager is ever created.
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
        // No base context means null, unless an earlier wrapping set injected, in which case the
        // stored wrapper is returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and reads the flag, and later calls reuse both.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so this fragment's view models are built through
        // Hilt.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read once into a local before the check, so the null test and the
        // activity lookup see the same object.
        android.content.ContextWrapper current = componentContext;
        // An earlier wrapper tied to another activity fails this check, which rejects a retained
        // fragment reattached elsewhere.
        Preconditions.checkState(
                current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Resolve the component once; there is nothing to inject.
        if (!injectionStarted) {
            injectionStarted = true;
            // The casts throw at once if the component is not an AuthDialogInjector or if this is
            // not a LoginOTPFragment.
            AuthDialogInjector injector = (AuthDialogInjector) generatedComponent();
            LoginOTPFragment fragment = (LoginOTPFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Repeats the one-time resolution of the Activity overload, with no activity comparison.
        if (!injectionStarted) {
            injectionStarted = true;
            AuthDialogInjector injector = (AuthDialogInjector) generatedComponent();
            LoginOTPFragment fragment = (LoginOTPFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt context wrapper as their context through the cloned inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
