/*
 * Routes view-model creation between two factories: classes found in the key map go to a
 * HiltViewModelFactory built over the dispatcher, and all others go to the factory passed in. Both
 * create overloads apply the same membership test, so for a given map a class always reaches the
 * same factory.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.callback.MultiTaskDispatcher;

import viewmodelkeys.ViewModelClassMap;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Shared static key under which a caller can put a creation callback in CreationExtras;
     * HiltViewModelFactory reads it back to build assisted view models.
     */
    public static final CreationCallbackKey creationCallbackKey = new CreationCallbackKey();

    public final ViewModelClassMap viewModelKeys;

    public final ViewModelProvider.Factory delegateFactory;
    public final HiltViewModelFactory hiltFactory;

    public DelegatingViewModelFactory(ViewModelClassMap viewModelClassMap, ViewModelProvider.Factory factory, MultiTaskDispatcher multiTaskDispatcher) {
        this.viewModelKeys = viewModelClassMap;
        this.delegateFactory = factory;
        this.hiltFactory = new HiltViewModelFactory(multiTaskDispatcher);
    }

    // Hilt view models go to the Hilt factory, everything else to the delegate
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        if (this.viewModelKeys.containsKey(cls)) {
            return this.hiltFactory.create(cls, creationExtras);
        }
        return this.delegateFactory.create(cls, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        // This overload forwards without any extras, so no creation callback can reach the Hilt
        // factory along this path.
        if (this.viewModelKeys.containsKey(cls)) {
            return this.hiltFactory.create(cls);
        }
        return this.delegateFactory.create(cls);
    }
}
