package androidx.databinding;

/**
 * Generated per app by data binding; this library's layouts use no binding adapters, so it is
 * empty.
 */
public interface DataBindingComponent {
}
