/*
 * Fills a SetDialogFragment's two view fields from its root view and clears them again on unbind.
 * The constructor looks up properLabel and animationView by id, each as a required view cast to
 * its field type. unbind may run once per instance; a second call finds target null and throws
 * IllegalStateException.
 */
package com.zenmefen.subscription.premade.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmefen.R;

import binding.ViewFinder;

public class SetDialogFragment_ViewBinding implements Unbinder {
    public SetDialogFragment target;

    public SetDialogFragment_ViewBinding(SetDialogFragment target, View source) {
        this.target = target;

        target.properLabel = (AppCompatTextView) ViewFinder.findRequiredViewAsType(source, R.id.properLabel, "field 'properLabel'", AppCompatTextView.class);
        target.animationView = (LottieAnimationView) ViewFinder.castView(ViewFinder.findRequiredView(R.id.animation_view, source, "field 'animationView'"), R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SetDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        {
            target.properLabel = null;
            target.animationView = null;
        }
    }
}
