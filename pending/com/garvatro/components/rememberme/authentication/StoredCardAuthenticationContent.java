/*
 * Packages the inputs of the stored-card authentication screen into one Function3 value so they
 * can be handed over together and used later. When invoked with a lambda, a Compose Composer and
 * an Integer of change flags, it unpacks those three arguments. It then forwards them, after every
 * captured field, to StoredCardAuthenticationViewKt.showAuthenticationScreen. All fields are final
 * and set once in the constructor.
 */
package com.garvatro.components.rememberme.authentication;

import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.ui.model.CardScheme;

import app.dispatch6.h0_2;
import app.dispatch6.i1_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StoredCardAuthenticationContent implements Function3 {
    public final i1_2 authState;
    public final DiComponent diComponent;
    public final boolean isEnabled;
    public final String cardTitle;
    public final CardScheme cardScheme;
    public final Function1 onResult;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final h0_2 challengeState;
    public final i1_2 loadingState;
    public final AuthenticationViewModel viewModel;

    /**
     * Parameter order differs from field order, so callers must pass values by position exactly as
     * declared here.
     */
    public StoredCardAuthenticationContent(DiComponent diComponent, boolean isEnabled, String cardTitle, CardScheme cardScheme, Function1 onResult, Function0 onBack, Function0 onCancel, h0_2 authState, h0_2 challengeState, h0_2 loadingState, AuthenticationViewModel viewModel) {
        this.diComponent = diComponent;
        this.isEnabled = isEnabled;
        this.cardTitle = cardTitle;
        this.cardScheme = cardScheme;
        this.onResult = onResult;
        this.onBack = onBack;
        this.onCancel = onCancel;
        this.authState = authState;
        this.challengeState = challengeState;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object lambdaArg, Object composerArg, Object changedArg) {
        Function0 function = (Function0) lambdaArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The captured values go first in a fixed order and the three call arguments last;
        // whatever showAuthenticationScreen returns is returned unchanged.
        return StoredCardAuthenticationViewKt.showAuthenticationScreen(this.diComponent, this.isEnabled, this.cardTitle, this.cardScheme, this.onResult, this.onBack, this.onCancel, this.authState, this.challengeState, this.loadingState, this.viewModel, function, composer, intValue);
    }
}
