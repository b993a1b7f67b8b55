// Stand-in server (see StandInServer): the settings screen. Logging out ends the provider's
// sessions; changing the login password checks the old one, and the new one is what the next
// password sign-in (Accounts) is checked against. Feedback is kept in section "feedback".
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;

final class Settings {
    private final StandInServer server;

    Settings(StandInServer server) {
        this.server = server;
        server.member("logout", this::logout);
        server.member("changePassword", this::changePassword);
        server.member("modifyPassword", this::modifyPassword);
        server.member("saveFeedBack", this::feedback);
    }

    /** 意见反馈: the text is kept with the provider and the time; an empty one is refused. */
    private JsonObject feedback(StandInServer.Call call) throws StandInServer.Refusal {
        if (call.param("content").trim().isEmpty()) {
            throw new StandInServer.Refusal("9999", "请输入反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("docId", call.provider.get("docId").getAsString());
        feedback.addProperty("content", call.param("content"));
        feedback.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        server.section("feedback").add(feedback);
        return new JsonObject();
    }

    private JsonObject logout(StandInServer.Call call) {
        server.sessions.values().removeIf(call.provider.get("docId").getAsString()::equals);
        return new JsonObject();
    }

    /** IHChangePassWordActivity: a wrong old password is code 2004 (the screen clears that box). */
    private JsonObject changePassword(StandInServer.Call call) throws StandInServer.Refusal {
        if (!call.param("oldPwd").equals(password(call.provider))) {
            throw new StandInServer.Refusal("2004", "原密码不正确");
        }
        String password = call.param("newPwd");
        if (password.isEmpty() || !password.equals(call.param("repeatPwd"))) {
            throw new StandInServer.Refusal("2005", "两次输入的密码不一致");
        }
        call.provider.addProperty("password", password);
        return new JsonObject();
    }

    /** ModifyPasswordActivity, for the signed-in provider's userId: codes 0001 no such user, 0002 wrong old password. */
    private JsonObject modifyPassword(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = server.find("providers", "docId", call.param("userId"));
        if (provider != call.provider) {
            throw new StandInServer.Refusal("0001", "用户不存在");
        }
        if (!call.param("oldPwd").equals(password(provider))) {
            throw new StandInServer.Refusal("0002", "原密码不正确");
        }
        provider.addProperty("password", call.param("newPwd"));
        return new JsonObject();
    }

    private static String password(JsonObject provider) {
        JsonElement password = provider.get("password");
        return password == null ? "" : password.getAsString();
    }
}
