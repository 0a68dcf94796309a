/*
 * Binds three captured values to one composable call, chosen by kind, and completes the call when
 * invoked. Invoke forwards the stored values, then its own three arguments: a scope or back stack
 * entry first, a Composer second and an Integer last. The first invoke argument's type depends on
 * kind: NavBackStackEntry for kinds 0 and 4, State for 1, ButtonContentScope for 2 and 3, and
 * MenuContentScope otherwise. All fields are final, so an instance calls the same target every
 * time.
 */
package ui.compose;

import app.holder.ButtonContentScope;
import app.holder.MenuContentScope;

import androidx.navigation.S_2;
import androidx.navigation.NavBackStackEntry;

import com.garvatro.address.model.State;
import com.garvatro.address.model.StatePickerViewState;
import com.garvatro.address.ui.edit.AddressEditViewModel;
import com.garvatro.address.ui.state.StatePickerViewModel;
import com.garvatro.components.address.V_2;
import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens;
import com.garvatro.components.kmp.rememberme.view.challenge.ChallengeButtonViewKt;
import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.savecard.SaveCardScreenDestinationsKt;
import com.garvatro.components.rememberme.wallet.LogoutMenuViewKt;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.model.state.InternalButtonState;
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle;
import com.garvatro.components.ui.view.InternalButtonViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import n1.m_2;

import org.jetbrains.compose.resources.DrawableResource;

import modifiers.Modifier2;

/**
 * Three-argument callback whose kind picks the composable. The stored args are cast per kind, so
 * they must match that kind's types, or invoke throws ClassCastException. p3 is always cast to
 * Integer.
 */
public final class  ComposeLambda implements Function3 {
    /**
     * Set only by the constructors and read only by invoke to pick the target.
     */
    public final int kind ;
    /**
     * Captured values, handed to the target after a cast; which one goes first depends on kind.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;



    /**
     * Stores the arguments out of parameter order (navState in arg2) to match the casts in case 4.
     */
    public ComposeLambda(S_2 navState, DiComponent navController, m_2 layoutDirection) {
        // Fixed at 4 so that invoke uses the save card path, whose casts match these three
        // parameter types.
        this.kind = 4;
        this.arg2 = navState;
        this.arg0 = navController;
        this.arg1 = layoutDirection ;
    }
    /**
     * Kinds 0 to 4 select the cases below; any other value selects the logout menu. Kind 4 needs
     * arg0 DiComponent, arg1 m_2 and arg2 S_2.
     */
    public ComposeLambda(Object arg0,Object arg1, Object arg2, int kind ) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2 ;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Values outside 0 to 4, negative ones included, fall to the default branch, so kind -1
        // also opens the logout menu.
        switch (kind){
            case 0:
                // The three stored values go in field order, followed by the back stack entry that
                // invoke receives.
                return com.garvatro.address.ui.navigation.a_2.a(
                        (AddressEditViewModel) arg0,
                        (StatePickerViewModel) arg1,
                        (S_2) arg2,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        (Integer) p3
                );
            case 1:
                // p1 is a second State, passed after the captured one, so this branch takes two
                // State values.
                return V_2.a(
                        (State) arg0,
                        (Function1) arg1,
                        (StatePickerViewState) arg2,
                        (State) p1,
                        (Composer) p2,
                        (Integer) p3
                );
            case 2:
                // Kinds 2 and 3 both take a ButtonContentScope as p1; they differ only in the
                // stored values, here style, state and payment state.
                return InternalButtonViewKt.d(
                        (InternalButtonViewStyle) arg0,
                        (InternalButtonState) arg1,
                        (PaymentState) arg2,
                        (ButtonContentScope) p1,
                        (Composer) p2,
                        (Integer) p3
                );
            case 3:
                // arg2 must be a String here, for example a label, because the cast is checked at
                // call time.
                return ChallengeButtonViewKt.b(
                        (DrawableResource) arg0,
                        (DesignTokens) arg1,
                        (String) arg2,
                        (ButtonContentScope) p1,
                        (Composer) p2,
                        (Integer) p3
                );
            case 4:
                // The target takes the nav state first, so arg2 leads here.
                return SaveCardScreenDestinationsKt.f(
                        (S_2) arg2,
                        (DiComponent) arg0,
                        (m_2) arg1,
                        (NavBackStackEntry) p1,
                        (Composer) p2,
                        (Integer) p3
                );
            default:
                // The stored values are a label item, a no-argument function and a modifier; p1
                // must be a MenuContentScope.
                return LogoutMenuViewKt.d(
                        (TextLabelViewItem) arg0,
                        (Function0) arg1,
                        (Modifier2) arg2,
                        (MenuContentScope) p1,
                        (Composer) p2,
                        (Integer) p3
                );
        }
    }
}
