/*
 * Holds integer resource identifiers for the stored card strings in a nested string class. Both
 * classes have private constructors, so neither can be instantiated.
 */
package com.garvatro.components.merchantstoredcards;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class string {
        public static final int cko_stored_card_number_mask = 2132017345;
        public static final int cko_stored_card_saved_cards = 2132017346;
        public static final int cko_stored_card_unavailable = 2132017349;
        public static final int cko_stored_card_use_a_new_card = 2132017350;

        private string() {
        }
    }
}
