package app.home.loaders

import android.widget.ImageView
import app.ui.binding.LoyaltyBinding

// The home loyalty card's background image: HomeUpdateAction 19 loads the tier image into cardBackground
// through ImageLoadCallback, which puts the default card background (background_loyalty_card) on the same
// view when the load fails.

val LoyaltyBinding.ivBackground: ImageView get() = cardBackground
