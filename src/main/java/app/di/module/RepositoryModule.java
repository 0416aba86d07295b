/*
 * Factory methods that wrap a ContextProvider in a new VideoRepository, and wrap a repository in a
 * new VideoListPresenter exposed as a VideoPresenter.
 */
package app.di.module;

import app.context.api.ContextProvider;
import app.mvp.contract.VideoPresenter;
import app.mvp.presenter.VideoListPresenter;
import app.mvp.repository.VideoRepository;

public class RepositoryModule {

    public VideoRepository provideVideoRepository(ContextProvider dataSource) {
        return new VideoRepository(dataSource);
    }

    public VideoPresenter provideVideoPresenter(VideoRepository repository) {
        return new VideoListPresenter(repository);
    }
}
