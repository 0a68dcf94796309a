/*
 * Collects an activity for Hilt and then builds that activity's component from the singleton and
 * activity-retained components it was given. activity must be called before build.
 */
package app.ui.components;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds an activity's component (HiltViewModelComponent) under its activity-retained component.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonComponent singleton;
    private final ActivityRetainedComponent activityRetained;
    private Activity activity;

    public ActivityCBuilder(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.singleton = singletonComponent;
        this.activityRetained = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        // A null activity is rejected here at once, so build's later check catches only a missing
        // call.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        // Fails when activity was never called. The builder keeps the last activity it was given.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new HiltViewModelComponent(singleton, activityRetained, activity);
    }
}
