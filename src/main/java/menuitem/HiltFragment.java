/*
 * Wires Hilt injection into a data-binding fragment. The component manager is created lazily and
 * handed out through generatedComponent. On attach, the fragment builds its context wrapper once,
 * then fills the cacheUtilHelper field of the MenuItemDetailFragment it casts itself to, guarded
 * so this happens once. getContext and onGetLayoutInflater hand out contexts wrapped for this
 * fragment, and the default view model factory is passed through Hilt's factory.
 */
package menuitem;

import app.ui.components.FragmentComponentImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.BaseBindingFragment;
import app.viewmodel.factory.ViewModelFactories;
import com.zenmefen.menuitem.view.MenuItemDetailFragment;
import com.zenmefen.utils.base.mvvm.BaseViewModel;
import com.zenmefen.utils.helper.CartPreferences;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<T extends BaseViewModel, B extends ViewDataBinding> extends BaseBindingFragment<T, B> implements GeneratedComponentManager<Object> {

    public android.content.ContextWrapper contextManager;
    /**
     * Volatile, so a thread that skips the lock after seeing a non-null value also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of FragmentGetContextFix and decides whether getContext may return the
     * wrapper when the base context is null.
     */
    public boolean injectionChecked = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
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

    // Injects the fragment's fields once.
    public final void inject() {
        if (!injected) {
            // The flag is set before the component lookup, so a re-entrant call during injection
            // does not inject twice.
            injected = true;
            MenuItemDetailFragment_GeneratedInjector injector = (MenuItemDetailFragment_GeneratedInjector) generatedComponent();
            ((MenuItemDetailFragment) this).cacheUtilHelper =
                    (CartPreferences) ((FragmentComponentImpl) injector).singleton.factory0.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned. Otherwise the wrapper is
        // created if needed and returned, so once the wrapper exists with the flag true, it
        // outlives the base context.
        if (super.getContext() == null && !injectionChecked) {
            return null;
        } else {
            ensureContextManager();
            return contextManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory expectedFactory =
                super.getDefaultViewModelProviderFactory();
        return ViewModelFactories.createForFragment(this, expectedFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = contextManager;
        // A second attach to a different activity fails this check, so the wrapper built for the
        // first activity is never reused for another.
        Preconditions.checkState(
                manager == null || FragmentComponentManager.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextManager() {
        // Only the first call creates the wrapper and records the flag; later calls keep both.
        if (contextManager == null) {
            contextManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectionChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
