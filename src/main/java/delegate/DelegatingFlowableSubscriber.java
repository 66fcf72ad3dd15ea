package delegate;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A FlowableSubscriber that is also a Subscription and Disposable, exposing the subscriber it
 * wraps.
 */
public interface DelegatingFlowableSubscriber<T> extends FlowableSubscriber<T>, Subscription, Disposable {

    /**
     * Get the delegated {@link Subscriber}.
     * @return the delegated {@link Subscriber}
     */
    Subscriber<? super T> delegateSubscriber();
}
