/*
 * A one-argument function that receives CreationExtras and passes them, after the captured use
 * case, view state repository and onDismiss callback, to ImplicitConsentFieldsViewKt.b for id 0 or
 * to SaveCardViewKt.e for any other id. The three captures are set once, so every call on one
 * instance reuses the same use case and repository.
 */
package com.garvatro.components.rememberme.savecard;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.garvatro.components.interfaces.usecase.SuspendUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SaveCardViewModelFactory implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final SuspendUseCase $useCase;
    public final SaveCardViewStateRepository $repository;
    public final Function0 $onDismiss;
    
    public SaveCardViewModelFactory(SuspendUseCase $useCase, SaveCardViewStateRepository $repository,
            Function0 $onDismiss, int id) {
        this.id = id;
        this.$useCase = $useCase;
        this.$repository = $repository;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            case 0:
                {
                    Function0 onDismiss = this.$onDismiss;
                    // The parameter must be CreationExtras, or the cast throws ClassCastException.
                    CreationExtras extras = (CreationExtras) p1;
                    return ImplicitConsentFieldsViewKt.b($useCase, $repository, onDismiss, extras);
                }
            // Any nonzero id, including negative ones, uses this branch.
            default:
                {
                    Function0 onDismiss = this.$onDismiss;
                    CreationExtras extras = (CreationExtras) p1;
                    return SaveCardViewKt.e($useCase, $repository, onDismiss, extras);
                }
        }
    }
}
