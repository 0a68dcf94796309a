/*
 * Shows the customer's saved addresses as tappable cards, one per element of addresses, and checks
 * the card whose id equals selectedAddressId. onCreateViewHolder inflates a row and fills its
 * holder through ButterKnife. onBindViewHolder builds the text from translations, the theme color
 * and the session customer, then hands taps to ActionClickListener. addresses and
 * selectedAddressId are dereferenced without checks, so both must be non-null before rows are
 * bound.
 */
package com.zenmefen.subscription.premade.adapter;

import app.order.ActionClickListener;
import app.util.GeneralUtils;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenmefen.subscription.premade.views.PreMadeStep1Activity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.theme.DynamicTheme;
import com.ixravel.solosdk.api.models.objects.Address;

import java.util.ArrayList;

public final class DeliveryAddressAdapter extends RecyclerView.Adapter {
    public PreMadeStep1Activity activity;
    public ArrayList addresses;
    public PreMadeStep1Activity hostActivity;
    public String selectedAddressId;

    @Override
    public int getItemCount() {
        return this.addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DeliveryAddressAdapter$ViewHolderData viewHolder = (DeliveryAddressAdapter$ViewHolderData) holder;
        Address address = (Address) this.addresses.get(i);


        String primaryTheme = DynamicTheme.getStringColor(hostActivity);
        String deliveryTo = SessionStore.getInstance().translateOrDefault("deliver_to", "Deliver to");
        // An empty label falls back to the translated word for place, so the row reads "<first
        // name>'s Place" with the default text. A null label would throw here.
        String addressService = address.getAttributes().getLabel().isEmpty() ? SessionStore.getInstance().translateOrDefault("place", "Place") : address.getAttributes().getLabel();
        String addressName = SessionStore2.getInstance().getCustomer().getAttributes().getFirstName() + "'s " + addressService;
        // Only the "Deliver to" prefix is wrapped in a font tag with the theme color.
        // TextUtils.concat keeps that span and joins the plain name after one space.
        viewHolder.addressName.setText(TextUtils.concat(Html.fromHtml("<font color=" +primaryTheme+">" + deliveryTo + "</font>"), " ", addressName));

        viewHolder.addressMain.setOnClickListener(new ActionClickListener(this, address, i, addressName));


        // Both branches set the image, so a recycled holder never keeps the previous row's check
        // state.
        if (selectedAddressId.equals(address.getId())) {
            viewHolder.checkImage.setImageResource(2131231758);
        } else {
            viewHolder.checkImage.setImageResource(2131231791);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is ignored because every row uses the same layout.
        View view = GeneralUtils.inflateLayout(viewGroup, 2131558748, viewGroup, false);
        DeliveryAddressAdapter$ViewHolderData viewHolder = new DeliveryAddressAdapter$ViewHolderData(view);
        // ButterKnife.bind finds the binding class by this holder's class name plus _ViewBinding
        // and fills its fields. The returned Unbinder is not kept.
        ButterKnife.bind(viewHolder, view);
        return viewHolder;

    }
}
