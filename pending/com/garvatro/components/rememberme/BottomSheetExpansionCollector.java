package com.garvatro.components.rememberme;

import b0.Q1_2;

import com.garvatro.components.rememberme.webview.BottomSheetWebViewState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BottomSheetExpansionCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final BottomSheetWebViewState state;

    public BottomSheetExpansionCollector(BottomSheetWebViewState state) {
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // Reduces the sheet value to a flag: only Q1_2.Expanded gives true, and every other value,
        // null included, gives false.
        state.updateExpansionState(((Q1_2) value) == Q1_2.Expanded);
        return Unit.INSTANCE;
    }
}
