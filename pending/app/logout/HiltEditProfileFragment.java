package app.logout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.binding.BindingAdapters;
import app.hilt.FragmentContextFix;
import app.ui.components.BaseHostFragment;
import app.viewmodel.factory.ViewModelFactories;
import com.zenmefen.account.account.EditProfileFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for EditProfileFragment only. inject() casts this to that class, so any other subclass
 * throws ClassCastException on attach.
 */
public abstract class HiltEditProfileFragment extends BaseHostFragment implements oh.b_2 {

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean injected;
    public volatile FragmentComponentManager component;
    public final Object lock;

    public HiltEditProfileFragment() {
        this.injected = false;
        this.lock = new Object();
    }

    @Override
    public final Object F1() {
        // Double-checked locking on the volatile field creates one FragmentComponentManager even
        // with concurrent callers.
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

    public final void injectIfNeeded() {
        // The wrapper is built once from the first host context, and later attaches reuse it.
        if (componentManager == null) {
            componentManager = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            injected = FragmentContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while unattached with the flag unset. Otherwise it always returns the
        // wrapper, never the raw host context.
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

    public boolean injectedFlag = false;

    protected void inject() {
        // Both onAttach overloads call this, and the flag keeps the body to a single run.
        if (!injectedFlag) {
            injectedFlag = true;
            FlingDecaySpec generated = (FlingDecaySpec) F1();
            EditProfileFragment encapsulated = (EditProfileFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the wrapped context and so can reach this component.
        return base.cloneInContext(new ViewComponentManager.FragmentContextWrapper(base, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentManager;

        // Attaching to a different activity fails, because the kept wrapper still points at the
        // first one.
        BindingAdapters.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        inject();

    }
}
