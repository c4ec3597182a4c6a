/*
 * The account paths of the backend stand-in (AccountApiServer): registration with an e-mailed code,
 * sign-in with the registered password or a social token, sessions by the Common-Token header,
 * forgotten-password reset with a code, password, mobile and details changes, the household's
 * profiles with avatars, the parental code, the household status, QR sign-in and logout. Accounts
 * live in memory while the server runs; avatars and recommendation collections come from
 * accounts.json beside this class. Codes are not mailed: outbox() holds the last code sent to each
 * address, as a mailbox would.
 */
package stubs.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import stubs.content.ContentServer.ApiError;
import stubs.content.ContentServer.Call;

public final class AccountRoutes {

    // the app's ResponseStatus codes
    static final int INVALID_REQUEST = 4001;
    static final int TOKEN_MISSING = 4002;
    static final int REQUIRES_PROFILE = 4017;
    static final int TOO_FREQUENT = 4014;
    static final int NOT_ACTIVATED = 7006;
    static final int PROFILE_DELETED = 7017;
    static final int PROFILE_LIMIT = 7021;
    static final int SESSION_EXPIRED = 1202001;
    static final int FILL_REGISTER_INFO = 1202003;
    static final int QR_NOT_CONFIRMED = 1202005;
    static final int OTP_INCORRECT = 1202009;
    static final int OTP_INVALID = 1202012;
    // the stand-in's own
    static final int WRONG_CREDENTIALS = 1202010;
    static final int ALREADY_EXISTS = 1202011;

    static final int MAX_PROFILES = 5;
    static final long RESEND_INTERVAL_MS = 30_000;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PASSWORD =
            Pattern.compile("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9\\s]).{8,15}");

    private static final class Account {
        final String id;
        String email;
        String password;
        String firstName;
        String lastName;
        String gender;
        String country;
        String countryCode;
        String phone;
        String parentalCode;
        boolean activated;
        int nextProfile = 1;
        final Map<String, JsonObject> profiles = new LinkedHashMap<>();

        Account(String id) {
            this.id = id;
        }
    }

    /** A signed-in device: the account and the selected profile (null before one is chosen). */
    private static final class Session {
        final Account account;
        final String profileId;

        Session(Account account, String profileId) {
            this.account = account;
            this.profileId = profileId;
        }
    }

    private final ContentServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> socialLinks = new ConcurrentHashMap<>();
    private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    private final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    private final Map<String, Long> lastSent = new ConcurrentHashMap<>();
    private final Map<String, String> qrCodes = new ConcurrentHashMap<>();
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    private int nextAccount = 1;

