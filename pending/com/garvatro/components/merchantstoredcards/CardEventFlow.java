package com.garvatro.components.merchantstoredcards;

import flow.Flow3;
import flow.FlowCollector;
import flow.SessionCoordinator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CardEventFlow implements Flow3 {
    public final Flow3 upstream;

    public CardEventFlow(SessionCoordinator sessionCoordinator) {
        // SessionCoordinator is itself a Flow3, so it is stored directly as the upstream.
        this.upstream = sessionCoordinator;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new AllCardsVisibleCollector(flowCollector), continuation);
        // Each collection uses a new AllCardsVisibleCollector; the suspension marker passes
        // through, otherwise Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
