package app.ui.components;

/**
 * What the application's singleton component is to Hilt_BaseApplication: the injector of BaseApplication. The
 * application has no injected fields, so nothing is declared.
 */
public interface IEloReporter {
}
