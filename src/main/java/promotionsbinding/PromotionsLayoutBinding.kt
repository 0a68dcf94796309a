package promotionsbinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zenmefen.common.toolbar.TitleToolbar

/**
 * Views of the promotions screen that PromotionsFragment looks up once in onCreateView: the lists,
 * the empty state with its texts and go-to-menu button, the toolbar title and the list placeholder's
 * shimmer binding.
 */
class PromotionsLayoutBinding {
    lateinit var btnGoToMenu: AppCompatButton
    lateinit var clEmptyState: ConstraintLayout
    lateinit var grpPromo: Group
    var placeholderPromotions: Any? = null
    lateinit var rvPromoCategory: RecyclerView
    lateinit var rvPromotions: RecyclerView
    lateinit var toolbarTitle: TitleToolbar
    lateinit var tvEmptyStateContext: TextView
    lateinit var tvEmptyStateTitle: TextView
}
