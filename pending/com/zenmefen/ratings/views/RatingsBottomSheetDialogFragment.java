/*
 * Shows a list of ratings with a close button and a submit button. onCreateView inflates the
 * layout and binds the annotated fields. onViewCreated then builds a fresh RatingsData presenter
 * that shares this fragment's ratings list, and runs setupViews, setupFonts and setupTranslations
 * in that order. setupViews hands the presenter to the list adapter and shows submit only while
 * some rating is still zero.
 */
package com.zenmefen.ratings.views;

import app.adapters.MultiTypeAdapter;

import ratingdata.RatingsData;

import ratinglisteners.FragmentClickListener;

import app.ui.components.LocalizedFragment;
import app.ui.components.ScreenContract;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.AppFonts;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.ArrayList;
import java.util.Iterator;

import app.util3.AppUtils;
import app.util.GeneralUtils;

public class RatingsBottomSheetDialogFragment extends LocalizedFragment implements ScreenContract {
    @BindView(2131362386)
    ImageButton close;
    /**
     * Replaced by a new RatingsData in onViewCreated, so any presenter passed to setPresenter
     * before that point is discarded.
     */
    public RatingsData presenter;
    @BindView(2131364206)
    RecyclerView recyclerView;
    /**
     * The same list object is assigned to presenter.ratings, so the presenter sees every item
     * added here.
     */
    public final ArrayList ratings = new ArrayList();
    @BindView(2131364550)
    Button submit;
    @BindView(2131364660)
    TextView title;

    @Override
    public final void setPresenter(Object o) {
        this.presenter = (RatingsData) o;
    }

    @Override
    public final void setupFonts() {

        this.title.setTypeface(AppFonts.instance.mediumTypeface);
        this.submit.setTypeface(AppFonts.instance.regularTypeface);
    }

    @Override
    public final void setupTranslations() {
        GeneralUtils.setTextWithArgs("rate_your_experience", "Rate your experience", this.title);
        this.submit.setText(SessionStore.getInstance().translate("submit_rating"));
    }

    @Override
    public final void setupViews() {
        this.close.setOnClickListener(new FragmentClickListener(this, 0));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Needs the presenter already set, which is why onViewCreated creates it before calling
        // setupViews.
        this.recyclerView.setAdapter(new MultiTypeAdapter(5, getActivity(), this.presenter));
        Iterator it = this.presenter.ratings.iterator();
        // Stays true unless a rating of zero is found, and the loop stops at the first one.
        // Example: values 4, 0, 5 give false at the second item, and an empty list keeps it true.
        boolean z = true;
        while (true) {
            if (it.hasNext()) {
                if (((Rating) it.next()).getAttributes().getRating() == 0) {
                    z = false;
                    break;
                }
            } else {
                break;
            }
        }


        // 8 is View.GONE and 0 is View.VISIBLE, so submit is hidden when every rating is non-zero,
        // including when the list is empty.
        this.submit.setVisibility(z ? 8 : 0);
        this.submit.setBackgroundColor(AppUtils.getThemeColorPrimary(getActivity()));
        this.submit.setOnClickListener(new FragmentClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558508, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter = new RatingsData();
        new ArrayList();
        this.presenter.ratings = this.ratings;
        setupViews();
        setupFonts();
        setupTranslations();
    }
}
