/*
 * Flow collector for String values. Each value is wrapped, together with the onFailure callback,
 * in a new ActionFunction, and that is passed to onValue. The static invokeCallback is a separate
 * helper that passes a String to any callback and returns Unit.
 */
package com.garvatro.components.rememberme;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements kotlinx.coroutines.flow.FlowCollector {
    public final Function1 onValue;
    public final Function1 onFailure;

    public ValueDispatcher(Function1 onValue, Function1 onFailure) {
        this.onValue = onValue;
        this.onFailure = onFailure;
    }

    public final Unit dispatch(String value) {
        Function1 $onValue = this.onValue;
        Function1 $onFailure = this.onFailure;
        $onValue.invoke(new ActionFunction(0, $onFailure, value));
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // A non-String value fails this cast with ClassCastException.
        return dispatch((String) value);
    }

    public static final Unit invokeCallback(Function1 callback, String value) {
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
