/*
 * Turns an RxJava 1 source of raw Retrofit bodies into a stream of typed replies. On subscribe, a
 * RawSubscriber receives each body and hands it to ResponseRouter, which reads the code field and
 * writes either the parsed reply or a typed error to an Output. Output sends replies straight
 * downstream and sends errors and completion back through RawSubscriber. RawSubscriber's done flag
 * gives the downstream at most one terminal event and no reply after it.
 */
package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.network.exception.UserNoExitErrorThrowable;

import java.io.IOException;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import retrofit.mime.TypedString;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Turns the raw reply of one request into the caller's reply type: every body goes through
 * ResponseRouter, which parses it as responseType on code "0000" and reports the other codes
 * as errors.
 */
public class BaseCaiboObservable<T> implements Observable.OnSubscribe<T> {
    /**
     * Left package-visible so ResponseRouter can read the target type when it parses a "0000"
     * reply.
     */
    final Type responseType;
    private final Observable<TypedString> source;

    public BaseCaiboObservable(Observable<TypedString> source, Type responseType) {
        this.source = source;
        this.responseType = responseType;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        // The RawSubscriber constructor creates the Output, so raw.out exists before the router is
        // built on it.
        RawSubscriber<T> raw = new RawSubscriber<T>(subscriber);
        raw.route = new ResponseRouter(this, raw.out);
        // Adding the source subscription to the downstream subscriber means unsubscribing
        // downstream also unsubscribes the source.
        subscriber.add(source.subscribe(raw));
    }

    /**
     * Feeds each body to the routing and passes the source's own error or completion on. Once the
     * routing has reported an error, the completion that follows is dropped.
     */
    static class RawSubscriber<T> extends Subscriber<TypedString> {
        final Subscriber<? super T> downstream;
        final Subscriber<T> out;
        ResponseRouter route;
        /**
         * Set by the first terminal event from either the source or the routing; after that,
         * replies and terminal events are ignored.
         */
        boolean done;

        RawSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
            this.out = new Output<T>(this);
        }

        @Override
        public void onNext(TypedString body) {
            // Every body goes through the router, which calls out.onNext or out.onError on this
            // same thread.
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
            // Drops a reply that arrives after an error has already ended the stream.
            if (!raw.done) {
                raw.downstream.onNext(reply);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Sends router errors through the same done check as source errors, so the source's
            // later completion is swallowed.
            raw.onError(e);
        }

        @Override
        public void onCompleted() {
            raw.onCompleted();
        }
    }

    private static class ResponseRouter implements Action1<TypedString> {
        final BaseCaiboObservable observable;
        final Subscriber subscriber;

        ResponseRouter(final BaseCaiboObservable observable, final Subscriber subscriber) {
            super();
            this.observable = observable;
            this.subscriber = subscriber;
        }

        @Override
        public void call(final TypedString typedString) {
            String s = "";
            try {
                s = new String(typedString.getBytes());
                // Turns every pair of adjacent quotes into JSON null, e.g. {"name":""} becomes
                // {"name":null}. The String adapter on a "0000" reply turns those nulls back into
                // "".
                s = s.replace("\"\"", "null");
                // A body that parses to null, such as an empty body, makes getCode throw; the
                // catch below reports that as a ParseThrowable.
                final ResultData resultData = new Gson().fromJson(s, ResultData.class);
                if (resultData.getCode().equals("0000")) {
                    final GsonBuilder serializeNulls = new GsonBuilder().serializeNulls();
                    // The reply is parsed a second time with the caller's type. String fields then
                    // read JSON null as "", so they are not left null.
                    serializeNulls.registerTypeAdapter(String.class, new NullToEmptyStringAdapter(this));
                    subscriber.onNext(serializeNulls.create().fromJson(s, this.observable.responseType));
                } else if (resultData.getCode().equals("0001")) {
                    // Neither onNext nor onError is called for this code; the subscriber only gets
                    // the completion that BaseCaiboObservable passes on.
                    EventBus.getDefault().post(new JumpLoginEvent(resultData.getMessage()));
                } else if (resultData.getCode().equals("0100")) {
                    subscriber.onError(new SecurityThrowable(resultData.getMessage()));
                } else if (resultData.getCode().equals("0205")) {
                    subscriber.onError(new ThirdLoginErrorThrowable(s));
                } else if (resultData.getCode().equals("0201")) {
                    subscriber.onError(new UserNoExitErrorThrowable(s));
                } else {
                    // Any code not handled above reaches the subscriber with both the server's
                    // message and the code.
                    subscriber.onError(new ServiceErrorThrowable(resultData.getMessage(), resultData.getCode()));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Covers decoding, parsing and any exception thrown from the downstream onNext.
                // The message holds s as it stood when the failure happened.
                subscriber.onError(new ParseThrowable(s));
            }
        }
    }

    private static class NullToEmptyStringAdapter extends TypeAdapter<String> {
        NullToEmptyStringAdapter(final ResponseRouter outer) {
            super();
        }

        @Override
        public String read(final JsonReader reader) throws IOException {
            String s = null;
            // A non-null token is returned unchanged. A null token must still be consumed with
            // nextNull, or the reader would stay on it.
            if (reader.peek() != JsonToken.NULL) {
                s = reader.nextString();
                if (s.equals("")) {
                    s = "";
                }
            } else {
                reader.nextNull();
                s = "";
            }
            return s;
        }

        @Override
        public void write(final JsonWriter writer, final String value) throws IOException {
            // When the reply is written back out, a null String becomes "" rather than JSON null.
            if (value == null) {
                writer.value("");
            } else {
                writer.value(value);
            }
        }
    }
}
