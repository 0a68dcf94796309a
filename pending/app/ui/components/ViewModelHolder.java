package app.ui.components;

/**
 * Fourteen ModuleProvider slots. Nothing here assigns them, so they stay null until set from
 * outside.
 */
public final class ViewModelHolder implements mh.h_2, oh.a_2 {
    public ModuleProvider provider1;
    public ModuleProvider provider2;
    public ModuleProvider provider3;
    public ModuleProvider provider4;
    public ModuleProvider provider5;
    public ModuleProvider provider6;
    public ModuleProvider provider7;
    public ModuleProvider provider8;
    public ModuleProvider provider9;
    public ModuleProvider provider10;
    public ModuleProvider provider11;
    public ModuleProvider provider12;
    public ModuleProvider provider13;
    public ModuleProvider provider14;
}
