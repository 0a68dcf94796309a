/*
 * Binds loyalty transactions into rows. Each row shows the processed date, reformatted from a UTC
 * timestamp to a long local date, then a signed and coloured point count, then an amount with the
 * concept's translated currency. onCreateViewHolder inflates the row, binds its views with
 * ButterKnife and gives the holder this adapter's context before fonts and translations are set
 * up. onBindViewHolder later reads that context to resolve colours, so it only works with holders
 * created here.
 */
package com.zenmefen.loyalty

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.zenmefen.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.LoyaltyTransactionV2
import app.util2.AppUtils
import app.util.GeneralUtils
import app.loyalty.ui.LoyaltyHistoryController
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Shows loyalty history rows, one per entry of dataController.filteredItems (the chosen pill's), in list order.
 */
class LoyaltyPointsAdapter(
    val mContext: Context,
    val dataController: LoyaltyHistoryController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataController.filteredItems.size
    }

    override fun onBindViewHolder(
        baseViewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = baseViewHolder as LoyaltyPointsViewHolder

        // The cast assumes every filtered item is a LoyaltyTransactionV2. Any other item type
        // throws ClassCastException during bind.
        val transaction = dataController.filteredItems.get(position) as LoyaltyTransactionV2
        val concept = SessionStore.getInstance().concept

        // Starts as the raw server string, so if parsing fails the row shows it unchanged. A value
        // that matches the pattern is shown as full month name, two-digit day and year in the
        // device's zone, so a late UTC time can land on the next calendar day east of UTC.
        var date = transaction.getProcessedAt()
        try {
            val currentDate =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
            // The trailing Z is a quoted literal, not a zone field, so the zone must be set to UTC
            // here or the time would be read as device-local.
            currentDate.setTimeZone(TimeZone.getTimeZone("UTC"))
            val timeStamp = currentDate.parse(date)
            val formatDate =
                SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH)
            formatDate.setTimeZone(TimeZone.getDefault())
            date = formatDate.format(timeStamp)
        } catch (e: ParseException) {
        }
        holder.tvDate.setText(date)

        // Groups thousands and keeps no fraction digits. 1234 shows as 1,234. DecimalFormat rounds
        // half-even, so 12.5 shows as 12 and 13.5 as 14.
        val formatter = DecimalFormat("#,###")

        // Only a type equal to collect, ignoring case, counts as earned points. A null type or any
        // other value is shown as spent, with a minus sign and red.
        if (transaction.getType() != null && transaction.getType()
                .equals("collect", ignoreCase = true)
        ) {
            holder.tvPoints.setText("+" + formatter.format(transaction.getPoints()))
            holder.tvPoints.setTextColor(
                ContextCompat.getColor(
                    holder.context!!,
                    R.color.green
                )
            )
        } else {
            holder.tvPoints.setText("-" + formatter.format(transaction.getPoints()))
            holder.tvPoints.setTextColor(
                ContextCompat.getColor(
                    holder.context!!,
                    R.color.red
                )
            )
        }

        // A zero amount uses the app-wide price formatter for 0.0 instead of the
        // digits-plus-symbol text, so zero rows can look different from the others.
        if (transaction.getAmount() != 0.0) {
            // concept must be non-null or the !! throws. For example, 1500.0 becomes 1,500, a
            // space and the translated symbol, and then its digits are localized.
            val value: String = formatter.format(transaction.getAmount()) + " " +
                SessionStore.getInstance().translate(concept!!.currencySymbol)
            holder.tvSarValue.setText(AppUtils.localizeDigits(value))
        } else {
            holder.tvSarValue.setText(AppHelper.priceFormatter.formatCurrency(0.0))
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val layout = GeneralUtils.inflateLayout(
            viewGroup, R.layout.row_loyalty_points,
            viewGroup, false
        )
        val holder =
            LoyaltyPointsViewHolder(layout)
        ButterKnife.bind(holder, layout)
        holder.context = mContext
        holder.setupFonts()
        holder.setupTranslations()

        return holder
    }
}
