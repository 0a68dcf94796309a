package lambdas;

/**
 * A shared lambda instance told apart by its index.
 */
public final class IndexedLambda {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }
}
