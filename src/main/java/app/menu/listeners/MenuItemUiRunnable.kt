/*
 * Performs one of two UI jobs on the menu item screen, picked by runType. Type 0 runs after an add
 * to cart: it vibrates, dismisses dialogs, shows a translated toast and leaves through the
 * activity's back press. Any other type fills the item screen. It sets the notes, name,
 * frequently-bought heading and image, and shows or hides the more-info, calorie and description
 * views. It also launches a coroutine on the fragment's view lifecycle scope.
 */
package app.menu.listeners

import android.view.View
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.widget.Toast
import java.util.Locale
import androidx.lifecycle.lifecycleScope
import androidx.room.MultiKindSuspendLambda
import app.dispatch4.NotificationChannelFactory
import app.dispatch6.StringFormatter
import app.menu.getDescription
import app.menu.helper.MenuHelper
import app.orders.ui.ImageLoadListener
import app.util3.AppUtils
import app.menu.util.dpToPixels
import app.menu.util.getThemeColorPrimary
import com.zenmefen.base.BaseActivity
import com.zenmefen.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.MenuItem
import coroutines.CoroutineLauncher
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MenuItemUiRunnable(
    val fragment: MenuItemFragment,
    val item: MenuItem,
    val activity: BaseActivity,
    val runType: Int
) : Runnable {

    override fun run() {
        when (runType) {
            0 -> {
                val activity = activity
                // The service is fetched by its string name and cast; Android O and later vibrate
                // with an effect from NotificationChannelFactory, and older versions vibrate for a
                // plain 100 ms.
                val vibrator = activity.getSystemService("vibrator") as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(NotificationChannelFactory.createVibrationEffect())
                } else {
                    vibrator.vibrate(100L)
                }
                val baseActivity = activity
                baseActivity.dismissDialogs()
                val translate = com.zenmefen.utils.helper.SessionStore.getInstance().translate("item_added_to_cart")
                Toast.makeText(baseActivity, translate, Toast.LENGTH_SHORT).show()

                val frag = fragment
                if (frag.mainActivity != null) {
                    // The binding, the item image and a 16dp size are read here without further use.
                    frag.binding
                    item.attributes.image
                    AppUtils.dpToPixels(baseActivity, 16)
                }

                if (frag.viewModel.reportAddedToCart) {
                    Bundle().putBoolean("is_added_to_cart", true)
                }
                // frag.activity may be null, and then the back press is skipped.
                frag.activity?.onBackPressed()
            }
            else -> {
                val frag = fragment
                val binding = frag.binding
                // The text shows only when a nutrition image
                // URL is present.
                binding.txtMoreInfo.visibility = if (!item.customFieldObjectMap.nutritionInfoImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                CoroutineLauncher.launch(frag.viewLifecycleOwner.lifecycleScope, null, null, MultiKindSuspendLambda(binding.txtMoreInfo, null, item, frag, 7), 3)

                // Notes are written only when the item has some, so an empty value leaves the
                // field as it is.
                if (item.attributes.notes.isNotEmpty()) {
                    binding.etItemNotes.setText(item.attributes.notes)
                }

                val languageTag = com.zenmefen.utils.helper.DynamicHolder.getInstance().languageTag
                binding.name.setText(item.getName(languageTag))
                val frequentlyBought = com.zenmefen.utils.helper.SessionStore.getInstance().translateOrDefault("frequently_bought", "Frequently bought together")
                binding.txtFrequntlyBought.setText(frequentlyBought)

                val calories = item.calories
                val calorieCount = item.calorieCount
                println("Frequent bought $frequentlyBought and $calories and count $calorieCount and Name ${item.getName(com.zenmefen.utils.helper.DynamicHolder.getInstance().languageTag)}")

                // Calories show when the text is non-empty and, once trimmed, is neither "null"
                // nor "0"; failing that, they show when calorieCount is non-zero. For example,
                // calories " 0 " with a count of 250 takes the second branch and still shows,
                // while "null" with a count of 0 hides the view.
                if (!calories.isNullOrEmpty() && calories.trim { it <= ' ' } != "null" && calories.trim { it <= ' ' } != "0") {
                    binding.calories.setText(MenuHelper.formatCalories(calorieCount, calories))
                    binding.calories.visibility = View.VISIBLE
                } else if (calorieCount != 0) {
                    binding.calories.setText(MenuHelper.formatCalories(calorieCount, calories))
                    binding.calories.visibility = View.VISIBLE
                } else {
                    binding.calories.visibility = View.GONE
                }

                val description = item.getDescription(com.zenmefen.utils.helper.DynamicHolder.getInstance().languageTag)
                // A description that equals the text "null" counts as missing and hides the view.
                if (!description.isNullOrEmpty() && description != "null") {
                    binding.description.setText(description)
                    binding.description.visibility = View.VISIBLE
                } else {
                    binding.description.visibility = View.GONE
                }

                val imageUrl = item.image
                var url = imageUrl
                // A missing URL, "null" in any letter case, or a name containing default-image.png all fall
                // back to the fixed default image.
                if (imageUrl.isNullOrEmpty() || imageUrl.equals("null", ignoreCase = true) || imageUrl.isEmpty() || imageUrl.lowercase(Locale.getDefault()).contains("default-image.png")) {
                    url = "https://cdn.getsolo.io/system/default-image.png"
                }

                // Glide centre-crops the image into the image view with memory caching left on and
                // every disk cache strategy, and ImageLoadListener(4) is notified when the load
                // succeeds or fails.
                com.bumptech.glide.Glide.with(activity).load(url).skipMemoryCache(false).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).listener(ImageLoadListener(4)).into(binding.image)

                binding.name.setText(item.getName(com.zenmefen.utils.helper.DynamicHolder.getInstance().languageTag))
                // StringFormatter sets the heading from the same key and fallback that were used
                // above.
                StringFormatter.setTranslatedText("frequently_bought", "Frequently bought together", binding.txtFrequntlyBought)
            }
        }
    }
}
