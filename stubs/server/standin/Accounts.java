// Stand-in server (see StandInServer): providers' accounts. Password and SMS-code login, the
// codes the stand-in SMS gateway sends, setting the first password, the chat token and the
// server's settings with the app release it offers.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Accounts {
    private static final long CODE_LIFETIME = 5 * 60 * 1000;

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    /** mobile -> {code, expiry time} of the last code sent to it. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** token -> docId of each sign-in: the app signs in again with its mobile and token (loginInfo). */
    private final Map<String, String> tokens = new HashMap<>();
    /** The AES key the app encrypts its loginInfo with (CompleteInfoActivity, DefaultEncryption). */
    private static final String LOGIN_INFO_KEY = "ENCRYPT_KEY_HERE";

    Accounts(StandInServer server) {
        this.server = server;
        server.open("login", this::passwordLogin);
        server.open("passwordLogin", this::passwordLogin);
        server.open("sendLoginCode", this::sendLoginCode);
        server.open("codeLogin", this::codeLogin);
        server.open("getServerConfig", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("serverTime", System.currentTimeMillis());
            reply.addProperty("timeSpan", 300);
            reply.add("data", server.db.get("config"));
            return reply;
        });
        server.open("checkUpdate", this::checkUpdate);
        server.member("setPassword", this::setPassword);
        server.member("getRongToken", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("token", server.chat.issueToken(call.provider.get("docId").getAsString(),
                    call.param("displayName"), call.param("portraitUrl")));
            return reply;
        });
    }

    private JsonObject passwordLogin(StandInServer.Call call) throws StandInServer.Refusal {
        if (!call.param("loginInfo").isEmpty()) {
            return loginAgain(call.param("loginInfo"));
        }
        JsonObject provider = server.find("providers", "docMobile", call.param("mobile"));
        if (provider == null || !provider.has("password") || !provider.get("password").getAsString().equals(call.param("password"))) {
            throw new StandInServer.Refusal("1001", "手机号或密码错误");
        }
        return signIn(provider);
    }

    private JsonObject sendLoginCode(StandInServer.Call call) throws StandInServer.Refusal {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StandInServer.Refusal("1003", "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME)});
        String text = ("2".equals(call.param("type")) ? "[语音] " : "") + "您的登录验证码是 " + code + "，5分钟内有效。";
        server.sms.add(new String[]{mobile, text});
        System.out.println("[SMS to " + mobile + "] " + text);
        return new JsonObject();
    }

    private JsonObject codeLogin(StandInServer.Call call) throws StandInServer.Refusal {
        return signIn(verified(call.param("mobile"), call.param("code")));
    }

    /** The provider of the mobile the last code sent to it verifies; a number that has no account yet gets one, without a password and not yet certified. */
    JsonObject verified(String mobile, String code) throws StandInServer.Refusal {
        String[] sent = codes.get(mobile);
        if (sent == null || !sent[0].equals(code)) {
            throw new StandInServer.Refusal("1002", "验证码错误");
        }
        codes.remove(mobile);
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new StandInServer.Refusal("1004", "验证码已过期，请重新获取");
        }
        JsonObject provider = server.find("providers", "docMobile", mobile);
        if (provider == null) {
            provider = new JsonObject();
            provider.addProperty("docId", server.nextId("providers", "docId"));
            provider.addProperty("docMobile", mobile);
            provider.addProperty("docRealName", "");
            provider.addProperty("docStatus", "10");
            provider.addProperty("isPwdStatus", "0");
            server.section("providers").add(provider);
        }
        return provider;
    }

    private JsonObject setPassword(StandInServer.Call call) throws StandInServer.Refusal {
        String password = call.param("password");
        if (password.isEmpty() || !password.equals(call.param("repeatPassword"))) {
            throw new StandInServer.Refusal("2005", "两次输入的密码不一致");
        }
        call.provider.addProperty("password", password);
        call.provider.addProperty("isPwdStatus", "1");
        return new JsonObject();
    }

    /** The release in the config against the asked version: "0" up to date, "2" below minVersion (forced), else "1". */
    private JsonObject checkUpdate(StandInServer.Call call) {
        JsonObject release = server.db.getAsJsonObject("config").getAsJsonObject("release");
        String asked = call.param("versionName");
        JsonObject reply = release.deepCopy();
        reply.remove("minVersion");
        reply.addProperty("isUpdate", compare(asked, release.get("version").getAsString()) >= 0 ? "0"
                : compare(asked, release.get("minVersion").getAsString()) < 0 ? "2" : "1");
        return reply;
    }

    /** Compares dotted version numbers part by part. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** loginInfo: AES/ECB of {"userName": mobile, "password": a token of an earlier sign-in}, in Base64. */
    private JsonObject loginAgain(String loginInfo) throws StandInServer.Refusal {
        JsonObject info;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(LOGIN_INFO_KEY.getBytes("UTF-8"), "AES"));
            info = JsonParser.parseString(new String(cipher.doFinal(Base64.getDecoder().decode(loginInfo)), "UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new StandInServer.Refusal("1005", "登录信息无效，请重新登录");
        }
        JsonObject provider = server.find("providers", "docMobile", info.has("userName") ? info.get("userName").getAsString() : "");
        String docId = info.has("password") ? tokens.get(info.get("password").getAsString()) : null;
        if (provider == null || docId == null || !docId.equals(provider.get("docId").getAsString())) {
            throw new StandInServer.Refusal("1005", "登录信息无效，请重新登录");
        }
        return signIn(provider);
    }

    /** A new session for the provider; the reply carries the user both as "user" and "data.loginUser". */
    JsonObject signIn(JsonObject provider) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        server.sessions.put(sessionId, provider.get("docId").getAsString());
        JsonObject user = provider.deepCopy();
        user.remove("password");
        JsonObject data = new JsonObject();
        data.add("loginUser", user);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "登录成功");
        reply.addProperty("sessionId", sessionId);
        String token = UUID.randomUUID().toString();
        tokens.put(token, provider.get("docId").getAsString());
        reply.addProperty("token", token);
        reply.add("user", user);
        reply.add("data", data);
        return reply;
    }
}
