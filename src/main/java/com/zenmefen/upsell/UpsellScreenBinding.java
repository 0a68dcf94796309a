package com.zenmefen.upsell;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the upsell screen's layout that UpsellFragment looks up and fills in one by one: the
 * skip/continue button, the total label, price and VAT note, the upsell list, the tap hint and
 * the title.
 */
public final class UpsellScreenBinding {
    public MaterialButton skipButton;
    public AppCompatTextView totalLabel;
    public AppCompatTextView totalPrice;
    public AppCompatTextView vatNote;
    public RecyclerView upsellList;
    public AppCompatTextView tapHint;
    public AppCompatTextView titleText;
}
