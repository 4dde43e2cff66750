// Part of the backend stand-in: accounts and login. A login code "sent" to a phone is kept for it,
// where tests read it as a user reads the SMS (lastCode); a right code gets a token, and the token
// reaches the account's profile.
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
        String phone = request.pathParams.get(0);
        String messageId = UUID.randomUUID().toString();
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        messageIds.put(phone, messageId);
        JSONObject answer = new JSONObject();
        answer.put("messageId", messageId);
        return answer;
    }

    private Object token(Backend.Request request) {
        Map<String, String> form = request.form();
        if (!"sms".equals(form.get("grant_type"))) {
            throw error("unsupported_grant_type");
        }
        String phone = form.get("phone");
        if (phone == null || !phone.equals(findPhone(form.get("msgid"))) || !codes.get(phone).equals(form.get("code"))) {
            throw error("invalid_sms_code");
        }
        codes.remove(phone);
        messageIds.remove(phone);
        JSONObject answer = new JSONObject();
        answer.put("access_token", tokenFor(phone));
        answer.put("token_type", "Bearer");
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
