// Working replacement for the androidx data binding runtime (not served by Maven Central): only the members this app calls.
package androidx.databinding;

/** Supplies binding adapters to generated bindings; the app's layouts use none, so it has no members. */
public interface DataBindingComponent {
}
