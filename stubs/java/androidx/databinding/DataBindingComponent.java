// Stand-in for the data binding runtime: the component handed to bindings (this app declares no binding adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
