package flags

/** App-wide flags: initialized is raised by the main-thread task MainTaskRunnable runs with kind 4. */
object AppFlags {
    @JvmField
    var initialized: Boolean = false
}
