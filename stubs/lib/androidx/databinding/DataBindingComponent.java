// Stand-in for the androidx.databinding runtime (not served): DataBindingComponent. No binding
// adapter here is an instance method, so the component declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
