// Stands in for the app's server: the endpoints of ApiConstants, answered from the data file, the users
// this server registered and the request (coordinates, month, page, secret...).
package com.pelderio.alsahabah.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.pelderio.alsahabah.server.LocalServer.Fail;
import static com.pelderio.alsahabah.server.LocalServer.Req;
import static com.pelderio.alsahabah.server.LocalServer.ok;
import static com.pelderio.alsahabah.server.LocalServer.pub;

/**
 * Handlers read and change the server's shared state in place: s.users maps user id to user object
 * and s.tokens maps token to user id, so a new user, a chosen masjid or a profile edit made by one
 * request is seen by later ones.
 */
class Api {

    /**
     * Pattern of every date and timestamp these handlers write; a day taken at its start prints
     * with a 00:00:00 time.
     */
    private static final String STAMP = "yyyy-MM-dd HH:mm:ss";
    private final LocalServer s;
    private final SecureRandom random = new SecureRandom();

    Api(LocalServer server) {
        s = server;
    }

    void register() {
        // The handlers registered with true are the ones that read r.user and r.token; a path with
        // a {placeholder} hands its value to the handler as r.groups[0].
        s.route("register/user", false, this::registerUser);
        s.route("login", false, this::login);
        s.route("register-social", false, this::registerSocial);
        // This only checks that a user with this email exists (a 404 through userByEmail
        // otherwise) and echoes the stored address; no link is made or kept.
        s.route("password/email", false, r -> ok("We have e-mailed your password reset link to " + userByEmail(r.need("The email field is required.", "email"), true).get("email").getAsString() + "."));
        s.route("logout", true, r -> {
            // Every token mapped to this user's id is removed, so all of the user's sessions end,
            // not just the one that made this request.
            s.tokens.values().removeIf(id -> id == r.user.get("id").getAsInt());
            return ok("Successfully logged out.");
        });
        s.route("user/profile", true, this::profile);
        s.route("masjid", true, r -> ok(masjidDetail(masjidOf(r, true), r)));
        s.route("masjid/get-by-coordinates", false, this::nearby);
        s.route("user/set-masjid/code/{code}", true, r -> setMasjid(r, findMasjid("masjid_code", r.groups[0])));
        s.route("user/set-masjid/id/{id}", true, r -> setMasjid(r, findMasjid("id", r.groups[0])));
        s.route("v2/slides", false, r -> ok(ofMasjid("slides", r)));
        s.route("notification/client", false, this::notifications);
        // The month parses as a decimal number, so "03" gives 3; the year is the current one.
        s.route("prayer/month/{month}", false, r -> ok(prayerMonth(masjidOf(r, true), LocalDate.now().getYear(), Integer.parseInt(r.groups[0]))));
        s.route("prayer/day", false, this::prayerDay);
        s.route("jumma-v2", false, this::jumma);
        s.route("services/enabled", false, r -> ok(enabled(ofMasjid("services", r), "enabled")));
        // Geo's body is returned as it is, without ok, so the answer keeps the Google Directions
        // shape.
        s.route("fetch-direction", false, r -> Geo.directions(r.need("origin is required.", "origin"), r.need("destination is required.", "destination"), r.p("units")));
        // The pattern matches an empty page, "0" or "1", so all albums come on the first page and
        // any later page gets an empty array.
        s.route("albums", false, r -> ok(r.p("page").matches("|0|1") ? ofMasjid("albums", r) : new JsonArray()));
        s.route("live-stream", false, r -> ok(enabled(ofMasjid("live_streams", r), "is_enabled")));
        s.route("islamic-collection/random", false, this::quotes);
        s.route("ramadan/year", false, this::ramadan);
        s.route("device-auth-by-secret", true, this::loginTv);
        s.route("event", false, r -> ok(ofMasjid("events", r)));
        s.route("v2/promo", false, this::promotions);
        s.route("masjid-magazine", false, r -> ok(ofMasjid("magazines", r)));
        s.route("newsletter", false, this::newsletter);
        s.route("feedback", true, r -> ok("Thank you, " + r.user.get("name").getAsString() + ". Your feedback was sent to " + masjidOf(r, true).get("name").getAsString() + ": \"" + r.need("The message field is required.", "message") + "\""));
        s.route("volunteer-service/enabled", false, r -> ok(enabled(ofMasjid("volunteer_services", r), "enabled")));
        s.route("volunteer-request", true, r -> ok("Your request to volunteer for " + byId(ofMasjid("volunteer_services", r), r.need("Choose a service.", "volunteer_service_id"), "Unknown volunteer service.").get("title").getAsString() + " was sent."));
        s.route("member-type", false, r -> ok(ofMasjid("member_types", r)));
        s.route("member", true, r -> ok("Your " + byId(ofMasjid("member_types", r), r.need("Choose a membership type.", "member_type_id"), "Unknown membership type.").get("name").getAsString() + " membership request was sent."));
        s.route("setting/MEMBERSHIP_SIGNUP_DESCRIPTION", false, r -> ok(hidden(masjidOf(r, true), "_membership_description")));
        s.route("t&c/{id}", false, r -> ok(hidden(findMasjid("id", r.groups[0]), "_terms")));
        s.route("p&p/{id}", false, r -> ok(hidden(findMasjid("id", r.groups[0]), "_privacy")));
    }

