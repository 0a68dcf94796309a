package com.zenmefen.newmenu.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.ixravel.solosdk.api.models.objects.Slide
import com.zenmefen.utils.helper.DynamicHolder
import payment.ui.ClickRouter

/**
 * One page of the home sliders: the slide's image; a tap follows the slide's link through the
 * screen that shows the slider (ClickRouter kind 16 reads holder.second and slide).
 */
class SliderFragment : Fragment() {

    /** The slider presenter and the screen it serves. */
    lateinit var holder: Pair<DynamicHolder, Any?>
    var slide: Slide? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // A page the system recreated without its slide shows nothing and takes no taps.
        val slide = slide ?: return image
        Glide.with(image).load(slide.imageUri).into(image)
        image.setOnClickListener(ClickRouter(this, 16))
        return image
    }

    companion object {
        @JvmStatic
        fun newInstance(presenter: DynamicHolder, slide: Slide?): SliderFragment =
            SliderFragment().also {
                it.holder = Pair(presenter, presenter.view)
                it.slide = slide
            }
    }
}
