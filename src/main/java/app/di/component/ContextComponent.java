package app.di.component;

import app.context.api.ContextProvider;

/**
 * the app-level component that hands out the app's ContextHolder
 */
public interface ContextComponent extends AppComponent {

    ContextProvider dataManager();

    static Builder builder() {
        return new Builder();
    }

    class Builder extends DaggerAppComponent.Builder {
    }
}
