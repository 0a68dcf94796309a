/*
 * Lets the user pick an ordering mode before the main screen opens. onCreate shows the concept
 * logo and translated labels and presets mode key 1. quickOrder keeps key 1, subs switches to key
 * 2, and both then call openMain, which starts MainActivity and finishes this screen. The click
 * wiring is set up in the view binding.
 */
package com.zenmefen.selection;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;

import app.util.GeneralUtils;

public class SelectionActivity extends BaseActivity {
    @BindView(2131363174)
    ImageView image;
    @BindView(2131363625)
    AppCompatTextView mode;
    @BindView(2131364170)
    AppCompatTextView quickText;
    @BindView(2131364559)
    AppCompatTextView subscriptionText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558483);
        ButterKnife.bind(this);
        // Key 1 is preset here, so it stays in effect until subs is tapped.
        SessionStore.getInstance().setModeKey(1);
        // getConcept must return non-null here, because getLogo is called on it without a check.
        String logo = SessionStore.getInstance().getConcept().getLogo();
        // Glide is skipped for a null or empty logo, which leaves the image view unchanged.
        if (!(logo == null || logo.isEmpty())) {
            Glide.with(this).load(logo).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.image);
        }
        GeneralUtils.setTextViewWithArgs("subscriptions", "Subscriptions", this.subscriptionText);
        GeneralUtils.setTextViewWithArgs("quick_order", "Quick Order", this.quickText);
        GeneralUtils.setTextViewWithArgs("please_pick_a_mode", "Please pick a mode", this.mode);
    }

    @OnClick
    public void quickOrder() {
        SessionStore.getInstance().setModeKey(1);
        openMain();
    }

    public final void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("home", true);
        // The launching intent must carry extras, because getExtras is dereferenced directly. A
        // missing forceLocation key passes false on.
        intent.putExtra("forceLocation", getIntent().getExtras().getBoolean("forceLocation", false));
        startActivity(intent);
        finish();
    }

    @OnClick
    public void subs() {
        SessionStore.getInstance().setModeKey(2);
        openMain();
    }
}
