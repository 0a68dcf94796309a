/*
 * Turns one of three ChallengeButtonsViewKt calls into a no-argument Function0. The kind chooses
 * the call, and the captured onAction and hint are passed to it.
 */
package com.garvatro.components.kmp.rememberme.view.challenge;

import com.garvatro.components.kmp.rememberme.shared.model.Hint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChallengeButtonsLambda implements Function0 {
    /**
     * 0 selects renderChallengeButtons, 1 selects renderChallengeHint, and any other value selects
     * renderChallengeAction.
     */
    public final int kind;
    public final Hint hint;
    public final Function1 onAction;

    public ChallengeButtonsLambda(Function1 onAction, Hint hint, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.hint = hint;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ChallengeButtonsViewKt.renderChallengeButtons(this.onAction, this.hint);
            case 1:
                return ChallengeButtonsViewKt.renderChallengeHint(this.onAction, this.hint);
            default:
                return ChallengeButtonsViewKt.renderChallengeAction(this.onAction, this.hint);
        }
    }
}
