package layouts

/**
 * Views of activity_loyalty_iframe, filled in by LoyaltyIFrameActivity after its own lookup (each
 * read is cast to its view type there). kind tells which screen built it; 0 is the rewards web view.
 */
class IframeBinding(@JvmField val kind: Int) {
    @JvmField var backButton: Any? = null
    @JvmField var root: Any? = null
    @JvmField var titleView: Any? = null
    @JvmField var webView: Any? = null
}
