package androidx.databinding;

/**
 * The binding component that the data-binding compiler writes for an app; no binding of this
 * project takes a BindingAdapter from an instance, so it has no members.
 */
public interface DataBindingComponent {
}
