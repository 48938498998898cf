// Stand-in for androidx.databinding.DataBindingComponent. The data-binding compiler generates this interface in each
// app; no served artifact holds it and no binding adapter of this app needs a member, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
