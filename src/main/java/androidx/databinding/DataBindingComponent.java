package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes in a Gradle build. This app's binding adapters are
 * all static, so the component declares no getter.
 */
public interface DataBindingComponent {
}
