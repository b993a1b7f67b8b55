// Stand-in server (see StandInServer): the settings screen. Logging out ends the provider's
// sessions; changing the login password checks the old one, and the new one is what the next
// password sign-in (Accounts) is checked against.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Settings {
    private final StandInServer server;

    Settings(StandInServer server) {
        this.server = server;
        server.member("logout", this::logout);
        server.member("changePassword", this::changePassword);
        server.member("modifyPassword", this::modifyPassword);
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
