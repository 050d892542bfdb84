package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import static server.Routes.obj;

/**
 * The social part's endpoints, computed from stubs/server/data/social.json and the catalogue: the plug-in list
 * (PluginListTask "plugin/list", answered in full unless the client already holds the server's serial number).
 */
final class SocialRoutes {
    private final ReaderServer s;
    final JsonObject data;

    SocialRoutes(ReaderServer s) {
        this.s = s;
        try (InputStream in = SocialRoutes.class.getResourceAsStream("/data/social.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register() {
        s.routes.put("plugin/list", this::pluginList);
    }

    /**
     * plugin/list, POST {"serialnumber"}: body code 1 when the client's serial number is the server's (its stored list
     * is current), else code 0 with the categories ("pluginCategorys") and the plug-ins ("pluginlist", each under
     * "plugin") and the serial number the client stores.
     */
    Object pluginList(ReaderServer.Request r) {
        String serial = data.get("pluginSerial").getAsString();
        JsonObject req = r.json();
        String held = req.has("serialnumber") ? req.get("serialnumber").getAsString() : r.get("serialnumber", "");
        JsonObject body = new JsonObject();
        if (serial.equals(held)) {
            body.addProperty("code", 1);
            return obj("code", 0, "body", body);
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("pluginCategories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(obj("cid", c.get("cid"), "cname", c.get("cname"), "cdesc", c.get("cdesc"), "imgUrl", "",
                    "onlist", c.get("onlist")));
        }
        JsonArray plugins = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("plugins")) {
            JsonObject p = e.getAsJsonObject();
            int price = p.get("price").getAsInt();
            JsonObject plugin = obj("pid", p.get("pid"), "pversion", p.get("pversion"), "name", p.get("name"),
                    "desc", p.get("desc"), "size", String.valueOf(p.get("size").getAsLong()), "enable", "1",
                    "cid", p.get("cid"), "icon", "", "img", "", "free", price == 0 ? "0" : "1",
                    "price", String.valueOf(price), "type", p.get("type"),
                    "plugin_latest_version", p.get("pversion"), "plugin_all_version", p.get("pversion"),
                    "pSerialnumber", serial);
            plugins.add(obj("plugin", plugin));
        }
        body.addProperty("code", 0);
        body.addProperty("serialnumber", serial);
        body.add("pluginCategorys", categories);
        body.add("pluginlist", plugins);
        return obj("code", 0, "body", body);
    }
}
