package androidx.databinding;

/**
 * The app's binding component. The data binding compiler writes it per app with a getter for each
 * class holding instance binding adapters; the app has none, so it has no members.
 */
public interface DataBindingComponent {
}
