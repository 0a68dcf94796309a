package app.holder

/**
 * Six values kept together, in the compiled app's one class for several small holders (its slots a..f):
 * the views of a layout looked up by id (notification_fragment: root, image, toolbar, date, message,
 * title; the home header's slider views) or the values of a request (the feedback form). [kind] names
 * the holder; 0 for all of these.
 */
class SixFieldHolder(@JvmField val kind: Int) {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
}
