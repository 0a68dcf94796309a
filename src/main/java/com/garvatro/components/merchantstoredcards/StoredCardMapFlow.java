/*
 * Wraps an upstream Flow so that collecting it hands each upstream value to a
 * DeclineReasonCollector bound to the downstream collector and the StoredCardViewModel.
 */
package com.garvatro.components.merchantstoredcards;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StoredCardMapFlow implements Flow {
    public final StoredCardViewModel viewModel;
    public final Flow upstream;

    public StoredCardMapFlow(Flow flow, StoredCardViewModel viewModel) {
        this.upstream = flow;
        this.viewModel = viewModel;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // A new collector for each collect call keeps separate collections independent of one
        // another.
        Object collect = this.upstream.collect(new DeclineReasonCollector(flowCollector, this.viewModel), continuation);
        // Returns the suspension marker unchanged if upstream collection suspended, and otherwise
        // Unit to signal completion.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
