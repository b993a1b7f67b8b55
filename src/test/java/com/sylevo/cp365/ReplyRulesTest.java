/*
 * Checks that BaseCaiboObservable turns a raw reply body into one of three outcomes by its code
 * field: a parsed LoginData value, a posted JumpLoginEvent, or a typed error. Each test feeds a
 * literal body through route, which wraps it as a TypedString in a one-item Observable and
 * subscribes a TestSubscriber. The error helper adds the check that nothing was emitted and
 * exactly one error arrived. The 0001 test registers a recorder on the default EventBus and
 * unregisters it in finally, so later tests never receive its events.
 */
package com.sylevo.cp365;

import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.network.BaseCaiboObservable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.network.exception.UserNoExitErrorThrowable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit.mime.TypedString;
import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How BaseCaiboObservable routes a reply body by its code. */
@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {
    @Rule
    public final Quiet quiet = new Quiet();


    public static class JumpLoginRecorder {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onJumpLogin(JumpLoginEvent event) {
            messages.add(event.getMessage());
        }
    }

    /**
     * Callers inspect the subscriber as soon as this returns, so the routing must have finished
     * within subscribe.
     */
    private static TestSubscriber<LoginData> route(String body) {
        TestSubscriber<LoginData> subscriber = new TestSubscriber<>();
        Observable.create(new BaseCaiboObservable<LoginData>(Observable.just(new TypedString(body)), LoginData.class))
                .subscribe(subscriber);
        return subscriber;
    }

    /**
     * Fails the test on any emitted value or on any error count other than one, then returns that
     * single error.
     */
    private static Throwable error(String body) {
        TestSubscriber<LoginData> subscriber = route(body);
        subscriber.assertNoValues();
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void onlyCode0000ReachesTheCallerAndEmptyTextsArriveEmpty() {
        // An empty message in the body must come back as "", not null.
        TestSubscriber<LoginData> subscriber = route("{\"code\":\"0000\",\"message\":\"\",\"sessionId\":\"s1\"}");
        subscriber.assertNoErrors();
        assertEquals("s1", subscriber.getOnNextEvents().get(0).getSessionId());
        assertEquals("", subscriber.getOnNextEvents().get(0).getMessage());
    }

    @Test
    public void code0001PostsJumpLoginAndEndsTheCallWithoutReplyOrError() {
        JumpLoginRecorder recorder = new JumpLoginRecorder();
        EventBus.getDefault().register(recorder);
        try {
            // Code 0001 ends the call with neither a value nor an error; the only trace is the
            // posted event.
            TestSubscriber<LoginData> subscriber = route("{\"code\":\"0001\",\"message\":\"登录已失效\"}");
            subscriber.assertNoValues();
            subscriber.assertNoErrors();
            // A list printing as "[登录已失效]" means exactly one event arrived, carrying the body's
            // message.
            assertEquals("[登录已失效]", recorder.messages.toString());
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    @Test
    public void otherCodesBecomeTheirErrors() {
        Throwable security = error("{\"code\":\"0100\",\"message\":\"账号已在别处登录\"}");
        assertTrue(security instanceof SecurityThrowable);
        assertEquals("账号已在别处登录", security.getMessage());

        // For 0205 the error's message is the whole body, thirdLoginId included, not just the
        // message field.
        String unbound = "{\"code\":\"0205\",\"message\":\"未绑定\",\"thirdLoginId\":\"q1\"}";
        Throwable third = error(unbound);
        assertTrue(third instanceof ThirdLoginErrorThrowable);
        assertEquals(unbound, third.getMessage());

        assertTrue(error("{\"code\":\"0201\",\"message\":\"用户不存在\"}") instanceof UserNoExitErrorThrowable);

        // Any code not handled above, such as 2004, becomes a ServiceErrorThrowable carrying both
        // the code and the message.
        Throwable service = error("{\"code\":\"2004\",\"message\":\"原密码错误\"}");
        assertTrue(service instanceof ServiceErrorThrowable);
        assertEquals("2004", ((ServiceErrorThrowable) service).getCode());
        assertEquals("原密码错误", service.getMessage());
    }

    @Test
    public void unreadableBodiesBecomeParseErrors() {
        // Both a non-JSON body and a JSON body without a code end as ParseThrowable.
        assertTrue(error("<html>502</html>") instanceof ParseThrowable);
        assertTrue(error("{\"message\":\"no code\"}") instanceof ParseThrowable);
    }
}
