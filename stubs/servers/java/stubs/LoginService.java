// Stand-in for the login and activation service (MAC key, device activation code, login code,
// QR login and register, user id + PIN; /api/verifyDeviceCode, /api/playlistByDevice,
// /api/playlistByMacKey, /api/onlineLogin, /api/onlineRegister, /api/loginWithCode/{code}, /qr/{code})
// and for the user cloud under /api/ (register, login, passwords, delete account, the account's
// playlists and devices, plans). Accounts come from stubdata/accounts.json; changes live in memory.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubs.StubServers.Reply;
import stubs.StubServers.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.List;

import static stubs.Iptv.now;
import static stubs.Iptv.str;

final class LoginService {
    private final StubServers s;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 5000;

    LoginService(StubServers s) {
        this.s = s;
        s.accounts.add("qr_codes", new JsonArray());
        for (JsonElement e : s.accounts.getAsJsonArray("cloud_users")) newUser(e.getAsJsonObject());
    }

    Reply handle(Req r) {
        List<String> seg = r.segments();
        String what = seg.size() > 1 ? seg.get(1) : "";
        if (seg.get(0).equals("qr")) return linkQr(r, what);
        switch (what) {
            case "verifyDeviceCode": return r.p("device_code") != null ? activate(r) : macKey(r, "Device verified");
            case "playlistByMacKey": return macKey(r, "Playlists of this device");
            case "playlistByDevice": return devicePlaylists(r.p("device_code"));
            case "onlineLogin": return r.p("userid") != null ? pinLogin(r) : codeLogin(r.p("code"));
            case "onlineRegister": return r.p("userid") != null ? pinRegister(r) : qrRegister(r);
            case "loginWithCode": return codeLogin(seg.size() > 2 ? seg.get(2) : null);
            default: return cloud(r, what, seg.size() > 2 ? seg.get(2) : null);
        }
    }

    // ---- login and activation: 200 with {"status": true|false, "message", ...} ----

    private static Reply no(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return Reply.json(200, o);
    }

