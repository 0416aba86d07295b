package app.di.component;

/**
 * the app-level component, as VideoPlayerApp keeps it
 */
public interface AppComponent {
}
