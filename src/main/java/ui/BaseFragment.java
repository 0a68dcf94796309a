/*
 * Gives a binding fragment Hilt support. The fragment component manager is built on first request
 * and shared from then on. The fragment's context is wrapped so that lookups through getContext
 * and through the layout inflater reach the fragment component, and view model creation goes
 * through Hilt's factory. The context wrapper is built at the first attach and kept. A later
 * attach to a different activity fails its state check.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.BaseBindingFragment;
import app.viewmodel.factory.ViewModelFactories;
import com.zenmefen.utils.base.mvvm.BaseViewModel;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the menu screen (MenuFragment): the binding fragment with the fragment component and
 * Hilt's view model factory, so its view model gets its repositories. Nothing is injected into the
 * fragment itself.
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseBindingFragment<VM, B> implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean getContextFixDisabled = false;
    /**
     * Volatile, and set under componentLock with a second null check inside the lock. Two threads
     * asking at once therefore create only one manager, and a reader that skips the lock still
     * sees it fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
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
    public Context getContext() {
        // While the fragment is detached, super.getContext is null and this returns null, as an
        // unwrapped fragment would. If the fix is flagged as disabled, the method goes on and
        // returns the wrapper kept from an earlier attach.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt's factory is consulted for this fragment's view
        // models and the default factory is passed in as the fallback.
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for one activity and the
        // fragment is attached to another. Without this check, a retained fragment would keep a
        // context tied to the old activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated for this fragment
        // resolve against the fragment component instead of the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureContextWrapper() {
        // The wrapper is built only once. The fix flag is read from the same base context at that
        // moment, so both stay matched to the first attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
