package app.home.loaders;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dialog.AlertDialogFragment;
import app.viewmodel.factory.ViewModelFactories;

import hostname.BorderStroke;

import components.ComponentHost;

import checks.BindingAdapters;

/**
 * Builds its component lazily and serves a wrapped context; subclasses must be
 * OrderDialogFragment2 or the attach casts throw.
 */
public abstract class HiltDialogBase extends AlertDialogFragment
        implements ComponentHost {

    public dagger.hilt.android.internal.managers.k contextWrapper;
    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager is volatile so another thread never sees a
        // half-built instance, and only one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return componentManager.F1();
    }

    @Override
    public final Context getContext() {
        // With no base context and injected false this returns null instead of wrapping a null
        // context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjectedContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectedContext();

        // injectionDone lets the injection step run once, though both onAttach overloads reach it.
        if (!injectionDone) {
            injectionDone = true;


            AreaPickerDialog fragmentComponentManager = ((AreaPickerDialog) generatedComponent());
            // Throws ClassCastException unless the component is an AreaPickerDialog and this an
            // OrderDialogFragment2.
            OrderDialogFragment2 orderDialogFragment = (OrderDialogFragment2) this;
            fragmentComponentManager.getClass();
        }
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets a new wrapper around this dialog, not the cached contextWrapper.
        return baseInflater.cloneInContext(new dagger.hilt.android.internal.managers.k(
                baseInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return ViewModelFactories.createForFragment(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjectedContext() {
        // The wrapper is made once, from the first base context; injected keeps getContext
        // returning it after detach when BorderStroke allows that.
        if (contextWrapper == null) {
            contextWrapper = new dagger.hilt.android.internal.managers.k(
                    super.getContext(), this);
            injected = BorderStroke.allowsDetachedContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Once a wrapper exists, attaching to another activity fails; the first attach always
        // passes.
        BindingAdapters.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.g_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureInjectedContext();
        if (!injectionDone) {
            injectionDone = true;
            AreaPickerDialog fragmentComponentManager = ((AreaPickerDialog) generatedComponent());
            OrderDialogFragment2 orderDialogFragment = (OrderDialogFragment2) this;
            fragmentComponentManager.getClass();


        }
    }

}
