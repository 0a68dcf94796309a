/*
 * Shows one rating as a list row. bindRating puts the rating's name in a text view and its value
 * in a RatingBar, then attaches a RatingChangeListener built around this holder. setupViews colors
 * the name with the theme's primary color, setupFonts sets the regular typeface, and
 * setupTranslations has nothing to translate.
 */
package com.zenmefen.ratings.views;

import ratingdata.RatingsData;

import ratinglisteners.RatingChangeListener;

import app.ui.components.ScreenContract;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.messaging.AppFonts;
import com.ixravel.solosdk.api.models.objects.Rating;

import app.util3.AppUtils;

public class RatingViewHolder extends RecyclerView.ViewHolder implements ScreenContract {
    /**
     * Must be set before setupViews, which reads it to look up the theme color.
     */
    public Context context;
    @BindView(2131363690)
    TextView name;
    public RatingsData presenter;
    @BindView(2131365000)
    RatingBar value;

    public RatingViewHolder(View view) {
        super(view);
    }

    @Override
    public final void setPresenter(Object o) {
        // Calling this always throws NullPointerException, because that is what throw null does,
        // so the presenter field is never set through this method.
        throw null;
    }



    @Override
    public final void setupFonts() {
        this.name.setTypeface(AppFonts.instance.regularTypeface);
    }

    @Override
    public final void setupTranslations() {
    }

    @Override
    public final void setupViews() {
        this.name.setTextColor(AppUtils.getThemeColorPrimary(this.context));
    }



    public final void bindRating(Rating rating){
        this.name.setText(rating.getAttributes().getName());
        this.value.setRating(rating.getAttributes().getRating());
        // Each bind attaches a new listener, replacing the one from the holder's previous bind.
        this.value.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    /** A list row: the cart expiry belongs to the host screen. */
    @Override
    public final void setCartExpiry() {
    }

    /** A list row: the host screen logs its own events. */
    @Override
    public final void logEvent(String event, java.util.HashMap params, String contentType, double value) {
    }
}
