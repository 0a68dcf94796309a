/*
 * Implements a two-argument function whose behaviour is fixed by caseIndex and applied to the
 * stored target on each invoke. Cases 0 and 5 to 8, and the default case, pass a Composer and an
 * Integer to a render call on the target. Case 1 routes an incoming value into the target's
 * collections. Cases 2 and 3 filter a set of changed objects and then record it or forward it.
 * Case 4 merges changed sets into an atomic slot. Each case casts target and both arguments to its
 * own types, so a wrong pairing of index and objects fails with ClassCastException at invoke, not
 * at construction.
 */
package app.mapping2;

import Tj.k;

import Vj.z_2;

import com.garvatro.components.core.ui.FlowComponentViewKt;
import com.garvatro.components.interfaces.api.PaymentMethodComponent;
import com.garvatro.components.interfaces.api.TokenizableComponent;
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;
import com.garvatro.components.paymentmethods.BaseDeeplinkComponent;
import com.garvatro.components.paymentmethods.BaseOtpComponent;
import com.garvatro.components.paymentmethods.BaseRedirectComponent;

import app.dispatch6.G0_2;
import app.dispatch6.J0_2;
import app.dispatch6.M0_2;
import app.dispatch6.P0_2;
import app.dispatch6.c_2;
import app.dispatch6.l_2;
import androidx.compose.runtime.Composer;
import app.dispatch6.x_2;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNothingValueException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.m_2;
import kotlin.jvm.functions.Function2;

import o0.t_2;

import v.N_2;
import v.Z;
import v.a0_2;

import y.E_2;

public final class Function2Dispatcher implements Function2 {
    /**
     * Selects the switch branch; every value outside 0 to 8 falls to the default branch, which
     * needs an E_2 target.
     */
    public final int caseIndex;
    /**
     * Held as Object and cast inside each case, so its required type depends on caseIndex.
     */
    public final Object target;

