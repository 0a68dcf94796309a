package app.menu.data;

import app.coroutines.ExpiryDateCallback;
import app.http.plugins.PluginConfigLambda;
/* Left out of the build (README): unreached case; its names (app.mapping.ArgumentDecoder, app.matching.MatchCandidate/MatchTarget key) match no project or served class.
import app.mapping.ArgumentDecoder;
*/
import app.ui.actions2.SwitchedAction;

/* Left out of the build (README): unreached case; its names (app.mapping.ArgumentDecoder, app.matching.MatchCandidate/MatchTarget key) match no project or served class.
import app.matching.MatchCandidate;
import app.matching.MatchTarget;
*/

import payment.cardtype.CardBrand;
import payment.cardtype.CardType;

import java.util.function.Predicate;

/**
 * Predicate picked by kind; the delegate must match the type cast in that kind's case.
 */
public final class DelegatingPredicate implements Predicate {
    public final int kind;
    public final Object delegate;

    public DelegatingPredicate(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 unbox a Boolean result; a null result throws NullPointerException.
                return ((Boolean) ((ExpiryDateCallback) this.delegate).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((PluginConfigLambda) this.delegate).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((SwitchedAction) this.delegate).invoke(obj)).booleanValue();
/* Left out of the build (README): unreached case; its names (app.mapping.ArgumentDecoder, app.matching.MatchCandidate/MatchTarget key) match no project or served class.
            case 3:
                return ((Boolean) ((ArgumentDecoder) this.delegate).invoke(obj)).booleanValue();
            case 4:
                // Kind 4 matches when the candidate's key equals the target's key; a null
                // candidate key throws.
                return ((MatchCandidate) obj).key.equals(((MatchTarget) this.delegate).key);
*/
            default:
                // Any other kind tests whether the card's type equals the delegate.
                return ((CardBrand) obj).type.equals((CardType) this.delegate);
        }
    }
}
