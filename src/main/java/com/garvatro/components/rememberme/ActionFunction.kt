package com.garvatro.components.rememberme

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cartbinding.ItemCouponsBinding as CartItemBinding
import cartbinding.CartPaymentSummaryBinding as CouponSectionBinding
import cartbinding.UpsellPlaceholderBinding as ShimmerBinding
import app.cart.ui.CartClickListener as CartViewClickListener
import app.cart.ui.CouponsDialogFragment as CouponsDialog
import com.garvatro.components.interfaces.model.contact.Country
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer
/* Left out of the build (README): calls the payment SDK's compiled lambda bodies (R8 synthetic accessors), which no project code constructs (kinds 1, 2, 23).
import com.garvatro.components.paymentmethods.core.savedcard.invokeHolderAction
*/
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
/* Left out of the build (README): calls the payment SDK's compiled lambda bodies (R8 synthetic accessors), which no project code constructs (kinds 1, 2, 23).
import com.garvatro.components.rememberme.authentication.invokeAuthenticated
*/
import com.garvatro.components.rememberme.model.PaymentMethod
import com.garvatro.components.rememberme.model.SubmitSavedCardUseCaseRequest
/* Left out of the build (README): calls the payment SDK's compiled lambda bodies (R8 synthetic accessors), which no project code constructs (kinds 1, 2, 23).
import com.garvatro.components.rememberme.savecard.SaveCardViewState
import com.garvatro.components.rememberme.savecard.handleSaveCardState
*/
import com.garvatro.components.rememberme.usecase.SubmitSavedCardUseCase
import com.garvatro.components.rememberme.wallet.WalletScreenViewModel
import com.garvatro.components.ui.country.selectCountry
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.zenmefen.base.BaseActivity
import com.zenmefen.cart.views.CartFragment
import com.zenmefen.menuitem.view.MenuItemDetailFragment
import com.zenmefen.model.CouponResult
import com.zenmefen.model.ErrorMsgItem
import com.zenmefen.utils.helper.LanguageManager
import app.media.MediaHandler as PriceFormatter
import com.zenmefen.utils.helper.SessionStore as SessionManager
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.Translated
/* Left out with the library-copy cases below (README):
import descriptors.DescriptorFactory
*/
/* Left out of the build (README): calls the payment SDK's compiled lambda bodies (R8 synthetic accessors), which no project code constructs (kinds 1, 2, 23).
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
*/
import app.async.BackgroundTask as ShowMessageTask
import views.ViewUtils as ViewExtensions
/* Left out with the library-copy cases below (README):
import generated.EnumIndexMap
import generated.GeneratedDescriptor
import generated.StringIndexer
*/
import handlers.ValueConsumer
/* Left out with the library-copy cases below (README):
import hashset.ObjectSet
*/
import com.bumptech.glide.request.RequestOptions
/* Left out with the library-copy cases below (README):
import inspection.AnchorMatch
import inspection.ComposerHolder
import inspection.SlotPaths
*/
import java.util.Locale
/* Left out with the library-copy cases below (README):
import json.AlternativeNames
import json.JsonCodecConfig
import kinds.ClassKinds
*/
/* Left out with the library-copy cases below (README):
import kinds.ContextualKinds
import kinds.PrimitiveKinds
*/
/* Left out with the library-copy cases below (README):
import kotlin.collections.CollectionsKt
import kotlin.collections.MapsKt
*/
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import app.coroutines.RecyclerScrollAction as SectionAction
/* Left out with the library-copy cases below (README):
import lexer.JsonLexerUtils
*/
import app.city.dialog.ActionClickListener as RowClickListener
import menuitem.DialogClickListener as ErrorDismissAction
import app.util2.AppUtils as DigitLocalizer
import app.cart.CartPresenter
import app.dispatch6.DispatchFunction
/* Left out with the library-copy cases below (README):
import app.dispatch6.Disposable
import runtime.ScopeDisposer
*/
/* Left out with the library-copy cases below (README):
import runtime.SlotIndexing
import runtime.ValueHolder
*/
import upsellbinding.UpsellBinding as SuggestionsSectionBinding
/* Left out with the library-copy cases below (README):
import com.zenmefen.account.AccountCarPicker
import serialization.DescriptorBuilderAction
*/
/* Left out with the library-copy cases below (README):
import serialization.SerializationError
*/
import images.ImageLoader as ImageLoading
import threading.MainThreadExecutor
import cartbinding.CartOrderDetailsBinding as ItemSectionBinding

