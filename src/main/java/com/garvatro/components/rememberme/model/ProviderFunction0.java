package com.garvatro.components.rememberme.model;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

/* Left out with the unreached cases below (README):
import ak.f_2;

import com.garvatro.components.core.ui.FlowComponentFactory;
import com.garvatro.components.core.ui.FlowComponentViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardViewKt;
import com.garvatro.components.rememberme.utils.JWTTokenEncoder;
import com.garvatro.components.rememberme.utils.PreviewFixtures;
import com.garvatro.components.rememberme.wallet.ComposableSingletons$WalletListViewKt;
import com.garvatro.components.ui.country.CountryListItemViewKt;
import com.garvatro.components.ui.country.CountryPickerViewModel;
import com.zenmefen.utils.helper.SessionStore;
*/

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One class serves many no-argument lambdas, and id picks the body. An instance must be created
 * with the id of the body it stands for, because an id outside 0 to 28 falls through to the
 * default branch, which throws.
 */
public final class ProviderFunction0 implements Function0 {
    /**
     * Fixed at construction, so an instance always runs the same branch.
     */
    public final int id;

    public ProviderFunction0(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return RememberMeScreen.Authentication.INSTANCE.serializer();
            case 1:
                return RememberMeScreen.GetToKnowUsDialog.INSTANCE.serializer();
            case 2:
                return RememberMeScreen.Wallet.INSTANCE.serializer();
            case 3:
                return SaveCardScreen.Companion.serializer();
            case 4:
                return SaveCardScreen.CountryPicker.INSTANCE.serializer();
            case 5:
                return SaveCardScreen.GetToKnowUsDialog.INSTANCE.serializer();
            case 6:
                return SaveCardScreen.SaveCard.INSTANCE.serializer();
            /* Left out of the build (README): unreached case; its names (SaveCardViewKt.f/q/n, JWTTokenEncoder.b, PreviewFixtures.d/h/e, ComposableSingletons$WalletListViewKt.f/d/e, CountryListItemViewKt.e/b, CountryPickerViewModel.f, SessionStore.getCurrentUser/getCurrentSession; ids 7-21, no constructor call; only 22, 23 and 24 are built)) match no project or served class.
            case 7:
                return SaveCardViewKt.f();
            case 8:
                return SaveCardViewKt.q();
            case 9:
                return SaveCardViewKt.n();
            case 10:
                return JWTTokenEncoder.b();
            case 11:
                return PreviewFixtures.d();
            case 12:
                return PreviewFixtures.h();
            case 13:
                return PreviewFixtures.e();
            case 14:
                return ComposableSingletons$WalletListViewKt.f();
            case 15:
                return ComposableSingletons$WalletListViewKt.d();
            case 16:
                return ComposableSingletons$WalletListViewKt.e();
            case 17:
                return CountryListItemViewKt.e();
            case 18:
                return CountryListItemViewKt.b();
            case 19:
                return CountryPickerViewModel.f();
            case 20:
                // Both calls run on every invoke, so the result reflects the user current at call
                // time, not at construction.
                return SessionStore.getInstance().getCurrentUser().getAttributes();
            case 21:
                return SessionStore.getInstance().getCurrentSession();
            */
            case 22:
                {
                    // Reading Dispatchers.Default makes sure Dispatchers is initialized before the main dispatcher is returned
                    CoroutineDispatcher ignored = Dispatchers.getDefault();
                    return Dispatchers.getMain();
                }
            case 23:
                return Dispatchers.getDefault();
            case 24:
                // Returns Unit.INSTANCE, the value a Kotlin lambda with no result yields.
                return Unit.INSTANCE;
            /* Left out of the build (README): unreached case; its names (FlowComponentFactory.a, FlowComponentViewKt.s/j/w/u; ids 25-28 and any other id, no constructor call) match no project or served class.
            case 25:
                return FlowComponentFactory.a();
            case 26:
                return FlowComponentViewKt.s();
            case 27:
                return FlowComponentViewKt.j();
            case 28:
                return FlowComponentViewKt.w();
            // Every id not listed above, including negative ones, lands here.
            default:
                return FlowComponentViewKt.u();
            */
            default:
                throw new IllegalArgumentException("ProviderFunction0 id " + id + " is not built");
        }
    }
}
