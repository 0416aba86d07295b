/*
 * Holds the ContextProvider from which VideoListPresenter casts out the Context for media queries.
 */
package app.mvp.repository;

import app.context.api.ContextProvider;

/**
 * dataSource is the app's ContextHolder
 */
public class VideoRepository {

    public final ContextProvider dataSource;

    public VideoRepository(ContextProvider dataSource) {
        this.dataSource = dataSource;
    }
}
