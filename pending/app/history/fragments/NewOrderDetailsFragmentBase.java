package app.history.fragments;

import hostname.BorderStroke;

import app.ui.components.BaseHostFragment;
import app.viewmodel.factory.ViewModelFactories;

import helpers.BindingAdapters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zenmefen.history.historynew.NewOrderDetailsFragment;

import components.GeneratedComponent;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k;

/**
 * Base for NewOrderDetailsFragment. getContext hands out a k context, the generated component is
 * created lazily, and the injection step runs only once.
 */
public abstract class NewOrderDetailsFragmentBase extends BaseHostFragment implements GeneratedComponent {
    public k componentManager;
    public boolean contextCreated = false;
    public volatile g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the component exists. The second null check inside
        // the lock keeps a racing thread from creating another one.
        if (generatedComponent == null) synchronized (componentLock) {
            if (generatedComponent == null) generatedComponent = new g_2(this);
        }
        return generatedComponent.F1();
    }

    public final void ensureContextWrapper() {
        if (componentManager == null) {
            // componentManager is created only once. contextCreated is fixed at that moment from
            // the base context.
            componentManager = new k(super.getContext(), this);
            contextCreated = BorderStroke.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, with no base context, this returns null unless contextCreated was set when
        // componentManager was made.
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
        // The same flag guards both onAttach overloads, so a second attach skips this block.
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
        return baseLayoutInflater.cloneInContext(new k(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        k wrapper = componentManager;
        // Re-attaching to another activity is rejected here. The existing componentManager must
        // belong to the same activity.
        BindingAdapters.checkState(wrapper == null || g_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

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
