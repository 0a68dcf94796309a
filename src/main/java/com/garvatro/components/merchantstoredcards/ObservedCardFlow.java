package com.garvatro.components.merchantstoredcards;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ObservedCardFlow implements Flow<Boolean> {
    public final Flow upstream;

    public ObservedCardFlow(StateFlow sessionCoordinator) {
        // The view state (a StateFlow) is itself a Flow, so it is stored directly as the upstream.
        this.upstream = sessionCoordinator;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new SavedCardsHiddenCollector(flowCollector), continuation);
        // Each collection uses a new SavedCardsHiddenCollector; the suspension marker passes
        // through, otherwise Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
