package androidx.databinding;

/**
 * What the data-binding compiler writes beside the bindings: the component through which bindings
 * reach instance binding adapters. Every binding adapter of this app is static, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
