package com.zenmefen.utils.helper;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The vertical layout manager of the store lists (built without a context, which a
 * LinearLayoutManager does not need). A layout pass that meets an adapter changed under it
 * (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException) is logged and skipped instead
 * of crashing the screen; the next pass lays the rows out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "WrapContentLLM";

    public WrapContentLinearLayoutManager() {
        super(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "layout skipped: " + e.getMessage());
        }
    }
}
