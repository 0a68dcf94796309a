package ui;

/**
 * The application's generated injector: the type Hilt_BaseApplication casts the singleton component
 * to. BaseApplication has no injected fields, so it declares nothing.
 */
public interface JobState {
}
