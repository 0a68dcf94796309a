package app.promotions

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one promotion requirement row (item_requirements): the met/unmet icon and the rule text.
 */
class PromotionRuleBinding(val root: ConstraintLayout, val icon: ImageView, val text: TextView)
