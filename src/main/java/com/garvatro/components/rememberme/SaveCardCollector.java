/*
 * Flow collector that, on each Boolean emission, clears a shared flag and then runs onSaved if the
 * save card view state reports the box checked.
 */
package com.garvatro.components.rememberme;

import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository;
import com.garvatro.components.rememberme.di.DiComponent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class SaveCardCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final PrimitiveStateFlowRepository repository;
    public final DiComponent component;
    public final Function0 onSaved;

    public SaveCardCollector(PrimitiveStateFlowRepository repository, DiComponent component, Function0 onSaved) {
        this.repository = repository;
        this.component = component;
        this.onSaved = onSaved;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        ((Boolean) value).getClass();
        // The flag is set to false on every emission, whether the emitted value was true or false.
        repository.update(Boolean.FALSE);
        // The checked state is read at emission time through the component, after the reset, so
        // onSaved runs with the flag already false.
        if (component.saveCardViewStateRepository().isSaveCardChecked$rememberme_standardRelease()) {
            onSaved.invoke();
        }
        return Unit.INSTANCE;
    }
}