    // ---------------------------------------------------------------- users

    private JsonElement registerUser(Req r) {
        // Checks run in this order and the first failure is reported: name, a well-formed email, a
        // password, its length of at least 6 (so "abc12" fails), then an unused email.
        String name = r.need("The name field is required.", "name");
        String email = checkEmail(r);
        String password = r.need("The password field is required.", "password");
        if (password.length() < 6) {
            throw new Fail(422, "The password must be at least 6 characters.");
        }
        if (userByEmail(email, false) != null) {
            throw new Fail(422, "The email has already been taken.");
        }
        JsonObject user = newUser(name, email, r.p("username"));
        // newUser has already stored the user in s.users, so the password lands on the stored
        // object.
        user.addProperty("_password", password);
        return session(user);
    }

    private JsonElement login(Req r) {
        String email = checkEmail(r);
        String password = r.need("The password field is required.", "password");
        JsonObject user = userByEmail(email, false);
        // An unknown email, an account made through register-social with no password, and a wrong
        // password all get the same 401.
        if (user == null || !user.has("_password") || !user.get("_password").getAsString().equals(password)) {
            throw new Fail(401, "These credentials do not match our records.");
        }
        return session(user);
    }

    private JsonElement registerSocial(Req r) {
        String email = checkEmail(r);
        String socialId = r.need("The social id field is required.", "social_id");
        // No account: one is created with this social id and, when a picture URL is given, a
        // profile_image carrying the user's id. An account with no social id gets this one linked.
        // A different social id is refused, and a matching one just gets a new session.
        JsonObject user = userByEmail(email, false);
        if (user == null) {
            user = newUser(r.need("The name field is required.", "name"), email, r.p("username"));
            user.addProperty("_social_id", socialId);
            String photo = r.p("profile_picture");
            if (!photo.isEmpty()) {
                JsonObject image = new JsonObject();
                image.addProperty("id", user.get("id").getAsInt());
                image.addProperty("url", photo);
                user.add("profile_image", image);
            }
        } else if (!user.has("_social_id")) {
            user.addProperty("_social_id", socialId);
        } else if (!user.get("_social_id").getAsString().equals(socialId)) {
            throw new Fail(401, "This account is linked to another sign-in.");
        }
        return session(user);
    }

    private JsonElement profile(Req r) {
        // Only non-empty parameters overwrite, so an empty value leaves a field as it was and
        // can't clear it; updated_at moves only when a field changes.
        for (String field : new String[]{"name", "phone_number", "address"}) {
            if (!r.p(field).isEmpty()) {
                r.user.addProperty(field, r.p(field));
                r.user.addProperty("updated_at", now());
            }
        }
        return ok(userBody(r.user, r.token));
    }

