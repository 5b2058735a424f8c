// Stand-in for the data-binding runtime (androidx.databinding, not served by a registry here):
// the component handed to bindings; this app declares no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
