package activity

import android.view.View
import android.view.ViewGroup
import app.client.plugin.ActionDispatcher

/**
 * A plain holder of looked-up views (and, for the analytics SDK, of its core state) that several
 * screens fill field by field instead of a generated view binding:
 * - the loyalty screen (LoyaltyActivity): container, couponBinding (read as content/couponLayout),
 *   rewardTier, scanPoints, refreshLayout, toolbar, extraView;
 * - the home screen's includes (DataBinderMapperImpl): root, child1..child5 and content. The bottom
 *   banner is read back as mainView (its card, child1), shimmerLayout (child4), labelView (its text,
 *   content) and sliderPager (child5), or as container (root), caption (child2), detail (child3),
 *   header (child4) and body (child5); the order tracker as image (child1), container (content),
 *   caption, detail, header and body; the estimated-time include as textViewEstimated/textViewMin;
 * - a combo's modifier-group header row (ModifierListAdapter, read by SwitchCallback through
 *   MenuItemViewHolder): root, btnMinimum, checkBox, minimum, modifierImage, name, select, read back
 *   as card, icon, requiredLabel, image, title and detail;
 * - the analytics SDK's core state (HydraUserManager.getCoreState): its config, the SDK dispatcher
 *   (dispatcher, third), the session handler, the analytics manager and the SDK's API client.
 */
class ActivityMainBinding {
    @JvmField var root: Any? = null
    @JvmField var content: Any? = null
    @JvmField var child1: Any? = null
    @JvmField var child2: Any? = null
    @JvmField var child3: Any? = null
    @JvmField var child4: Any? = null
    @JvmField var child5: Any? = null

    val mainView: Any? get() = child1
    val shimmerLayout: Any? get() = child4
    val labelView: Any? get() = content
    val sliderPager: Any? get() = child5

    val caption: Any? get() = child2
    val header: Any? get() = child4
    val body: Any? get() = child5

    @JvmField var textViewEstimated: Any? = null
    @JvmField var textViewMin: Any? = null

    /**
     * The loyalty screen's frame container; for a home include, the order tracker's details group
     * (content, a ViewGroup there) or else the include's root (the bottom banner, whose content is its text).
     */
    var container: Any? = null
        get() = field ?: content as? ViewGroup ?: root
    @JvmField var rewardTier: Any? = null
    @JvmField var scanPoints: Any? = null
    @JvmField var refreshLayout: Any? = null
    @JvmField var toolbar: Any? = null
    @JvmField var extraView: Any? = null

    var couponBinding: Any?
        get() = content
        set(value) {
            content = value
        }
    val couponLayout: Any? get() = content

    @JvmField var btnMinimum: Any? = null
    @JvmField var checkBox: Any? = null
    @JvmField var minimum: Any? = null
    @JvmField var modifierImage: Any? = null
    @JvmField var name: Any? = null
    @JvmField var select: Any? = null

    val title: Any? get() = name
    val card: View get() = btnMinimum as View
    val icon: View get() = checkBox as View
    /** The combo group header's image; for the order tracker, its notification icon (child1). */
    val image: Any? get() = modifierImage ?: child1
    val requiredLabel: Any? get() = minimum

    /** The combo group header's selection hint; for the bottom banner, its dots indicator (child3). */
    val detail: Any? get() = select ?: child3

    @JvmField var config: Any? = null
    @JvmField var dispatcher: ActionDispatcher? = null
    @JvmField var third: ActionDispatcher? = null
    @JvmField var sessionHandler: Any? = null
    @JvmField var analytics: Any? = null
    @JvmField var client: Any? = null
}
