package androidx.databinding;

/** The app's binding-adapter component that data binding's runtime hands to the generated bindings. */
public interface DataBindingComponent {
}
