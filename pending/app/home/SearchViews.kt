package app.home

import androidx.cardview.widget.CardView
import ui.binding.HomeBinding
import ui.binding.NewMenuBinding

// The search bar of the two home menus: the card (id 2131362264) that animateWidth widens to its
// parent's width when search opens.

val NewMenuBinding.searchBar: CardView get() = searchCard

val HomeBinding.searchButton: CardView get() = expandingCard
