package io.streams;

import lambdas.IndexedLambda;

/**
 * Static argument checks that throw unchecked exceptions and otherwise return nothing.
 */
public abstract class Preconditions2 {
    public static final IndexedLambda defaultProvider =
        new IndexedLambda(2);

    public static final IndexedLambda defaultProviderAlt =
            new IndexedLambda(3);

    /**
     * Precondition-style static validation that throws {@link IllegalArgumentException} if the
     * {@code condition} fails, otherwise proceeding silently.
     *
     * @param errorMessage The message for the exception.
     * @param condition The condition to check
     */
    public static void checkArgument(
            String errorMessage, boolean condition) {
        // The caller builds the message even when the condition holds, so a constant message
        // avoids that cost.
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Precondition-style static validation that throws {@link NullPointerException} if
     * {@code reference} is null, otherwise proceeding silently.
     *
     * @param reference The reference to check.
     */
    public static void checkNotNull(Object reference) {
        // Uses a fixed generic message; checkNotNullWithMessage gives more context.
        checkNotNullWithMessage(reference, "Argument must not be null");
    }

    /**
     * Precondition-style static validation that throws {@link NullPointerException} if
     * {@code reference} is null, otherwise proceeding silently.
     *
     * @param reference    Reference to check.
     * @param errorMessage Error message to include in exception.
     */
    public static void checkNotNullWithMessage(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }
}