    private String checkEmail(Req r) {
        String email = r.need("The email field is required.", "email").toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(422, "The email must be a valid email address.");
        }
        return email;
    }

    private JsonObject newUser(String name, String email, String username) {
        JsonObject user = new JsonObject();
        // Ids count on from 1000, so the first user is 1001 and the second 1002; they stay
        // distinct while users are only added to s.users.
        int id = 1000 + s.users.size() + 1;
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("username", username.isEmpty() ? email : username);
        user.addProperty("email", email);
        int type = 3;
        for (JsonElement staff : s.list("staff")) {
            if (email.endsWith("@" + staff.getAsJsonObject().get("domain").getAsString())) {
                type = staff.getAsJsonObject().get("user_type").getAsInt();
                user.addProperty("masjid_id", staff.getAsJsonObject().get("masjid_id").getAsInt());
            }
        }
        user.addProperty("user_type", type);
        user.addProperty("phone_number", "");
        user.addProperty("address", "");
        user.addProperty("created_at", now());
        user.addProperty("updated_at", now());
        // The user is stored before returning, so fields the caller adds afterwards (password,
        // social id, picture) are part of the stored user.
        s.users.put(id, user);
        return user;
    }

    private JsonObject userByEmail(String email, boolean required) {
        for (JsonObject user : s.users.values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        if (required) {
            throw new Fail(404, "We can't find a user with that e-mail address.");
        }
        return null;
    }

    /** Issues a new token for the user: {"success": {"token", "data"}}. */
    private JsonElement session(JsonObject user) {
        // The token is 160 random bits in hexadecimal, at most 40 digits (fewer when the top
        // digits are zero). Each login adds a token and leaves the user's earlier ones valid.
        String token = new BigInteger(160, random).toString(16);
        s.tokens.put(token, user.get("id").getAsInt());
        return ok(userBody(user, token));
    }

    private JsonObject userBody(JsonObject user, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        JsonObject data = pub(user);
        // A user who has chosen a masjid gets it embedded under masjid without its imams;
        // findMasjid gives 404 if that id no longer matches any masjid.
        if (user.has("masjid_id")) {
            JsonObject masjid = pub(findMasjid("id", user.get("masjid_id").getAsString()));
            masjid.remove("imams");
            data.add("masjid", masjid);
        }
        body.add("data", data);
        return body;
    }

    // ---------------------------------------------------------------- masjids

    private JsonObject findMasjid(String field, String value) {
        for (JsonElement m : s.list("masjids")) {
            // The stored value is compared as a string ignoring case, so the parameter "7" matches
            // a numeric id 7 and a code matches in any case.
            if (m.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(value)) {
                return m.getAsJsonObject();
            }
        }
        throw new Fail(404, "id".equals(field) ? "No islamic center with id " + value + "." : "No islamic center has the code " + value + ".");
    }

    /** The masjid the request names (masjid_id), else the user's, else the masjidId header's; required: 404 if none. */
    private JsonObject masjidOf(Req r, boolean required) {
        // A masjid_id of exactly "0" counts as none (the anchored pattern keeps "10"), leaving the
        // user's masjid or the masjidId header to decide.
        String id = r.p("masjid_id").replaceAll("^0$", "");
        if (id.isEmpty()) {
            id = r.user != null && r.user.has("masjid_id") ? r.user.get("masjid_id").getAsString() : r.headers.getFirst("masjidId");
        }
        if (id != null && !id.isEmpty()) {
            // A masjid_id that names no masjid is still a 404 from findMasjid, even when required
            // is false.
            return findMasjid("id", id);
        }
        if (required) {
            throw new Fail(404, "No islamic center selected.");
        }
        return null;
    }

    /**
     * The masjid with its imams and the app-version meta of the platform the request names (platform header);
     * is_expired 1 once the masjid's subscription expiry date has passed.
     */
    private JsonObject masjidDetail(JsonObject masjid, Req r) {
        JsonObject detail = pub(masjid);
        // _expiry_date must be a yyyy-MM-dd date; isBefore is strict, so is_expired is still 0 on
        // the expiry day itself.
        detail.addProperty("is_expired", LocalDate.parse(masjid.get("_expiry_date").getAsString()).isBefore(LocalDate.now()) ? 1 : 0);
        String platform = r.headers.getFirst("platform");
        // The lower-cased platform picks an entry of meta; a missing header, or a platform without
        // an entry, gives a JSON null.
        detail.add("meta", platform == null ? null : s.data.getAsJsonObject("meta").get(platform.toLowerCase(Locale.ROOT)));
        return detail;
    }

    private JsonElement nearby(Req r) {
        // Either parameter name is accepted; text that is not a number is a 422 from Geo.number.
        double lat = Geo.number(r.need("The latitude is required.", "latitude", "lat"));
        double lng = Geo.number(r.need("The longitude is required.", "longitude", "lng"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement m : s.list("masjids")) {
            JsonObject masjid = pub(m.getAsJsonObject());
            masjid.remove("imams");
            double[] at = Geo.point(masjid.get("coordinates").getAsString());
            // Every masjid is listed, with no radius limit; the km value is rounded to two
            // decimals, so 3.14159 becomes round(314.159) / 100 = 3.14.
            masjid.addProperty("distance", Math.round(Geo.km(lat, lng, at[0], at[1]) * 100) / 100.0);
            found.add(masjid);
        }
        // Nearest comes first; List.sort is stable, so masjids at equal distances keep the list's
        // order.
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return ok(out);
    }

    private JsonElement setMasjid(Req r, JsonObject masjid) {
        // Only status 1 can be chosen; an unknown code or id has already given 404 in findMasjid.
        if (masjid.get("status").getAsInt() != 1) {
            throw new Fail(403, masjid.get("name").getAsString() + " is suspended and can't be chosen.");
        }
        r.user.addProperty("masjid_id", masjid.get("id").getAsInt());
        r.user.addProperty("updated_at", now());
        return ok(userBody(r.user, r.token));
    }

    // ---------------------------------------------------------------- lists of the masjid's content

    /** The records of the named list that belong to the request's masjid, or to every masjid (no masjid_id). */
    private JsonArray ofMasjid(String name, Req r) {
        JsonObject masjid = masjidOf(r, false);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(name)) {
            JsonElement owner = e.getAsJsonObject().get("masjid_id");
            // A record is kept when its masjid_id is missing or 0 (shared) or equals the resolved
            // masjid's id, so with no masjid only shared records remain. Deep copies let callers
            // change them without touching the stored data.
            if (owner == null || owner.getAsInt() == 0 || (masjid != null && owner.getAsInt() == masjid.get("id").getAsInt())) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private static JsonArray enabled(JsonArray list, String flag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            // A record lacking the flag counts as enabled; only an explicit value other than 1
            // drops it.
            if (!e.getAsJsonObject().has(flag) || e.getAsJsonObject().get(flag).getAsInt() == 1) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject byId(JsonArray list, String id, String unknown) {
        for (JsonElement e : list) {
            // Ids are compared as strings, so "3" matches id 3 but "03" does not.
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(404, unknown);
    }

    private static JsonElement hidden(JsonObject masjid, String field) {
        return masjid.has(field) ? masjid.get(field) : new JsonPrimitive("");
    }

    private JsonElement notifications(Req r) {
        JsonArray all = ofMasjid("notifications", r);
        int perPage = s.data.get("notifications_per_page").getAsInt();
        // An empty page means 1, and 0 or a negative page is raised to 1.
        int page = r.p("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
        JsonArray data = new JsonArray();
        // Newest first: page p starts at index size-1-(p-1)*perPage and walks down. With 25 items
        // and 10 per page, page 2 takes 14 to 5, page 3 takes 4 to 0, and page 4 starts at -6 and
        // is empty.
        for (int i = all.size() - 1 - (page - 1) * perPage; i >= 0 && data.size() < perPage; i--) {
            data.add(all.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("current_page", page);
        body.add("data", data);
        // from and to are 1-based positions in newest-first order: page 3 of the example gives 21
        // and 25, and an empty page gives 0 and 0.
        body.addProperty("from", data.size() == 0 ? 0 : (page - 1) * perPage + 1);
        body.addProperty("to", data.size() == 0 ? 0 : (page - 1) * perPage + data.size());
        body.addProperty("total", all.size());
        body.addProperty("per_page", perPage);
        // The ceiling of total over perPage, at least 1: 25 over 10 gives 3, and no notifications
        // gives 1.
        body.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        return ok(body);
    }

    private JsonElement promotions(Req r) {
        JsonArray local = new JsonArray();
        JsonArray global = new JsonArray();
        // Disabled promotions are dropped. masjid_id 0 goes to super and any other to local, and
        // the reply lists the local group first, then super.
        for (JsonElement e : enabled(ofMasjid("promotions", r), "is_enabled")) {
            (e.getAsJsonObject().get("masjid_id").getAsInt() == 0 ? global : local).add(e);
        }
        JsonArray out = new JsonArray();
        JsonObject localGroup = new JsonObject();
        localGroup.add("local", local);
        out.add(localGroup);
        JsonObject superGroup = new JsonObject();
        superGroup.add("super", global);
        out.add(superGroup);
        return ok(out);
    }

    /** The collection grouped by type (1 dua, 2 sunnah, 3 quote), rotated by the day of the year. */
    private JsonElement quotes(Req r) {
        String[] groups = {"dua", "sunnah", "quote"};
        JsonObject body = new JsonObject();
        // A type with no items yields an empty array, and the loop below then never takes a modulo
        // by zero.
        for (int type = 1; type <= 3; type++) {
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement e : enabled(ofMasjid("islamic_collection", r), "enabled")) {
                if (e.getAsJsonObject().get("type_id").getAsInt() == type) {
                    items.add(e);
                }
            }
            JsonArray out = new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                // Each group starts at the day of the year modulo its size: 3 items on day 40 give
                // 40 % 3 = 1, so the order is 1, 2, 0 and it shifts daily.
                out.add(items.get((i + LocalDate.now().getDayOfYear()) % items.size()));
            }
            body.add(groups[type - 1], out);
        }
        return ok(body);
    }

    private JsonElement newsletter(Req r) {
        String email = checkEmail(r);
        JsonArray subscribers = s.list("newsletter_subscribers");
        // The address is already lower case and contains compares JSON values, so subscribing the
        // same address again in any case gets 422.
        if (subscribers.contains(new JsonPrimitive(email))) {
            throw new Fail(422, email + " is already subscribed to the newsletter.");
        }
        subscribers.add(email);
        s.data.add("newsletter_subscribers", subscribers);
        return ok(email + " is subscribed to the newsletter.");
    }

    private JsonElement loginTv(Req r) {
        int type = r.user.get("user_type").getAsInt();
        // User types 1 and 2 pass; 3, the default for new users, gets 403.
        if (type != 1 && type != 2) {
            throw new Fail(403, "Only the masjid's administrators can log in on a TV.");
        }
        JsonPrimitive secret = new JsonPrimitive(r.need("The secret field is required.", "secret"));
        // JsonArray.remove matches by equal value and returns false when nothing matches, which
        // gives the 404; a matched secret is taken out of the list.
        if (!s.list("tv_secrets").remove(secret)) {
            throw new Fail(404, "This TV code is unknown or was already used.");
        }
        return ok("The TV is now logged in to " + masjidOf(r, true).get("name").getAsString() + ".");
    }

    // ---------------------------------------------------------------- prayer timings

    /** Minutes since midnight of "HH:mm". */
    private static int minutes(String hhmm) {
        // The text is read at fixed positions, so it needs two-digit fields: "05:30" gives 330,
        // while "5:30" fails to parse.
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    private static String clock(int minutes) {
        // Hours wrap at 24: 1450 minutes is 24 h 10 min and prints "00:10:00".
        return String.format(Locale.ROOT, "%02d:%02d:00", minutes / 60 % 24, minutes % 60);
    }

    /**
     * One day's row: each adhan time moves linearly from the timetable's value on the 1st of the month
     * to its value on the 1st of the next; iqamah = adhan + the masjid's offset.
     */
    private JsonObject prayerRow(JsonObject masjid, LocalDate day) {
        // The masjid's _timetable names the table. Each prayer's array needs twelve "HH:mm"
        // values, one per month from January.
        JsonObject table = s.data.getAsJsonObject("timetables").getAsJsonObject(masjid.get("_timetable").getAsString());
        JsonObject offsets = masjid.getAsJsonObject("_iqamah");
        int m = day.getMonthValue() - 1;
        // f is the share of the month already passed. The 16th of a 30-day month gives 0.5, so
        // fajr at 05:00 this month and 04:30 next month gives 300 + (270 - 300) * 0.5 = 285,
        // printed 04:45:00. December blends toward January through the modulo.
        double f = (day.getDayOfMonth() - 1) / (double) day.lengthOfMonth();
        JsonObject row = new JsonObject();
        // For masjid 7 on day 32 of the year the id is 7032, distinct per masjid within one year.
        row.addProperty("id", day.getDayOfYear() + masjid.get("id").getAsInt() * 1000);
        row.addProperty("masjid_id", masjid.get("id").getAsInt());
        row.addProperty("date", day.atStartOfDay().format(DateTimeFormatter.ofPattern(STAMP)));
        for (String prayer : new String[]{"fajr", "sunrise", "dahur", "asar", "magrib", "isha"}) {
            JsonArray months = table.getAsJsonArray(prayer);
            int from = minutes(months.get(m).getAsString());
            int at = (int) Math.round(from + (minutes(months.get((m + 1) % 12).getAsString()) - from) * f);
            // A prayer with an offset in _iqamah gets name_a and name_i fields; one without gets a
            // single plain field.
            if (offsets.has(prayer)) {
                row.addProperty(prayer + "_a", clock(at));
                row.addProperty(prayer + "_i", clock(at + offsets.get(prayer).getAsInt()));
            } else {
                row.addProperty(prayer, clock(at));
            }
        }
        // sunset copies magrib_a, so magrib needs an iqamah offset; the Ramadan rows likewise read
        // fajr_a and isha_i.
        row.addProperty("sunset", row.get("magrib_a").getAsString());
        // created_at and updated_at are fixed at midnight on the first day of the row's year.
        row.addProperty("created_at", LocalDate.of(day.getYear(), 1, 1).atStartOfDay().format(DateTimeFormatter.ofPattern(STAMP)));
        row.addProperty("updated_at", row.get("created_at").getAsString());
        return row;
    }

    private JsonArray prayerMonth(JsonObject masjid, int year, int month) {
        if (month < 1 || month > 12) {
            throw new Fail(422, "The month must be between 01 and 12.");
        }
        JsonArray rows = new JsonArray();
        // The loop stops once plusDays leaves the month, giving 28 to 31 rows.
        for (LocalDate d = LocalDate.of(year, month, 1); d.getMonthValue() == month; d = d.plusDays(1)) {
            rows.add(prayerRow(masjid, d));
        }
        return rows;
    }

    private JsonElement prayerDay(Req r) {
        String date = r.p("date");
        // Only the first 10 characters are parsed, as yyyy-MM-dd, so a full STAMP timestamp is
        // accepted too; no date means today.
        return ok(prayerRow(masjidOf(r, true), date.isEmpty() ? LocalDate.now() : LocalDate.parse(date.substring(0, 10))));
    }

    /** The khutbas of this Friday (today when it is Friday, else the next one); no success without Friday data. */
    private JsonElement jumma(Req r) {
        JsonObject masjid = masjidOf(r, true);
        JsonObject friday = null;
        if (masjid.has("_friday")) {
            friday = masjid.getAsJsonObject("_friday").deepCopy();
            // nextOrSame keeps today when it is a Friday. The deep copy keeps these added fields
            // out of the stored _friday.
            LocalDate day = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY));
            friday.addProperty("id", masjid.get("id").getAsInt() * 1000 + day.getDayOfYear());
            friday.addProperty("masjid_id", masjid.get("id").getAsInt());
            friday.addProperty("date", day.atStartOfDay().format(DateTimeFormatter.ofPattern(STAMP)));
        }
        return ok(friday);
    }

    /**
     * This year's Ramadan (Umm al-Qura calendar): one row per day from the masjid's schedule, the taraweeh
     * imams taking turns and the juz advancing a day at a time.
     */
    private JsonElement ramadan(Req r) {
        JsonObject masjid = masjidOf(r, true);
        JsonArray rows = new JsonArray();
        if (!masjid.has("_ramadan")) {
            return ok(rows);
        }
        JsonObject plan = masjid.getAsJsonObject("_ramadan");
        int year = LocalDate.now().getYear();
        // This takes the Hijri year current on the first day of the year. If that Hijri year's
        // Ramadan began in the previous Gregorian year, the next Hijri year's Ramadan is used.
        int hijri = HijrahDate.from(LocalDate.of(year, 1, 1)).get(ChronoField.YEAR);
        if (LocalDate.from(HijrahDate.of(hijri, 9, 1)).getYear() < year) {
            hijri++;
        }
        HijrahDate first = HijrahDate.of(hijri, 9, 1);
        JsonArray imams = plan.getAsJsonArray("imams");
        // lengthOfMonth gives 29 or 30 under Umm al-Qura, and one row is made per day.
        for (int i = 0; i < first.lengthOfMonth(); i++) {
            LocalDate day = LocalDate.from(first).plusDays(i);
            JsonObject row = new JsonObject();
            // Masjid 7 gets ids 701 for the first day, 702 for the second, and so on.
            row.addProperty("id", masjid.get("id").getAsInt() * 100 + i + 1);
            row.addProperty("masjid_id", masjid.get("id").getAsInt());
            row.addProperty("date", day.atStartOfDay().format(DateTimeFormatter.ofPattern(STAMP)));
            JsonObject times = prayerRow(masjid, day);
            // Sahr comes 10 minutes before the fajr adhan and taraweeh 15 minutes after the isha
            // iqamah, both from that day's interpolated row.
            row.addProperty("sahr_time", clock(minutes(times.get("fajr_a").getAsString()) - 10));
            row.addProperty("iftar_time", times.get("magrib_a").getAsString());
            row.addProperty("taraweeh_time", clock(minutes(times.get("isha_i").getAsString()) + 15));
            // from and to name the same juz, the day number capped at 30, so day 1 reads juz 1.
            row.addProperty("taraweeh_juzz_from", String.valueOf(Math.min(30, i + 1)));
            row.addProperty("taraweeh_juzz_to", String.valueOf(Math.min(30, i + 1)));
            // Imams rotate daily: with 3 imams, day 4 (i = 3) is back to the first. The list must
            // not be empty, since its size is the divisor.
            row.addProperty("imam", imams.get(i % imams.size()).getAsString());
            row.addProperty("tahajjud_time", plan.get("tahajjud_time").getAsString());
            row.addProperty("tahajjud_imam", plan.get("tahajjud_imam").getAsString());
            row.addProperty("created_at", now());
            row.addProperty("updated_at", now());
            rows.add(row);
        }
        return ok(rows);
    }

    private static String now() {
        // Nanoseconds are dropped so stamps have whole seconds.
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern(STAMP));
    }
}
