/*
 * Shows the session's popup as a full-screen, transparent dialog themed by the session's main
 * color. onCreateView inflates the layout under a style looked up from that color and binds its
 * six views. onStart stretches the window, and onViewCreated sizes the image container from the
 * screen width, loads the image and wires both buttons. The action button dismisses the dialog and
 * passes the popup's action type and value to AppUtils.setFragmentResult under "fragmentResult";
 * the close button only dismisses. Every dismissal clears the popup from the session store and
 * pops the navigation back stack.
 */
package com.zenmefen.popup

import androidx.navigation.fragment.NavHostFragment
import ui.binding.PopupBinding
import app.ui.components.DialogHostFragment
import app.util3.AppUtils
import views.ViewUtils
import com.zenmefen.R
import com.zenmefen.utils.helper.SessionStore
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import org.json.JSONException

class PopupFragment : DialogHostFragment() {

    companion object {
        const val ARGS_KEY_ACTION_TYPE = "action_type"
        const val ARGS_KEY_ACTION_VALUE = "action_value"
        const val ARGS_KEY_FRAGMENT_RESULT = "fragmentResult"

        @JvmStatic
        fun onActionButtonClick(fragment: PopupFragment, view: View) {
            handleActionButtonClick(fragment, view)
        }

        @JvmStatic
        fun onCloseButtonClick(fragment: PopupFragment, view: View) {
            handleCloseButtonClick(fragment, view)
        }

        /**
         * Reads the action from the popup field captured at construction, so clearing the
         * session's popup in onDismiss does not change the values sent.
         */
        private fun handleActionButtonClick(fragment: PopupFragment, view: View) {
            fragment.dismiss()
            AppUtils.setFragmentResult(
                bundleOf(
                    ARGS_KEY_ACTION_TYPE to fragment.popup.actionType,
                    ARGS_KEY_ACTION_VALUE to fragment.popup.actionValue
                ), fragment, ARGS_KEY_FRAGMENT_RESULT
            )

        }

        private fun handleCloseButtonClick(fragment: PopupFragment, view: View) {
            fragment.dismiss()
        }
    }

    /**
     * Read once from the session store when the fragment is constructed. This is
     * com.zenmefen.model.Popup, not the Popup class in this package.
     */
    private val popup: com.zenmefen.model.Popup = SessionStore.getInstance().popup
    private var _binding: PopupBinding? = null
    /**
     * Throws when used before onCreateView binds the views or after onDestroy clears them; the
     * image load callbacks use _binding for that reason.
     */
    private val binding get() = _binding ?: throw Error("binding should not be null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val colorMain = SessionStore.getInstance().colorMain

        // Example: a main color "#1E88E5" becomes "1E88E5", and the style looked up is "T_1E88E5".
        // getIdentifier returns 0 when no style has that name.
        val colorStyle = colorMain.replace("#", "")
        val styleId = requireContext().resources.getIdentifier(
             "T_${colorStyle}",
            "style",
            requireContext().packageName
        )

        // Inflating through this wrapper lets the popup's views take their attributes from the
        // looked-up style.
        val contextThemeWrapper = ContextThemeWrapper(
            activity,
            styleId
        )

        // clone the inflater using the ContextThemeWrapper
        val localInflater = inflater.cloneInContext(contextThemeWrapper)

        val view = localInflater.inflate(R.layout.fragment_popup, container, false)

        // bind the required child views, reporting the first one that is missing
        var missingId = R.id.button
        // missingId is set before each lookup, so the first lookup that returns null leaves that
        // view's id for the error below. For example, a missing close button reports
        // R.id.closePopup.
        val button = ViewUtils.findChildViewById(missingId, view) as MaterialButton?
        if (button != null) {
            missingId = R.id.container
            val imageContainer = ViewUtils.findChildViewById(missingId, view) as FrameLayout?
            if (imageContainer != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val root = view as ConstraintLayout
                missingId = R.id.closePopup
                val closePopup = ViewUtils.findChildViewById(missingId, view) as ImageButton?
                if (closePopup != null) {
                    missingId = R.id.imageUrl
                    val imageUrl = ViewUtils.findChildViewById(missingId, view) as ShapeableImageView?
                    if (imageUrl != null) {
                        missingId = R.id.loader
                        val loader = ViewUtils.findChildViewById(missingId, view) as ShimmerFrameLayout?
                        if (loader != null) {
                            _binding = PopupBinding(root, button, imageContainer, closePopup, imageUrl, loader)

                            //here we need customize the dialog then its created
                            dialog?.window?.let {
                                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                // These flags let the content draw under the transparent status
                                // bar while keeping a stable layout.
                                it.decorView.systemUiVisibility = (
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        )
                                it.statusBarColor = Color.TRANSPARENT
                            }

                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        // The binding is released in onDestroy, so it stays usable for as long as the fragment
        // exists.
        _binding = null
        super.onDestroy()
    }

    /**
     * Clearing the session popup keeps it from showing again. A JSONException there is only
     * printed, and the dialog leaves the navigation back stack either way (super.onDismiss is not called).
     */
    override fun onDismiss(dialog: DialogInterface) {
        try {
            val sessionStore = SessionStore.getInstance()

            sessionStore.popup = null
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        NavHostFragment.findNavController(this).popBackStack()
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            // The dialog window exists by onStart, so it can be stretched to the full screen here;
            // the visible card's size comes from the container in onViewCreated.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Opening the keyboard pans the window instead of resizing it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val widthRatio = 0.8
        val aspectRatio = 0.5372907153729072

        // Uses the whole display's metrics, not the window's. Example: a width of 1080 gives 864
        // px, and 864 / 0.5372907153729072 is about 1608.07, so the container becomes 864 by 1608.
        // Its height always exceeds its width, because the ratio is below 1.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val newWidth = screenWidth * widthRatio
        val newHeight = newWidth / aspectRatio
        // Color.parseColor throws IllegalArgumentException when colorMain is not a color string it
        // can parse.
        val colorInt = Color.parseColor(SessionStore.getInstance().colorMain)




        // No image request is made when the popup has no image URI.
        popup.imageUri?.let { imageUri ->
            context?.let {
                // The memory cache stays on but nothing is written to disk, so a URI no longer
                // held in memory is fetched again.
                Glide.with(it).load(imageUri)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.centerCropTransform())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Uses _binding because the load can finish after onDestroy. Returning
                            // false lets Glide apply its usual failure handling to the target.
                            _binding?.loader?.visibility = View.GONE

                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide still set the drawable into the image
                            // view itself.
                            _binding?.loader?.visibility = View.GONE
                            return false
                        }
                    })
                    .into(binding.imageUrl)
            }
        }


        binding.container.layoutParams.apply {
            width = newWidth.toInt()
            height = newHeight.toInt()
        }

        binding.button.apply {
            val label = popup.buttonLabel
            val actionType = popup.actionType
            val actionValue = popup.actionValue
            // Example: label "Order", action type "url" and a blank action value hide the button;
            // all three must be non-blank for it to show.
            visibility = if (label.isNullOrBlank() || actionType.isNullOrBlank() || actionValue.isNullOrBlank()) View.GONE else View.VISIBLE
            text = popup.buttonLabel
            backgroundTintList = ColorStateList.valueOf(colorInt)
        }

        // The click hands this fragment to the companion handler, which dismisses it and then sets
        // the fragment result.
        binding.button.setOnClickListener {
            onActionButtonClick(this, it)
        }

        binding.closePopup.setOnClickListener {
            onCloseButtonClick(this, it)
        }
    }
}
