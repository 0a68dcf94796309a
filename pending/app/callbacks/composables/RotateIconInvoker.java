/*
 * Dispatches a captured int, a long and a change mask to RotateIconViewKt.b or R.l_2.b. Arity 0
 * passes the per-call flags straight through. Every other arity builds a flag value from $changed
 * instead and returns Unit rather than the target's result.
 */
package app.callbacks.composables;

import com.garvatro.components.ui.view.RotateIconViewKt;

import app.dispatch6.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RotateIconInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    public final int $changed;
    public final long $duration;
    public final int $primes;

    public RotateIconInvoker(int primes, int changed, long duration, int arity) {
        this.$arity = arity;
        this.$primes = primes;
        this.$duration = duration;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        int primes = this.$primes;
        long duration = this.$duration;
        int changed = this.$changed;
        switch (arity) {
            case 0:
                return RotateIconViewKt.b(primes, duration, changed, composer, flags);
            case 1:
                // pass on the changed flags with the lowest bit set
                int updatedFlags = c_2.t(changed | 1);
                // These branches take their flag value only from $changed, not from the invoke
                // argument. For example, changed 4 becomes 4 | 1 = 5 before c_2.t is applied.
                R.l_2.b(primes, duration, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                // Same computation as arity 1, so every arity other than 0 behaves identically.
                int defaultUpdatedFlags = c_2.t(changed | 1);
                R.l_2.b(primes, duration, composer, defaultUpdatedFlags);
                return Unit.INSTANCE;
        }
    }
}
