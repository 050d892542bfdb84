package com.qq.reader.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.Launcher;
import com.qq.reader.common.readertask.protocol.CheckLocalBookMatchTask;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A local book matched to its online edition: the server's match list shown as cards on /book/mathbook. */
@RunWith(RobolectricTestRunner.class)
public class LocalBookMatchActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void matchScreenShowsTheOnlineEditionOfALocalBook() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");

        CompletableFuture<String> answer = new CompletableFuture<>();
        ReaderTaskHandler.getInstance().addTask(new CheckLocalBookMatchTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long start) {
                answer.complete(json);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                answer.completeExceptionally(e);
            }
        }, "Silent%20River.txt"));
        String json = answer.get(20, TimeUnit.SECONDS);
        // the server matches the file name to the catalogue's title
        assertTrue(json, json.contains("\"title\":\"The Silent River\""));

        // as the reading page's top bar opens it
        Bundle bundle = new Bundle();
        bundle.putString("card_list_data", json);
        bundle.putInt("current_chapter", 2);
        ARouter.getInstance().build("/book/mathbook").with(bundle).navigation(app.top());
        app.step("shot match");
        assertTrue(String.valueOf(app.top()), app.top() instanceof LocalBookMatchActivity);
        assertTrue(String.valueOf(app.texts()), app.texts().contains("Online editions"));
        // one card for each of the catalogue's three books of that title
        assertEquals(3, ((LocalBookMatchActivity) app.top()).cards.size());
        // each card drawn through its binding: the book, its author, the match and the read button
        List<String> texts = app.texts();
        assertTrue(String.valueOf(texts), texts.contains("The Silent River") && texts.contains("Lin Qing")
                && texts.contains("Match 75%") && texts.contains("Continue reading"));
    }
}
