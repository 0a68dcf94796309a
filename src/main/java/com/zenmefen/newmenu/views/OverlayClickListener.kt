package com.zenmefen.newmenu.views

import android.view.View

/**
 * The click listener of the menu home's loading and dim overlays (kind 3 of the merged click lambdas, the kind
 * NewMenuHomePageFragment and HomeMenuFragment build): it takes the tap, so it does not reach the menu underneath, and does nothing else.
 */
class OverlayClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
