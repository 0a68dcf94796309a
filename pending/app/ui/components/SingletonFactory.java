package app.ui.components;

/**
 * Every get() call returns a new mh.j. Nothing is cached here.
 */
public final class SingletonFactory implements ph.e_2 {
    @Override
    public final Object get() {
        return new mh.j();
    }
}
