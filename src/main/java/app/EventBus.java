/*
 * Keeps one shared bus for the process and a table of subscriptions grouped by an owner object.
 * Events go in through Bus.subject and come out filtered by class. A subscriber files each
 * Subscription under its owner with addSubscription and later ends them all at once with
 * unregister. Both table methods lock on the EventBus instance.
 */
package app;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * The process-wide event bus: post with bus.subject.onNext(event); screens keep their
 * subscriptions under themselves and end them all with unregister.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    public final Bus bus = new Bus();
    /**
     * Keyed by the owner's equals and hashCode. An owner that registers again after unregister
     * gets a fresh composite, because unregister removes the old entry.
     */
    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void addSubscription(Object owner, Subscription subscription) {
        CompositeSubscription owned = subscriptions.get(owner);
        if (owned == null) {
            owned = new CompositeSubscription();
            subscriptions.put(owner, owned);
        }
        owned.add(subscription);
    }

    public synchronized void unregister(Object owner) {
        CompositeSubscription owned = subscriptions.remove(owner);
        if (owned != null) {
            owned.unsubscribe();
        }
    }

    public static class Bus {

        /**
         * SerializedSubject lets onNext be called from several threads while subscribers still see
         * events one at a time. PublishSubject gives each subscriber only the events posted after
         * it subscribed.
         */
        public final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

        // the events of one class only
        public <T> Observable<T> toObservable(Class<T> eventClass) {
            return subject.ofType(eventClass);
        }
    }
}
