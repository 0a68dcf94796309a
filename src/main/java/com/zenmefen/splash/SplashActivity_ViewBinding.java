/*
 * Binds SplashActivity's five splash views from a root view and clears them on unbind. target is
 * held only between those two calls, which is how a repeated unbind is detected.
 */
package com.zenmefen.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmefen.R;

import binding.ViewFinder;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        // The container uses one combined lookup; the other four look up the view and cast it in
        // two steps. Each call receives the view id and a field description.
        target.container = ViewFinder.findViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = ViewFinder.castView(ViewFinder.findView(R.id.imgLogo, source, "field 'image'"), R.id.imgLogo, "field 'image'", ImageView.class);
        target.vvSplash = ViewFinder.castView(ViewFinder.findView(R.id.vvSplash, source, "field 'vvSplash'"), R.id.vvSplash, "field 'vvSplash'", VideoView.class);
        target.background = ViewFinder.castView(ViewFinder.findView(R.id.ivbackground, source, "field 'background'"), R.id.ivbackground, "field 'background'", ImageView.class);
        target.lvSplash = ViewFinder.castView(ViewFinder.findView(R.id.lvSplash, source, "field 'lvSplash'"), R.id.lvSplash, "field 'lvSplash'", LottieAnimationView.class);
    }

    /** Clears the five view fields; a second call throws. */
    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so this binding counts as unbound
        // from that point.
        this.target = null;
        target.container = null;
        target.image = null;
        target.vvSplash = null;
        target.background = null;
        target.lvSplash = null;
    }
}
