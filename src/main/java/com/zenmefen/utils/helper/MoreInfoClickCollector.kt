package com.zenmefen.utils.helper

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.zenmefen.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the throttled clicks of an item page's "more info" text (shown only when the item has a
 * nutrition image, see MenuItemUiRunnable): each click opens the nutrition info bottom sheet
 * (dialog_nutrition_info_bottom_sheet) with the item's nutrition image and, when the item has one,
 * its nutrition story. A click after the fragment has left its activity does nothing.
 */
class MoreInfoClickCollector(
    val view: View,
    val item: MenuItem,
    val fragment: Fragment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (!fragment.isAdded) {
            return
        }
        val context = fragment.requireContext()
        val dialog = BottomSheetDialog(context)
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_nutrition_info_bottom_sheet, null, false)
        val store = SessionStore.getInstance()
        ViewCompat.requireViewById<TextView>(content, R.id.txtNutritionInfo).text =
            store.translateOrDefault("nutrition_info", "Nutrition Info")
        ViewCompat.requireViewById<TextView>(content, R.id.txtNutritionLabel).text =
            item.getName(DynamicHolder.getInstance().languageTag)
        ViewCompat.requireViewById<View>(content, R.id.icClose).setOnClickListener { dialog.dismiss() }

        val fields = item.customFieldObjectMap
        val story = fields.nutritionInfoStory
        val storyLayout = ViewCompat.requireViewById<View>(content, R.id.storyLayout)
        if (story.isNullOrEmpty()) {
            storyLayout.visibility = View.GONE
        } else {
            ViewCompat.requireViewById<TextView>(content, R.id.txtStory).text = store.translateOrDefault("story", "Story")
            ViewCompat.requireViewById<TextView>(content, R.id.txtStoryDescription).text = story
            storyLayout.visibility = View.VISIBLE
        }

        // The progress bar covers the image until Glide has loaded it or given up.
        val progressBar = ViewCompat.requireViewById<View>(content, R.id.progressBar)
        Glide.with(content).load(fields.nutritionInfoImageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(ViewCompat.requireViewById<ImageView>(content, R.id.nutritionImage))

        dialog.setContentView(content)
        dialog.show()
    }
}