class ActionFunction(
    val arity: Int,
    val target: Any?,
    val argument: Any?
) : Function0<Any?> {

    /**
     * The serializer becomes target and the name becomes argument, so branches that take this form
     * cast target to the serializer side.
     */
    constructor(name: String, serializer: KSerializer<*>, arity: Int) : this(arity, serializer, name)

    private fun refreshCartList(): Any {
        val fragment = target as CartFragment
        fragment.setCartItems(argument as List<*>)
        val adapter = fragment.cartAdapter
        // A missing adapter skips the refresh; the list is set on the fragment regardless.
        adapter?.notifyDataSetChanged()
        return Unit
    }

    private fun bindCouponBanner(): Any {
        val fragment = target as CartFragment
        val campaign = argument as Campaign?
        if (!fragment.couponsLoaded) {
            fragment.loadCoupons()
        }
        val couponSection = fragment.binding.couponSection as CouponSectionBinding
        val actionButton = couponSection.actionButton as MaterialButton
        val couponImage = couponSection.couponImage as AppCompatImageView
        val couponDescription = couponSection.couponDescription as TextView
        val couponTitle = couponSection.couponTitle
        if (campaign != null) {
            couponTitle.text = campaign.attributes.name
            ViewExtensions.show(couponDescription)
            couponDescription.text = campaign.attributes.description
            val imageUri = campaign.attributes.imageUri
            ImageLoading.load(
                couponImage,
                if (imageUri == null || imageUri.equals("null", ignoreCase = true) || imageUri.length == 0
                    || imageUri.lowercase(Locale.getDefault()).contains("default-image.png")
                ) "https://cdn.storefront.example/system/default-image.png" else imageUri,
                null,
                60
            )
            actionButton.text = SessionManager.getInstance().getTranslation("remove", "Remove")
        } else if (SessionManager.getInstance().getCoupon() == null) {
            couponTitle.text = SessionManager.getInstance().getTranslation("apply_a_coupon", "Apply a coupon")
            couponDescription.text = ""
            ViewExtensions.hide(couponDescription)
            couponImage.setImageResource(2131231431)
            actionButton.text = SessionManager.getInstance().getTranslation("view_coupons", "View Coupons")
        }
        return Unit
    }

    private fun handleCouponResult(): Any {
        val dialog = target as CouponsDialog
        val result = argument as CouponResult
        dialog.hideProgress()
        if (result.isSuccess) {
            val listener = dialog.listener
            if (listener != null) {
                // On success, the dialog is dismissed through the owning fragment's reference;
                // with no listener it stays open.
                val couponsDialog = (listener.owner as CartFragment).couponsDialog
                couponsDialog?.dismiss()
            }
        } else {
            dialog.showInvalidOrderDialog(result.message)
        }
        return Unit
    }

    private fun showMenuItemError(): Any {
        val fragment = target as MenuItemDetailFragment
        val error = argument as ErrorMsgItem
        fragment.hideLoading()
        val message = error.message
        val okText = SessionManager.getInstance().getTranslation("ok", "Ok")
        val onDismiss = ErrorDismissAction(0, error, fragment)
        // A null or empty message shows nothing, but loading is hidden either way.
        if (message != null && message.length > 0) {
            val activity: Activity? = fragment.activity
            if (activity != null) {
                // The dialog is posted to the UI thread; a fragment with no activity shows
                // nothing.
                activity.runOnUiThread(ShowMessageTask(fragment, activity, message, okText, onDismiss, 4))
            }
        }
        return Unit
    }

/* Left out of the build (README): copies Compose's (SlotTable reader) and kotlinx.serialization's (JSON names map) internals, which no served version exposes.
    // Finds the first group whose node or slot holds the argument and returns its slot path plus the composer's extras.
    private fun findSlotPath(): Any? {
        val composer = (target as ComposerHolder).composer
        val slots = composer.slots
        // Outside insertion there is nothing to search; an empty list is returned before any
        // reader is opened.
        if (!composer.inserting) {
            return emptyList<Any?>()
        }
        val slotReader = slots.reader()
        var anchorMatch: AnchorMatch? = null
        try {
            var matchIndex = 0
            search@ while (matchIndex < slots.size) {
                if (slotReader.isNode(matchIndex)) {
                    val matchNode = slotReader.node(matchIndex)
                    // Matching is by identity, and a ValueHolder is also unwrapped, so a node
                    // wrapping the argument counts as a hit.
                    if (matchNode === argument || (matchNode as? ValueHolder)?.value === argument) {
                        anchorMatch = AnchorMatch(matchIndex, null)
                        break
                    }
                }
                val groups = slotReader.groups
                val start = SlotIndexing.slotStart(matchIndex, groups)
                val next = matchIndex + 1
                // Groups are read as five ints each; a group's slot count is the next group's
                // entry at offset 4 minus this group's start, or slotCount minus start for the
                // last group. E.g. start 10 and next entry 13 give 3 slots.
                val count = (if (next < slotReader.groupCount) groups[next * 5 + 4] else slotReader.slotCount) - start
                for (slot in 0 until count) {
                    val value = slotReader.slotAt(matchIndex, slot)
                    if (value === argument || (value as? ValueHolder)?.value === argument) {
                        anchorMatch = AnchorMatch(matchIndex, slot)
                        // The labelled break leaves both loops at the first slot hit, so earlier
                        // groups win over later ones.
                        break@search
                    }
                }
                matchIndex = matchIndex + 1
            }
        } finally {
            // The reader is closed even when a comparison throws, before a second reader is opened
            // below.
            slotReader.close()
        }
        if (anchorMatch != null) {
            val index = anchorMatch.index
            val position = anchorMatch.position
            // Insertion state is checked again before a second reader is opened for the path.
            val items: List<Any?> = if (!composer.inserting) {
                emptyList()
            } else {
                val pathReader = slots.reader()
                try {
                    SlotPaths.collect(pathReader, index, position)
                } finally {
                    pathReader.close()
                }
            }
            return CollectionsKt.a0(items, composer.extras())
        }
        return emptyList<Any?>()
    }

    // Maps every alternative element name to its element index, rejecting names used twice.
    private fun collectAlternativeNames(): Any {
        val serialDescriptor = target as SerialDescriptor
        val jsonCodecConfig = argument as JsonCodecConfig
        val map: MutableMap<String, Int> = LinkedHashMap()
        val registry = jsonCodecConfig.registry
        // Serial names are checked for uniqueness before alternative names are gathered.
        JsonLexerUtils.checkSerialNameUnique(serialDescriptor, jsonCodecConfig)
        val elementsCount = serialDescriptor.elementsCount
        for (i in 0 until elementsCount) {
            val elementAnnotations = serialDescriptor.getElementAnnotations(i) as Iterable<*>
            val arrayList = ArrayList<Any?>()
            for (annotation in elementAnnotations) {
                if (annotation is AlternativeNames) {
                    arrayList.add(annotation)
                }
            }
            val alternativeNames = CollectionsKt.j0(arrayList) as AlternativeNames?
            if (alternativeNames != null) {
                val names = alternativeNames.names
                if (names != null) {
                    for (name in names) {
                        // Only the wording of the error depends on the descriptor kind.
                        val label = if (serialDescriptor.kind == ClassKinds.CLASS) {
                            "enum value"
                        } else {
                            "property"
                        }
                        // A name already taken, by another element or repeated within the same
                        // element, aborts with a message naming both elements.
                        if (map.containsKey(name)) {
                            val message = "The suggested name '" + name + "' for " + label + " " +
                                serialDescriptor.getElementName(i) + " is already one of the names for " + label +
                                " " + serialDescriptor.getElementName((MapsKt.m(name, map) as Number).toInt()) +
                                " in " + serialDescriptor
                            throw SerializationError(message)
                        }
                        // LinkedHashMap keeps names in the order elements and their names were
                        // visited.
                        map[name] = i
                    }
                }
            }
        }
        // With no alternative names, the shared value from g_2.a is returned instead of the new
        // empty map.
        if (map.isEmpty()) {
            return kotlin.collections.g_2.a
        }
        return map
    }
*/

    /**
     * The arity picks the branch, and each branch casts target and argument to its own types; a
     * pairing that does not match throws ClassCastException.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> InputCallbacks.deliver(target as (String) -> Unit, argument as String)
/* Left out of the build (README): calls the payment SDK's compiled lambda bodies (R8 synthetic accessors), which no project code constructs (kinds 1, 2, 23).
        1 -> invokeAuthenticated(target as (String) -> Unit, argument as () -> Unit)
        2 -> handleSaveCardState(target as (String) -> Unit, argument as SaveCardViewState)
*/
        3 -> SubmitSavedCardUseCase.submit(target as SubmitSavedCardUseCaseRequest, argument as () -> Unit)
        4 -> WalletScreenViewModel.selectPaymentMethod(target as WalletScreenViewModel, argument as PaymentMethod)
        5 -> WalletScreenViewModel.onSearchChanged(target as WalletScreenViewModel, argument as String)
        6 -> selectCountry(target as (Country) -> Unit, argument as Country)
        /* Left out of the build (README): copies Compose's (ScatterSet) and kotlinx.serialization's internals, which no served version exposes.
        7 -> {
            val map = target as ObjectSet<*>
            val action = argument as Disposable
            val arrays = map.keys
            val map2 = map.controls
            // Index t1 = size - 2 is the last control word read, so the final word is never
            // scanned; fewer than two words skips the loop entirely.
            val t1 = map2.size - 2
            if (t1 >= 0) {
                var t2 = 0
                // Each control word covers eight slots; a byte below 0x80 marks an occupied slot.
                while (true) {
                    var t3 = map2[t2]
                    // The mask test equals the all-high-bits constant only when all eight bytes
                    // carry a marker with the high bit set and the low bit clear, so words with no
                    // occupied slot are skipped whole.
                    if (((t3.inv() shl 7) and t3 and -9187201950435737472L) != -9187201950435737472L) {
                        // Every word scans eight bytes except the last one (t2 == t1), which scans
                        // seven; e.g. with t1 = 3, word 3 gives 8 - 1 = 7 and word 1 gives 8 - 0 =
                        // 8.
                        val t5 = 8 - ((t2 - t1).inv() ushr 31)
                        for (t6 in 0 until t5) {
                            // A low byte below 128 has its high bit clear, which marks an occupied
                            // slot.
                            if ((t3 and 255L) < 128L) {
                                // Slot index is word * 8 + byte; e.g. word 2, byte 5 reads
                                // keys[21].
                                val t7 = arrays[(t2 shl 3) + t6]
                                (action as ScopeDisposer).dispose(t7)
                            }
                            // Shifting moves the next slot's control byte into the low eight bits.
                            t3 = t3 shr 8
                        }
                        // A scan of fewer than eight bytes happens only on the last word, so it
                        // ends the walk.
                        if (t5 != 8) break
                    }
                    if (t2 == t1) break
                    t2 = t2 + 1
                }
            }
            Unit
        }
        */

        8 -> {
            val fragment = target as CartFragment
            val list = argument as ArrayList<*>
            val section = fragment.binding.suggestionsSection as SuggestionsSectionBinding
            ((section.shimmer as ShimmerBinding).shimmerLayout as ShimmerFrameLayout).visibility = View.GONE
            // The shimmer is hidden in every case; an empty list hides the whole section.
            if (list.size > 0) {
                MainThreadExecutor.post(section.recycler as RecyclerView, SectionAction(section, 23))
                val adapter = fragment.suggestionsAdapter
                adapter?.notifyDataSetChanged()
            } else {
                (section.root as ConstraintLayout).visibility = View.GONE
            }
            Unit
        }

        9 -> {
            val fragment = target as CartFragment
            val result = argument as CouponResult
            // Dialogs close on both success and failure; only a failure shows the message.
            fragment.dismissDialogs()
            if (!result.isSuccess) {
                fragment.showCouponError(result.message)
            }
            Unit
        }

        10 -> {
            val fragment = target as CartFragment
            val item = argument as MenuItem
            val activity: FragmentActivity? = fragment.activity
            if (activity != null) {
                val baseActivity = activity as? BaseActivity
                baseActivity?.dismissDialogs()
            }
            // Any exception while binding is printed and leaves the row partly bound; the branch
            // still returns Unit.
            try {
                val itemSection = fragment.binding.itemSection as ItemSectionBinding
                ViewExtensions.show(itemSection.container as FrameLayout)
                val row = itemSection.row as CartItemBinding
                var image = item.attributes.image
                // A null image, the text "null" or an empty string falls back to the default image
                // URL.
                if (image != null && !image.equals("null", ignoreCase = true) && image.length != 0) {
                    val lowered = image.lowercase(Locale.getDefault())
                    if (lowered.contains("default-image.png", false)) {
                        image = "https://cdn.storefront.example/system/default-image.png"
                    }
                } else {
                    image = "https://cdn.storefront.example/system/default-image.png"
                }
                val options = RequestOptions.centerInsideTransform()
                ImageLoading.load(row.itemImage, image, options, 48)
                row.itemName.text = item.attributes.name
                val builder = StringBuilder()
                var selectedSizeIndex = 0
                var selectedCount = 0
                var sizeIndex = 0
                var isFirst = true
                for (size in item.sizes.modifierItems) {
                    if (size.attributes.isSelected) {
                        if (!isFirst) builder.append("\n") else isFirst = false
                        selectedCount++
                        builder.append(
                            size.attributes.translatedName.getValue(LanguageManager.getInstance().getLanguageCode()) +
                                " (" + DigitLocalizer.localize(size.attributes.quantity.toString() + ")")
                        )
                        // The last selected size's position picks the combo entry read below.
                        selectedSizeIndex = sizeIndex
                    }
                    sizeIndex++
                }
                for (drink in item.drinks.modifierItems) {
                    if (drink.attributes.isSelected) {
                        if (!isFirst) builder.append("\n") else isFirst = false
                        selectedCount++
                        builder.append(
                            drink.attributes.translatedName.getValue(LanguageManager.getInstance().getLanguageCode()) +
                                " (" + DigitLocalizer.localize(drink.attributes.quantity.toString() + ")")
                        )
                    }
                }
                for (fries in item.fries.modifierItems) {
                    if (fries.attributes.isSelected) {
                        if (!isFirst) builder.append("\n") else isFirst = false
                        selectedCount++
                        builder.append(
                            fries.attributes.translatedName.getValue(LanguageManager.getInstance().getLanguageCode()) +
                                " (" + DigitLocalizer.localize(fries.attributes.quantity.toString() + ")")
                        )
                    }
                }
                for (group in item.modifierGroups) {
                    val visibilityConfig = group.attributes.visibilityConfig
                    if (visibilityConfig == null || visibilityConfig.initialValue == null ||
                        !visibilityConfig.initialValue.equals("hidden", true)
                    ) {
                        for (modifier in group.modifierItems) {
                            if (modifier.attributes.isSelected) {
                                if (!isFirst) builder.append("\n") else isFirst = false
                                selectedCount++
                                builder.append(
                                    modifier.attributes.translatedName.getValue(LanguageManager.getInstance().getLanguageCode()) +
                                        " (" + DigitLocalizer.localize(modifier.attributes.quantity.toString() + ")")
                                )
                            }
                        }
                    }
                }
                for (modifier in item.modifierItems) {
                    if (modifier.attributes.isSelected) {
                        if (!isFirst) builder.append("\n") else isFirst = false
                        selectedCount++
                        builder.append(
                            modifier.attributes.translatedName.getValue(LanguageManager.getInstance().getLanguageCode()) +
                                " (" + DigitLocalizer.localize(modifier.attributes.quantity.toString()) + ")"
                        )
                    }
                }
                // A failure in the combo lookup only drops the combo lines; the rest of the row
                // still binds.
                try {
                    if (item.isCombo) {
                        for (component in item.combo[selectedSizeIndex].components) {
                            for (componentItem in component.items) {
                                if (!componentItem.selected) continue
                                // Sandwich-only items omit the component name line but still list
                                // the component's selected modifiers.
                                if (!item.isSandwichOnly) {
                                    if (!isFirst) builder.append("\n") else isFirst = false
                                    selectedCount++
                                    val language = LanguageManager.getInstance().getLanguageCode()
                                    val name: Translated = componentItem.name
                                    val label: String = if (language.equals("en-us", ignoreCase = true)) {
                                        name.english!!
                                    } else if (language.equals("fr", ignoreCase = true)) {
                                        name.french!!
                                    } else {
                                        name.arabic!!
                                    }
                                    builder.append(
                                        label + " (" + DigitLocalizer.localize(componentItem.quantity.toString()) + ")"
                                    )
                                }
                                if (componentItem.modifierGroups.isEmpty()) continue
                                for (group in componentItem.modifierGroups) {
                                    val size = group.modifierItems.size
                                    for (index in 0 until size) {
                                        if (group.modifierItems[index].attributes.isSelected) {
                                            if (!isFirst) builder.append("\n") else isFirst = false
                                            selectedCount++
                                            builder.append(
                                                group.modifierItems[index].attributes.translatedName
                                                    .getValue(LanguageManager.getInstance().getLanguageCode()) +
                                                    "(" + DigitLocalizer.localize(
                                                    group.modifierItems[index].attributes.quantity.toString()
                                                ) + ")"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // More than one selection shows the expand button and the count; exactly one shows
                // the text alone; none makes the text INVISIBLE, so it keeps its layout space.
                if (selectedCount > 1) {
                    row.expandButton.visibility = View.VISIBLE
                    row.modifiersText.visibility = View.VISIBLE
                    row.modifiersText.text = builder
                    row.modifierCountText.text = selectedCount.toString()
                } else if (selectedCount > 0) {
                    row.expandButton.visibility = View.GONE
                    row.modifiersText.visibility = View.VISIBLE
                    row.modifiersText.text = builder
                } else {
                    row.expandButton.visibility = View.GONE
                    row.modifiersText.visibility = View.INVISIBLE
                }
                row.expandButton.setOnClickListener(company.tap.gosellapi.internal.activities.ClickActionListener(row, 2))
                val notes = item.attributes.notes
                if (notes != null && notes.length != 0) {
                    row.notesContainer.visibility = View.VISIBLE
                    row.notesText.text = notes
                } else {
                    row.notesContainer.visibility = View.GONE
                }
                val unitPrice = (fragment.getPresenter() as CartPresenter).calculateItemPrice(-1, item)
                if (item.attributes.quantity > 0) {
                    ViewExtensions.show(row.quantityControls)
                } else {
                    ViewExtensions.makeInvisible(row.quantityControls)
                }
                // Quantities below ten get a leading zero: 3 shows "03", while 12 shows "12".
                val paddedQuantity = DigitLocalizer.localize("0" + item.attributes.quantity)
                val quantityText = if (item.attributes.quantity > 9) {
                    DigitLocalizer.localize(item.attributes.quantity.toString())
                } else {
                    paddedQuantity
                }
                row.quantityText.text = quantityText
                // The line total is unit price times quantity, e.g. 12.5 x 3 = 37.5; a unit price
                // of zero or less shows the FREE label instead.
                if (unitPrice > 0.0) {
                    val priceText = row.priceText
                    val total = unitPrice * item.attributes.quantity
                    priceText.text = PriceFormatter.format(total)
                } else {
                    row.priceText.text = SessionManager.getInstance().getTranslation("free_caps", "FREE")
                }
                if (!item.isMustBeCustomized && !item.isCombo) {
                    ViewExtensions.hide(row.customizeButton)
                } else {
                    val customizeButton: View = row.customizeButton
                    ViewExtensions.show(customizeButton)
                    customizeButton.setOnClickListener(CartViewClickListener(fragment, 3))
                }
                row.decrementButton.setOnClickListener(RowClickListener(24, fragment, row))
                // Alphas are reset to full before the promo check, so only promo rows end up
                // dimmed.
                row.decrementButton.alpha = 1.0f
                row.incrementButton.alpha = 1.0f
                // Promo rows keep both quantity buttons visible but dimmed, hide the delete icon
                // and drop the decrement listener.
                if (item.isPromo) {
                    ViewExtensions.show(row.decrementButton)
                    ViewExtensions.hide(row.deleteIcon)
                    ViewExtensions.show(row.incrementButton)
                    row.decrementButton.alpha = 0.5f
                    row.incrementButton.alpha = 0.5f
                    row.decrementButton.setOnClickListener(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Unit
        }

        11 -> refreshCartList()
        12 -> bindCouponBanner()
        13 -> handleCouponResult()
        14 -> showMenuItemError()
        /* Left out of the build (README): copies Compose's (ScatterSet) and kotlinx.serialization's internals, which no served version exposes.
        15 -> {
            val str = argument as String
            val accountCarPicker = target as AccountCarPicker
            DescriptorFactory.buildSerialDescriptorWithKind(
                str,
                PrimitiveKinds.PRIMITIVE,
                arrayOf<SerialDescriptor>(),
                DescriptorBuilderAction(accountCarPicker, 0)
            )
        }
        */

        16 -> {
            val regex = target as Regex
            val charSequence = argument as CharSequence
            // Searching starts at index 0 and yields the first match, or null when nothing
            // matches.
            regex.find(charSequence, 0)
        }

        /* Left out of the build (README): copies Compose's (ScatterSet) and kotlinx.serialization's internals, which no served version exposes.
        17 -> {
            val fVar = target as StringIndexer
            val str2 = argument as String
            // A cached map is returned as is; only a missing one is built from the enum constants.
            var descriptor: GeneratedDescriptor? = fVar.cache as EnumIndexMap?
            if (descriptor == null) {
                val clsArr = fVar.values as Array<out Enum<*>>
                val enumIndexMap = EnumIndexMap(str2, clsArr.size)
                for (value in clsArr) {
                    // Entries follow the order of the values array, so each index matches the
                    // constant's position.
                    enumIndexMap.add(value.name, false)
                }
                descriptor = enumIndexMap
            }
            descriptor
        }
        */

        /* Left out of the build (README): copies Compose's (ScatterSet) and kotlinx.serialization's internals, which no served version exposes.
        18 -> {
            val str3 = argument as String
            val fVar2 = target as StringIndexer
            DescriptorFactory.buildSerialDescriptorWithKind(
                str3,
                ContextualKinds.CONTEXTUAL,
                arrayOf<SerialDescriptor>(),
                DispatchFunction(fVar2, 19)
            )
        }
        */

/* Left out of the build (README): copies Compose's (SlotTable reader) and kotlinx.serialization's (JSON names map) internals, which no served version exposes.
        19 -> findSlotPath()
        20 -> collectAlternativeNames()
*/
        21 -> {
            StoredCardComponentViewRenderer.onCardIdSelected(target as StoredCardComponentViewRenderer, argument as String?)
        }

        22 -> {
            StoredCardComponentViewRenderer.onSavedCardSelected(
                target as StoredCardComponentViewRenderer,
                argument as SavedCardRowItem
            )
        }

/* Left out of the build (README): calls the payment SDK's compiled lambda bodies (R8 synthetic accessors), which no project code constructs (kinds 1, 2, 23).
        23 -> {
            invokeHolderAction(target as DesignTokens, argument as () -> Unit)
        }
*/

        else -> {
            (target as ValueConsumer).accept(argument)
            Unit
        }
    }
}
