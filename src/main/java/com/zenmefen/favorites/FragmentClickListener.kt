package com.zenmefen.favorites

import android.view.View

/**
 * The favourites screen's bound click (FavoritesFragment_ViewBinding, mode 1: blocker_view): a tap is handed to
 * FavoritesFragment.blocker(), the @OnClick target, so it does not reach the views underneath.
 */
class FragmentClickListener(private val fragment: FavoritesFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.blocker()
    }
}
