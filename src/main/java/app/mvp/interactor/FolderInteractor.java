/*
 * Wraps a VideoRepository; FolderModule reads its public repository to build the folder presenter.
 */
package app.mvp.interactor;

import app.mvp.repository.VideoRepository;

public class FolderInteractor {

    public final VideoRepository repository;

    public FolderInteractor(VideoRepository repository) {
        this.repository = repository;
    }
}