    AccountRoutes(ContentServer server) {
        this.server = server;
        data = JsonParser.parseReader(new InputStreamReader(
                AccountRoutes.class.getResourceAsStream("accounts.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        server.handle("biz/account/status", c -> status(account(c.param("username")) == null ? 0 : 1));
        server.handle("biz/account/register/status", c -> {
            Account a = account(str(c, "username"));
            return status(a == null ? 0 : a.activated ? 1 : 2);
        });
        server.handle("biz/account/register", this::register);
        server.handle("biz/account/verify/resend", c -> {
            Account a = existing(c.param("username"));
            if (a.activated) throw new ApiError(INVALID_REQUEST, "The account is already verified");
            sendCode(verifyCodes, a.email);
            return null;
        });
        server.handle("biz/account/register/sso", c -> "PUT".equals(c.method) ? updateContact(c) : registerBySocial(c));
        server.handle("biz/account/login", this::login);
        server.handle("biz/account/login/social", c -> {
            String email = socialLinks.get(str(c, "third_party") + ":" + str(c, "third_party_token"));
            if (email == null) throw new ApiError(FILL_REGISTER_INFO, "Complete your details to create the account");
            return signIn(accounts.get(email));
        });
        server.handle("biz/account/logout", c -> {
            session(c);
            sessions.remove(c.header("Common-Token"));
            JsonObject out = new JsonObject();
            out.addProperty("message", "Signed out");
            return out;
        });
        server.handle("biz/account/delete", c -> {
            Account a = session(c).account;
            accounts.remove(a.email);
            sessions.values().removeIf(s -> s.account == a);
            socialLinks.values().removeIf(a.email::equals);
            return null;
        });
        server.handle("biz/account/detail", c -> "PUT".equals(c.method) ? updateDetails(c) : details(session(c).account));
        server.handle("biz/account/mobile", this::updateContact);
        server.handle("biz/account/password", this::changePassword);
        server.handle("biz/account/password/otp", c -> {
            sendCode(resetCodes, existing(str(c, "username")).email);
            return null;
        });
        server.handle("biz/account/password/verify", this::verifyReset);
        server.handle("biz/account/password/reset", this::resetPassword);
        server.handle("biz/account/parental", c -> {
            String code = c.param("parental_code");
            if (code == null || !code.matches("\\d{4}")) throw new ApiError(INVALID_REQUEST, "The parental code has 4 digits");
            session(c).account.parentalCode = code;
            return null;
        });
        server.handle("biz/account/parental/compare", c -> {
            Account a = session(c).account;
            if (a.parentalCode == null) throw new ApiError(INVALID_REQUEST, "No parental code is set");
            return a.parentalCode.equals(c.param("parental_code"));
        });
        server.handle("biz/account/qr", c -> qr());
        server.handle("biz/account/qr/confirm", c -> {
            if (!qrCodes.containsKey(c.param("qr_code"))) throw new ApiError(OTP_INVALID, "The QR code has expired");
            qrCodes.put(c.param("qr_code"), session(c).account.email);
            return null;
        });
        server.handle("biz/account/qr/pull", c -> {
            String email = qrCodes.get(String.valueOf(c.param("qr_code")));
            if (email == null) throw new ApiError(OTP_INVALID, "The QR code has expired");
            if (email.isEmpty()) throw new ApiError(QR_NOT_CONFIRMED, "Waiting for the QR code to be scanned");
            qrCodes.remove(c.param("qr_code"));
            return signIn(accounts.get(email));
        });

        server.handle("biz/profile/list", c -> profiles(c.header("Common-Token"), session(c).account));
        server.handle("biz/profile/add", this::addProfile);
        server.handle("biz/profile/remove", this::removeProfile);
        server.handle("biz/profile/update", this::updateProfile);
        server.handle("biz/profile/select", this::selectProfile);
        server.handle("biz/profile/avatars", c -> data.get("avatarCollections"));
        server.handle("biz/profile/recommendation/collections", c -> data.get("recommendationCollections"));
    }

    /** The last code sent to each e-mail address (verification or password reset), as a mailbox would show it. */
    public Map<String, String> outbox() {
        return outbox;
    }

    // ---------------------------------------------------------------- registration and sign-in

    private Object register(Call c) throws ApiError {
        Account a = newAccount(c);
        String password = str(c, "password");
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw new ApiError(INVALID_REQUEST,
                    "The password needs 8 to 15 characters with upper and lower case letters, a digit and a symbol");
        }
        a.password = password;
        accounts.put(a.email, a);
        sendCode(verifyCodes, a.email);
        JsonObject out = new JsonObject();
        out.addProperty("status", "not_activated");
        out.addProperty("msg", "A verification code was sent to " + a.email);
        return out;
    }

    private Object registerBySocial(Call c) throws ApiError {
        String link = str(c, "token_type") + ":" + str(c, "token");
        if (str(c, "token") == null || str(c, "token_type") == null) throw new ApiError(INVALID_REQUEST, "A sign-in token is required");
        Account a = newAccount(c);
        a.activated = true;
        accounts.put(a.email, a);
        socialLinks.put(link, a.email);
        return signIn(a);
    }

    /** A new account from the registration body, with its primary profile; not yet stored. */
    private Account newAccount(Call c) throws ApiError {
        String email = lower(str(c, "username"));
        if (email == null || !EMAIL.matcher(email).matches()) throw new ApiError(INVALID_REQUEST, "Enter a valid e-mail address");
        if (accounts.containsKey(email)) throw new ApiError(ALREADY_EXISTS, "An account with this e-mail already exists");
        String first = str(c, "first_name");
        String last = str(c, "last_name");
        if (blank(first) || blank(last)) throw new ApiError(INVALID_REQUEST, "First and last name are required");
        Account a;
        synchronized (this) {
            a = new Account("h" + nextAccount++);
        }
        a.email = email;
        a.firstName = first.trim();
        a.lastName = last.trim();
        a.gender = str(c, "gender");
        a.country = str(c, "location");
        a.countryCode = str(c, "country_code");
        a.phone = str(c, "phone_number");
        JsonObject primary = newProfile(a, a.firstName, false, c.header("App-Locale"), a.gender, null);
        primary.getAsJsonObject("property").addProperty("isPrimary", true);
        return a;
    }

    private Object login(Call c) throws ApiError {
        String token = str(c, "token");
        if (token != null) {
            String email = socialLinks.get(str(c, "token_type") + ":" + token);
            if (email == null) throw new ApiError(FILL_REGISTER_INFO, "Complete your details to create the account");
            return signIn(accounts.get(email));
        }
        Account a = account(str(c, "username"));
        if (a == null || a.password == null || !a.password.equals(str(c, "password"))) {
            throw new ApiError(WRONG_CREDENTIALS, "The e-mail or password is incorrect");
        }
        if (!a.activated) {
            String otp = str(c, "otp");
            if (otp == null) throw new ApiError(NOT_ACTIVATED, "Verify your e-mail address to sign in");
            String sent = verifyCodes.get(a.email);
            if (sent == null) throw new ApiError(OTP_INVALID, "The code has expired; ask for a new one");
            if (!sent.equals(otp)) throw new ApiError(OTP_INCORRECT, "The code is incorrect");
            verifyCodes.remove(a.email);
            a.activated = true;
        }
        return signIn(a);
    }

    /** A new session for the account, with its profiles. */
    private JsonObject signIn(Account a) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(a, null));
        return profiles(token, a);
    }

