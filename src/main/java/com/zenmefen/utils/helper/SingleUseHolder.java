package com.zenmefen.utils.helper;

public final class SingleUseHolder<T> {
    public boolean consumed;
    public final T value;

    public SingleUseHolder(T value) {
        this.value = value;
    }

    // Returns the value the first time only, null afterwards.
    public final T take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
