/*
 * Exposes fourteen different static value producers of InternalCheckoutComponents through one
 * no-argument Kotlin function class, so each producer can be passed wherever a Function0 is
 * expected. Apart from the components reference, the integer variant fixed at construction is the
 * only state. It decides which producer invoke() calls on every call.
 */
package com.garvatro.components.core.common.components;

import kotlin.jvm.functions.Function0;

public final class ComponentsSupplier implements Function0 {
    // Selects which components function invoke() runs.
    public final int variant;
    public final InternalCheckoutComponents components;

    public ComponentsSupplier(InternalCheckoutComponents internalCheckoutComponents, int n) {
        this.variant = n;
        this.components = internalCheckoutComponents;
    }

    @Override
    public final Object invoke() {
        // Variants 1 through 12 each map to their own producer, and any value outside 0 to 12,
        // such as 13 or a negative number, reaches deriveValue.
        switch (this.variant) {
            default: {
                return InternalCheckoutComponents.deriveValue(this.components);
            }
            case 12: {
                return InternalCheckoutComponents.supplyValue(this.components);
            }
            case 11: {
                return InternalCheckoutComponents.generateValue(this.components);
            }
            case 10: {
                return InternalCheckoutComponents.constructValue(this.components);
            }
            case 9: {
                return InternalCheckoutComponents.assembleValue(this.components);
            }
            case 8: {
                return InternalCheckoutComponents.initValue(this.components);
            }
            case 7: {
                return InternalCheckoutComponents.makeValue(this.components);
            }
            case 6: {
                return InternalCheckoutComponents.computeValue(this.components);
            }
            case 5: {
                return InternalCheckoutComponents.produceValue(this.components);
            }
            case 4: {
                return InternalCheckoutComponents.prepareValue(this.components);
            }
            case 3: {
                return InternalCheckoutComponents.obtainValue(this.components);
            }
            case 2: {
                return InternalCheckoutComponents.resolveValue(this.components);
            }
            case 1: {
                return InternalCheckoutComponents.buildValue(this.components);
            }
            // Variant 0 has no body of its own and drops out of the switch to the createValue call
            // below.
            case 0: 
        }
        return InternalCheckoutComponents.createValue(this.components);
    }
}
