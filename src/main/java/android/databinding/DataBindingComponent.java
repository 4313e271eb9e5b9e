package android.databinding;

/**
 * The app's data binding component. The data binding compiler generates this interface from the
 * app's instance binding adapters; the app has only static ones (ImageViewBindingUtil's
 * "imgUrl"), so it declares no getters. The binding classes in com.ixlalia.ralralia.databinding
 * and the library's DataBindingUtil / ViewDataBinding take it as a parameter type.
 */
public interface DataBindingComponent {
}
