/*
 * Holds integer resource identifiers for the change label and the default and expired tag strings,
 * inside a nested string class that cannot be instantiated.
 */
package com.garvatro.components.paymentmethods;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class string {
        public static final int cko_change = 2132017264;
        public static final int cko_tag_default = 2132017353;
        public static final int cko_tag_expired = 2132017354;

        private string() {
        }
    }
}
