/*
 * Checks that events posted on the shared bus reach only subscriptions made for their own class,
 * and that unregistering an owner cancels every subscription added under that owner while another
 * owner's subscriptions keep receiving events.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.event.FolderEvent;
import app.event.HistoryEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventBusTest {

    @Test
    public void eventsReachTheirClassOnlyUntilTheOwnerUnregisters() {
        EventBus eventBus = EventBus.getInstance();
        Object owner = new Object();
        Object other = new Object();
        List<Object> folderEvents = new ArrayList<>();
        List<Object> historyEvents = new ArrayList<>();
        List<Object> otherEvents = new ArrayList<>();
        eventBus.addSubscription(owner, eventBus.bus.toObservable(FolderEvent.class).subscribe(folderEvents::add));
        eventBus.addSubscription(owner, eventBus.bus.toObservable(HistoryEvent.class).subscribe(historyEvents::add));
        eventBus.addSubscription(other, eventBus.bus.toObservable(FolderEvent.class).subscribe(otherEvents::add));

        FolderEvent event = new FolderEvent();
        eventBus.bus.subject.onNext(event);
        assertEquals(Arrays.asList(event), folderEvents);
        assertEquals(0, historyEvents.size());

        // Ends both of owner's subscriptions. other still receives the second FolderEvent, so its
        // count goes from one to two, and no HistoryEvent subscriber is left.
        eventBus.unregister(owner);
        eventBus.bus.subject.onNext(new FolderEvent());
        eventBus.bus.subject.onNext(new HistoryEvent());
        assertEquals(1, folderEvents.size());
        assertEquals(0, historyEvents.size());
        assertEquals(2, otherEvents.size());
        // The bus is one shared instance, so the remaining subscription is removed to keep it from
        // seeing events from later tests.
        eventBus.unregister(other);
    }
}
