// Part of the stand-in server (see StandInServer): the routes of api/LoginApi. Codes are made
// here and kept per account; a login with the kept code makes or finds the user and answers the
// user JSON encrypted as UserRepository.handleData decrypts it, with a new authId.
package com.brarerio.android.znet.server;

import com.brarerio.android.znet.constant.Constants;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoginRoutes {
    /** The last code sent to each account (phone with area code, or e-mail). */
    public final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final StandInServer server;
    private final Random random = new Random();

    LoginRoutes(StandInServer server) {
        this.server = server;
        server.loginRoutes = this;
        server.route("/static/sendVerificationCode", this::sendCode);
        server.route("/static/sendEmailCheckCode", r -> {
            sentCodes.put(r.param("email"), newCode());
            return StandInServer.ok();
        });
        server.route("/static/smscodeLogin", r -> loginByCode(r.param("phone"), r.param("smscode"), r));
        server.route("/static/emailLogin", r -> loginByCode(r.param("email"), r.param("smscode"), r));
        server.route("static/autoLogin", r -> {
            Map<String, Object> user = server.users.get(r.param("accnum"));
            return user == null ? StandInServer.error("账号不存在") : login(user);
        });
        server.route("/static/wxLogin", r -> {
            for (Map<String, Object> user : server.users.values()) {
                if (r.param("unionid").equals(user.get("wxunionid"))) return login(user);
            }
            Map<String, Object> answer = StandInServer.error("请绑定手机号");
            answer.put("status", "2");
            return answer;
        });
        server.route("/static/loginTokenVerify", r -> StandInServer.error("一键登录不可用"));
        server.route("/static/wxLoginBindPhone", r -> {
            if (!checkCode(r.param("phone"), r.param("smscode"))) return StandInServer.error("验证码错误");
            Map<String, Object> user = userFor(r.param("phone"), r);
            user.put("wxunionid", r.param("unionid"));
            user.put("weixinname", r.param("weixinname"));
            return login(user);
        });
        server.route("/cjMap/unbindWeChat", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!checkCode(account(r.user), r.param("smscode"))) return StandInServer.error("验证码错误");
            r.user.remove("wxunionid");
            return StandInServer.ok();
        });
    }

    private Object sendCode(StandInServer.Request r) throws Exception {
        String phone = r.param("phone");
        String timestamp = r.headers.getOrDefault("timestamp", "");
        String expected = md5("YOUR_SIGN_SECRET" + phone + timestamp);
        if (!expected.equalsIgnoreCase(r.headers.getOrDefault("signature", ""))) {
            return StandInServer.error("签名错误");
        }
        sentCodes.put(phone, newCode());
        return StandInServer.ok();
    }

    private String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    private boolean checkCode(String account, String code) {
        return !code.isEmpty() && code.equals(sentCodes.get(account));
    }

    private Object loginByCode(String account, String code, StandInServer.Request r) throws Exception {
        if (!checkCode(account, code)) return StandInServer.error("验证码错误");
        sentCodes.remove(account);
        return login(userFor(account, r));
    }

    /** The user of the account, made on its first login. */
    public Map<String, Object> userFor(String account, StandInServer.Request r) {
        return server.users.computeIfAbsent(account, a -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            user.put("uname", a);
            user.put("realname", a);
            if (a.contains("@")) {
                user.put("email", a);
            } else if (a.contains("-")) {
                // a phone login sends the area code before the number: 86-13900000001
                user.put("areacode", a.substring(0, a.indexOf('-')));
                user.put("phone", a.substring(a.indexOf('-') + 1));
            } else {
                user.put("phone", a);
            }
            user.put("insideflg", "01");
            user.put("type", "10");
            user.put("seaflg", "02");
            user.put("localcity", r == null ? "" : r.param("city"));
            return user;
        });
    }

    /** The account the user logs in with: the phone with its area code (86-13900000001), else the e-mail. */
    private static String account(Map<String, Object> user) {
        if (!user.containsKey("phone")) return String.valueOf(user.get("email"));
        return user.containsKey("areacode") ? user.get("areacode") + "-" + user.get("phone") : String.valueOf(user.get("phone"));
    }

    /** A successful login of the user: a new authId, and the user JSON encrypted. */
    public Map<String, Object> login(Map<String, Object> user) throws Exception {
        String authId = UUID.randomUUID().toString();
        server.sessions.put(authId, account(user));
        Map<String, Object> userResponse = new HashMap<>();
        userResponse.put("user", user);
        return StandInServer.ok("authId", authId,
                "data", Aes.encrypt(server.gson.toJson(userResponse), Constants.LOGIN_KEY));
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
