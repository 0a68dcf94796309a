/*
 * Binds store rows for a StoresPresenter and highlights the chosen one. The flag that picks the
 * list is also copied into each holder's pickupHidden, so both follow the same constructor
 * argument. When the picked list holds exactly one store and orderTypeCount is above 1, that store
 * is drawn selected whatever selectedPosition says, and its name is shown through the presenter's
 * view on each such bind. Rows past the list's end, and pickup stores that isListed rejects, are
 * bound with a null store.
 */
package app.adapters3;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GeneralUtils;

import butterknife.ButterKnife;

import com.zenmefen.R;
import com.zenmefen.order.OrderMarker;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.order.views.ordertype.OrderTypeNewFragment;
import com.ixravel.solosdk.api.models.objects.Store;
import com.zenmefen.order.viewholders.StoreViewHolder;

/**
 * Lists pickupStores when the flag is set and elvetroStores otherwise. host must be a
 * StoresPresenter.
 */
public final class StoreAdapter extends RecyclerView.Adapter {
    public final OrderMarker host;
    public final boolean delivery;
    public int selectedPosition = -1;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = GeneralUtils.inflateLayout(parent, R.layout.order_list_item_store, parent, false);
        RecyclerView.ViewHolder vh = new StoreViewHolder(itemView);
        StoreViewHolder holder = (StoreViewHolder) vh;
        ButterKnife.bind(holder, itemView);
        holder.presenter = host;
        // The holder gets the same flag that chose pickupStores, so rows of the pickup list are
        // the ones with pickupHidden true.
        holder.pickupHidden = delivery;
        return vh;
    }

    public StoreAdapter(StoresPresenter host, boolean pickupHidden) {
        this.host = host;
        // The field named delivery holds the pickupHidden argument; true selects pickupStores
        // throughout this class.
        this.delivery = pickupHidden;


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        boolean selected = position == selectedPosition;
        if(delivery){
            // Both checks must pass for the store to be drawn. A position at or past
            // pickupStores.size(), or a store that isListed rejects, falls to bindStore(null,
            // false), which keeps the slot but leaves it empty.
            if(position<((StoresPresenter)host).pickupStores.size() && isListed(((StoresPresenter)host).pickupStores.get(position))){
                // With one pickup store and orderTypeCount 2, the row is bound with selected true,
                // and showMessage runs again on every rebind, such as after setSelectedPosition.
                if(((StoresPresenter)host).pickupStores.size() == 1 && ((StoresPresenter)host).orderTypeCount > 1){
                    ((StoreViewHolder)holder).bindStore(((StoresPresenter)host).pickupStores.get(0), true);
                    ((StoresPresenter)host).view.showMessage(((StoresPresenter)host).pickupStores.get(0).getAttributes().getName());
                } else{
                    ((StoreViewHolder)holder).bindStore(((StoresPresenter)host).pickupStores.get(position), selected);
                }

            }else{
                ((StoreViewHolder)holder).bindStore(null,false);
            }
        }else{
            // Unlike the pickup branch, elvetroStores rows are not filtered by isListed.
            if(position<((StoresPresenter)host).elvetroStores.size()){
                // This follows the same single-store rule as the pickup branch, applied to
                // elvetroStores.
                if(((StoresPresenter)host).elvetroStores.size() == 1 && ((StoresPresenter)host).orderTypeCount > 1){
                    ((StoreViewHolder)holder).bindStore(((StoresPresenter)host).elvetroStores.get(0), true);
                    ((StoresPresenter)host).view.showMessage(((StoresPresenter)host).elvetroStores.get(0).getAttributes().getName());
                } else{
                    ((StoreViewHolder)holder).bindStore(((StoresPresenter)host).elvetroStores.get(position), selected);
                }

            }else{
                ((StoreViewHolder)holder).bindStore(null,false);
            }
        }

    }

    /**
     * On the order type screen's dine-in list only the stores with dine-in enabled are drawn; the
     * others get the empty row, so positions still index pickupStores.
     */
    private boolean isListed(Store store) {
        OrderView view = ((StoresPresenter) host).view;
        // Every store passes when the view is not an OrderTypeNewFragment or is not in dine-in
        // mode; in dine-in mode, a store whose getDineInEnabled() is 0 gives false.
        return !(view instanceof OrderTypeNewFragment && ((OrderTypeNewFragment) view).isDineInMode())
                || store.getAttributes().getDineInEnabled() == 1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        StoresPresenter storesPresenter = (StoresPresenter)host;
        if(delivery){
            // Counts every pickup store, including those isListed rejects, so filtered stores
            // leave empty rows instead of shrinking the list.
            count = storesPresenter.pickupStores.size();
        }else{
            count = storesPresenter.elvetroStores.size();
        }
        return count;
    }


    /**
     * Rebinds every row to move the highlight; the single-store case in onBindViewHolder ignores
     * this value.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
