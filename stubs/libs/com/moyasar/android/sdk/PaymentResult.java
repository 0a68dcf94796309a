// Stand-in for Moyasar's PaymentResult: Completed, CompletedToken, Failed or Canceled.
package com.moyasar.android.sdk;

public abstract class PaymentResult {
    private PaymentResult() {
    }

    public static final class Completed extends PaymentResult {
        private final Payment payment;

        public Completed(Payment payment) {
            this.payment = payment;
        }

        public Payment getPayment() {
            return payment;
        }
    }

    public static final class CompletedToken extends PaymentResult {
        private final Token token;

        public CompletedToken(Token token) {
            this.token = token;
        }

        public Token getToken() {
            return token;
        }
    }

    public static final class Failed extends PaymentResult {
        private final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }

        public Throwable getError() {
            return error;
        }
    }

    public static final class Canceled extends PaymentResult {
    }

    /**
     * Only the id and status are kept here; Moyasar's Payment also carries fields such as the
     * amount, currency and payment source.
     */
    public static final class Payment {
        private final String id;
        private final String status;

        public Payment(String id, String status) {
            this.id = id;
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }

    public static final class Token {
        private final String id;
        private final String status;

        public Token(String id, String status) {
            this.id = id;
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
