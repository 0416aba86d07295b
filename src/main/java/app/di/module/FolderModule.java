/*
 * Factory methods for the folder screen: one wraps a repository in an interactor, the other builds
 * a presenter over that interactor's repository, so both share one repository instance.
 */
package app.di.module;

import app.mvp.contract.FolderPresenter;
import app.mvp.interactor.FolderInteractor;
import app.mvp.presenter.VideoListPresenter;
import app.mvp.repository.VideoRepository;

public class FolderModule {

    public FolderInteractor provideFolderInteractor(VideoRepository repository) {
        return new FolderInteractor(repository);
    }

    public FolderPresenter provideFolderPresenter(FolderInteractor interactor) {
        return new VideoListPresenter(interactor.repository);
    }
}