    /**
     * Whatever is passed here is stored as target for any case, despite the parameter name.
     */
    public Function2Dispatcher(Object predicate, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = predicate;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0: {
                // Cases 0 and 5 to 8 share one convention: first is the Composer and second a
                // boxed int passed through unchanged.
                PaymentMethodComponent component = (PaymentMethodComponent) this.target;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return FlowComponentViewKt.n(component, composer, intValue);
            }
            case 1: {
                m0.i_2 dispatcher = (m0.i_2) this.target;
                ((Integer) first).getClass();
                // The three instanceof checks are independent, so a value matching several types
                // is handled by each of them in turn.
                if (second instanceof l_2) {
                    l_2 item = (l_2) second;
                    N_2 set = (N_2) dispatcher.h;
                    // The set in dispatcher.h is created on the first l_2 and kept on the
                    // dispatcher, so later items join the same set.
                    if (set == null) {
                        N_2 shared = a0_2.a;
                        set = new N_2();
                        dispatcher.h = set;
                    }
                    // The item goes into the set before it is handed to dispatcher.e.
                    set.j(item);
                    ((g0.e_2) dispatcher.e).b(item);
                }
                if (second instanceof P0_2) {
                    dispatcher.f((P0_2) second);
                }
                if (second instanceof G0_2) {
                    ((G0_2) second).d();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                M0_2 recomposer = (M0_2) this.target;
                Set changedSet = (Set) first;
                o0.f_2 snapshot = (o0.f_2) second;
                Tj.j continuation;
                // Collecting into recomposer.g and fetching the continuation both happen while
                // holding recomposer.b.
                synchronized (recomposer.b) {
                    // Changes are recorded only when the state in recomposer.t compares at or
                    // above Idle; below it, continuation stays null and nothing is resumed.
                    if (((J0_2) recomposer.t.getValue()).compareTo(J0_2.Idle) >= 0) {
                        N_2 changed = recomposer.g;
                        // A g0.h_2 is walked through its backing arrays directly; any other set
                        // goes through its iterator below with the same keep rule.
                        if (changedSet instanceof g0.h_2) {
                            Z scatterSet = ((g0.h_2) changedSet).a;
                            Object[] elements = scatterSet.b;
                            long[] metadata = scatterSet.a;
                            // Metadata holds one word per group of 8 slots, and lastIndex is the
                            // last group scanned; with a metadata array of length 1 it is -1 and
                            // nothing is read.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int group = 0;
                                // Walks the occupied slots of each metadata word.
                                while (true) {
                                    long word = metadata[group];
                                    // A word is skipped whole when each of its bytes has the high
                                    // bit set and bit 0 clear; otherwise each byte is tested.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for groups before lastIndex and 7 for the last
                                        // one; with lastIndex 3, group 1 gives ~(-2) = 1, shifted
                                        // to 0, so 8, and group 3 gives ~0 = -1, shifted to 1, so
                                        // 7.
                                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A low byte below 128 marks an occupied slot, whose
                                            // element sits at group*8 + slot; for example, group
                                            // 2, slot 5 reads index 21.
                                            if ((word & 0xffL) < 128L) {
                                                Object element = elements[(group << 3) + slot];
                                                // A t_2 element is kept only when its c(1) is true;
                                                // any other element is kept.
                                                if (!(element instanceof t_2) || ((t_2) element).c(1)) {
                                                    changed.d(element);
                                                }
                                            }
                                            // Shifting brings the next slot's byte into the low 8
                                            // bits.
                                            word >>= 8;
                                        }
                                        // Only the last group yields a count other than 8, so this
                                        // ends the scan after it.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    // Also ends the scan when the last group's word was skipped
                                    // whole by the test above.
                                    if (group == lastIndex) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            for (Object element : changedSet) {
                                // Same keep rule as the slot walk: a t_2 whose c(1) is false is
                                // passed over.
                                if (element instanceof t_2 && !((t_2) element).c(1)) {
                                    continue;
                                }
                                changed.d(element);
                            }
                        }
                        // w() runs after the changes are added and may return null, in which case
                        // nothing is resumed.
                        continuation = recomposer.w();
                    } else {
                        continuation = null;
                    }
                }
                // The continuation is resumed with Unit only after the synchronized block exits,
                // so the resume does not run while recomposer.b is held.
                if (continuation != null) {
                    Result.Companion companion = Result.Companion;
                    Object result = Result.constructor_impl(Unit.INSTANCE);
                    ((k) continuation).resumeWith(result);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The target is cast to Vj.h_2 and used through z_2, whose b receives the set.
                z_2 channel = (Vj.h_2) this.target;
                Set changedSet = (Set) first;
                o0.f_2 snapshot = (o0.f_2) second;
                // Uses the same slot walk as case 2, but with c(4) as the test and no lock; the
                // first qualifying element sends the whole set once and returns.
                if (changedSet instanceof g0.h_2) {
                    Z scatterSet = ((g0.h_2) changedSet).a;
                    Object[] elements = scatterSet.b;
                    long[] metadata = scatterSet.a;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        Object element = elements[(group << 3) + slot];
                                        // The whole changedSet is sent, not just this element, and
                                        // scanning stops.
                                        if (!(element instanceof t_2) || ((t_2) element).c(4)) {
                                            channel.b(changedSet);
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Reached when no slot qualified, including when metadata has length 1.
                    return Unit.INSTANCE;
                }
                Iterable iterable = (Iterable) changedSet;
                // An empty collection returns at once without calling channel.b.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    return Unit.INSTANCE;
                }
                for (Object element : iterable) {
                    // A t_2 whose c(4) is false is passed over; the first other element triggers a
                    // single send.
                    if (element instanceof t_2 && !((t_2) element).c(4)) {
                        continue;
                    }
                    channel.b(changedSet);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                o0.q_2 observer = (o0.q_2) this.target;
                Set types = (Set) first;
                o0.f_2 snapshot = (o0.f_2) second;
                // observer.b holds the pending notifications as null, a single Set or a List; this
                // case merges types into it in a compare-and-set retry loop.
                AtomicReference ref = observer.b;
                while (true) {
                    Object any = ref.get();
                    Collection collection;
                    if (any == null) {
                        // With nothing pending, types itself becomes the stored value.
                        collection = (Collection) types;
                    } else if (any instanceof Set) {
                        // A single pending Set becomes a two-element list, with the earlier set
                        // first.
                        collection = (Collection) CollectionsKt.listOf(new Set[]{(Set) any, types});
                    } else {
                        // Any other stored type is reported through x_2.d, and the call throws.
                        if (!(any instanceof List)) {
                            x_2.d("Unexpected notification");
                            throw new KotlinNothingValueException();
                        }
                        // An existing list is combined with types through CollectionsKt.a0, and
                        // the result becomes the new value.
                        collection = CollectionsKt.a0((Collection) any, (Iterable) m_2.g(types));
                    }
                    do {
                        // Succeeds only if ref still holds any; if another thread changed it, the
                        // outer loop recomputes the merge from the new value.
                        if (ref.compareAndSet(any, collection)) {
                            // Only after a successful store, observer.a is invoked if observer.c()
                            // is true; otherwise the merged value just stays pending.
                            if (observer.c()) {
                                observer.a.invoke(new kotlin.collections.f_2(observer, 5));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (ref.get() == any);
                }
            }
            case 5: {
                TokenizableComponent component = (TokenizableComponent) this.target;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return StoredCardComponentViewRenderer.j(component, composer, intValue);
            }
            case 6: {
                BaseDeeplinkComponent component = (BaseDeeplinkComponent) this.target;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return BaseDeeplinkComponent.b(component, composer, intValue);
            }
            case 7: {
                BaseOtpComponent component = (BaseOtpComponent) this.target;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return BaseOtpComponent.e(component, composer, intValue);
            }
            case 8: {
                BaseRedirectComponent component = (BaseRedirectComponent) this.target;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return BaseRedirectComponent.d(component, composer, intValue);
            }
            default: {
                // Reached by caseIndex 9 from the E_2 constructor and by any unlisted index, so
                // target must be an E_2.
                E_2 content = (E_2) this.target;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The incoming int is cast but not passed on; content.a gets c_2.t(1) in its
                // place.
                content.a(composer, c_2.t(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes caseIndex to 9 so the default branch runs; the int argument is ignored.
     */
    public Function2Dispatcher(E_2 target, int i) {
        caseIndex = 9;
        this.target = target;
    }
}
