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
import toolbar.ToolbarBinding
import views.ViewLookup

/**
 * Hosts the country navigation graph. The toolbar shows only the store text, which follows the
 * current destination.
 */
class CountriesActivity : BaseActivity() {

    private lateinit var binding : ContentHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's XML layout params are dropped and setContentView
        // supplies its own.
        val view = layoutInflater.inflate(2131558446, null, false)

        // Takes the root explicitly because toolbar children are looked up inside the included
        // toolbar, not the activity root.
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // These lookups check the layout's structure. Only the handle, holder and store views are
        // kept in the binding.
        ViewLookup.findChildViewById<FragmentContainerView>(2131363025, view) ?: missingView(view, 2131363025)
        val toolbarView = ViewLookup.findChildViewById<View>(2131363535, view) ?: missingView(view, 2131363535)
        ViewLookup.findChildViewById<MaterialButton>(2131361847, toolbarView) ?: missingView(toolbarView, 2131361847)
        val handle = ViewLookup.findChildViewById<MaterialButton>(2131362042, toolbarView)
            ?: missingView(toolbarView, 2131362042)
        val holder = ViewLookup.findChildViewById<ConstraintLayout>(2131362274, toolbarView)
            ?: missingView(toolbarView, 2131362274)
        ViewLookup.findChildViewById<AppCompatImageView>(2131362275, toolbarView) ?: missingView(toolbarView, 2131362275)
        ViewLookup.findChildViewById<TextView>(2131362276, toolbarView) ?: missingView(toolbarView, 2131362276)
        ViewLookup.findChildViewById<MaterialButton>(2131362386, toolbarView) ?: missingView(toolbarView, 2131362386)
        ViewLookup.findChildViewById<MaterialButton>(2131362546, toolbarView) ?: missingView(toolbarView, 2131362546)
        ViewLookup.findChildViewById<ConstraintLayout>(2131363114, toolbarView) ?: missingView(toolbarView, 2131363114)
        ViewLookup.findChildViewById<AppCompatImageButton>(2131363590, toolbarView) ?: missingView(toolbarView, 2131363590)
        ViewLookup.findChildViewById<ConstraintLayout>(2131363800, toolbarView) ?: missingView(toolbarView, 2131363800)
        ViewLookup.findChildViewById<TextView>(2131363801, toolbarView) ?: missingView(toolbarView, 2131363801)
        ViewLookup.findChildViewById<AppCompatImageView>(2131363806, toolbarView) ?: missingView(toolbarView, 2131363806)
        ViewLookup.findChildViewById<ConstraintLayout>(2131364310, toolbarView) ?: missingView(toolbarView, 2131364310)
        ViewLookup.findChildViewById<AppCompatImageView>(2131364311, toolbarView) ?: missingView(toolbarView, 2131364311)
        val store = ViewLookup.findChildViewById<TextView>(2131364660, toolbarView)
            ?: missingView(toolbarView, 2131364660)
        // The included toolbar layout has to be a Toolbar
        toolbarView as Toolbar
        ViewLookup.findChildViewById<ImageView>(2131364681, toolbarView) ?: missingView(toolbarView, 2131364681)
        ViewLookup.findChildViewById<TextView>(2131365023, toolbarView) ?: missingView(toolbarView, 2131365023)
        ViewLookup.findChildViewById<LinearLayout>(2131365024, toolbarView) ?: missingView(toolbarView, 2131365024)
        ViewLookup.findChildViewById<ConstraintLayout>(2131365064, toolbarView) ?: missingView(toolbarView, 2131365064)

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = ContentHolder(root, ToolbarBinding(handle, holder, store))
        setContentView(root)
        (binding.binding.handle as MaterialButton).visibility = View.GONE;
        (binding.binding.holder as ConstraintLayout).visibility = View.GONE;
        // This cast fails if the container holds anything other than a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(com.zenmefen.R.id.main_activity_host_fragment) as NavHostFragment
        // Runs on every destination change and sets the toolbar text to the translation of
        // destination.d.
        navHostFragment.navController.b { controller, destination, arguments ->
            (binding.binding.store as TextView).text = SessionStore.getInstance().translate(destination.d.toString());
        }
    }

    /**
     * Up navigation goes through the back dispatcher so registered back callbacks get the event.
     * super is still called afterwards.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }
}
