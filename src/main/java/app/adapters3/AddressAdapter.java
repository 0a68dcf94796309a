/*
 * Shows address rows taken from a StoresPresenter: the saved addresses when delivery or pickup is
 * true, and the nearby addresses when both are false. getItemCount and onBindViewHolder choose the
 * list by the same flags, so a bound position indexes the list that was counted. Each row gets a
 * ButterKnife-bound AddressViewHolder holding the presenter. The row whose position equals
 * selectedPosition is drawn selected.
 */
package app.adapters3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GeneralUtils;

import butterknife.ButterKnife;

import com.zenmefen.R;
import com.zenmefen.order.OrderMarker;
import com.zenmefen.order.StoresPresenter;
import com.ixravel.solosdk.api.models.objects.Address;
import com.zenmefen.order.viewholders.AddressViewHolder;
import com.zenmefen.order.views.OrderTypeActivity;

public final class AddressAdapter extends RecyclerView.Adapter {
    /**
     * Set from the constructor's StoresPresenter argument, so the StoresPresenter casts in this
     * class succeed.
     */
    public final OrderMarker host;
    /**
     * -1 matches no position, so no row is drawn selected until this changes.
     */
    public int selectedPosition = -1;
    public final boolean delivery;

    public final boolean pickup;

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = GeneralUtils.inflateLayout(parent,R.layout.order_list_item_address,parent,false);
        AddressViewHolder holder = new AddressViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        holder.presenter = host;
        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With selectedPosition 2, only the third row is bound with selected true; every other row
        // gets false.
        boolean selected = selectedPosition == position;
        if(delivery){
            ((AddressViewHolder)holder).bindAddress((Address) ((StoresPresenter)host).savedAddresses.get(position),selected);
        }else{
            if(pickup){
                ((AddressViewHolder)holder).bindAddress((Address) ((StoresPresenter)host).savedAddresses.get(position),selected);
            }else{
                ((AddressViewHolder)holder).bindAddress((Address) ((StoresPresenter)host).nearbyAddresses.get(position),selected);

            }
        }

    }

    @Override public int getItemCount() {
        int count;
        StoresPresenter storesPresenter = (StoresPresenter)host;
        if(delivery){
            count = storesPresenter.savedAddresses.size();
        }else{
            if(pickup){
                count = storesPresenter.savedAddresses.size();
            }else{
                count = storesPresenter.nearbyAddresses.size();
            }
        }
        return count;
    }

    /**
     * Only host2 is kept as host; the OrderTypeActivity argument is not stored.
     */
    public AddressAdapter(OrderTypeActivity host,StoresPresenter host2,boolean delivery,boolean pickup) {
        this.host = host2;
        this.delivery = delivery;
        this.pickup = pickup;
    }

    /**
     * The argument has no effect: selection always returns to -1, and notifyDataSetChanged rebinds
     * every row so no highlight remains.
     */
    public void clearSelection(int selectedPosition){
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

}
