package com.zenmefen.utils.helper;

public final class SingleUseHolder {
    public boolean consumed;
    public final Object value;

    public SingleUseHolder(Object value) {
        this.value = value;
    }

    // Returns the value the first time only, null afterwards.
    public final Object take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
