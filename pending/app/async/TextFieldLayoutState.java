/*
 * Mutable holder for the values a text field layout last used; no behaviour.
 */
package app.async;

public final class TextFieldLayoutState {

    public n1.c_2 density;
    public n1.m_2 layoutDirection;
    public long lastSize;

    public app.mapping.Q_2 textLayoutResult;

    public e1.n_2 fontFamilyResolver;

    public Object lastValue;
}
