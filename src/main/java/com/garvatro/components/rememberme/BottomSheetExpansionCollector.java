package com.garvatro.components.rememberme;

import androidx.compose.material3.SheetValue;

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
        // Reduces the sheet value to a flag: only SheetValue.Expanded gives true, and every other value,
        // null included, gives false.
        state.updateExpansionState(((SheetValue) value) == SheetValue.Expanded);
        return Unit.INSTANCE;
    }
}
