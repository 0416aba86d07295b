/*
 * Posted by VideoListSubscriber after it refills VideoDataService.videoList; it carries nothing.
 */
package app.event;

public class ListChangedEvent {
}
