/*
 * Gives a fragment its Hilt component and a context wrapped around that component.
 * generatedComponent creates one FragmentComponentManager under double-checked locking and then
 * delegates to it. The attach callbacks and getContext share ensureInjectedContext, which wraps
 * the base context the first time it runs, and onGetLayoutInflater clones the inflater into a
 * similar wrapper so inflated views get it too.
 */
package app.promotions2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the promotions list: builds the fragment component lazily and serves the wrapped
 * context, like the app's other Hilt fragment bases. The list has nothing injected.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach or getContext call, then kept for the fragment's life.
     */
    public ContextWrapper contextWrapper;
    /**
     * Once true, getContext returns the wrapper even after the base context is gone.
     */
    public boolean injected = false;
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock keeps two racing threads from each building a
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context this returns null unless the get-context fix is disabled.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureInjectedContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInjectedContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity fails here, because the wrapper from the first attach
        // would otherwise be kept.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureInjectedContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    private void ensureInjectedContext() {
        if (contextWrapper == null) {
            // This calls super.getContext() rather than getContext(), which would call back into
            // this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
