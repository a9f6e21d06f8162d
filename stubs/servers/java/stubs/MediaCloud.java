// Stand-in for the media-management cloud under /mm/ (user register and login with an access
// token, profiles, avatars, favourites incl. bulk, watch history, parental control), the avatar
// list URL (/raw/...), and the recording service under /recording/ (schedule, list, delete).
// Users come from stubdata/accounts.json; everything else lives in memory while the server runs.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.StubServers.Reply;
import stubs.StubServers.Req;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubs.Iptv.now;
import static stubs.Iptv.str;

final class MediaCloud {
    private final StubServers s;
    private final Map<String, JsonArray> recordings = new HashMap<>();
    private int nextId = 7000;

    MediaCloud(StubServers s) {
        this.s = s;
    }

    Reply handle(Req r) {
        List<String> seg = r.segments();
        if (seg.get(0).equals("recording")) return recording(r, seg);
        if (seg.get(0).equals("raw") || (seg.size() == 2 && seg.get(1).equals("avatars"))) return avatars(r);
        String what = seg.size() > 1 ? seg.get(1) : "", id = seg.size() > 2 ? seg.get(2) : null;
        if (what.equals("avatars")) return Iptv.image(id);
        if (what.equals("register") || what.equals("login")) return user(r, what);
        JsonObject u = find(s.accounts.getAsJsonArray("media_users"), "username", s.account(r, "mm"));
        if (u == null) return Reply.json(401, StubServers.msg("Unauthorized"));
        for (String list : new String[]{"profiles", "favourites", "history", "parental"}) if (!u.has(list)) u.add(list, new JsonArray());
        switch (what) {
            case "profiles": return profiles(r, u, id, seg.size() > 3 ? seg.get(3) : null);
            case "favourites": return favourites(r, u, id);
            case "history":
                return items(r, u, "history", id, new String[]{"content_type", "content_id", "season", "episode"},
                        new String[]{"skiptime", "content_url", "progress", "lastwatch_time", "content_image_url"});
            case "parental-control":
                return items(r, u, "parental", id, new String[]{"content_type", "content_id", "category_id"},
                        new String[]{"content_url", "category_title", "lock", "hide"});
            default: return Reply.json(404, StubServers.msg("No such endpoint: " + r.method + " " + r.path));
        }
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list) if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private Reply user(Req r, String what) {
        JsonArray users = s.accounts.getAsJsonArray("media_users");
        String name = r.any("username"), pw = r.any("password");
        JsonObject u = find(users, "username", name);
        if (what.equals("login")) {
            if (u == null || !str(u, "password").equals(pw)) return Reply.json(401, StubServers.msg("Invalid username or password"));
            JsonObject o = new JsonObject();
            o.addProperty("access_token", s.newToken("mm", name));
            o.addProperty("token_type", "bearer");
            return Reply.json(200, o);
        }
        if (name == null || pw == null || pw.length() < 6) return Reply.json(422, StubServers.msg("A username and a password of at least 6 characters are required"));
        if (u != null) return Reply.json(409, StubServers.msg("The username " + name + " is taken"));
        u = new JsonObject();
        u.addProperty("username", name);
        u.addProperty("password", pw);
        users.add(u);
        return Reply.json(201, StubServers.msg("User " + name + " registered"));
    }

