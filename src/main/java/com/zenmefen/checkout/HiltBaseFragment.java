/*
 * Hilt base for a dialog fragment: it lazily builds one fragment component and wraps the
 * fragment's context so lookups reach it. It also routes view models through Hilt's factory and
 * fills the cart preferences field once on attach. Attach first builds the context wrapper and
 * then injects. Injection casts itself to OtpBottomSheetFragment, so it only works for that
 * subclass.
 */
package com.zenmefen.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.zenmefen.utils.helper.CartPreferences;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.components.FragmentComponentImpl;
import app.dialog.AlertDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.viewmodel.factory.ViewModelFactories;

public abstract class HiltBaseFragment extends AlertDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean disableGetContext = false;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;


    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: only one FragmentComponentManager is ever
        // created, even when several threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Null means not attached. disableGetContext is only set inside initContextWrapper after
        // the wrapper exists, so when it is true the old wrapper is still returned after detach.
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
        // The wrapper and flag are built once from the first attached context; later calls keep
        // them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The injected flag makes repeated onAttach calls inject only once.
        if (!injected) {
            injected = true;
            CheckoutListener component = (CheckoutListener) generatedComponent();
            ((OtpBottomSheetFragment) this).cacheUtilHelper = (CartPreferences) ((FragmentComponentImpl) component).singleton.factory0.get();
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
        // Cloning the inflater with a wrapped context lets views inflated by this fragment resolve
        // the fragment component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check runs before initContextWrapper: a wrapper left from an earlier attach must
        // belong to this same activity, or it fails with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

}
