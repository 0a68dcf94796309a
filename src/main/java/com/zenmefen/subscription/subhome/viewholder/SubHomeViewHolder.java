/*
 * One row of the subscription home list, which bindData fills with fixed plan text. The views are
 * bound by ButterKnife. context must be assigned before bindData, because the colored part of the
 * plan name takes its color from DynamicTheme for that context.
 */
package com.zenmefen.subscription.subhome.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import banner.BannerLoadCallback;

import app.subscription.ui.SubHomeClickListener;

import com.zenmefen.R;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.theme.DynamicTheme;

public class SubHomeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.itemImage)
    ImageView itemImage;

    @BindView(R.id.averageCal)
    AppCompatTextView averageCal;

    @BindView(R.id.days)
    AppCompatTextView days;

    @BindView(R.id.itemName)
    AppCompatTextView itemName;

    @BindView(R.id.itemPrice)
    AppCompatTextView itemPrice;

    @BindView(R.id.itemDescription)
    AppCompatTextView itemDescription;

    @BindView(R.id.itemOrderType)
    AppCompatTextView itemOrderType;

    @BindView(R.id.container)
    ConstraintLayout container;

    public BannerLoadCallback item;

    public Context context;

    public SubHomeViewHolder(View convertView) { super(convertView); }

    public final void bindData(Integer position) {
        averageCal.setText("3200 avg cal/meal");
        days.setText("20 days");

        String colorCode = DynamicTheme.getStringColor(context);
        // The meal count is wrapped in a font tag so only that part of the name takes the theme
        // color; for a color code c the markup ends in "Lite <font color=c>(40 meals)</font>".
        itemName.setText(Html.fromHtml("Keto Breakfast and Lunch Plan Lite <font color=" + colorCode + ">(40 meals)</font>"));
        itemDescription.setText("2x meals per day  \u2022  4x weeks  \u2022  for 1x person");
        itemPrice.setText(AppHelper.lock.logObject(6000.0));
        // The container's listener gets the row position; the calorie label's listener is built
        // without one.
        container.setOnClickListener(new SubHomeClickListener(this, position));
        averageCal.setOnClickListener(new SubHomeClickListener(this));
        itemOrderType.setText("Delivery and VAT are included");
    }
}