    /** {"categories": [{"name", "items": [{"imageUrl"}]}]} from the avatars in accounts.json. */
    private Reply avatars(Req r) {
        JsonObject o = new JsonObject();
        JsonArray cats = new JsonArray();
        for (JsonElement e : s.accounts.getAsJsonArray("avatars")) {
            JsonObject c = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement img : e.getAsJsonObject().getAsJsonArray("images")) {
                JsonObject item = new JsonObject();
                item.addProperty("imageUrl", r.origin() + "/mm/avatars/" + img.getAsString() + ".png");
                items.add(item);
            }
            c.addProperty("name", str(e.getAsJsonObject(), "name"));
            c.add("items", items);
            cats.add(c);
        }
        o.add("categories", cats);
        return Reply.json(200, o);
    }

    // ---- profiles ----

    private Reply profiles(Req r, JsonObject u, String id, String sub) {
        JsonArray list = u.getAsJsonArray("profiles");
        if (id == null && r.method.equals("GET")) {
            JsonObject byPlaylist = new JsonObject();
            for (JsonElement e : list) {
                String pl = str(e.getAsJsonObject(), "playlist_id");
                if (r.p("playlist_id") != null && !r.p("playlist_id").equals(pl)) continue;
                if (!byPlaylist.has(pl)) byPlaylist.add(pl, new JsonArray());
                byPlaylist.getAsJsonArray(pl).add(e);
            }
            return Reply.json(200, byPlaylist);
        }
        if (id == null || id.equals("default")) {
            String pl = r.any("playlist_id"), name = id == null ? r.any("profile_name") : "Default";
            if (pl == null || name == null) return Reply.json(422, StubServers.msg("playlist_id and profile_name are required"));
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "playlist_id").equals(pl) && str(p, "profile_name").equalsIgnoreCase(name)) {
                    return id == null ? Reply.json(409, StubServers.msg("A profile named " + name + " exists")) : Reply.json(200, p);
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("profile_id", nextId++);
            p.addProperty("playlist_id", pl);
            p.addProperty("profile_name", name);
            p.addProperty("pin", id == null ? String.valueOf(r.any("pin") == null ? "" : r.p("pin")) : "");
            p.addProperty("parental_pin", id == null ? String.valueOf(r.any("parental_pin") == null ? "" : r.p("parental_pin")) : "");
            p.addProperty("profile_image", id == null ? String.valueOf(r.any("profile_image") == null ? "" : r.p("profile_image")) : "");
            p.addProperty("device_id", String.valueOf(r.any("device_id", "deviceId") == null ? "" : r.any("device_id", "deviceId")));
            p.addProperty("created_at", StubServers.date(now()));
            p.addProperty("updated_at", StubServers.date(now()));
            list.add(p);
            return Reply.json(201, p);
        }
        JsonObject p = find(list, "profile_id", r.any("profile_id") != null && !id.matches("\\d+") ? r.p("profile_id") : id);
        if (p == null) return Reply.json(404, StubServers.msg("No profile " + id));
        String pid = str(p, "profile_id");
        if ("access".equals(sub)) {
            boolean open = str(p, "pin").isEmpty() || str(p, "pin").equals(r.p("pin"));
            JsonObject o = new JsonObject();
            o.addProperty("msg", open ? "Access granted" : "Wrong PIN");
            o.addProperty("message", o.get("msg").getAsString());
            if (open) o.add("profile", p);
            return Reply.json(open ? 200 : 403, o);
        }
        switch (r.method) {
            case "GET": return Reply.json(200, p);
            case "DELETE":
                list.remove(p);
                for (String l : new String[]{"favourites", "history", "parental"}) {
                    u.getAsJsonArray(l).asList().removeIf(e -> str(e.getAsJsonObject(), "profile_id").equals(pid));
                }
                return Reply.json(200, StubServers.msg("Profile " + pid + " deleted"));
            default:
                String[][] fields = {{"profile_name", "profile_name"}, {"pin", "new_pin"}, {"parental_pin", "new_parental_pin"}, {"profile_image", "new_profile_image"}};
                for (String[] f : fields) {
                    String v = r.any(f[1], f[0]);
                    if (v != null) p.addProperty(f[0], v);
                }
                p.addProperty("updated_at", StubServers.date(now()));
                return Reply.json(200, p);
        }
    }

    private JsonObject ownProfile(JsonObject u, String profileId) {
        return find(u.getAsJsonArray("profiles"), "profile_id", profileId);
    }

    // ---- favourites, history, parental control ----

    private Reply favourites(Req r, JsonObject u, String id) {
        JsonArray favs = u.getAsJsonArray("favourites");
        if ("bulk".equals(id)) {
            JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
            if (r.method.equals("DELETE")) {
                int before = favs.size();
                JsonArray ids = body.has("favorite_ids") ? body.getAsJsonArray("favorite_ids") : new JsonArray();
                favs.asList().removeIf(f -> ids.asList().stream().anyMatch(i -> i.getAsString().equals(str(f.getAsJsonObject(), "id"))));
                JsonObject o = StubServers.msg((before - favs.size()) + " favourites deleted");
                o.addProperty("deleted", before - favs.size());
                return Reply.json(200, o);
            }
            JsonObject o = new JsonObject();
            JsonArray inserted = new JsonArray(), duplicates = new JsonArray();
            JsonArray in = body.has("favorites") ? body.getAsJsonArray("favorites") : new JsonArray();
            for (JsonElement e : in) {
                JsonObject f = e.getAsJsonObject();
                if (!f.has("profile_id") && body.has("profile_id")) f.add("profile_id", body.get("profile_id"));
                Object[] res = addFavourite(u, str(f, "profile_id"), str(f, "content_type"), str(f, "content_id"), str(f, "content_url"));
                if (res[0] == null) return Reply.json(404, StubServers.msg("No profile " + str(f, "profile_id")));
                ((Boolean) res[1] ? inserted : duplicates).add((JsonObject) res[0]);
            }
            o.add("inserted", inserted);
            o.add("duplicates", duplicates);
            return Reply.json(200, o);
        }
        if (r.method.equals("GET")) return list(u, favs, r.p("profile_id"));
        if (r.method.equals("DELETE")) return delete(favs, "id", id, "Favourite");
        if (r.any("profile_id", "content_id", "content_type") == null) return Reply.json(422, StubServers.msg("profile_id, content_type and content_id are required"));
        Object[] res = addFavourite(u, r.p("profile_id"), r.p("content_type"), r.p("content_id"), r.any("content_url") == null ? "" : r.p("content_url"));
        if (res[0] == null) return Reply.json(404, StubServers.msg("No profile " + r.p("profile_id")));
        return Reply.json((Boolean) res[1] ? 201 : 200, res[0]);
    }

    /** {favourite or null if the profile is not the user's, inserted?} */
    private Object[] addFavourite(JsonObject u, String profileId, String type, String contentId, String url) {
        JsonObject profile = ownProfile(u, profileId);
        if (profile == null) return new Object[]{null, false};
        for (JsonElement e : u.getAsJsonArray("favourites")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "profile_id").equals(profileId) && str(f, "content_type").equals(type) && str(f, "content_id").equals(contentId)) {
                return new Object[]{f, false};
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId++);
        f.add("profile_id", profile.get("profile_id"));
        f.addProperty("content_type", type);
        f.addProperty("content_id", contentId);
        f.addProperty("content_url", url);
        f.addProperty("created_at", StubServers.date(now()));
        u.getAsJsonArray("favourites").add(f);
        return new Object[]{f, true};
    }

    private Reply list(JsonObject u, JsonArray all, String profileId) {
        if (ownProfile(u, profileId) == null) return Reply.json(404, StubServers.msg("No profile " + profileId));
        JsonArray out = new JsonArray();
        for (JsonElement e : all) if (str(e.getAsJsonObject(), "profile_id").equals(profileId)) out.add(e);
        return Reply.json(200, out);
    }

    private static Reply delete(JsonArray all, String idField, String id, String what) {
        JsonObject o = find(all, idField, id);
        if (o == null) return Reply.json(404, StubServers.msg("No " + what.toLowerCase() + " " + id));
        all.remove(o);
        return Reply.json(200, StubServers.msg(what + " " + id + " deleted"));
    }

    /** History or parental rows: GET ?profile_id=, POST adds or updates the row with the same key fields, DELETE /{id}. */
    private Reply items(Req r, JsonObject u, String listName, String id, String[] key, String[] values) {
        JsonArray all = u.getAsJsonArray(listName);
        if (r.method.equals("GET")) return list(u, all, r.p("profile_id"));
        if (r.method.equals("DELETE")) return delete(all, "id", id, listName.equals("history") ? "History entry" : "Parental control");
        String pid = r.p("profile_id");
        JsonObject profile = ownProfile(u, pid);
        if (profile == null) return Reply.json(404, StubServers.msg("No profile " + pid));
        JsonObject row = null;
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            boolean same = str(o, "profile_id").equals(pid);
            for (String k : key) same &= str(o, k).equals(r.any(k) == null ? "" : r.p(k));
            if (same) row = o;
        }
        boolean created = row == null;
        if (created) {
            row = new JsonObject();
            row.addProperty("id", nextId++);
            row.add("profile_id", profile.get("profile_id"));
            for (String k : key) row.addProperty(k, r.any(k) == null ? "" : r.p(k));
            row.addProperty("created_at", StubServers.date(now()));
            all.add(row);
        }
        for (String v : values) if (r.p(v) != null) row.addProperty(v, r.p(v));
        row.addProperty("updated_at", StubServers.date(now()));
        return Reply.json(created ? 201 : 200, row);
    }

    // ---- recording ----

    private Reply recording(Req r, List<String> seg) {
        String acc = s.account(r, "cloud");
        if (acc == null) acc = s.account(r, "mm");
        if (acc == null) return Reply.json(401, StubServers.msg("Unauthorized"));
        JsonArray mine = recordings.computeIfAbsent(acc, k -> new JsonArray());
        String what = seg.size() > 1 ? seg.get(1) : "";
        if (what.equals("schedule") && r.method.equals("POST")) {
            for (String f : new String[]{"streamUrl", "startTime", "endTime", "channelName", "programmeName"}) {
                if (r.any(f) == null) return Reply.json(400, StubServers.msg(f + " is required"));
            }
            long start = time(r.p("startTime")), end = time(r.p("endTime"));
            if (end <= start) return Reply.json(400, StubServers.msg("endTime must be after startTime"));
            if (end <= now()) return Reply.json(400, StubServers.msg("The programme has already ended"));
            JsonObject rec = new JsonObject();
            rec.addProperty("_id", String.format("%024x", nextId++));
            for (String f : new String[]{"channelName", "programmeName", "streamUrl", "startTime", "endTime"}) rec.addProperty(f, r.p(f));
            rec.addProperty("createdAt", now());
            rec.addProperty("duration", end - start);
            rec.addProperty("outputFolder", "/recordings/" + acc + "/" + rec.get("_id").getAsString());
            rec.addProperty("userId", acc);
            mine.add(rec);
            JsonObject o = StubServers.msg("Recording of " + r.p("programmeName") + " scheduled");
            o.add("recording", withStatus(rec));
            return Reply.json(201, o);
        }
        if (what.equals("get-recordings")) {
            int page = Math.max(1, Integer.parseInt(r.any("page") == null ? "1" : r.p("page")));
            int limit = Math.max(1, Integer.parseInt(r.any("limit") == null ? "10" : r.p("limit")));
            String status = r.any("status");
            JsonArray match = new JsonArray(), out = new JsonArray();
            for (JsonElement e : mine) {
                JsonObject rec = withStatus(e.getAsJsonObject());
                if (status == null || status.equalsIgnoreCase("all") || status.equalsIgnoreCase(str(rec, "status"))) match.add(rec);
            }
            for (int i = (page - 1) * limit; i < Math.min(match.size(), page * limit); i++) out.add(match.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("limit", limit);
            o.addProperty("page", page);
            o.add("recordings", out);
            o.addProperty("total_pages", (match.size() + limit - 1) / limit);
            o.addProperty("total_records", match.size());
            return Reply.json(200, o);
        }
        if (what.equals("delete-recording") && seg.size() > 2) return delete(mine, "_id", seg.get(2), "Recording");
        return Reply.json(404, StubServers.msg("No such endpoint: " + r.method + " " + r.path));
    }

    /** status scheduled / recording / completed by the clock, and the bytes recorded so far. */
    private static JsonObject withStatus(JsonObject rec) {
        long start = time(str(rec, "startTime")), end = time(str(rec, "endTime")), now = now();
        JsonObject o = rec.deepCopy();
        o.addProperty("status", now < start ? "scheduled" : now < end ? "recording" : "completed");
        o.addProperty("size", Math.max(0, Math.min(now, end) - start) * 250_000L);
        return o;
    }

    /** Epoch seconds of epoch seconds, epoch milliseconds, ISO-8601 or "yyyy-MM-dd HH:mm:ss" (UTC). */
    private static long time(String t) {
        if (t.matches("\\d+")) return t.length() > 11 ? Long.parseLong(t) / 1000 : Long.parseLong(t);
        if (t.endsWith("Z")) return Instant.parse(t).getEpochSecond();
        if (t.matches(".*[+-]\\d\\d:\\d\\d$")) return OffsetDateTime.parse(t).toEpochSecond();
        return LocalDateTime.parse(t.replace(' ', 'T')).toEpochSecond(ZoneOffset.UTC);
    }
}
