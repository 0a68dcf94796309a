/*
 * Creates either the authentication view model or the challenge view model from a CreationExtras.
 * The choice is fixed at construction by which constructor was used, and both builders receive the
 * same repository and DI component.
 */
package com.garvatro.components.rememberme.authentication;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.garvatro.components.rememberme.challenge.ChallengeViewKt;
import com.garvatro.components.rememberme.data.AuthInfoRepository;
import com.garvatro.components.rememberme.di.DiComponent;

import kotlin.jvm.functions.Function1;

public final class ViewModelCreator implements Function1{
    // 0 builds the authentication view model, any other value the challenge view model
    public final int kind;
    public final AuthInfoRepository authInfoRepository;
    public final DiComponent diComponent;

    /**
     * Repository-first argument order sets kind to 1, so invoke builds the challenge view model.
     */
    public ViewModelCreator(AuthInfoRepository authInfoRepository, DiComponent diComponent) {
        this.kind = 1;
        this.authInfoRepository = authInfoRepository;
        this.diComponent = diComponent;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.kind;
        DiComponent diComponent = this.diComponent;
        switch (i) {
            case 0:
                CreationExtras createViewModel = (CreationExtras) input;
                return StoredCardAuthenticationViewKt.buildAuthenticationViewModel(this.authInfoRepository, diComponent, createViewModel);
            default:
                CreationExtras challengeExtras = (CreationExtras) input;
                return ChallengeViewKt.newChallengeViewModel(this.authInfoRepository, diComponent, challengeExtras);
        }
    }

    /**
     * DI-component-first order sets kind to 0, so invoke builds the authentication view model;
     * swapping the two arguments switches which view model comes out.
     */
    public ViewModelCreator(DiComponent diComponent, AuthInfoRepository authInfoRepository) {
        this.kind = 0;
        this.diComponent = diComponent;
        this.authInfoRepository = authInfoRepository;
    }
}
