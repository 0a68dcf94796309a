package itembinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one upsell row (item_upsell), looked up once by MenuItemAdapter when it creates the row
 * and bound by it for each item; UpsellItemViewHolder keeps it. The inflated root serves as both
 * [root] and [rootLayout].
 */
class PromotionsLayoutBinding {
    lateinit var rootLayout: ConstraintLayout
    lateinit var root: View
    lateinit var description: AppCompatTextView
    lateinit var image: AppCompatImageView
    lateinit var layoutCalories: LinearLayout
    lateinit var name: AppCompatTextView
    lateinit var plus: AppCompatImageButton
    lateinit var totalPrice: AppCompatTextView
    lateinit var tvCalories: TextView
}
