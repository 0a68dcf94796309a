/*
 * Groups Android resource IDs as int constants in nested drawable and string classes, each with a
 * private constructor so that only the constants are used.
 */
package com.garvatro.components.core;

public final class CoreResources {
    private CoreResources() {
    }

    /**
     * Only one drawable ID is declared here, for the Google Pay icon.
     */
    public static final class drawable {

        public static final int cko_ic_google_pay = 2131231168;

        private drawable() {
        }
    }

    /**
     * These string IDs name payment methods, such as card, Google Pay and Klarna, and
     * payment-declined reasons, while the text itself comes from the Android resource files.
     */
    public static final class string {

        public static final int cko_other_payment_methods = 2132017292;

        public static final int cko_payment_declined_invalid_customer_data = 2132017313;

        public static final int cko_payment_declined_invalid_payment_session_data = 2132017314;

        public static final int cko_payment_declined_merchant_misconfiguration = 2132017315;

        public static final int cko_payment_declined_not_enough_funds = 2132017316;

        public static final int cko_payment_declined_payment_cancelled = 2132017317;

        public static final int cko_payment_declined_payment_expired = 2132017318;

        public static final int cko_payment_declined_try_again = 2132017319;

        public static final int cko_card = 2132017240;

        public static final int cko_google_pay = 2132017288;

        public static final int cko_ideal = 2132017289;

        public static final int cko_klarna = 2132017290;

        public static final int cko_knet = 2132017291;

        public static final int cko_stcpay = 2132017343;

        public static final int cko_tabby = 2132017352;

        public static final int cko_tamara = 2132017355;

        public static final int cko_tamara_split_payments = 2132017356;

        private string() {
        }
    }
}
