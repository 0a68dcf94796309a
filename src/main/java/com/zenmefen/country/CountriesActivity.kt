/*
 * Hosts a navigation graph in a fragment container under a custom toolbar. onCreate inflates the
 * layout and checks that the container, the included toolbar and every toolbar child exist. It
 * then wraps the root in a ContentHolder with a toolbar binding that keeps three of those views.
 * After setting the root as content, it hides two of the kept views. A destination listener then
 * keeps the third, a text view, showing the translated label of the current screen. Up navigation
 * goes through the back dispatcher before the default handling.
 */
package com.zenmefen.country

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import ui.binding.ContentHolder
import com.google.android.material.button.MaterialButton
import com.zenmefen.base.BaseActivity
import com.zenmefen.utils.helper.SessionStore
import app.media2.MediaCodecWrapper as ToolbarBinding
import androidx.viewbinding.ViewBindings

class CountriesActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    private lateinit var binding : ContentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and passed to setContentView below.
        val view = layoutInflater.inflate(2131558446, null, false)

        // The view that was searched is passed in, so the same helper reports misses inside both
        // the activity root and the toolbar.
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Most lookups here only check presence and discard the result. A missing view throws
        // before setContentView, so onCreate fails.
        ViewBindings.findChildViewById<FragmentContainerView>(view, 2131363025) ?: missingView(view, 2131363025)
        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131363535) ?: missingView(view, 2131363535)
        // Toolbar children are searched inside the toolbar view only, not the whole layout.
        ViewBindings.findChildViewById<MaterialButton>(toolbarView, 2131361847) ?: missingView(toolbarView, 2131361847)
        // Only handle, holder and store are kept; they feed the toolbar binding in that order.
        val handle = ViewBindings.findChildViewById<MaterialButton>(toolbarView, 2131362042)
            ?: missingView(toolbarView, 2131362042)
        val holder = ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, 2131362274)
            ?: missingView(toolbarView, 2131362274)
        ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, 2131362275) ?: missingView(toolbarView, 2131362275)
        ViewBindings.findChildViewById<TextView>(toolbarView, 2131362276) ?: missingView(toolbarView, 2131362276)
        ViewBindings.findChildViewById<MaterialButton>(toolbarView, 2131362386) ?: missingView(toolbarView, 2131362386)
        ViewBindings.findChildViewById<MaterialButton>(toolbarView, 2131362546) ?: missingView(toolbarView, 2131362546)
        ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, 2131363114) ?: missingView(toolbarView, 2131363114)
        ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, 2131363590) ?: missingView(toolbarView, 2131363590)
        ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, 2131363800) ?: missingView(toolbarView, 2131363800)
        ViewBindings.findChildViewById<TextView>(toolbarView, 2131363801) ?: missingView(toolbarView, 2131363801)
        ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, 2131363806) ?: missingView(toolbarView, 2131363806)
        ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, 2131364310) ?: missingView(toolbarView, 2131364310)
        ViewBindings.findChildViewById<AppCompatImageView>(toolbarView, 2131364311) ?: missingView(toolbarView, 2131364311)
        val store = ViewBindings.findChildViewById<TextView>(toolbarView, 2131364660)
            ?: missingView(toolbarView, 2131364660)
        // The included toolbar layout has to be a Toolbar
        toolbarView as Toolbar
        ViewBindings.findChildViewById<ImageView>(toolbarView, 2131364681) ?: missingView(toolbarView, 2131364681)
        ViewBindings.findChildViewById<TextView>(toolbarView, 2131365023) ?: missingView(toolbarView, 2131365023)
        ViewBindings.findChildViewById<LinearLayout>(toolbarView, 2131365024) ?: missingView(toolbarView, 2131365024)
        ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, 2131365064) ?: missingView(toolbarView, 2131365064)

        // The layout root must be a ConstraintLayout, or the cast throws.
        val root = view as ConstraintLayout
        binding = ContentHolder(root, ToolbarBinding(handle, holder, store))
        // The content is set before the nav host fragment is looked up.
        setContentView(root)
        (binding.binding.handle as MaterialButton).visibility = View.GONE;
        (binding.binding.holder as ConstraintLayout).visibility = View.GONE;
        // The cast to NavHostFragment is non-null, so the lookup fails if the fragment is missing
        // or of another type. A destination without a label passes the text "null" to translate.
        val navHostFragment =
            supportFragmentManager.findFragmentById(com.zenmefen.R.id.main_activity_host_fragment) as NavHostFragment
        // Runs on every destination change and sets the toolbar text to the translation of
        // destination.label.
        navHostFragment.navController.addOnDestinationChangedListener { controller, destination, arguments ->
            (binding.binding.store as TextView).text = SessionStore.getInstance().translate(destination.label.toString());
        }
    }

    /**
     * The back dispatcher runs first, so registered back callbacks or the default back behaviour
     * handle up. The default up handling then still runs, and its result is returned.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
