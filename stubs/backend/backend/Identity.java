// Part of the backend stand-in: accounts and login. A login code "sent" to a phone is kept for it,
// where tests read it as a user reads the SMS (lastCode); a right code gets a token, and the token
// reaches the account's profile. It also stands in for WeChat's check of a login code (grant
// "weixinopen"): a non-empty WeChat code stands for one WeChat account, which logs in once a phone
// is bound to it with a right SMS code.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Identity {
    /** Profiles by phone number. */
    public final Map<String, JSONObject> accounts = new HashMap<>();
    /** Phone numbers by access token. */
    final Map<String, String> tokens = new HashMap<>();
    /** The devices that reported a login. */
    public final List<JSONObject> devices = new ArrayList<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> messageIds = new HashMap<>();
    /** The phone bound to each WeChat account, by its WeChat code. */
    public final Map<String, String> wechatPhones = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Identity(Backend backend) {
        for (Object account : backend.seed.getJSONArray("accounts")) {
            JSONObject profile = (JSONObject) account;
            accounts.put(profile.getString("phoneNumber"), profile);
        }
        backend.route("GET", "/api/identity/account/sendLoginCode/*", this::sendLoginCode);
        backend.route("POST", "/connect/token", this::token);
        backend.route("GET", "/api/identity/my-profile", this::profile);
        backend.route("PUT", "/api/identity/my-profile", this::updateProfile);
        backend.route("PUT", "/api/identity/loginDevice/create", this::createLoginDevice);
        backend.route("GET", "/api/ContentManager/public/article/PublicStatements", request -> backend.seed.getJSONArray("statements"));
    }

    /** The last login code sent to a phone, as its SMS shows it. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A new token for the account of a phone (made if new), as a login gives it. */
    public String tokenFor(String phone) {
        accounts.computeIfAbsent(phone, Identity::newProfile);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return token;
    }

    /** The profile of the account whose token the request carries; 401 without one. */
    public JSONObject profile(Backend.Request request) {
        String authorization = request.header("Authorization");
        String phone = authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (phone == null) {
            throw Backend.HttpError.message(401, "unauthorized");
        }
        return accounts.get(phone);
    }

    /** The phone of the account whose token the request carries; 401 without one. */
    public String phone(Backend.Request request) {
        return profile(request).getString("phoneNumber");
    }

    private Object sendLoginCode(Backend.Request request) {
        JSONObject answer = new JSONObject();
        answer.put("messageId", sendCode(request.pathParams.get(0)));
        return answer;
    }

    /** "Sends" a new login code to a phone; gives the id of the message. */
    private String sendCode(String phone) {
        String messageId = UUID.randomUUID().toString();
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        messageIds.put(phone, messageId);
        return messageId;
    }

    private Object token(Backend.Request request) {
        Map<String, String> form = request.form();
        if ("weixinopen".equals(form.get("grant_type"))) {
            return weixinopen(form);
        }
        if (!"sms".equals(form.get("grant_type"))) {
            throw error("unsupported_grant_type");
        }
        return smsLogin(form.get("phone"), form.get("msgid"), form.get("code"));
    }

    /** A token for the phone if the code is the one last sent to it under the message id. */
    private JSONObject smsLogin(String phone, String messageId, String code) {
        if (phone == null || !phone.equals(findPhone(messageId)) || !codes.get(phone).equals(code)) {
            throw error("invalid_sms_code");
        }
        codes.remove(phone);
        messageIds.remove(phone);
        return tokenAnswer(phone);
    }

    private JSONObject tokenAnswer(String phone) {
        JSONObject answer = new JSONObject();
        answer.put("access_token", tokenFor(phone));
        answer.put("token_type", "Bearer");
        return answer;
    }

    /**
     * WeChat login: a bound account gets a token; else it needs a phone (requiredTelephone), then a
     * code sent to that phone (verifySmsCode with its msgid), and a right smsCode binds the phone.
     */
    private Object weixinopen(Map<String, String> form) {
        String code = form.get("code");
        if (code == null || code.isEmpty()) {
            throw error("invalid_grant");
        }
        if (wechatPhones.containsKey(code)) {
            return tokenAnswer(wechatPhones.get(code));
        }
        String phone = form.get("phone");
        JSONObject body = new JSONObject();
        if (phone == null || phone.isEmpty()) {
            body.put("errorCode", "requiredTelephone");
            throw new Backend.HttpError(400, body);
        }
        if (form.get("smsCode") == null) {
            body.put("errorCode", "verifySmsCode");
            body.put("msgid", sendCode(phone));
            throw new Backend.HttpError(400, body);
        }
        JSONObject answer = smsLogin(phone, form.get("msgid"), form.get("smsCode"));
        wechatPhones.put(code, phone);
        return answer;
    }

    private Object updateProfile(Backend.Request request) {
        JSONObject profile = profile(request);
        JSONObject update = request.json();
        for (String key : new String[]{"userName", "name", "surname", "email", "phoneNumber"}) {
            if (update.containsKey(key)) {
                profile.put(key, update.getString(key));
            }
        }
        if (update.getJSONObject("extraProperties") != null) {
            profile.putIfAbsent("extraProperties", new JSONObject());
            profile.getJSONObject("extraProperties").putAll(update.getJSONObject("extraProperties"));
        }
        return profile;
    }

    private Object createLoginDevice(Backend.Request request) {
        JSONObject device = request.json();
        devices.add(device);
        return device;
    }

    private String findPhone(String messageId) {
        for (Map.Entry<String, String> entry : messageIds.entrySet()) {
            if (entry.getValue().equals(messageId)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** An OAuth error answer, e.g. {"error":"invalid_sms_code"}. */
    private static Backend.HttpError error(String error) {
        JSONObject body = new JSONObject();
        body.put("error", error);
        return new Backend.HttpError(400, body);
    }

    private static JSONObject newProfile(String phone) {
        JSONObject extraProperties = new JSONObject();
        for (String key : new String[]{"Avatar", "Qq", "Tel", "Weixin"}) {
            extraProperties.put(key, "");
        }
        JSONObject profile = new JSONObject();
        profile.put("userName", phone);
        profile.put("name", "");
        profile.put("surname", "");
        profile.put("email", "");
        profile.put("phoneNumber", phone);
        profile.put("extraProperties", extraProperties);
        return profile;
    }
}
