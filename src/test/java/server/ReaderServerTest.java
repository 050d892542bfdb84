package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReaderServerTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = ReaderServer.start();
    }

    @Test
    public void searchFindsTheBooksOfEachWord() throws Exception {
        Set<String> river = bids(call("zxsearch/result?key=river&page=1", null));
        Set<String> empire = bids(call("zxsearch/result?key=Empire&page=1", null));
        assertEquals(3, river.size());
        assertEquals(3, empire.size());
        river.retainAll(empire);
        assertTrue(river.isEmpty());
        assertEquals(1, call("zxsearch/result?key=nothinglikethis", null).get("resultState").getAsInt());
    }

    @Test
    public void searchResultsComeInPagesOfTen() throws Exception {
        JsonObject first = call("zxsearch/result?key=story&page=1", null);
        JsonObject last = call("zxsearch/result?key=story&page=4", null);
        assertEquals(4, first.get("totalPage").getAsInt());
        assertEquals(10, first.getAsJsonArray("cardlist").size());
        assertEquals(6, last.getAsJsonArray("cardlist").size());
        Set<String> overlap = bids(first);
        overlap.retainAll(bids(last));
        assertTrue(overlap.isEmpty());
    }

    @Test
    public void agreementSignsAreKeptPerTokenAndOldVersionsNeedSigningAgain() throws Exception {
        String query = "nsp_svc=as.user.query&request=" + enc("{}") + "&access_token=";
        assertEquals(0, call("agreement/sign", query + "t1").getAsJsonArray("signInfo").size());
        String sign = "nsp_svc=as.user.sign&access_token=t1&request=" + enc("{\"signInfo\":["
                + "{\"agrType\":119,\"isAgree\":true,\"latestVersion\":\"3\"},{\"agrType\":10010,\"isAgree\":true,\"latestVersion\":\"1\"}]}");
        assertEquals(0, call("agreement/sign", sign).get("errorCode").getAsInt());
        JsonArray records = call("agreement/sign", query + "t1").getAsJsonArray("signInfo");
        assertEquals(2, records.size());
        assertFalse(records.get(0).getAsJsonObject().get("needSign").getAsBoolean());
        assertTrue(records.get(1).getAsJsonObject().get("needSign").getAsBoolean());
        assertEquals(0, call("agreement/sign", query + "t2").getAsJsonArray("signInfo").size());
    }

    private static Set<String> bids(JsonObject result) {
        Set<String> out = new HashSet<>();
        for (JsonElement card : result.getAsJsonArray("cardlist")) out.add(card.getAsJsonObject().get("bid").getAsString());
        return out;
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** GET, or a form POST when form is given. */
    private static JsonObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return new JsonParser().parse(b.toString("UTF-8")).getAsJsonObject();
        }
    }
}
