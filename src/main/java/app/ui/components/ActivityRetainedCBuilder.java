package app.ui.components;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component under the singleton component. Hilt's
 * ActivityRetainedComponentManager hands in the activity's SavedStateHandleHolder first.
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponent singleton;
    private SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonComponent singletonComponent) {
        this.singleton = singletonComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityRetainedComponent build() {
        // The holder is required like in any Hilt graph, though no binding here reads it.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponent(singleton);
    }
}
