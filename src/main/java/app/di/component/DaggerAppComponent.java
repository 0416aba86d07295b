/*
 * Hand-written component that builds one ContextHolder from a ContextModule's application context
 * and hands it out as the ContextProvider. The Builder collects the parent component, the modules
 * and the context module, and build copies them into a new component.
 */
package app.di.component;

import app.context.ContextHolder;
import app.context.api.ContextProvider;
import app.di.module.AppModule;
import app.di.module.ContextModule;
import app.di.module.FolderModule;
import app.di.module.RepositoryModule;
import app.mvp.repository.VideoRepository;

/**
 * The one component class, written by hand: the app builds it with an AppModule, each screen
 * builds its own with the app's component and the modules it needs.
 */
public class DaggerAppComponent implements ContextComponent {

    public AppComponent appComponent;
    public RepositoryModule repositoryModule;
    public FolderModule folderModule;
    private ContextHolder contextHolder;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ContextProvider dataManager() {
        return contextHolder;
    }

    /**
     * Returns the same holder as dataManager.
     */
    public ContextProvider getContextProvider() {
        return contextHolder;
    }

    public VideoRepository videoRepository() {
        // Not cached: each call makes a new repository, and all of them share the one holder.
        return new VideoRepository(contextHolder);
    }

    public static class Builder {

        public RepositoryModule repositoryModule;
        public FolderModule folderModule;
        private AppComponent appComponent;
        private ContextModule contextModule;

        public void appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public void contextModule(ContextModule contextModule) {
            this.contextModule = contextModule;
        }

        public void module(AppModule appModule) {
            // AppModule extends ContextModule, so it fills the same slot as contextModule; if both
            // are called, the later call wins.
            this.contextModule = appModule;
        }

        public DaggerAppComponent build() {
            DaggerAppComponent component = new DaggerAppComponent();
            component.appComponent = appComponent;
            component.repositoryModule = repositoryModule;
            component.folderModule = folderModule;
            // contextModule must be set, by contextModule or module, before build, or this
            // dereferences null. getApplicationContext means the holder keeps the application
            // context, not the given context itself.
            component.contextHolder = new ContextHolder(contextModule.context.getApplicationContext());
            return component;
        }
    }
}
