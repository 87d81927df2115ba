/*
 * Generated in an ordinary Android app build by the data binding compiler, and in no library:
 * written here. No binding of this app calls a binding-adapter getter on it, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
