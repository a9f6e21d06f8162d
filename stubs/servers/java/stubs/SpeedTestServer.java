// Stand-in for the speed-test service that the settings' speed test uses: its config (where the client
// is), its server list, and on each server the latency file, the test images to download and the upload
// url. The client's place and the servers come from stubdata/speedtest.json; an image is random bytes,
// two per pixel of the size its name gives; an upload answers with the number of bytes it received.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SpeedTestServer {
    private static final Pattern IMAGE = Pattern.compile("/speedtest/random(\\d+)x(\\d+)\\.jpg");
    private final JsonObject data = StubServers.load("speedtest.json");
    private final Random random = new Random();

    StubServers.Reply handle(StubServers.Req r) {
        String p = r.path;
        if (p.equals("/speedtest-config.php")) {
            JsonObject c = data.getAsJsonObject("client");
            return xml("<settings><client ip=\"" + r.remote + "\" lat=\"" + c.get("lat").getAsString() + "\" lon=\""
                    + c.get("lon").getAsString() + "\" isp=\"" + c.get("isp").getAsString() + "\"/></settings>");
        }
        if (p.equals("/speedtest-servers-static.php")) {
            StringBuilder s = new StringBuilder("<settings><servers>");
            for (JsonElement e : data.getAsJsonArray("servers")) {
                JsonObject server = e.getAsJsonObject();
                String host = server.get("host").getAsString();
                s.append("<server url=\"http://").append(host).append("/speedtest/upload.php\"");
                for (String f : new String[]{"lat", "lon", "name", "country", "cc", "sponsor"}) {
                    s.append(' ').append(f).append("=\"").append(server.get(f).getAsString()).append('"');
                }
                s.append(" host=\"").append(host).append(":8080\"/>");
            }
            return xml(s.append("</servers></settings>").toString());
        }
        if (p.equals("/speedtest/latency.txt")) return StubServers.Reply.text(200, "text/plain", "test=test");
        Matcher m = IMAGE.matcher(p);
        if (m.matches()) {
            byte[] image = new byte[Integer.parseInt(m.group(1)) * Integer.parseInt(m.group(2)) * 2];
            random.nextBytes(image);
            return new StubServers.Reply(200, "image/jpeg", image);
        }
        if (p.equals("/speedtest/upload.php") && r.method.equals("POST")) {
            return StubServers.Reply.text(200, "text/plain", "size=" + r.size);
        }
        return StubServers.Reply.json(404, StubServers.msg("No such endpoint: " + r.method + " " + p));
    }

    private static StubServers.Reply xml(String text) {
        return StubServers.Reply.text(200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + text);
    }
}
