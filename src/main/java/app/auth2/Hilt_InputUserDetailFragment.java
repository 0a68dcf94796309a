/*
 * Base for the user-detail fragment that connects it to Hilt. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context so the component can be reached through
 * it, and routes view-model creation through the Hilt factory. Both onAttach overloads wrap the
 * context first. Then, on the first attach only, they resolve the component as an
 * AuthSheetInjector without injecting anything. getContext and onGetLayoutInflater hand out
 * wrapped contexts, so views inflated here see them as well.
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

import com.zenmefen.authentication.views.InputUserDetailFragment;
import com.zenmefen.utils.base.mvvm.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_InputUserDetailFragment<T extends BaseViewModel, B extends ViewDataBinding> extends BaseBindingFragment<T, B>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent makes a fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public android.content.ContextWrapper componentContext;
    // True when the getContext fix is disabled; the wrapped context is then returned even without a base context.
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean injectionStarted = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked read avoids taking the lock once the manager exists, and the locked
        // re-check stops two threads from creating two managers.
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
        // With no base context this returns null, unless injected was set by an earlier
        // initComponentContext; in that case the wrapper built then is returned even after detach.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Runs its body only once per fragment, so later calls keep the first wrapper and flag
        // even if the base context changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models for this fragment are created through Hilt.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to this same activity, so a retained fragment reattached
        // to a new activity fails here instead of keeping a stale context.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Resolve the component once; there is nothing to inject.
        if (!injectionStarted) {
            injectionStarted = true;
            // The cast fails at once if the component does not implement AuthSheetInjector; the
            // fragment cast does the same if the subclass is not InputUserDetailFragment.
            AuthSheetInjector injector = (AuthSheetInjector) generatedComponent();
            InputUserDetailFragment fragment = (InputUserDetailFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // This overload repeats the one-time resolution but skips the activity check.
        if (!injectionStarted) {
            injectionStarted = true;
            AuthSheetInjector injector = (AuthSheetInjector) generatedComponent();
            InputUserDetailFragment fragment = (InputUserDetailFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a Hilt context wrapper, so views it inflates get that wrapper
        // as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
