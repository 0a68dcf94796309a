/*
 * Shows a subscription list that starts hidden behind a shimmer placeholder and a blocker view and
 * is filled after a fixed 2 second delay by SubscriptionLoadTask. onCreate builds the presenter;
 * onViewCreated sets up the list, the title and the placeholder and posts the task; onDestroyView
 * cancels the task if the view goes away first. The filter control opens
 * FilterOptionsDialogFragment as a child dialog.
 */
package com.zenmefen.subscription.subhome.views;

import app.ui.components.BaseHostFragment;

import app.list.adapter.MultiViewAdapter;

import banner.BannerLoadCallback;

import app.util.GeneralUtils;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class SubscriptionHomeFragment extends BaseHostFragment {
    @BindView(2131363446)
    RecyclerView listSubs;

    @BindView(2131364660)
    AppCompatTextView title;

    @BindView(2131362065)
    View blocker;

    /**
     * Replaced by SubscriptionLoadTask with an adapter over the loaded items.
     */
    public MultiViewAdapter adapter;

    @BindView(2131363771)
    ShimmerFrameLayout shimmerFrameLayout;

    public BannerLoadCallback presenter;

    /**
     * Created in onViewCreated on the main thread, so the posted task runs on that thread and may
     * touch views.
     */
    private Handler loadHandler;

    private Runnable loadTask;

    @OnClick({2131362953})
    public void filter() {
        // The child fragment manager makes the dialog belong to this fragment rather than to the
        // activity.
        new FilterOptionsDialogFragment().show(getChildFragmentManager(), "FilterOptionsDialogFragment");
    }

    @OnClick({2131362065})
    public void blocker() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps presenter and the other fields across configuration changes,
        // while view state is rebuilt in onViewCreated.
        setRetainInstance(true);
        presenter = new BannerLoadCallback(this, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(2131558682, container, false);
        ButterKnife.bind(this, view);
        setRetainInstance(true);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with an empty item list; SubscriptionLoadTask later builds a new adapter with
        // items.
        adapter = new MultiViewAdapter(getActivity(),
                presenter, new ArrayList());
        getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listSubs.setLayoutManager(linearLayoutManager);
        GeneralUtils.setTextViewWithArgs("filter_options", "FILTER OPTIONS", title);
        // The blocker and shimmer stay visible until SubscriptionLoadTask sets both to GONE.
        blocker.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        loadHandler = new Handler();
        loadTask = new SubscriptionLoadTask(this);
        // The task runs once, 2000 ms after the view is created.
        loadHandler.postDelayed(loadTask, 2000);

    }

    @Override
    public void onDestroyView() {
        if (loadHandler != null) {
            // Removes only the pending post of this loadTask, so it cannot run after the view is
            // destroyed and touch views of a layout that is gone.
            loadHandler.removeCallbacks(loadTask);
        }
        super.onDestroyView();
    }
}
