/*
 * Holds what a Hilt fragment component needs and passes it to FragmentComponentImpl. The two
 * parent components come in through the constructor. The fragment must then be set through
 * fragment before build is called, since build refuses to run without it.
 */
package app.ui.components;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a fragment's component (FragmentComponentImpl) under its activity's component.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonComponent singleton;
    private final HiltViewModelComponent activityComponent;
    private Fragment fragment;

    public FragmentCBuilder(SingletonComponent singletonComponent, HiltViewModelComponent hiltViewModelComponent) {
        this.singleton = singletonComponent;
        this.activityComponent = hiltViewModelComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        // A null fragment fails here, at the call that passes it, not later inside build.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        // Throws, naming Fragment, if fragment was never called, so no component is built without
        // its fragment.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(singleton, activityComponent, fragment);
    }
}