    // ---------------------------------------------------------------- passwords and details

    private Object changePassword(Call c) throws ApiError {
        Account a = session(c).account;
        if (a.password == null || !a.password.equals(str(c, "old_password"))) {
            throw new ApiError(WRONG_CREDENTIALS, "The current password is incorrect");
        }
        a.password = checkedPassword(str(c, "password"));
        return null;
    }

    private Object verifyReset(Call c) throws ApiError {
        Account a = existing(str(c, "username"));
        String sent = resetCodes.get(a.email);
        if (sent == null) throw new ApiError(OTP_INVALID, "The code has expired; ask for a new one");
        JsonElement otp = c.body.getAsJsonObject().get("otp");
        if (otp == null || !sent.equals(otp.getAsString())) throw new ApiError(OTP_INCORRECT, "The code is incorrect");
        resetCodes.remove(a.email);
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, a.email);
        return token;
    }

    private Object resetPassword(Call c) throws ApiError {
        String email = resetTokens.get(String.valueOf(str(c, "token")));
        Account a = account(str(c, "username"));
        if (email == null || a == null || !email.equals(a.email)) {
            throw new ApiError(OTP_INVALID, "The reset has expired; ask for a new code");
        }
        a.password = checkedPassword(str(c, "new_password"));
        resetTokens.remove(str(c, "token"));
        // a code sent to the address proves it, so an account that waited for its code is verified too
        a.activated = true;
        sessions.values().removeIf(s -> s.account == a);
        return null;
    }

    private static String checkedPassword(String password) throws ApiError {
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw new ApiError(INVALID_REQUEST,
                    "The password needs 8 to 15 characters with upper and lower case letters, a digit and a symbol");
        }
        return password;
    }

    private Object updateDetails(Call c) throws ApiError {
        Account a = session(c).account;
        String first = str(c, "first_name");
        String last = str(c, "last_name");
        if ((first != null && blank(first)) || (last != null && blank(last))) {
            throw new ApiError(INVALID_REQUEST, "First and last name are required");
        }
        if (first != null) a.firstName = first.trim();
        if (last != null) a.lastName = last.trim();
        if (str(c, "country") != null) a.country = str(c, "country");
        return null;
    }

    /** The mobile number (and for a social account its country) of the signed-in account. */
    private Object updateContact(Call c) throws ApiError {
        Account a = session(c).account;
        String phone = str(c, "phone_number");
        String code = str(c, "country_code");
        if (phone == null || !phone.matches("\\d{6,15}") || code == null || !code.matches("\\+?\\d{1,4}")) {
            throw new ApiError(INVALID_REQUEST, "Enter a valid mobile number");
        }
        a.phone = phone;
        a.countryCode = code;
        if (str(c, "location") != null) a.country = str(c, "location");
        return null;
    }

    private static JsonObject details(Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("username", a.email);
        d.addProperty("first_name", a.firstName);
        d.addProperty("last_name", a.lastName);
        d.addProperty("gender", a.gender);
        d.addProperty("country", a.country);
        d.addProperty("country_code", a.countryCode);
        d.addProperty("phone_number", a.phone);
        return d;
    }

    // ---------------------------------------------------------------- profiles

    private Object addProfile(Call c) throws ApiError {
        Account a = session(c).account;
        if (a.profiles.size() >= MAX_PROFILES) throw new ApiError(PROFILE_LIMIT, "A household has at most " + MAX_PROFILES + " profiles");
        String name = str(c, "name");
        if (blank(name)) throw new ApiError(INVALID_REQUEST, "The profile needs a name");
        boolean kids = Boolean.TRUE.equals(bool(c, "kids"));
        if (kids && blank(str(c, "birth"))) throw new ApiError(INVALID_REQUEST, "A kids profile needs a date of birth");
        JsonObject profile = newProfile(a, name.trim(), kids, str(c, "language"), str(c, "gender"), str(c, "birth"));
        JsonObject out = new JsonObject();
        out.addProperty("profile_id", profile.get("external_id").getAsString());
        return out;
    }

    private Object removeProfile(Call c) throws ApiError {
        Account a = session(c).account;
        JsonObject profile = profile(a, c.param("profile_id"));
        if (profile.getAsJsonObject("property").get("isPrimary").getAsBoolean()) {
            throw new ApiError(INVALID_REQUEST, "The account holder's profile can't be deleted");
        }
        a.profiles.remove(profile.get("external_id").getAsString());
        return null;
    }

    private Object updateProfile(Call c) throws ApiError {
        Account a = session(c).account;
        JsonObject profile = profile(a, str(c, "id"));
        JsonObject property = profile.getAsJsonObject("property");
        String name = str(c, "name");
        if (name != null) {
            if (blank(name)) throw new ApiError(INVALID_REQUEST, "The profile needs a name");
            profile.addProperty("name", name.trim());
        }
        if (bool(c, "kids") != null) profile.addProperty("type", bool(c, "kids") ? "Kids" : "general");
        if (str(c, "avatar") != null) {
            property.addProperty("avatar", str(c, "avatar"));
            profile.addProperty("image", imageUrl(str(c, "avatar")));
        }
        if (str(c, "language") != null) property.addProperty("language", str(c, "language"));
        if (str(c, "birth") != null) property.addProperty("birthday", str(c, "birth"));
        if (bool(c, "autoplay_next_episode") != null) property.addProperty("autoplay_next_episode", bool(c, "autoplay_next_episode"));
        if (bool(c, "autoplay_previews") != null) property.addProperty("autoplay_previews", bool(c, "autoplay_previews"));
        return null;
    }

    /** A token bound to the chosen profile, with the household's profiles. */
    private Object selectProfile(Call c) throws ApiError {
        Account a = session(c).account;
        JsonObject profile = profile(a, str(c, "profile_id"));
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(a, profile.get("external_id").getAsString()));
        return profiles(token, a);
    }

    private JsonObject newProfile(Account a, String name, boolean kids, String language, String gender, String birth) {
        int id = a.nextProfile++;
        String avatar = data.getAsJsonArray("avatarCollections").get(0).getAsJsonObject().getAsJsonArray("unifiedItems")
                .get((id - 1) % 3).getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject()
                .get("value").getAsString();
        JsonObject property = new JsonObject();
        property.addProperty("avatar", avatar);
        property.addProperty("birthday", birth);
        property.addProperty("gender", gender);
        property.addProperty("language", language == null ? "ar" : language);
        property.addProperty("autoplay_next_episode", true);
        property.addProperty("autoplay_previews", true);
        property.addProperty("isPrimary", false);
        JsonObject profile = new JsonObject();
        profile.addProperty("external_id", a.id + "-p" + id);
        profile.addProperty("id", id);
        profile.addProperty("name", name);
        profile.addProperty("image", imageUrl(avatar));
        profile.add("images", new JsonArray());
        profile.addProperty("type", kids ? "Kids" : "general");
        profile.addProperty("suspended", "false");
        profile.add("property", property);
        a.profiles.put(a.id + "-p" + id, profile);
        return profile;
    }

    private JsonObject profiles(String token, Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject p : new ArrayList<>(a.profiles.values())) {
            JsonObject copy = p.deepCopy();
            copy.addProperty("pin_code_exist", a.parentalCode == null ? 0 : 1);
            list.add(copy);
        }
        JsonObject out = new JsonObject();
        out.addProperty("key", a.id);
        out.addProperty("token", token);
        out.add("user_profiles", list);
        out.addProperty("new_user", "false");
        out.addProperty("househould_id", a.id);
        return out;
    }

    private static JsonObject profile(Account a, String id) throws ApiError {
        JsonObject profile = id == null ? null : a.profiles.get(id);
        if (profile == null) throw new ApiError(PROFILE_DELETED, "The profile no longer exists");
        return profile;
    }

    // ---------------------------------------------------------------- helpers

    private Session session(Call c) throws ApiError {
        String token = c.header("Common-Token");
        if (blank(token)) throw new ApiError(TOKEN_MISSING, "Sign in first");
        Session s = sessions.get(token);
        if (s == null || !accounts.containsKey(s.account.email)) throw new ApiError(SESSION_EXPIRED, "Your session has expired; sign in again");
        return s;
    }

    private Account account(String email) {
        String key = lower(email);
        return key == null ? null : accounts.get(key);
    }

    private Account existing(String email) throws ApiError {
        Account a = account(email);
        if (a == null) throw new ApiError(ContentServer.NOT_FOUND, "No account has this e-mail address");
        return a;
    }

    /** Mails a new 6-digit code (no leading zero), at most once per RESEND_INTERVAL_MS per address and purpose. */
    private void sendCode(Map<String, String> codes, String email) throws ApiError {
        long now = System.currentTimeMillis();
        String key = (codes == verifyCodes ? "verify " : "reset ") + email;
        Long last = lastSent.get(key);
        if (last != null && now - last < RESEND_INTERVAL_MS) throw new ApiError(TOO_FREQUENT, "Wait before asking for another code");
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(email, code);
        lastSent.put(key, now);
        outbox.put(email, code);
    }

    private JsonObject qr() {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        qrCodes.put(code, "");
        JsonObject out = new JsonObject();
        out.addProperty("qr_code", code);
        out.addProperty("qr_path", server.baseUrl() + "biz/account/qr/confirm?qr_code=" + code);
        out.addProperty("home_page", server.baseUrl());
        return out;
    }

    private String imageUrl(String value) {
        return server.baseUrl().replaceFirst("/api/$", "/images") + value;
    }

    private static JsonObject status(int status) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return out;
    }

    private static String str(Call c, String name) {
        JsonElement e = c.body == null || !c.body.isJsonObject() ? null : c.body.getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Boolean bool(Call c, String name) {
        String s = str(c, name);
        return s == null ? null : Boolean.parseBoolean(s);
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
