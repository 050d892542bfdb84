package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static server.Routes.obj;

/**
 * The store search screens' own calls (NativeBookStoreBaseSearchActivity and its common, free, month and listen
 * searches), from the catalogue: the words the typed text completes to ("zxautocmp/BookSuggAll?|free?|month?|newaudio?key=")
 * and the request to be told when a book the search did not find is listed (BookReleaseAlertTask, "book/releaseAlert");
 * the books-and-audio search's audio hits ("zxsearch/newaudiosearch", as "zxsearch/listenresult" finds them) and its
 * hot words ("zxsearch/alltypehotkey?changenum=", "zxsearch/audiohotkey?newaudio=1<n>", as the store's hot words).
 */
final class SearchRoutes {
    private final ReaderServer s;

    SearchRoutes(ReaderServer s) {
        this.s = s;
    }

    void register() {
        s.routes.put("zxautocmp/BookSuggAll", r -> suggest(r, Routes.books(s, 0)));
        s.routes.put("zxautocmp/free", r -> suggest(r, Routes.books(s, 0).stream().filter(b -> b.get("free").getAsBoolean()).toList()));
        s.routes.put("zxautocmp/month", r -> suggest(r, Routes.books(s, 0).stream().filter(b -> b.get("vip").getAsBoolean()).toList()));
        s.routes.put("zxautocmp/newaudio", r -> suggest(r, Routes.audio(s)));
        s.routes.put("book/releaseAlert", this::releaseAlert);
        // the books-and-audio search's audio tab
        s.routes.put("zxsearch/newaudiosearch", r -> new StoreRoutes(s).search(r, true));
        // the books-and-audio search home's hot words: the screen appends its rotation index to the last parameter
        s.routes.put("zxsearch/alltypehotkey", r -> new StoreRoutes(s).hotWords(r.getInt("changenum", 0), false));
        s.routes.put("zxsearch/audiohotkey", r -> new StoreRoutes(s).hotWords(Math.max(0, r.getInt("newaudio", 1) - 10), true));
    }

    /** key=: the titles (most read first, at most 8) that hold the typed text, as "list" of {"title"}. */
    Object suggest(ReaderServer.Request r, List<JsonObject> items) {
        String key = r.get("key", "").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject b : items) {
            if (!key.isEmpty() && list.size() < 8 && b.get("title").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                list.add(obj("title", b.get("title"), "bid", b.get("id")));
            }
        }
        return obj("code", 0, "key", key, "list", list);
    }

    /** bookname=&authorname=: taken when a book name is given. */
    Object releaseAlert(ReaderServer.Request r) {
        if (r.get("bookname", "").trim().isEmpty()) {
            return obj("code", -1, "errmsg", "No book name");
        }
        return obj("code", 0);
    }
}