    private Reply ok(String message, JsonObject entry) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        o.add("expire_date", entry.has("expires_at") || entry.has("expires_in_days")
                ? new com.google.gson.JsonPrimitive(StubServers.date(s.expiresAt(entry))) : JsonNull.INSTANCE);
        o.add("playlists", entry.getAsJsonArray("playlists").deepCopy());
        return Reply.json(200, o);
    }

    private JsonObject find(String list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : s.accounts.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), field).equalsIgnoreCase(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** MAC key check: the device's MAC (mac_address or mac_id) must be registered with this mac_key and not expired. */
    private Reply macKey(Req r, String message) {
        String mac = r.any("mac_address", "mac_id");
        JsonObject e = find("mac_keys", "mac_address", mac);
        if (e == null) return no("Device " + mac + " is not registered");
        if (!str(e, "mac_key").equals(r.p("mac_key"))) return no("Wrong MAC key for device " + mac);
        if (s.expired(e)) return no("The subscription of device " + mac + " expired on " + StubServers.date(s.expiresAt(e)));
        return ok(message, e);
    }

    /** Activation code: binds to the first device MAC that uses it; another device is refused. */
    private Reply activate(Req r) {
        String code = r.p("device_code"), mac = r.any("mac_address", "mac_id");
        JsonObject e = find("activation_codes", "device_code", code);
        if (e == null) return no("Unknown activation code " + code);
        if (s.expired(e)) return no("Activation code " + code + " expired on " + StubServers.date(s.expiresAt(e)));
        if (e.has("bound_mac") && mac != null && !str(e, "bound_mac").equalsIgnoreCase(mac)) {
            return no("Activation code " + code + " is in use on another device");
        }
        if (!e.has("bound_mac")) {
            e.addProperty("bound_mac", mac == null ? "" : mac);
            e.addProperty("activated_at", StubServers.date(now()));
        }
        return ok("Device activated", e);
    }

    private Reply devicePlaylists(String code) {
        JsonObject e = find("activation_codes", "device_code", code);
        if (e == null) return no("Unknown activation code " + code);
        if (s.expired(e)) return no("Activation code " + code + " expired");
        if (!e.has("bound_mac")) return no("Device code " + code + " is not activated");
        return ok("Playlists of this device", e);
    }

    /** Login code (login_codes) or QR code (made by onlineRegister and linked through /qr/{code}). */
    private Reply codeLogin(String code) {
        if (code == null || code.isEmpty()) return no("Missing code");
        JsonObject e = find("login_codes", "code", code);
        if (e == null) e = find("qr_codes", "code", code);
        if (e == null) return no("Invalid code " + code);
        if (s.expired(e)) return no("Code " + code + " expired");
        if (e.getAsJsonArray("playlists").size() == 0) return no("No playlist is linked to code " + code + " yet");
        return ok("Login successful", e);
    }

    private Reply qrRegister(Req r) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (find("qr_codes", "code", code) != null || find("login_codes", "code", code) != null);
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("expires_at", now() + StubServers.DAY);
        e.add("playlists", new JsonArray());
        s.accounts.getAsJsonArray("qr_codes").add(e);
        JsonObject o = new JsonObject();
        o.addProperty("url", r.origin() + "/qr/");
        o.addProperty("code", code);
        return Reply.json(200, o);
    }

    /** The page a QR code opens: GET shows the code's state, POST links a playlist (playlist_name, type, url, username, password, epg_url). */
    private Reply linkQr(Req r, String code) {
        JsonObject e = find("qr_codes", "code", code);
        if (e == null) return Reply.json(404, StubServers.msg("Unknown QR code " + code));
        if (s.expired(e)) return Reply.json(410, StubServers.msg("QR code " + code + " expired"));
        if (r.method.equals("POST")) {
            JsonObject pl = playlistEntry(r);
            if (pl == null) return Reply.json(422, StubServers.msg("url (and username, password for xtream) are required"));
            e.getAsJsonArray("playlists").add(pl);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("linked_playlists", e.getAsJsonArray("playlists").size());
        return Reply.json(200, o);
    }

    private static JsonObject playlistEntry(Req r) {
        String type = r.any("type") == null ? "xtream" : r.p("type").toLowerCase();
        String url = r.any("url", "dns", "m3u_url");
        if (url == null || (!type.equals("m3u") && (r.any("username") == null || r.any("password") == null))) return null;
        JsonObject pl = new JsonObject();
        pl.addProperty("playlist_name", r.any("playlist_name") == null ? type + " playlist" : r.p("playlist_name"));
        pl.addProperty("type", type);
        pl.addProperty("url", url);
        if (!type.equals("m3u")) {
            pl.addProperty("username", r.p("username"));
            pl.addProperty("password", r.p("password"));
        }
        if (r.any("epg_url") != null) pl.addProperty("epg_url", r.p("epg_url"));
        return pl;
    }

    /** X-Signature must be the lower-case hex SHA-256 of "<url>|<userid>|<pwd>", url being the URL posted to. */
    private static boolean signed(Req r) {
        String sig = r.header("X-Signature");
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((r.origin() + r.path + "|" + r.p("userid") + "|" + r.p("pwd"))
                    .getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d).equalsIgnoreCase(String.valueOf(sig));
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private Reply pinLogin(Req r) {
        if (!signed(r)) return no("Bad signature");
        JsonObject e = find("pin_users", "userid", r.p("userid"));
        if (e == null) return no("Unknown user id " + r.p("userid"));
        if (!str(e, "pin").equals(r.p("pwd"))) return no("Wrong PIN");
        return ok("Login successful", e);
    }

    private Reply pinRegister(Req r) {
        if (!signed(r)) return no("Bad signature");
        String id = r.p("userid"), pin = String.valueOf(r.p("pwd"));
        if (id.isEmpty() || find("pin_users", "userid", id) != null) return no("User id " + id + " is taken");
        if (!pin.matches("\\d{4,}")) return no("The PIN must have at least 4 digits");
        JsonObject e = new JsonObject();
        e.addProperty("userid", id);
        e.addProperty("pin", pin);
        e.add("playlists", new JsonArray());
        JsonObject pl = playlistEntry(r);
        if (pl != null) e.getAsJsonArray("playlists").add(pl);
        s.accounts.getAsJsonArray("pin_users").add(e);
        return ok("User registered", e);
    }

    // ---- user cloud: JSON replies; errors as {"message"} or {"message", "errors": {field: [text]}} with 4xx ----

    private void newUser(JsonObject u) {
        int id = nextId++;
        String now = StubServers.date(now());
        u.addProperty("user_id", id);
        u.addProperty("customer_id", "C" + id);
        u.addProperty("user_type", 2);
        for (String f : new String[]{"profile_picture", "phone_no"}) if (!u.has(f)) u.addProperty(f, "");
        if (!u.has("credits")) u.addProperty("credits", 0);
        u.addProperty("unlimited_credits", 0);
        u.addProperty("is_unlimited_credit", 0);
        for (String f : new String[]{"credit_expire_date", "trial_expire", "last_login", "added_by", "deleted_at"}) u.add(f, JsonNull.INSTANCE);
        u.addProperty("status", 1);
        u.addProperty("is_verified", 1);
        u.addProperty("is_multi_dns", 0);
        u.addProperty("created_at", now);
        u.addProperty("updated_at", now);
        u.add("playlists", new JsonArray());
        u.add("devices", new JsonArray());
    }

    private static JsonObject publicUser(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String f : new String[]{"password", "playlists", "devices", "reset_requested"}) o.remove(f);
        return o;
    }

    private static Reply invalid(String field, String text) {
        JsonObject o = StubServers.msg(text), errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(text);
        errors.add(field, list);
        o.add("errors", errors);
        return Reply.json(422, o);
    }

    private static Reply data(int code, String message, JsonElement data) {
        JsonObject o = StubServers.msg(message);
        o.add("data", data);
        return Reply.json(code, o);
    }

    private Reply cloud(Req r, String what, String id) {
        switch (what) {
            case "register": {
                for (String f : new String[]{"email", "password", "first_name", "last_name"}) {
                    if (r.any(f) == null) return invalid(f, "The " + f.replace('_', ' ') + " field is required.");
                }
                if (!r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return invalid("email", "The email must be a valid email address.");
                if (find("cloud_users", "email", r.p("email")) != null) return invalid("email", "The email has already been taken.");
                if (r.p("password").length() < 6) return invalid("password", "The password must be at least 6 characters.");
                JsonObject u = new JsonObject();
                for (String f : new String[]{"email", "password", "first_name", "last_name"}) u.addProperty(f, r.p(f));
                newUser(u);
                s.accounts.getAsJsonArray("cloud_users").add(u);
                JsonObject d = new JsonObject();
                d.add("user", publicUser(u));
                return data(201, "Registration successful", d);
            }
            case "login": {
                JsonObject u = find("cloud_users", "email", r.p("email"));
                if (u == null || !str(u, "password").equals(r.p("password"))) return Reply.json(401, StubServers.msg("Invalid email or password"));
                u.addProperty("last_login", StubServers.date(now()));
                JsonObject d = new JsonObject();
                d.addProperty("token", s.newToken("cloud", str(u, "email")));
                d.add("user", publicUser(u));
                return data(200, "Login successful", d);
            }
            case "forgot-password": {
                JsonObject u = find("cloud_users", "email", r.p("email"));
                if (u == null) return Reply.json(404, StubServers.msg("No account uses the email " + r.p("email")));
                u.addProperty("reset_requested", true);
                return Reply.json(200, StubServers.msg("A password reset link was sent to " + str(u, "email")));
            }
            case "reset-password": {
                JsonObject u = find("cloud_users", "email", r.p("email"));
                if (u == null) return Reply.json(404, StubServers.msg("No account uses the email " + r.p("email")));
                if (!u.has("reset_requested")) return Reply.json(422, StubServers.msg("No password reset was requested for " + str(u, "email")));
                String pw = String.valueOf(r.p("new_password"));
                if (pw.length() < 6) return invalid("new_password", "The new password must be at least 6 characters.");
                if (!pw.equals(r.p("confirm_password"))) return invalid("confirm_password", "The password confirmation does not match.");
                u.addProperty("password", pw);
                u.remove("reset_requested");
                s.dropTokens("cloud", str(u, "email"));
                return Reply.json(200, StubServers.msg("The password of " + str(u, "email") + " was reset"));
            }
            default:
        }
        JsonObject u = find("cloud_users", "email", s.account(r, "cloud"));
        if (u == null) return Reply.json(401, StubServers.msg("Unauthenticated."));
        switch (what) {
            case "user": return data(200, "User", publicUser(u));
            case "change-password": {
                if (!str(u, "password").equals(r.p("current_password"))) return invalid("current_password", "The current password is incorrect.");
                if (String.valueOf(r.p("new_password")).length() < 6) return invalid("new_password", "The new password must be at least 6 characters.");
                u.addProperty("password", r.p("new_password"));
                u.addProperty("updated_at", StubServers.date(now()));
                return Reply.json(200, StubServers.msg("Password changed"));
            }
            case "delete-account": {
                s.accounts.getAsJsonArray("cloud_users").remove(u);
                s.dropTokens("cloud", str(u, "email"));
                return Reply.json(200, StubServers.msg("The account " + str(u, "email") + " was deleted"));
            }
            case "playlists": return playlists(r, u, id);
            case "devices": return devices(r, u, id);
            case "plans": return data(200, "Plans", s.accounts.getAsJsonArray("plans"));
            case "activate-device": {
                JsonObject dev = byId(u.getAsJsonArray("devices"), r.p("device_id"));
                JsonObject plan = byId(s.accounts.getAsJsonArray("plans"), r.p("plan_id"));
                if (dev == null || plan == null) return Reply.json(404, StubServers.msg(dev == null ? "No such device" : "No such plan"));
                int credits = u.get("credits").getAsInt(), price = plan.get("credits").getAsInt();
                if (credits < price) {
                    return Reply.json(402, StubServers.msg("Not enough credits: the plan needs " + price + ", the account has " + credits));
                }
                u.addProperty("credits", credits - price);
                long from = Math.max(now(), dev.has("expire_at") ? dev.get("expire_at").getAsLong() : 0);
                dev.addProperty("expire_at", from + plan.get("days").getAsLong() * StubServers.DAY);
                dev.addProperty("expire_date", StubServers.date(dev.get("expire_at").getAsLong()));
                dev.addProperty("plan_id", plan.get("id").getAsInt());
                dev.addProperty("status", "active");
                return data(200, "Device activated", dev);
            }
            default: return Reply.json(404, StubServers.msg("No such endpoint: " + r.method + " " + r.path));
        }
    }

    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** GET lists, POST adds (or, with playlist_id, updates), DELETE /api/playlists/{id} removes. */
    private Reply playlists(Req r, JsonObject u, String id) {
        JsonArray list = u.getAsJsonArray("playlists");
        if (r.method.equals("GET")) return data(200, "Playlists", list);
        if (r.method.equals("DELETE")) {
            JsonObject p = byId(list, id);
            if (p == null) return Reply.json(404, StubServers.msg("No playlist " + id));
            list.remove(p);
            return Reply.json(200, StubServers.msg("Playlist " + id + " deleted"));
        }
        String type = String.valueOf(r.p("type")).toLowerCase();
        if (r.any("playlist_name") == null) return invalid("playlist_name", "The playlist name field is required.");
        if (type.contains("m3u") ? r.any("m3u_url") == null : r.any("dns") == null || r.any("username") == null || r.any("password") == null) {
            return invalid(type.contains("m3u") ? "m3u_url" : "dns", type.contains("m3u") ? "The m3u url is required." : "dns, username and password are required.");
        }
        JsonObject p = byId(list, r.p("playlist_id"));
        boolean created = p == null;
        if (created) {
            p = new JsonObject();
            p.addProperty("id", nextId++);
            p.addProperty("user_id", u.get("user_id").getAsInt());
            p.addProperty("created_at", StubServers.date(now()));
            list.add(p);
        }
        p.addProperty("type", r.p("type"));
        for (String f : new String[]{"playlist_name", "dns", "m3u_url", "epg_url", "username", "password", "reseller_code"}) {
            p.addProperty(f, r.any(f) == null ? "" : r.p(f));
        }
        p.addProperty("updated_at", StubServers.date(now()));
        return data(created ? 201 : 200, created ? "Playlist added" : "Playlist updated", p);
    }

    /** GET lists, POST adds (device_name, mac_address, device_type), DELETE /api/devices/{id} removes. */
    private Reply devices(Req r, JsonObject u, String id) {
        JsonArray list = u.getAsJsonArray("devices");
        if (r.method.equals("GET")) return data(200, "Devices", list);
        if (r.method.equals("DELETE")) {
            JsonObject d = byId(list, id);
            if (d == null) return Reply.json(404, StubServers.msg("No device " + id));
            list.remove(d);
            JsonObject o = StubServers.msg("Device " + id + " deleted");
            o.addProperty("status", true);
            return Reply.json(200, o);
        }
        String mac = r.any("mac_address");
        if (mac == null || r.any("device_name") == null) return invalid(mac == null ? "mac_address" : "device_name", "device_name and mac_address are required.");
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "mac_address").equalsIgnoreCase(mac)) return invalid("mac_address", "The device " + mac + " is already added.");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId++);
        d.addProperty("user_id", u.get("user_id").getAsInt());
        d.addProperty("device_name", r.p("device_name"));
        d.addProperty("device_type", r.any("device_type") == null ? "android" : r.p("device_type"));
        d.addProperty("mac_address", mac);
        d.add("plan_id", JsonNull.INSTANCE);
        d.addProperty("status", "inactive");
        d.add("expire_date", JsonNull.INSTANCE);
        d.addProperty("created_at", StubServers.date(now()));
        list.add(d);
        return data(201, "Device added", d);
    }
}
