package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util2.AppUtils;

import com.zenmefen.order.StoresPresenter;
import com.zenmefen.order.viewholders.StoreViewHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OpeningHours;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.Calendar;

/**
 * Taps on a store row of the pickup list (StoreViewHolder.bindStore): kind 0 the directions icon,
 * which opens driving directions to the store; kind 1 a store closed by its UTC hours and kind 2
 * one closed by its pickup hours, which show the screen's "branch is closed" notice with the
 * store's next opening time, the same time the row's closed banner shows.
 */
public final class StoreClickListener implements View.OnClickListener {
    private final StoreViewHolder holder;
    private final Store store;
    private final int kind;

    public StoreClickListener(StoreViewHolder holder, Store store, int kind) {
        this.holder = holder;
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                openDirections(view.getContext());
                break;
            case 1:
                showClosed(AppUtils.formatOpenTime(store));
                break;
            default:
                int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
                if (day < 0) day = 0;
                if (store.getAttributes().openingHoursPickup != null
                        && day < store.getAttributes().openingHoursPickup.size()) {
                    OpeningHours hours = store.getAttributes().openingHoursPickup.get(day);
                    showClosed(AppUtils.formatTimeRangeStart(hours.getOpen(), hours.getClosed()));
                }
                break;
        }
    }

    private void showClosed(String openTime) {
        if (holder.presenter instanceof StoresPresenter) {
            ((StoresPresenter) holder.presenter).view.showNotice(openTime == null ? "" : openTime);
        }
    }

    private void openDirections(Context context) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("www.google.com")
                .appendPath("maps").appendPath("dir").appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("travelmode", "driving")
                .appendQueryParameter("destination", store.getAttributes().getLat() + "," + store.getAttributes().getLng());
        // The origin is added only when the device location is known.
        if (AppUtils.isLocationAvailable()) {
            builder.appendQueryParameter("origin", SessionStore.getInstance().getOrderLatitude() + ","
                    + SessionStore.getInstance().getOrderLongitude());
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
        } catch (Exception e) {
            // No app can show the directions.
            e.printStackTrace();
        }
    }
}
