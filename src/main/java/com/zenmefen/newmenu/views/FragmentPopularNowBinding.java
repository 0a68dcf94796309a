package com.zenmefen.newmenu.views;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_popular_now that PopularNowFragment looks up: the root and the item grid.
 */
public final class FragmentPopularNowBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public FragmentPopularNowBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return root;
    }
}
