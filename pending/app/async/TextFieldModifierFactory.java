/*
 * Builds a new x0.H_2 over the stored provider on each call, ignoring size, direction and density.
 */
package app.async;

public final class TextFieldModifierFactory implements x0.S_2 {

    public final x0.h_2 provider;

    public TextFieldModifierFactory(x0.h_2 provider) {
        this.provider = provider;
    }

    @Override
    public final x0.N_2 a(long size, n1.m_2 direction, n1.c_2 density) {
         return new x0.H_2(this.provider);
    }
}
