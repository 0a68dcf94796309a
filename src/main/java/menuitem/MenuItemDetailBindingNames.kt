/*
 * Adds name-mapped members to MenuItemDetailBindingBase. Read-only properties return one of its
 * fields as that field's view type, and three read-write properties read an m-prefixed field and
 * write through the binding's matching setter. Each member is a plain forward, with no state of
 * its own and no required call order.
 */
package menuitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.ixravel.solosdk.api.models.objects.MenuItem
import ui.binding.MenuItemDetailBindingBase

// The detail screen reads its binding under the layout's id names (fragment_menu_item_detail:
// view_bg_transparent, tvSoldOut, rv_modifiers, ...) and sets its variables as properties; the
// binding's own fields take other names in the same alphabetical slot order. These give each
// field its id name and each variable setter a property.

val MenuItemDetailBindingBase.viewBgTransparent: View
    get() = separatorTop

/**
 * A getter only forwards, so pointing two same-typed names at the wrong fields (TextView,
 * RecyclerView, ConstraintLayout) still compiles.
 */
val MenuItemDetailBindingBase.tvSoldOut: TextView
    get() = quantityText

val MenuItemDetailBindingBase.txtMoreInfo: MaterialTextView
    get() = allergensText

val MenuItemDetailBindingBase.shimmerLayoutModifiers: ShimmerFrameLayout
    get() = shimmerContainer

val MenuItemDetailBindingBase.rvModifiers: RecyclerView
    get() = optionsList

val MenuItemDetailBindingBase.mainLayout: ConstraintLayout
    get() = bottomBar

val MenuItemDetailBindingBase.footer: ConstraintLayout
    get() = contentLayout

val MenuItemDetailBindingBase.coordinatorLayout: CoordinatorLayout
    get() = coordinator

/**
 * Reads mMenuItem but assigns through setMenuItem, so a write goes through the binding's setter,
 * not straight into the field.
 */
var MenuItemDetailBindingBase.menuItem: MenuItem?
    get() = mMenuItem
    set(value) = setMenuItem(value)

var MenuItemDetailBindingBase.locale: String?
    get() = mLanguage
    set(value) = setLanguage(value)

/**
 * Without the JvmName, the setter of isFavorited would compile to setFavorited(Boolean), the same
 * JVM signature as the function below.
 */
@set:JvmName("setIsFavorited")
var MenuItemDetailBindingBase.isFavorited: Boolean?
    get() = mShowFavorite
    set(value) = setShowFavorite(value)

/**
 * Same effect as assigning isFavorited.
 */
fun MenuItemDetailBindingBase.setFavorited(favorited: Boolean?) = setShowFavorite(favorited)

val MenuItemDetailBindingBase.sizesLayoutTextContainer: ConstraintLayout
    get() = extrasLayout

val MenuItemDetailBindingBase.viewSizesSeparator: View
    get() = separatorBottom

/**
 * Reads addonsList, while rvModifiers reads optionsList, so the two lists stay separate views.
 */
val MenuItemDetailBindingBase.sizesRecyclerView: RecyclerView
    get() = addonsList

val MenuItemDetailBindingBase.sizesImage: ShapeableImageView
    get() = photoImage

val MenuItemDetailBindingBase.sizesLabel: MaterialTextView
    get() = descriptionText

val MenuItemDetailBindingBase.checkBox: ImageView
    get() = heroImage

val MenuItemDetailBindingBase.btnCalories: CardView
    get() = cardContainer

val MenuItemDetailBindingBase.plus: AppCompatImageButton
    get() = shareButton

/**
 * plus and minus read shareButton and closeButton; both are AppCompatImageButton.
 */
val MenuItemDetailBindingBase.minus: AppCompatImageButton
    get() = closeButton
