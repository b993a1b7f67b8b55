// Stand-in server (see StandInServer): signing in with a WeChat, QQ or Huawei identity
// (thirdLogin), tying an unbound one to the mobile an SMS code verifies (bindThirdMobile), and
// the step WeChat's own server does for it: exchanging the code the user's consent in WeChat
// gives the app for the user's openid (WeChat's GET
// /sns/oauth2/access_token, answered here under /wechat). Seed sections: "thirdAccounts"
// ({thirdType "0" WeChat / "1" QQ / "2" Huawei, thirdId, docId}: identities bound to a provider)
// and "wechatUsers" ({openid, nickname, code}: WeChat users and the code each one's consent gives).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class ThirdLogin {
    private final StandInServer server;

    ThirdLogin(StandInServer server) {
        this.server = server;
        server.open("thirdLogin", this::thirdLogin);
        server.open("bindThirdMobile", this::bindThirdMobile);
    }

    /** An identity bound to a provider signs in as that provider; an unbound one answers "0205". */
    private JsonObject thirdLogin(StandInServer.Call call) throws StandInServer.Refusal {
        String thirdId = call.param("thirdId");
        String thirdType = call.param("thirdType");
        if (thirdId.isEmpty()) {
            throw new StandInServer.Refusal("1005", "未取得第三方账号信息，请重试");
        }
        JsonObject provider = null;
        for (JsonElement element : server.section("thirdAccounts")) {
            JsonObject bound = element.getAsJsonObject();
            if (bound.get("thirdType").getAsString().equals(thirdType) && bound.get("thirdId").getAsString().equals(thirdId)) {
                provider = server.find("providers", "docId", bound.get("docId").getAsString());
            }
        }
        if (provider == null) {
            StandInServer.Refusal unbound = new StandInServer.Refusal("0205", "该账号尚未绑定手机号，请先绑定");
            unbound.fields.addProperty("thirdLoginSource", thirdType);
            unbound.fields.addProperty("thirdLoginId", thirdId);
            throw unbound;
        }
        return signIn(provider, thirdType, thirdId);
    }

    /** Binds the identity to the provider of the mobile the code verifies (a new number gets an account) and signs in as it. */
    private JsonObject bindThirdMobile(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = server.accounts.verified(call.param("mobile"), call.param("code"));
        JsonObject bound = new JsonObject();
        bound.addProperty("thirdType", call.param("thirdLoginSource"));
        bound.addProperty("thirdId", call.param("thirdLoginId"));
        bound.add("docId", provider.get("docId"));
        server.section("thirdAccounts").add(bound);
        return signIn(provider, call.param("thirdLoginSource"), call.param("thirdLoginId"));
    }

    private JsonObject signIn(JsonObject provider, String thirdType, String thirdId) {
        JsonObject reply = server.accounts.signIn(provider);
        JsonObject user = reply.getAsJsonObject("user");
        user.addProperty("thirdLoginSource", thirdType);
        user.addProperty("thirdLoginId", thirdId);
        JsonObject detail = new JsonObject();
        detail.addProperty("userid", provider.get("docId").getAsString());
        for (String field : new String[]{"hospitalName", "roleProfessionCode"}) {
            if (provider.has(field)) {
                detail.add(field, provider.get(field));
            }
        }
        detail.add("overallHeadImg", provider.get("docHeadPicUrl"));
        reply.addProperty("thirdLoginSource", thirdType);
        reply.addProperty("thirdLoginId", thirdId);
        reply.add("userInfoDetail", detail);
        return reply;
    }

    /** WeChat's answer to the code exchange: the user's openid, or errcode 40029 for a code WeChat never gave. */
    String accessToken(Map<String, String> query) {
        synchronized (server) {
            JsonObject wechatUser = server.find("wechatUsers", "code", String.valueOf(query.get("code")));
            JsonObject reply = new JsonObject();
            if (wechatUser == null) {
                reply.addProperty("errcode", 40029);
                reply.addProperty("errmsg", "invalid code");
            } else {
                reply.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
                reply.addProperty("expires_in", 7200);
                reply.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                reply.add("openid", wechatUser.get("openid"));
                reply.addProperty("scope", "snsapi_userinfo");
            }
            return StandInServer.GSON.toJson(reply);
        }
    }
}
