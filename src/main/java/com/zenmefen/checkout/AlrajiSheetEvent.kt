package com.zenmefen.checkout

/**
 * What the Alraji payment sheet's view model sends its dialog (DialogAlrajiBottomSheetViewModel's
 * events): loading (IsLoading), the OTP resend countdown (ResendTimer) and a failed payment
 * request ([ERROR]).
 */
abstract class AlrajiSheetEvent {
    companion object {
        /** The payment request failed (PaymentStateCollector). */
        val ERROR: AlrajiSheetEvent
            get() = GlideAppHolder.INSTANCE
    }
}
