package com.sylevo.cp365.network;

import java.lang.reflect.Type;

import retrofit.mime.TypedString;

import rx.Observable;
import rx.Subscriber;

/**
 * Turns the raw reply of one request into the caller's reply type: every body goes through
 * BaseCaiboObservable$1, which parses it as responseType on code "0000" and reports the other codes
 * as errors. Named nested classes only: an anonymous class here would take the name of the
 * separate BaseCaiboObservable$1.
 */
public class BaseCaiboObservable<T> implements Observable.OnSubscribe<T> {
    final Type responseType;
    private final Observable<TypedString> source;

    public BaseCaiboObservable(Observable<TypedString> source, Type responseType) {
        this.source = source;
        this.responseType = responseType;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        RawSubscriber<T> raw = new RawSubscriber<T>(subscriber);
        raw.route = new BaseCaiboObservable$1(this, raw.out);
        subscriber.add(source.subscribe(raw));
    }

    /**
     * Feeds each body to the routing and passes the source's own error or completion on. Once the
     * routing has reported an error, the completion that follows is dropped.
     */
    static class RawSubscriber<T> extends Subscriber<TypedString> {
        final Subscriber<? super T> downstream;
        final Subscriber<T> out;
        BaseCaiboObservable$1 route;
        boolean done;

        RawSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
            this.out = new Output<T>(this);
        }

        @Override
        public void onNext(TypedString body) {
            route.call(body);
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                done = true;
                downstream.onError(e);
            }
        }

        @Override
        public void onCompleted() {
            if (!done) {
                done = true;
                downstream.onCompleted();
            }
        }
    }

    /**
     * What the routing writes to: replies go straight down, errors through RawSubscriber.
     */
    static class Output<T> extends Subscriber<T> {
        private final RawSubscriber<T> raw;

        Output(RawSubscriber<T> raw) {
            this.raw = raw;
        }

        @Override
        public void onNext(T reply) {
            if (!raw.done) {
                raw.downstream.onNext(reply);
            }
        }

        @Override
        public void onError(Throwable e) {
            raw.onError(e);
        }

        @Override
        public void onCompleted() {
            raw.onCompleted();
        }
    }
}
