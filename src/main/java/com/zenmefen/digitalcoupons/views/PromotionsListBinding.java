package com.zenmefen.digitalcoupons.views;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the coupon list layout (fragment_promotions_list) that DigitalCouponsFragment looks up:
 * the empty state with its title and message, the coupon grid and its pull-to-refresh wrapper.
 */
public final class PromotionsListBinding {
    public final ConstraintLayout root;
    public final LinearLayout emptyLayout;
    public final AppCompatTextView message;
    public final AppCompatTextView title;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public View getRoot() {
        return root;
    }

    public PromotionsListBinding(ConstraintLayout root, LinearLayout emptyLayout, AppCompatTextView message,
            AppCompatTextView title, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.message = message;
        this.title = title;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
