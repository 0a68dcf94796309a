package com.garvatro.components.kmp.rememberme.view.authentication;

import com.garvatro.components.kmp.rememberme.model.AuthenticationViewType;
import com.garvatro.components.kmp.rememberme.shared.model.HintType;
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens;
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider;
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;
import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle;
import com.garvatro.components.rememberme.wallet.WalletListViewKt;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.model.style.base.ImageStyle;

import app.dispatch6.i1_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Bundles four unrelated composable calls into one Function2, and the kind fixed at construction
 * chooses the target. The five Object fields are untyped slots. Each case casts them to the
 * parameter types of its own target, so a slot's name only describes its content under kind 0.
 * Compose invokes it with a Composer and an Integer, which every case passes last.
 */
public final class AuthenticationScreenLambda implements Function2 {
    public final Object bodyState;
    public final Object designTokens;
    public final Object onDoneClick;
    public final Object resourceProvider;
    public final Object viewType;
    /**
     * 0 renders the kmp authentication screen, 1 the authentication body, 2 the wallet list, and
     * any other value the stored-card view.
     */
    public final int kind;

    /**
     * Callers must fill the slots with the types the chosen kind casts to. A mismatch surfaces
     * only as ClassCastException when invoke runs, not here.
     */
    public AuthenticationScreenLambda(Object designTokens, Object resourceProvider, Object bodyState, Object viewType, Object onDoneClick, int kind) {
        this.kind = kind;
        this.designTokens = designTokens;
        this.resourceProvider = resourceProvider;
        this.bodyState = bodyState;
        this.viewType = viewType;
        this.onDoneClick = onDoneClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                Function0 function0 = (Function0) this.onDoneClick;
                return AuthenticationViewKt.renderAuthenticationScreen((DesignTokens) this.designTokens, (ResourceProvider) this.resourceProvider, (HintType) this.bodyState, (AuthenticationViewType) this.viewType, function0, composer, intValue);
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                Function0 function02 = (Function0) this.onDoneClick;
                // Here designTokens holds an AuthenticationScreenStyle, resourceProvider a
                // HintType, bodyState an AuthenticationViewType and viewType a DiComponent, while
                // onDoneClick remains the Function0.
                return com.garvatro.components.rememberme.authentication.AuthenticationViewKt.showAuthenticationBody((AuthenticationScreenStyle) this.designTokens, (com.garvatro.components.interfaces.model.rememberme.HintType) this.resourceProvider, (com.garvatro.components.rememberme.model.authentication.AuthenticationViewType) this.bodyState, (DiComponent) this.viewType, function02, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                Function0 function03 = (Function0) this.onDoneClick;
                // For the wallet list, resourceProvider and bodyState both hold TextLabelViewItem
                // values and viewType holds an ImageStyle.
                return WalletListViewKt.renderWalletList((com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens) this.designTokens, (TextLabelViewItem) this.resourceProvider, (TextLabelViewItem) this.bodyState, (ImageStyle) this.viewType, function03, composer3, intValue3);
            default:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                // This case uses no Function0: designTokens holds the
                // StoredCardComponentViewRenderer passed as first argument, resourceProvider holds
                // a Function2, and the last three slots hold i1_2 values.
                return StoredCardComponentViewRenderer.renderLorvoLor((StoredCardComponentViewRenderer) this.designTokens, (Function2) this.resourceProvider, (i1_2) this.bodyState, (i1_2) this.viewType, (i1_2) this.onDoneClick, composer4, intValue4);
        }
    }
}
