// Stand-in for an IPTV provider with an Xtream-Codes-style API (player_api.php, get.php M3U,
// xmltv.php, /live|movie|series/{user}/{pass}/{id}.{ext}, timeshift), the OneStream token API
// (/os/...) and the artwork it links to (/img/...), built from stubdata/catalogue.json and the
// lines in stubdata/accounts.json.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.StubServers.Reply;
import stubs.StubServers.Req;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class Iptv {
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter SHIFT = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");
    private final StubServers s;

    Iptv(StubServers s) {
        this.s = s;
    }

    /** The reply, or null when the path is not the provider's. */
    Reply handle(Req r) {
        String p = r.path;
        List<String> seg = r.segments();
        switch (p) {
            case "/player_api.php": return playerApi(r);
            case "/get.php": return m3u(r);
            case "/xmltv.php": return xmltv(r);
            case "/streaming/timeshift.php":
                return timeshift(r.p("username"), r.p("password"), r.p("duration"), r.p("start"), r.p("stream"));
            default:
        }
        if (p.startsWith("/os/")) return oneStream(r, seg.get(1));
        if (p.startsWith("/img/")) return image(seg.get(seg.size() - 1));
        if (seg.size() == 4 && List.of("live", "movie", "series").contains(seg.get(0))) {
            return stream(seg.get(0), seg.get(1), seg.get(2), seg.get(3));
        }
        if (seg.size() == 6 && seg.get(0).equals("timeshift")) {
            return timeshift(seg.get(1), seg.get(2), seg.get(3), seg.get(4), seg.get(5).replaceAll("\\..*", ""));
        }
        return null;
    }

    // ---- lines ----

    private JsonObject line(String user, String pass) {
        for (JsonElement e : s.accounts.getAsJsonArray("lines")) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "username").equals(user) && str(l, "password").equals(pass)) return l;
        }
        return null;
    }

    private String status(JsonObject line) {
        if (line.has("status")) return str(line, "status");
        return s.expired(line) ? "Expired" : "Active";
    }

    private JsonObject accountInfo(JsonObject line, Req r) {
        JsonObject o = new JsonObject(), u = new JsonObject(), srv = new JsonObject();
        o.add("user_info", u);
        if (line == null) {
            u.addProperty("auth", 0);
            return o;
        }
        String status = status(line);
        u.addProperty("username", str(line, "username"));
        u.addProperty("password", str(line, "password"));
        u.addProperty("message", status.equals("Active") ? "" : "Line is " + status.toLowerCase());
        u.addProperty("auth", 1);
        u.addProperty("status", status);
        u.addProperty("exp_date", String.valueOf(s.expiresAt(line)));
        u.addProperty("is_trial", String.valueOf(line.get("is_trial").getAsInt()));
        // Fixed at 0 for every line, while a provider reports how many connections the line has
        // open.
        u.addProperty("active_cons", "0");
        u.addProperty("created_at", String.valueOf(s.startSeconds - line.get("created_days_ago").getAsLong() * StubServers.DAY));
        u.addProperty("max_connections", String.valueOf(line.get("max_connections").getAsInt()));
        JsonArray formats = new JsonArray();
        formats.add("m3u8");
        formats.add("ts");
        u.add("allowed_output_formats", formats);
        String host = r.host(), port = host.contains(":") ? host.substring(host.indexOf(':') + 1) : "80";
        srv.addProperty("url", host.replaceAll(":.*", ""));
        srv.addProperty("port", port);
        srv.addProperty("https_port", "443");
        srv.addProperty("server_protocol", "http");
        srv.addProperty("rtmp_port", "8880");
        srv.addProperty("timezone", "UTC");
        srv.addProperty("timestamp_now", now());
        srv.addProperty("time_now", StubServers.date(now()));
        o.add("server_info", srv);
        return o;
    }

    // ---- player_api.php ----

    private Reply playerApi(Req r) {
        JsonObject line = line(r.p("username"), r.p("password"));
        String action = r.p("action");
        if (action == null || line == null || !status(line).equals("Active")) return Reply.json(200, accountInfo(line, r));
        String cat = r.p("category_id");
        switch (action) {
            case "get_live_categories": return Reply.json(200, categories("live_categories"));
            case "get_vod_categories": return Reply.json(200, categories("vod_categories"));
            case "get_series_categories": return Reply.json(200, categories("series_categories"));
            case "get_live_streams": return Reply.json(200, list("live", cat, r));
            case "get_vod_streams": return Reply.json(200, list("movies", cat, r));
            case "get_series": return Reply.json(200, list("series", cat, r));
            case "get_vod_info": return Reply.json(200, vodInfo(r.p("vod_id"), r));
            case "get_series_info": return Reply.json(200, seriesInfo(r.p("series_id"), r));
            case "get_short_epg": return Reply.json(200, epgListings(r.p("stream_id"), true, r.p("limit")));
            case "get_simple_data_table": return Reply.json(200, epgListings(r.p("stream_id"), false, null));
            default: return Reply.json(400, StubServers.msg("Unknown action " + action));
        }
    }

    private JsonArray categories(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.catalogue.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("parent_id", 0);
            out.add(c);
        }
        return out;
    }

    /** Streams of "live", "movies" or "series", optionally of one category, in the provider's item form. */
    private JsonArray list(String key, String categoryId, Req r) {
        JsonArray out = new JsonArray();
        JsonArray all = s.catalogue.getAsJsonArray(key);
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (categoryId == null || categoryId.isEmpty() || str(c, "category_id").equals(categoryId)) {
                out.add(item(key, c, i, r));
            }
        }
        return out;
    }

    private JsonObject item(String key, JsonObject c, int index, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("num", index + 1);
        o.addProperty("name", str(c, "name"));
        String icon = r.origin() + "/img/" + key + "-" + (key.equals("series") ? str(c, "series_id") : str(c, "stream_id")) + ".png";
        if (key.equals("series")) {
            o.addProperty("series_id", c.get("series_id").getAsInt());
            o.addProperty("cover", icon);
            for (String f : new String[]{"plot", "cast", "director", "genre", "releaseDate"}) o.addProperty(f, str(c, f));
            o.addProperty("last_modified", String.valueOf(s.startSeconds - (index + 1) * StubServers.DAY));
            o.add("backdrop_path", new JsonArray());
            o.addProperty("youtube_trailer", "");
            JsonObject first = c.getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject();
            o.addProperty("episode_run_time", String.valueOf(first.get("duration_secs").getAsInt() / 60));
        } else {
            o.addProperty("stream_type", key.equals("live") ? "live" : "movie");
            o.addProperty("stream_id", c.get("stream_id").getAsInt());
            o.addProperty("stream_icon", icon);
            o.addProperty("added", String.valueOf(s.startSeconds - (index + 1) * StubServers.DAY));
            o.addProperty("is_adult", "0");
            o.addProperty("custom_sid", "");
            o.addProperty("direct_source", "");
            if (key.equals("live")) {
                o.addProperty("epg_channel_id", str(c, "epg_channel_id"));
                o.addProperty("tv_archive", c.get("tv_archive").getAsInt());
                o.addProperty("tv_archive_duration", c.get("tv_archive_duration").getAsInt());
            } else {
                o.addProperty("container_extension", str(c, "container_extension"));
            }
        }
        if (c.has("rating")) {
            o.addProperty("rating", str(c, "rating"));
            o.addProperty("rating_5based", Math.round(c.get("rating").getAsDouble() * 5) / 10.0);
        }
        o.addProperty("category_id", str(c, "category_id"));
        JsonArray ids = new JsonArray();
        ids.add(Integer.parseInt(str(c, "category_id")));
        o.add("category_ids", ids);
        return o;
    }

    private JsonObject find(String key, String idField, String id) {
        for (JsonElement e : s.catalogue.getAsJsonArray(key)) {
            if (str(e.getAsJsonObject(), idField).equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject vodInfo(String id, Req r) {
        JsonObject o = new JsonObject(), m = find("movies", "stream_id", String.valueOf(id));
        if (m == null) {
            o.add("info", new JsonArray());
            o.add("movie_data", new JsonArray());
            return o;
        }
        JsonObject item = item("movies", m, 0, r), info = new JsonObject(), data = new JsonObject();
        info.addProperty("movie_image", item.get("stream_icon").getAsString());
        info.addProperty("tmdb_id", str(m, "tmdb_id"));
        info.addProperty("name", str(m, "name"));
        info.addProperty("o_name", str(m, "name"));
        for (String f : new String[]{"plot", "cast", "director", "genre", "releasedate", "rating"}) info.addProperty(f, str(m, f));
        info.addProperty("duration_secs", m.get("duration_secs").getAsInt());
        info.addProperty("duration", hms(m.get("duration_secs").getAsInt()));
        JsonArray backdrop = new JsonArray();
        backdrop.add(item.get("stream_icon").getAsString());
        info.add("backdrop_path", backdrop);
        for (String f : new String[]{"stream_id", "name", "added", "category_id", "container_extension", "custom_sid", "direct_source"}) {
            data.add(f, item.get(f));
        }
        o.add("info", info);
        o.add("movie_data", data);
        return o;
    }

    private JsonObject seriesInfo(String id, Req r) {
        JsonObject o = new JsonObject(), c = find("series", "series_id", String.valueOf(id));
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        o.add("seasons", seasons);
        o.add("episodes", episodes);
        if (c == null) {
            o.add("info", new JsonArray());
            return o;
        }
        JsonObject info = item("series", c, 0, r);
        o.add("info", info);
        for (JsonElement se : c.getAsJsonArray("seasons")) {
            JsonObject season = se.getAsJsonObject(), so = new JsonObject();
            int n = season.get("season_number").getAsInt();
            JsonArray eps = new JsonArray();
            int num = 0;
            for (JsonElement ee : season.getAsJsonArray("episodes")) {
                JsonObject e = ee.getAsJsonObject(), eo = new JsonObject(), ei = new JsonObject();
                eo.addProperty("id", str(e, "id"));
                eo.addProperty("episode_num", ++num);
                eo.addProperty("title", String.format("%s - S%02dE%02d - %s", str(c, "name"), n, num, str(e, "title")));
                eo.addProperty("container_extension", str(e, "container_extension"));
                ei.addProperty("duration_secs", e.get("duration_secs").getAsInt());
                ei.addProperty("duration", hms(e.get("duration_secs").getAsInt()));
                ei.addProperty("movie_image", r.origin() + "/img/episode-" + str(e, "id") + ".png");
                ei.addProperty("plot", str(e, "plot"));
                ei.addProperty("rating", str(c, "rating"));
                ei.addProperty("releasedate", str(c, "releaseDate"));
                eo.add("info", ei);
                eo.addProperty("custom_sid", "");
                eo.addProperty("added", info.get("last_modified").getAsString());
                eo.addProperty("season", n);
                eo.addProperty("direct_source", "");
                eps.add(eo);
            }
            episodes.add(String.valueOf(n), eps);
            so.addProperty("air_date", str(c, "releaseDate"));
            so.addProperty("episode_count", eps.size());
            so.addProperty("id", n);
            so.addProperty("name", "Season " + n);
            so.addProperty("overview", "");
            so.addProperty("season_number", n);
            so.addProperty("cover", info.get("cover").getAsString());
            so.addProperty("cover_big", info.get("cover").getAsString());
            seasons.add(so);
        }
        return o;
    }

    // ---- programme guide ----

    /** Programmes of a channel from the start of the oldest archive day (at least yesterday) to the end of tomorrow, cycling its schedule. */
    private List<JsonObject> programmes(JsonObject ch) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray plan = ch.getAsJsonArray("schedule");
        long today = now() / StubServers.DAY * StubServers.DAY;
        long t = today - Math.max(1, ch.get("tv_archive_duration").getAsInt()) * StubServers.DAY;
        for (int i = 0; t < today + 2 * StubServers.DAY; i++) {
            JsonObject p = plan.get(i % plan.size()).getAsJsonObject(), o = new JsonObject();
            long stop = t + p.get("length_min").getAsLong() * 60;
            o.addProperty("id", String.valueOf(ch.get("stream_id").getAsInt() * 100000 + i));
            o.addProperty("title", str(p, "title"));
            o.addProperty("description", str(p, "desc"));
            o.addProperty("start_timestamp", t);
            o.addProperty("stop_timestamp", stop);
            out.add(o);
            t = stop;
        }
        return out;
    }

    private boolean inArchive(JsonObject ch, long start, long stop) {
        return ch.get("tv_archive").getAsInt() == 1 && stop <= now()
                && start >= now() - ch.get("tv_archive_duration").getAsLong() * StubServers.DAY;
    }

    /** get_short_epg (coming programmes, limit default 4) or get_simple_data_table (all, with now_playing and has_archive). */
    private JsonObject epgListings(String streamId, boolean coming, String limit) {
        JsonObject o = new JsonObject(), ch = find("live", "stream_id", String.valueOf(streamId));
        JsonArray rows = new JsonArray();
        o.add("epg_listings", rows);
        if (ch == null) return o;
        int max = limit == null || limit.isEmpty() ? (coming ? 4 : Integer.MAX_VALUE) : Integer.parseInt(limit);
        Base64.Encoder b64 = Base64.getEncoder();
        for (JsonObject p : programmes(ch)) {
            long start = p.get("start_timestamp").getAsLong(), stop = p.get("stop_timestamp").getAsLong();
            if ((coming && stop <= now()) || rows.size() >= max) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("id").getAsString());
            row.addProperty("epg_id", ch.get("stream_id").getAsString());
            row.addProperty("title", b64.encodeToString(str(p, "title").getBytes(StandardCharsets.UTF_8)));
            row.addProperty("lang", "en");
            row.addProperty("start", StubServers.date(start));
            row.addProperty("end", StubServers.date(stop));
            row.addProperty("description", b64.encodeToString(str(p, "description").getBytes(StandardCharsets.UTF_8)));
            row.addProperty("channel_id", str(ch, "epg_channel_id"));
            row.addProperty("start_timestamp", String.valueOf(start));
            row.addProperty("stop_timestamp", String.valueOf(stop));
            if (!coming) {
                row.addProperty("now_playing", start <= now() && now() < stop ? 1 : 0);
                row.addProperty("has_archive", inArchive(ch, start, stop) ? 1 : 0);
            }
            rows.add(row);
        }
        return o;
    }

    private Reply xmltv(Req r) {
        Reply refused = refuse(line(r.p("username"), r.p("password")));
        if (refused != null) return refused;
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stand-in\">\n");
        for (JsonElement e : s.catalogue.getAsJsonArray("live")) {
            JsonObject ch = e.getAsJsonObject();
            x.append(" <channel id=\"").append(xml(str(ch, "epg_channel_id"))).append("\"><display-name>").append(xml(str(ch, "name")))
                    .append("</display-name><icon src=\"").append(r.origin()).append("/img/live-").append(str(ch, "stream_id")).append(".png\"/></channel>\n");
        }
        for (JsonElement e : s.catalogue.getAsJsonArray("live")) {
            JsonObject ch = e.getAsJsonObject();
            for (JsonObject p : programmes(ch)) {
                x.append(" <programme start=\"").append(XMLTV.format(Instant.ofEpochSecond(p.get("start_timestamp").getAsLong())))
                        .append("\" stop=\"").append(XMLTV.format(Instant.ofEpochSecond(p.get("stop_timestamp").getAsLong())))
                        .append("\" channel=\"").append(xml(str(ch, "epg_channel_id"))).append("\"><title>").append(xml(str(p, "title")))
                        .append("</title><desc>").append(xml(str(p, "description"))).append("</desc></programme>\n");
            }
        }
        return Reply.text(200, "application/xml", x.append("</tv>\n").toString());
    }

    // ---- M3U and media ----

    private Reply m3u(Req r) {
        String user = r.p("username"), pass = r.p("password");
        Reply refused = refuse(line(user, pass));
        if (refused != null) return refused;
        String liveExt = List.of("m3u8", "hls").contains(String.valueOf(r.p("output"))) ? "m3u8" : "ts";
        StringBuilder m = new StringBuilder("#EXTM3U\n");
        String base = r.origin() + "/";
        for (JsonElement e : s.catalogue.getAsJsonArray("live")) {
            JsonObject c = e.getAsJsonObject();
            entry(m, str(c, "epg_channel_id"), str(c, "name"), base + "img/live-" + str(c, "stream_id") + ".png",
                    category("live_categories", c), base + "live/" + user + "/" + pass + "/" + str(c, "stream_id") + "." + liveExt);
        }
        for (JsonElement e : s.catalogue.getAsJsonArray("movies")) {
            JsonObject c = e.getAsJsonObject();
            entry(m, "", str(c, "name"), base + "img/movies-" + str(c, "stream_id") + ".png", category("vod_categories", c),
                    base + "movie/" + user + "/" + pass + "/" + str(c, "stream_id") + "." + str(c, "container_extension"));
        }
        for (JsonElement e : s.catalogue.getAsJsonArray("series")) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement se : c.getAsJsonArray("seasons")) {
                int n = se.getAsJsonObject().get("season_number").getAsInt(), num = 0;
                for (JsonElement ee : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = ee.getAsJsonObject();
                    entry(m, "", String.format("%s S%02d E%02d", str(c, "name"), n, ++num), base + "img/series-" + str(c, "series_id") + ".png",
                            category("series_categories", c), base + "series/" + user + "/" + pass + "/" + str(ep, "id") + "." + str(ep, "container_extension"));
                }
            }
        }
        return Reply.text(200, "audio/x-mpegurl", m.toString());
    }

    private static void entry(StringBuilder m, String tvgId, String name, String logo, String group, String url) {
        m.append("#EXTINF:-1 tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append("\",").append(name).append('\n').append(url).append('\n');
    }

    private String category(String key, JsonObject item) {
        for (JsonElement e : s.catalogue.getAsJsonArray(key)) {
            if (str(e.getAsJsonObject(), "category_id").equals(str(item, "category_id"))) return str(e.getAsJsonObject(), "category_name");
        }
        return "";
    }

    /** 401 for unknown credentials, 403 for a line that is not active, else null. */
    private Reply refuse(JsonObject line) {
        if (line == null) return Reply.text(401, "text/plain", "Invalid username or password\n");
        String st = status(line);
        return st.equals("Active") ? null : Reply.text(403, "text/plain", "Line is " + st.toLowerCase() + "\n");
    }

    private Reply stream(String kind, String user, String pass, String file) {
        Reply refused = refuse(line(user, pass));
        if (refused != null) return refused;
        String id = file.replaceAll("\\..*", ""), ext = file.contains(".") ? file.substring(file.indexOf('.') + 1) : "ts";
        boolean known = kind.equals("live") ? find("live", "stream_id", id) != null
                : kind.equals("movie") ? find("movies", "stream_id", id) != null : episodeExists(id);
        return known ? media(ext, id) : Reply.text(404, "text/plain", "No " + kind + " stream " + id + "\n");
    }

    private boolean episodeExists(String id) {
        for (JsonElement c : s.catalogue.getAsJsonArray("series")) {
            for (JsonElement se : c.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement e : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (str(e.getAsJsonObject(), "id").equals(id)) return true;
                }
            }
        }
        return false;
    }

    /** /timeshift/{user}/{pass}/{minutes}/{yyyy-MM-dd:HH-mm}/{id}.ts: served when the span lies in the channel's archive. */
    private Reply timeshift(String user, String pass, String minutes, String start, String id) {
        Reply refused = refuse(line(user, pass));
        if (refused != null) return refused;
        JsonObject ch = find("live", "stream_id", String.valueOf(id));
        long from = LocalDateTime.parse(start, SHIFT).toEpochSecond(ZoneOffset.UTC);
        if (ch == null || !inArchive(ch, from, from + Long.parseLong(minutes) * 60)) {
            return Reply.text(404, "text/plain", "Not in the archive of stream " + id + "\n");
        }
        return media("ts", id);
    }

    /** Media bytes of the container the extension names: an HLS playlist, MPEG-TS packets, or an MP4/Matroska header. */
    private static Reply media(String ext, String id) {
        // A .m3u8 request gets a playlist of three entries that all name {id}.ts beside it, so for
        // /live/u/p/7.m3u8 each entry leads to /live/u/p/7.ts and the zero-filled reply below,
        // while a provider's playlist points at segments holding the channel's video.
        if (ext.equals("m3u8")) {
            StringBuilder h = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:")
                    .append(now() / 10).append('\n');
            for (int i = 0; i < 3; i++) h.append("#EXTINF:10.0,\n").append(id).append(".ts\n");
            return Reply.text(200, "application/vnd.apple.mpegurl", h.toString());
        }
        // Each packet gets only its four-byte header and the rest stays zero, so a player finds
        // the container's framing but no picture or sound, while a provider's stream carries the
        // programme itself.
        byte[] b = new byte[188 * 64];
        if (ext.equals("ts")) {
            for (int i = 0; i < b.length; i += 188) {
                b[i] = 0x47;
                b[i + 1] = 0x1F;
                b[i + 2] = (byte) 0xFF;
                b[i + 3] = 0x10;
            }
            return new Reply(200, "video/mp2t", b);
        }
        // Only these leading bytes are set and the rest is zero, so the file names its container
        // but holds no track to play, unlike a provider's film or episode file.
        byte[] head = ext.equals("mkv") ? new byte[]{0x1A, 0x45, (byte) 0xDF, (byte) 0xA3}
                : new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
        System.arraycopy(head, 0, b, 0, head.length);
        return new Reply(200, ext.equals("mkv") ? "video/x-matroska" : "video/mp4", b);
    }

    /** A 96x96 PNG in a colour taken from the file name. */
    static Reply image(String name) {
        // Every artwork link gets a flat square of one colour, the same colour for the same file
        // name, while a provider links real posters and channel logos.
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0x7F7F7F | 0x404040;
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ---- OneStream ----

    /** POST /os/auth (username, password) gives an auth_token; GET /os/{kind}?token=[&id=][&search=] gives {"content": ...}. */
    private Reply oneStream(Req r, String kind) {
        if (kind.equals("auth")) {
            JsonObject line = line(r.p("username"), r.p("password"));
            if (line == null || !status(line).equals("Active")) {
                JsonObject o = new JsonObject(), err = new JsonObject();
                err.addProperty("message", line == null ? "Invalid username or password" : "Line is " + status(line).toLowerCase());
                o.add("errors", err);
                return Reply.json(line == null ? 401 : 403, o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("auth_token", s.newToken("os", str(line, "username") + "\n" + str(line, "password")));
            return Reply.json(200, o);
        }
        String acc = s.account(r, "os");
        JsonObject line = acc == null ? null : line(acc.split("\n")[0], acc.split("\n")[1]);
        if (line == null || !status(line).equals("Active")) {
            JsonObject o = new JsonObject(), err = new JsonObject();
            err.addProperty("message", line == null ? "Invalid token" : "Line is expired");
            o.add("errors", err);
            return Reply.json(401, o);
        }
        String id = r.p("id"), search = r.p("search");
        JsonElement content;
        switch (kind) {
            case "live_categories": case "vod_categories": case "series_categories":
                content = categories(kind);
                break;
            case "live": case "vod": case "movie": case "series": {
                String key = kind.equals("live") ? "live" : kind.equals("series") ? "series" : "movies";
                if (id != null && !key.equals("live")) {
                    content = key.equals("series") ? seriesInfo(id, r) : vodInfo(id, r);
                    break;
                }
                JsonArray items = new JsonArray();
                for (JsonElement e : list(key, r.p("category_id"), r)) {
                    JsonObject it = e.getAsJsonObject();
                    if ((search == null || str(it, "name").toLowerCase().contains(search.toLowerCase()))
                            && (id == null || str(it, "stream_id").equals(id))) {
                        it.add("categories", it.get("category_ids"));
                        items.add(it);
                    }
                }
                content = items;
                break;
            }
            case "epg": case "catchup":
                content = epgListings(id, kind.equals("epg"), r.p("limit")).get("epg_listings");
                break;
            default:
                return Reply.json(404, StubServers.msg("Unknown OneStream list " + kind));
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        return Reply.json(200, o);
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String hms(int secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
