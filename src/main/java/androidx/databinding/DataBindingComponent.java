package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes into the app (one getter per class holding
 * instance binding adapters). This app's bindings use no such adapters, so it declares none.
 */
public interface DataBindingComponent {
}
