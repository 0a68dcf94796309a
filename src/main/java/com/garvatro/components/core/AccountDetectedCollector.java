/*
 * Collects a Kotlin flow by telling a BlendedRememberMeCoordinator that an account was detected
 * each time a value is emitted.
 */
package com.garvatro.components.core;

import com.garvatro.components.core.common.components.BlendedRememberMeCoordinator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AccountDetectedCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BlendedRememberMeCoordinator coordinator;

    public AccountDetectedCollector(BlendedRememberMeCoordinator blendedRememberMeCoordinator) {
        this.coordinator = blendedRememberMeCoordinator;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value is ignored, so every emission, whatever its content, triggers
        // onAccountDetected once.
        this.coordinator.onAccountDetected();
        return Unit.INSTANCE;
    }
}
