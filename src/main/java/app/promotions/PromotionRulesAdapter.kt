/*
 * Shows an array of promotion rules as list rows, each with an icon and a text. onCreateViewHolder
 * inflates a row and looks up its two child views, failing fast if either is absent.
 * onBindViewHolder then marks each rule met or unmet and fills its text. rules must be assigned
 * before the list is shown.
 */
package app.promotions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenmefen.R
import com.ixravel.solosdk.api.models.objects.PromotionRules
import views.ViewUtils

class PromotionRulesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lateinit, so getItemCount or binding before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rules: Array<PromotionRules>

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val promotionRuleViewHolder: PromotionRuleViewHolder = holder as PromotionRuleViewHolder
        val rule: PromotionRules = rules[position]

        val view: PromotionRuleBinding = promotionRuleViewHolder.binding
        // Both branches set the icon and the text is always replaced, so a recycled row keeps
        // nothing from its previous rule.
        if (rule.isMet){
            (view.icon as ImageView).setImageResource(R.drawable.ic_tick_green)
        } else {
            (view.icon as ImageView).setImageResource(R.drawable.ic_x_red)
        }
        (view.text as TextView).text = rule.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558853, parent, false)
        // ID reported when a required child view cannot be found.
        var missingId = 2131364227
        val icon = ViewUtils.findChildView(2131364227, view) as ImageView?
        if (icon != null) {
            // Moved to the second child's ID only after the first lookup succeeds, so the
            // exception names whichever lookup failed first.
            missingId = 2131364228
            val text = ViewUtils.findChildView(2131364228, view) as TextView?
            if (text != null) {
                val layout = view as ConstraintLayout
                return PromotionRuleViewHolder(PromotionRuleBinding(layout, icon, text))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return rules.size
    }

}
