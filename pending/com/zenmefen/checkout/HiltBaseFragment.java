package com.zenmefen.checkout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.BindingAdapters;
import com.zenmefen.utils.helper.CartPreferences;
import component.GeneratedComponent;
import app.ui.components.FragmentComponentImpl;
import app.dialog.AlertDialogFragment;
import hostname.BorderStroke;
import app.viewmodel.factory.ViewModelFactories;

public abstract class HiltBaseFragment extends AlertDialogFragment implements GeneratedComponent{

    public dagger.hilt.android.internal.managers.k contextWrapper;
    public boolean disableGetContext = false;

    public volatile dagger.hilt.android.internal.managers.g_2 componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // lock makes sure only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.g_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Before attach, with the fix enabled, this returns null rather than wrapping a missing
        // base context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new dagger.hilt.android.internal.managers.k(super.getContext(), this);
            // Read once, alongside the wrapper, so getContext keeps a consistent answer
            // afterwards.
            disableGetContext = BorderStroke.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call this method, so the flag limits injection to a single run.
        if (!injected) {
            injected = true;
            // This cast requires that the concrete subclass be OtpBottomSheetFragment; any other
            // subclass fails here with ClassCastException.
            CheckoutListener component = (CheckoutListener) generatedComponent();
            ((OtpBottomSheetFragment) this).cartPreferences = (CartPreferences) ((FragmentComponentImpl) component).singletonComponent.cartPreferencesProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get the wrapper context instead of the
        // plain one.
        return layoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.k(layoutInflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.k contextWrapper = this.contextWrapper;
        // A second attach must target the same activity; a retained fragment re-attached elsewhere
        // fails this check.
        BindingAdapters.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

}
