package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server stand-in computes its answers from its data: different words find different books. */
public class ReaderServerTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // start returns the base URL, and paths are appended to it with no leading slash.
        base = ReaderServer.start();
    }

    @Test
    public void searchFindsTheBooksOfEachWord() throws Exception {
        Set<String> river = bids(call("zxsearch/result?key=river&page=1"));
        Set<String> empire = bids(call("zxsearch/result?key=Empire&page=1"));
        assertEquals(3, river.size());
        assertEquals(3, empire.size());
        // retainAll keeps only bids found by both words; an empty set means the two results share
        // no book.
        river.retainAll(empire);
        assertTrue(river.isEmpty());
        // A word matching nothing is checked by its resultState of 1 only; its cardlist is not
        // read.
        assertEquals(1, call("zxsearch/result?key=nothinglikethis").get("resultState").getAsInt());
    }

    private static Set<String> bids(JsonObject result) {
        Set<String> out = new HashSet<>();
        for (JsonElement card : result.getAsJsonArray("cardlist")) out.add(card.getAsJsonObject().get("bid").getAsString());
        return out;
    }

    private static JsonObject call(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return new JsonParser().parse(b.toString("UTF-8")).getAsJsonObject();
        }
    }
}
