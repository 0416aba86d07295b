package app.ui.browse;

import app.event.ListChangedEvent;

import rx.functions.Action1;

/**
 * On ListChangedEvent, rebuilds the adapter from the current videos; the event's content is not
 * used.
 */
public class ListChangedAction implements Action1 {

    public final VideoListFragment fragment;

    public ListChangedAction(final VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Object throwable) {
        final ListChangedEvent listChangedEvent = (ListChangedEvent)throwable;
        // A rescan lists the media store alone: add the unhidden videos and drop the hidden ones first.
        new VideoSyncAction(fragment).call(listChangedEvent);
        fragment.updateAdapter();
        fragment.adapter.notifyDataSetChanged();
    }
}
