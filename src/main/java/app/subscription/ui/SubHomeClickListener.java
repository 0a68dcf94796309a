/*
 * Click handler for a subscription home row. Kind 0, set by the constructor that takes an Integer,
 * starts PreMadeStep1Activity with slide animations. Kind 1 shows a nutrition facts dialog. Both
 * paths reach the hosting SubscriptionHomeFragment through holder.item.owner.
 */
package app.subscription.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenmefen.subscription.premade.views.PreMadeStep1Activity;
import com.zenmefen.subscription.subhome.viewholder.SubHomeViewHolder;
import com.zenmefen.subscription.subhome.views.NutritionFactsDialogFragment;
import com.zenmefen.subscription.subhome.views.SubscriptionHomeFragment;
import com.zenmefen.utils.helper.AppHelper;

public final class SubHomeClickListener
implements View.OnClickListener {
    public final SubHomeViewHolder holder;
    public final int kind;

    /**
     * The variant argument is not read; this constructor sets kind 0 whatever value is passed.
     */
    public SubHomeClickListener(SubHomeViewHolder subHomeViewHolder, Integer variant) {
        this.kind = 0;
        this.holder = subHomeViewHolder;
    }

    public SubHomeClickListener(SubHomeViewHolder subHomeViewHolder) {
        this.kind = 1;
        this.holder = subHomeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // The cast needs the owner to be a SubscriptionHomeFragment, otherwise a
                // ClassCastException is thrown.
                Fragment fragment = (SubscriptionHomeFragment) this.holder.item.owner;
                Bundle bundle = new Bundle();
                // The dialog gets fixed strings for calories, protein, carbs and fats, not values
                // taken from the row's item.
                bundle.putString("calories", "8310");
                bundle.putString("protein", "25g");
                bundle.putString("carbs", "62g");
                bundle.putString("fats", "42g");
                NutritionFactsDialogFragment nutritionFactsDialogFragment = new NutritionFactsDialogFragment();
                nutritionFactsDialogFragment.setArguments(bundle);
                // Showing the dialog through the child fragment manager ties it to this fragment's
                // lifecycle, and the tag lets it be looked up by name.
                nutritionFactsDialogFragment.show(fragment.getChildFragmentManager(), "NutritionFactsDialogFragment");
                return;
            }
            // Kind 0 leaves the switch and runs the activity launch below.
            case 0: 
        }
        Fragment fragment = (SubscriptionHomeFragment) this.holder.item.owner;
        Intent intent = new Intent(fragment.getActivity(), PreMadeStep1Activity.class);
        fragment.startActivity(intent);
        // overridePendingTransition must come right after startActivity to replace the default
        // transition with the helper's slide-in and slide-out animations.
        fragment.getActivity().overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim());
    }
}
