/*
 * Base class for the order-details fragment. It owns a lazily created FragmentComponentManager and
 * wraps both getContext and the layout inflater around it. It also passes the default view model
 * factory through ViewModelFactories. Each onAttach overload builds the context wrapper and casts
 * the component once, guarded by injectionDone. The Activity variant first checks that any cached
 * wrapper belongs to the same activity.
 */
package app.history.fragments;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.components.BaseHostFragment;
import app.viewmodel.factory.ViewModelFactories;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zenmefen.history.historynew.NewOrderDetailsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class NewOrderDetailsFragmentBase extends BaseHostFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextCreated = false;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The check inside the lock keeps
        // concurrent first calls from building two managers.
        if (generatedComponent == null) synchronized (componentLock) {
            if (generatedComponent == null) generatedComponent = new FragmentComponentManager(this);
        }
        return generatedComponent.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only when the wrapper is first built, so later context changes do not
            // update it.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless contextCreated is true. In every other case the
        // cached wrapper is returned.
        if (super.getContext() == null && !contextCreated) return null;
        ensureContextWrapper();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards the component step so it runs once per fragment instance, whichever onAttach
        // overload comes first.
        if (!injectionDone) {
            injectionDone = true;
            CartDialogTask component = (CartDialogTask)generatedComponent();
            NewOrderDetailsFragment fragment = (NewOrderDetailsFragment)this;
            // nothing to inject; the component is only checked to be present
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated for this fragment see its component
        // instead of the activity's.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = componentManager;
        // Throws if the fragment is attached again to a different activity while still holding the
        // wrapper built for the first one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            CartDialogTask component = (CartDialogTask)generatedComponent();
            NewOrderDetailsFragment fragment = (NewOrderDetailsFragment)this;
            // nothing to inject; the component is only checked to be present
            component.getClass();
        }
    }
}
