/*
 * Attaches a data-binding dialog fragment to Hilt. It creates the FragmentComponentManager on
 * demand, wraps the fragment's context and layout inflater with it, and runs a one-time inject
 * step when the fragment attaches. The attach path builds the wrapper and then calls inject.
 * inject casts the component to LogoutSheetInjector and this object to
 * DeleteAccountDialogFragment, so only that subclass attaches without a ClassCastException.
 */
package app.logout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.dialog.BaseBindingDialogFragment;
import app.viewmodel.factory.ViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingFragment<B extends ViewDataBinding> extends BaseBindingDialogFragment<B> implements GeneratedComponentManager<Object> {

    /**
     * Made once by injectIfNeeded from the base context on first attach. Later calls keep it, and
     * onAttach(Activity) compares its activity with a newly given one.
     */
    public android.content.ContextWrapper componentManager;
    /**
     * Receives Hilt's getContext-fix-disabled flag when the wrapper is made. A false value means
     * getContext yields null when there is no base context.
     */
    public boolean injected;
    public volatile FragmentComponentManager component;
    public final Object lock;

    public HiltBindingFragment() {
        this.injected = false;
        this.lock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field allows this unlocked check. The repeated check under lock stops a
        // second manager from being created when two threads race.
        if (component == null) {
            Object object = lock;
            synchronized (object) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }

        return component.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When a base context is present or the flag is true, callers get the wrapper rather than
        // the raw context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean injectedFlag = false;

    protected void inject() {
        // Both onAttach overloads reach this method during one attach, so the flag makes the
        // second call do nothing.
        if (!injectedFlag) {
            injectedFlag = true;
            LogoutSheetInjector generated = (LogoutSheetInjector) generatedComponent();
            DeleteAccountDialogFragment encapsulated = (DeleteAccountDialogFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }

}
