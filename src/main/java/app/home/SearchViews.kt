package app.home

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import ui.binding.HomeBinding
import ui.binding.NewMenuBinding

// The search bar of the two home menus: the card (id 2131362264) that animateWidth widens to its
// parent's width when search opens.

val NewMenuBinding.searchBar: CardView get() = searchCard

val HomeBinding.searchButton: CardView get() = expandingCard

// The search's close control (id 2131362232, the frame whose click closes search): shown while the
// search is open, so its visibility is what the open/close clicks test and set.

val NewMenuBinding.searchContainer: FrameLayout get() = actionFrame

val HomeBinding.searchContainer: FrameLayout get() = secondaryActionContainer
