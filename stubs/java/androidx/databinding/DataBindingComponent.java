/**
 * Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not on the
 * classpath here): the type of the first parameter of every generated binding constructor. The
 * app declares no instance binding adapters, so the interface has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
