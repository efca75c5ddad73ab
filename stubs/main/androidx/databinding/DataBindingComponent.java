// Stand-in for androidx.databinding:databinding-runtime (no registry serves it): the component
// interface that generated bindings receive. This app's bindings use no binding adapters of a
// component, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
