package loyalty

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.zenmefen.loyalty.R
import com.zenmefen.utils.helper.DynamicHolder
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2

class LoyaltyTierBinding(_bindingComponent: DataBindingComponent?, root: View, Label: TextView, value: TextView)
        : ActivityBinding(_bindingComponent, root, Label, value) {
    @JvmField var mDirtyFlags: Long = 0

    override fun setTier(Tier: LoyaltyTierV2?) {
        mTier = Tier
        synchronized(this) {
            // Bit 0x1 marks the tier as changed. Rebinding happens later in executeBindings, not
            // here.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // 13 is the binding id of the tier variable
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var Toll: Long
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets new flags and triggers another pass.
            Toll = mDirtyFlags
            mDirtyFlags = 0
        }
        val Tier: LoyaltyTierV2? = mTier
        // Mask 0x3 covers both a tier change (0x1) and invalidateAll (0x2).
        if (Toll and 0x3L != 0L) {
            // A null tier throws here, so a tier must be set before bindings run.
            Tier!!.collectionRatio
            Tier.redemptionRatio
            boundTextView.setText(Tier.description.getValue(DynamicHolder.getInstance().languageCode))
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces any pending flags with 0x2, which still passes the 0x3 check.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            13 -> setTier(variable as LoyaltyTierV2?)
            else -> variableSet = false
        }
        // Returns false for any other id, so the caller knows the variable was not taken.
        return variableSet
    }

    /** Ties this binding to its root view; called by the module mapper. */
    public override fun setRootTag(view: View) {
        super.setRootTag(view)
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Maps each view id to its index in the binding.
            sViewsWithIds.put(R.id.ln_reward_tier, 2)
            sViewsWithIds.put(R.id.iv_reward_tier, 3)
            sViewsWithIds.put(R.id.tv_reward_tier, 4)
        }

        /**
         * The runtime's view lookup, open to the module mapper that builds this binding. includes
         * is a ViewDataBinding.IncludedLayouts (null here: item_reward_tier includes no layout);
         * that type is protected, so a public function takes it as Any?.
         */
        @JvmStatic
        fun mapBindings(bindingComponent: DataBindingComponent?, root: View, numBindings: Int,
                        includes: Any?, viewsWithIds: SparseIntArray?): Array<Any?> =
            ViewDataBinding.mapBindings(bindingComponent, root, numBindings,
                includes as ViewDataBinding.IncludedLayouts?, viewsWithIds)
    }
}
