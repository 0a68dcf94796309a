/*
 * Shows picker content in a full-height modal bottom sheet reached through navigation. A swipe or
 * outside tap and the content's own close callback both run one dismissal routine: it animates the
 * sheet closed, pops the back stack, then notifies the caller. Both paths share the same coroutine
 * scope and sheet state.
 */
package com.garvatro.components.ui.picker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PickerBottomSheetScreen(
    onBottomSheetDismissed: () -> Unit,
    navController: NavController,
    containerColor: Color,
    pickerScreenTestTag: String,
    pickerContentView: @Composable (onclose: () -> Unit) -> Unit,
) {
    /**
     * Skips the partially expanded state so the sheet always opens fully expanded.
     */
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // A composition-bound scope is needed because hiding the sheet is a suspend call and cannot
    // run directly from a callback.
    val scope = rememberCoroutineScope()

    // Hides the sheet, pops the back stack and notifies the caller.
    fun dismissBottomSheet() {
        scope.launch {
            // Suspends until the hide animation ends, so the pop and the caller notification
            // happen only once the sheet is out of view.
            sheetState.hide()
            navController.popBackStack()
            // Runs last, after the destination has been popped.
            onBottomSheetDismissed()
        }
    }

    // Sheet content
    ModalBottomSheet(
        shape = RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp),
        modifier = Modifier
            .fillMaxSize()
            .testTag(pickerScreenTestTag)
            .navigationBarsPadding(),
        containerColor = containerColor,
        sheetState = sheetState,
        tonalElevation = 0.dp,
        onDismissRequest = remember(scope, sheetState, navController, onBottomSheetDismissed) {
            {
                dismissBottomSheet()
            }
        }
    ) {
        // Lets the picker content hide the bottom sheet and pop the back stack.
        val onClose: () -> Unit = remember(scope, sheetState, navController, onBottomSheetDismissed) {
            ::dismissBottomSheet
        }

        // The content decides when to close, and calling onClose follows the same hide, pop and
        // notify order as a swipe dismissal.
        pickerContentView(onClose)
    }
}
