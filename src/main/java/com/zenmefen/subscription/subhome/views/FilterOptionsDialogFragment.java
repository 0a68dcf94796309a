/*
 * Shows a full-screen transparent dialog whose card pops in with a 300 ms scale-and-fade, after
 * which FilterOptionsShowListener slides the filter list down. onDismiss plays the reverse on the
 * card, and FilterOptionsDismissListener slides the list up as that starts and calls dismiss on
 * the dialog when it ends. onCreate makes the filters list, and onViewCreated hands that same list
 * to the adapter and then refills it with five preselected plan types, so the adapter always shows
 * whatever filters holds. Both listeners read the bound card, listLayout and polygon fields, so
 * ButterKnife must have bound them in onCreateView before either animation starts.
 */
package com.zenmefen.subscription.subhome.views;

import app.ui.components.DialogHostFragment;

import app.listeners.DismissingDialog;

import app.util.GeneralUtils;

import com.zenmefen.subscription.subhome.adapter.FilterOptionsAdapter;

import models.FilterItem;

import subscription.listeners.FilterDismissListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmefen.utils.helper.SessionStore;

import java.util.ArrayList;

public class FilterOptionsDialogFragment extends DialogHostFragment {

    @BindView(2131362459)
    ConstraintLayout container;

    @BindView(2131362288)
    CardView card;

    @BindView(2131362015)
    AppCompatTextView apply;

    @BindView(2131363442)
    RecyclerView filtersList;

    @BindView(2131364418)
    AppCompatTextView showFollowing;

    @BindView(2131363444)
    CardView listLayout;

    @BindView(2131364088)
    ImageView polygon;

    public LinearLayoutManager layoutManager;

    /**
     * Created only once per fragment instance; if the view is rebuilt, the existing adapter is
     * reattached and its items still point at filters.
     */
    public FilterOptionsAdapter adapter;

    /**
     * Shared by reference with adapter.items, so adding to or clearing this list changes what the
     * list view shows once notifyDataSetChanged runs.
     */
    public ArrayList<FilterItem> filters;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // AnimationSet(true) makes both children share the set's interpolator; the scale from full
        // size to 0 about the card's own centre (0.5, 0.5) runs together with a fade to
        // transparent, both 300 ms.
        final AnimationSet card_group = new AnimationSet(true);
        Animation scale = new ScaleAnimation(1f, 0.0f, 1f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setFillBefore(true);
        // fillAfter holds the card at zero size and zero alpha after the animation, so it does not
        // snap back into view before the dialog closes.
        scale.setFillAfter(true);
        card_group.addAnimation(scale);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        card_group.addAnimation(alpha);
        // The listener sits on the whole set, so the list slide-out starts with the card animation
        // and dismissal waits for its full 300 ms.
        card_group.setAnimationListener(new FilterOptionsDismissListener(this, dialog));
        card.startAnimation(card_group);
    }
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // The window background is fully
            // transparent, so only the card is drawn.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TypedValue typedValue = new TypedValue();
            // This flag is one setStatusBarColor
            // needs. typedValue is never filled, so data is 0 (transparent).
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Replaces the default dialog with a DismissingDialog built from this fragment, the host
        // activity and this fragment's theme.
        return new DismissingDialog(this, getActivity(), getTheme(), 3);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made here, before onViewCreated, so the adapter can be handed this same list instance.
        filters = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558630, container, false);
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();
        // A fresh vertical layout manager is made on every view build, because the rebuilt
        // RecyclerView needs its own.
        layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        filtersList.setLayoutManager(layoutManager);
        // The null check keeps one adapter across view rebuilds instead of creating a new one each
        // time.
        if (adapter == null) {
            getActivity();
            adapter = new FilterOptionsAdapter();
            adapter.items = filters;
            adapter.dialogFragment = this;
        }

        filtersList.setAdapter(adapter);

        // Clearing first keeps the count at five when onViewCreated runs again with the same list;
        // without it a second build would show ten entries.
        filters.clear();

        FilterItem keto = new FilterItem();
        // Every option starts selected.
        keto.selected = true;
        keto.name = "Ketogenic Plans";
        filters.add(keto);

        FilterItem glutenFree = new FilterItem();
        glutenFree.selected = true;
        glutenFree.name = "Gluten-free Plans";
        filters.add(glutenFree);

        FilterItem lactoseFree = new FilterItem();
        lactoseFree.selected = true;
        lactoseFree.name = "Lactose-free Plans";
        filters.add(lactoseFree);

        FilterItem vegetarian = new FilterItem();
        vegetarian.selected = true;
        vegetarian.name = "Vegetarian Plans";
        filters.add(vegetarian);

        FilterItem vegan = new FilterItem();
        vegan.selected = true;
        vegan.name = "Vegan Plans";
        filters.add(vegan);
        // One full refresh after all five adds, since the items were changed directly in the list
        // the adapter shares.
        adapter.notifyDataSetChanged();
        // The backdrop container and the apply button both get a FilterDismissListener for this
        // fragment, each with its own second argument.
        container.setOnClickListener(new FilterDismissListener(this, 0));
        apply.setOnClickListener(new FilterDismissListener(this, 1));

        final AnimationSet card_group = new AnimationSet(true);
        // Entry mirrors onDismiss: scale 0 to 1 about the centre plus a fade in, 300 ms each.
        Animation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(300);
        scale.setFillBefore(true);
        scale.setFillAfter(true);
        card_group.addAnimation(scale);
        Animation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(300);
        alpha.setFillBefore(true);
        alpha.setFillAfter(true);
        card_group.addAnimation(alpha);

        // The list slide-in is triggered from this listener's onAnimationEnd, so it only begins
        // once the card has fully appeared.
        card_group.setAnimationListener(new FilterOptionsShowListener(this));


        card.startAnimation(card_group);

        GeneralUtils.setTextViewWithArgs("show_the_following", "Show the following:", showFollowing);
        // translateOrDefault gets the text for apply_label with APPLY as the default, and the
        // result is upper-cased in both cases.
        apply.setText(SessionStore.getInstance().translateOrDefault("apply_label", "APPLY").toUpperCase());
    }
}
