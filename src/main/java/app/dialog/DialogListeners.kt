package app.dialog

/**
 * The two outcomes of a confirm dialog: confirmed (the positive button) or dismissed without
 * confirming.
 */
interface DialogListeners {
    fun onDismissed()

    fun onConfirmed()
}
