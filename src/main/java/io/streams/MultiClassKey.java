/*
 * Serves as an equality and hash key over up to three classes, where only the third may be null.
 */
package io.streams;

public final class MultiClassKey {
    public Class firstType;
    public Class secondType;
    public Class thirdType;

    public MultiClassKey(Class first, Class second, Class third) {
        this.firstType = first;
        this.secondType = second;
        this.thirdType = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        // The first and second types are compared directly and must be non-null; the third uses a
        // null-safe comparison.
        if (!firstType.equals(that.firstType)) return false;
        if (!secondType.equals(that.secondType)) return false;
        if (!CommonUtil.nullSafeEquals(thirdType, that.thirdType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = firstType.hashCode();
        result = 31 * result + secondType.hashCode();
        // A null third type contributes 0 to the hash.
        result = 31 * result + (thirdType != null ? thirdType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The third type is not included in the text.
        return "MultiClassKey{"
                + "first=" + firstType
                + ", second=" + secondType
                + '}';
    }

    /**
     * Leaves every field null; the public fields must be set before equals or hashCode is used.
     */
    public MultiClassKey() {
        this.firstType = null;
        this.secondType = null;
        this.thirdType = null;
    }
}
