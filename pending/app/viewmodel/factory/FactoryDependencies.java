/*
 * Holds, in final fields, the view-model key map and the dispatcher, two of the inputs that
 * DelegatingViewModelFactory's constructor takes.
 */
package app.viewmodel.factory;

import app.callback.MultiTaskDispatcher;

import viewmodelkeys.ViewModelClassMap;

public final class FactoryDependencies {
    public final ViewModelClassMap viewModelKeys;
    public final MultiTaskDispatcher dispatcher;

    public FactoryDependencies(ViewModelClassMap viewModelClassMap, MultiTaskDispatcher multiTaskDispatcher) {
        this.viewModelKeys = viewModelClassMap;
        this.dispatcher = multiTaskDispatcher;
    }
}
