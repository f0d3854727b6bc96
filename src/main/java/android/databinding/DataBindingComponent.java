package android.databinding;

/**
 * The component handed to every binding. It would give access to instance binding adapters; the
 * app's layouts use none, so it declares no methods.
 */
public interface DataBindingComponent {
}
