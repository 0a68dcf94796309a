package com.garvatro.components.insight;

import com.garvatro.components.insight.batching.ProductEventBatcherImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import flow.FlowCollector;

/**
 * A {@link FlowCollector} that asks the {@link ProductEventBatcherImpl} to flush its pending
 * events each time a value is emitted.
 */
public final class ProductEventFlushCollector implements FlowCollector {
    public final ProductEventBatcherImpl batcher;

    public ProductEventFlushCollector(ProductEventBatcherImpl batcher) {
        this.batcher = batcher;
    }

    /**
     * Requests a flush of the batcher's pending events.
     *
     * @param value      The emitted value.
     * @param $continuation The continuation of the collecting coroutine.
     * @return {@link Unit#INSTANCE}.
     */
    @Override
    public Object emit(Object value, Continuation $continuation) {
        // The emitted value is ignored. Every emission requests a flush, whatever it holds.
        ProductEventBatcherImpl._access$requestFlush(batcher);
        // Returns Unit directly, so the collecting coroutine never suspends in this collector.
        return Unit.INSTANCE;
    }
}
