/*
 * Adapts a reactive-streams subscriber onto callbacks, using the stored Subscription as its state
 * and the CANCELLED marker so that onError and onComplete run their handlers at most once.
 * onSubscribe stores the upstream once and runs the subscribe action, and onNext forwards items; a
 * callback that throws cancels upstream and is routed into onError. request and cancel go straight
 * to the stored subscription.
 */
package rx.subscribers;

import consumers.ErrorConsumer;

import com.zenmefen.payment.views.PaymentActivity;

import java.util.concurrent.atomic.AtomicReference;

import callbacks.SubscriberCallback;

import disposables.Disposable;

import exceptions.CompositeException;

import actions.SubscribeAction;

import org.reactivestreams.Subscription;

import payment.ui.AuthCallback;

import functions.EmptyAction;

import errors.ErrorReporter2;

import handlers.SubscriptionHandler;

import app.push.ActionHandler;

import views.ViewUtils;

import subscriptions.SubscriptionHelper;

public final class CallbackSubscriber extends AtomicReference<Subscription> implements SubscriberCallback, Subscription, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final AuthCallback onNextAction;
    public final ErrorConsumer onErrorAction;
    public final ActionHandler onCompleteAction;
    public final SubscribeAction onSubscribeAction;

    public CallbackSubscriber(AuthCallback onNext, ErrorConsumer onError, SubscriptionHandler onSubscribe) {
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        // The completion action is always EmptyAction.INSTANCE; no constructor argument sets it.
        this.onCompleteAction = EmptyAction.INSTANCE;
        this.onSubscribeAction = onSubscribe;
    }

    @Override
    public final void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public final void onComplete() {
        // Setting CANCELLED before running the action makes any later onNext, onError or
        // onComplete skip its handler.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable th) {
                ErrorReporter2.throwIfFatal(th);
                ViewUtils.reportError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        // After termination the error has no handler, so it goes to ViewUtils.reportError; an
        // error thrown by the handler is reported together with the original in a
        // CompositeException.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onErrorAction.accept(th);
                int value = PaymentActivity.DEFAULT_VALUE;
            } catch (Throwable th2) {
                ErrorReporter2.throwIfFatal(th2);
                ViewUtils.reportError(new CompositeException(th, th2));
            }
        } else {
            ViewUtils.reportError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;
        if (get() != cancelled) {
            try {
                this.onNextAction.accept(obj);
            } catch (Throwable th) {
                // A failing onNext handler cancels the upstream first, then onError marks the
                // subscriber terminal and runs the error handler.
                ErrorReporter2.throwIfFatal(th);
                ((Subscription) get()).cancel();
                onError(th);
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only a subscription that setOnce accepts runs the subscribe action, which receives this
        // subscriber so it can request or cancel.
        if (SubscriptionHelper.setOnce(this, subscription)) {
            try {
                this.onSubscribeAction.accept(this);
            } catch (Throwable th) {
                ErrorReporter2.throwIfFatal(th);
                subscription.cancel();
                onError(th);
            }
        }
    }

    @Override
    public final void request(long count) {
        ((Subscription) get()).request(count);
    }
}
