// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates
// into each app (no artifact holds it). The app's bindings use no instance binding adapters, so it
// has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
