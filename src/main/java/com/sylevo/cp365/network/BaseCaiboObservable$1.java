package com.sylevo.cp365.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.network.exception.UserNoExitErrorThrowable;

import org.greenrobot.eventbus.EventBus;

import retrofit.mime.TypedString;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Routes one raw response body to the subscriber by its "code": only "0000" reaches onNext.
 */
class BaseCaiboObservable$1 implements Action1<TypedString> {
    final BaseCaiboObservable observable;
    final Subscriber subscriber;

    BaseCaiboObservable$1(final BaseCaiboObservable observable, final Subscriber subscriber) {
        super();
        this.observable = observable;
        this.subscriber = subscriber;
    }

    @Override
    public void call(final TypedString typedString) {
        String s = "";
        try {
            s = new String(typedString.getBytes());
            // Every "" in the raw text becomes null before parsing; the adapter below maps nulls
            // back to "". Both empty and null strings therefore arrive as "".
            s = s.replace("\"\"", "null");
            // A missing code makes getCode() throw here, which the catch reports as a
            // ParseThrowable.
            final ResultData resultData = new Gson().fromJson(s, ResultData.class);
            if (resultData.getCode().equals("0000")) {
                final GsonBuilder serializeNulls = new GsonBuilder().serializeNulls();
                serializeNulls.registerTypeAdapter(String.class, new BaseCaiboObservable$1$1(this));
                // Parses the same rewritten text into the caller's responseType, using the String
                // adapter.
                subscriber.onNext(serializeNulls.create().fromJson(s, this.observable.responseType));
            } else if (resultData.getCode().equals("0001")) {
                // Neither onNext nor onError is called for this code; the subscriber only gets
                // the completion that BaseCaiboObservable passes on.
                EventBus.getDefault().post(new JumpLoginEvent(resultData.getMessage()));
            } else if (resultData.getCode().equals("0100")) {
                subscriber.onError(new SecurityThrowable(resultData.getMessage()));
            } else if (resultData.getCode().equals("0205")) {
                // These two errors carry the whole raw body rather than the message.
                subscriber.onError(new ThirdLoginErrorThrowable(s));
            } else if (resultData.getCode().equals("0201")) {
                subscriber.onError(new UserNoExitErrorThrowable(s));
            } else {
                subscriber.onError(new ServiceErrorThrowable(resultData.getMessage(), resultData.getCode()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Carries the raw response text, which ErrorAction parses again as ResultData.
            subscriber.onError(new ParseThrowable(s));
        }
    }
}
