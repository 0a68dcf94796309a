/*
 * Packs twelve Koin provider functions into one Function2 class, and an integer kind fixed at
 * construction chooses among them. Koin calls invoke with a Scope and a ParametersHolder. Invoke
 * forwards both, together with the RememberMeConfig captured at construction, to the KoinModulesKt
 * provider matching the kind.
 */
package com.garvatro.components.kmp.rememberme.di;

import com.garvatro.components.kmp.rememberme.shared.model.RememberMeConfig;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class KoinModuleLambda implements Function2 {
    /**
     * Selects the provider: 0 to 10 map to the first through eleventh, and every other value,
     * including 11, negatives and anything above 11, falls to the twelfth.
     */
    public final int kind;
    /**
     * Every provider receives this same captured config instance, whatever the kind.
     */
    public final RememberMeConfig config;

    public KoinModuleLambda(RememberMeConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        RememberMeConfig rememberMeConfig = this.config;
        // The casts run before the switch, so an argument of another type causes
        // ClassCastException for any kind; null passes the cast and reaches the provider.
        Scope scope = (Scope) p1;
        ParametersHolder parametersHolder = (ParametersHolder) p2;
        switch (i) {
            case 0:
                return KoinModulesKt.provideFirstDependency(rememberMeConfig, scope, parametersHolder);
            case 1:
                return KoinModulesKt.provideSecondDependency(rememberMeConfig, scope, parametersHolder);
            case 2:
                return KoinModulesKt.provideThirdDependency(rememberMeConfig, scope, parametersHolder);
            case 3:
                return KoinModulesKt.provideFourthDependency(rememberMeConfig, scope, parametersHolder);
            case 4:
                return KoinModulesKt.provideFifthDependency(rememberMeConfig, scope, parametersHolder);
            case 5:
                return KoinModulesKt.provideSixthDependency(rememberMeConfig, scope, parametersHolder);
            case 6:
                return KoinModulesKt.provideSeventhDependency(rememberMeConfig, scope, parametersHolder);
            case 7:
                return KoinModulesKt.provideEighthDependency(rememberMeConfig, scope, parametersHolder);
            case 8:
                return KoinModulesKt.provideNinthDependency(rememberMeConfig, scope, parametersHolder);
            case 9:
                return KoinModulesKt.provideTenthDependency(rememberMeConfig, scope, parametersHolder);
            case 10:
                return KoinModulesKt.provideEleventhDependency(rememberMeConfig, scope, parametersHolder);
            default:
                return KoinModulesKt.provideTwelfthDependency(rememberMeConfig, scope, parametersHolder);
        }
    }
}
