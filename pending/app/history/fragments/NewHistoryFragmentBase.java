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

import com.zenmefen.history.historynew.NewHistoryFragment;

import components.GeneratedComponent;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.k;

/**
 * Base for NewHistoryFragment. It supplies a k context, builds the generated component lazily, and
 * runs the injection step once per instance.
 */
public abstract class NewHistoryFragmentBase extends BaseHostFragment implements GeneratedComponent {
    public k componentManager;
    public boolean contextCreated = false;
    public volatile g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // object, and the lock stops two threads from both creating one.
        if (generatedComponent == null) synchronized (componentLock) {
            if (generatedComponent == null) generatedComponent = new g_2(this);
        }
        return generatedComponent.F1();
    }

    public final void ensureContextWrapper() {
        if (componentManager == null) {
            componentManager = new k(super.getContext(), this);
            contextCreated = BorderStroke.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and contextCreated is false. Otherwise the k
        // context is returned, created on first use.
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

        // injectionDone is shared by both onAttach overloads, so this step runs only on the first
        // attach.
        if (!injectionDone) {
            injectionDone = true;
            CartShowTask component = (CartShowTask)generatedComponent();
            NewHistoryFragment fragment = (NewHistoryFragment)this;
            // nothing to inject; the component is only checked to be present
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment use an inflater cloned into a new k context built from
        // the base inflater.
        return inflater.cloneInContext(new k(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        k wrapper = componentManager;
        // Fails if the fragment is attached again to a different activity than the one its
        // existing componentManager was built with.
        BindingAdapters.checkState(wrapper == null || g_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;
            CartShowTask component = (CartShowTask)generatedComponent();
            NewHistoryFragment fragment = (NewHistoryFragment)this;
            // nothing to inject; the component is only checked to be present
            component.getClass();
        }
    }
}
