/*
 * Captures the inputs of AuthenticationViewKt.renderAuthenticationView and replays them when
 * Compose invokes this Function2 with a Composer and an Integer.
 */
package com.garvatro.components.kmp.rememberme.view.authentication;

import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens;
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider;

import app.dispatch6.h0_2;
import app.dispatch6.i1_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AuthenticationViewLambda implements Function2 {
    public final DesignTokens designTokens;
    public final i1_2 loadingState;
    public final ResourceProvider resourceProvider;
    public final h0_2 titleState;
    public final AuthenticationViewModel viewModel;
    public final i1_2 subtitleState;

    /**
     * Arguments are forwarded to the renderer in the same order they arrive here, followed by the
     * Composer and the unboxed Integer.
     */
    public AuthenticationViewLambda(ResourceProvider resourceProvider, DesignTokens designTokens, h0_2 titleState, h0_2 subtitleState, h0_2 loadingState, AuthenticationViewModel authenticationViewModel) {
        this.resourceProvider = resourceProvider;
        this.designTokens = designTokens;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.loadingState = loadingState;
        this.viewModel = authenticationViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A null or non-Integer second argument fails here, before rendering starts.
        int intValue = ((Integer) p2).intValue();
        return AuthenticationViewKt.renderAuthenticationView(this.resourceProvider, this.designTokens, this.titleState, this.subtitleState, this.loadingState, this.viewModel, composer, intValue);
    }
}
