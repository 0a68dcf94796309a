/*
 * One Comparator class whose behavior is chosen by kind, with delegate holding the object that
 * does the work. Most kinds call a two-argument invoke on the delegate, cast to ArgHolder,
 * ExecutorFactory, ModifierItemComparator or Function2 by range, and use the returned Number's int
 * value. Kind 6 chains key functions, while kind 25 and every kind above 25 or below 0 sort by a
 * numeric score, highest first. The delegate must have the type its kind expects, or compare
 * throws ClassCastException.
 */
package app.menu.data;

import app.coroutines.ArgHolder;
import app.mapping.ModifierItemComparator;
import app.media3.Ranker;

import app.concurrent.ExecutorFactory;

import kotlin.comparisons.ComparisonsKt;

import app.ordering.PriorityFunction;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiKeyComparator implements Comparator {
    /**
     * Fixed at construction; kinds 0 to 25 have their own case, and any other value, negatives
     * included, reaches the Ranker default.
     */
    public final int kind;
    /**
     * Its type must match kind: an ArgHolder, ExecutorFactory, ModifierItemComparator, Function2,
     * Function1 array, PriorityFunction or Ranker.
     */
    public final Object delegate;

    public MultiKeyComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 5 run identical code; each expects an ArgHolder whose invoke returns a
            // Number.
            case 0:
                return ((Number) ((ArgHolder) this.delegate).invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) ((ArgHolder) this.delegate).invoke(obj, obj2)).intValue();
            case 2:
                return ((Number) ((ArgHolder) this.delegate).invoke(obj, obj2)).intValue();
            case 3:
                return ((Number) ((ArgHolder) this.delegate).invoke(obj, obj2)).intValue();
            case 4:
                return ((Number) ((ArgHolder) this.delegate).invoke(obj, obj2)).intValue();
            case 5:
                return ((Number) ((ArgHolder) this.delegate).invoke(obj, obj2)).intValue();
            case 6:
                // Key functions are tried in array order, and the first that tells the two objects
                // apart decides; if all tie or the array is empty the result is 0. Example: keys
                // name then price on (Ann, 5) against (Ann, 3) tie on name, then compareValues(5,
                // 3) is positive.
                for (Function1 function1 : (Function1[]) this.delegate) {
                    // compareValues orders a null key before any non-null one, so null keys are
                    // allowed.
                    int j = ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (j != 0) {
                        return j;
                    }
                }
                return 0;
            // Kinds 7 to 11 invoke an ExecutorFactory delegate the same way.
            case 7:
                return ((Number) ((ExecutorFactory) this.delegate).invoke(obj, obj2)).intValue();
            case 8:
                return ((Number) ((ExecutorFactory) this.delegate).invoke(obj, obj2)).intValue();
            case 9:
                return ((Number) ((ExecutorFactory) this.delegate).invoke(obj, obj2)).intValue();
            case 10:
                return ((Number) ((ExecutorFactory) this.delegate).invoke(obj, obj2)).intValue();
            case 11:
                return ((Number) ((ExecutorFactory) this.delegate).invoke(obj, obj2)).intValue();
            // Kinds 12 and 21 to 24 take a plain Kotlin Function2 delegate.
            case 12:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            // Kinds 13 to 20 take a ModifierItemComparator delegate.
            case 13:
                return ((Number) ((ModifierItemComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 14:
                return ((Number) ((ModifierItemComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 15:
                return ((Number) ((ModifierItemComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 16:
                return ((Number) ((ModifierItemComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 17:
                return ((Number) ((ModifierItemComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 18:
                return ((Number) ((ModifierItemComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 19:
                return ((Number) ((ModifierItemComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 20:
                return ((Number) ((ModifierItemComparator) this.delegate).invoke(obj, obj2)).intValue();
            case 21:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            case 22:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            case 23:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            case 24:
                return ((Number) ((Function2) this.delegate).invoke(obj, obj2)).intValue();
            // The first object's priority is subtracted from the second's, so higher priorities
            // sort first: priorities 3 and 7 give 7 - 3 = 4, placing the second object ahead.
            case 25:
                return ((PriorityFunction) this.delegate).priorityOf(obj2) - ((PriorityFunction) this.delegate).priorityOf(obj);
            default:
                // Ranker scores are subtracted in the same reversed order, so the highest rank
                // comes first.
                return ((Ranker) this.delegate).rank(obj2) - ((Ranker) this.delegate).rank(obj);
        }
    }
}
