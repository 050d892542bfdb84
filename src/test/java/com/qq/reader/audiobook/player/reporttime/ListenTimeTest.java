package com.qq.reader.audiobook.player.reporttime;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.qq.reader.Launcher;
import com.qq.reader.audiobook.player.AudioHost;
import com.qq.reader.core.BaseApplication;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.audio.download.MusicActions;
import app.jump.JumpHelper;

import reader.audiobook.listentime.AudioTimeReporter;
import reader.audiobook.listentime.db.ReportInfo;
import reader.audiobook.listentime.db.ReportInfoRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Listen time stored while offline goes to the server when the network comes back (route /audioBookModule/player/reporttime/):
 * the player service listens for it from its start.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenTimeTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AudioHost.prepare();
    }

    private static List<ReportInfo> rows() throws Exception {
        List<List<ReportInfo>> out = new java.util.ArrayList<>();
        Thread read = new Thread(() -> out.add(ReportInfoRepository.getInstance().getAllReports()));
        read.start();
        read.join();
        return out.get(0) == null ? java.util.Collections.emptyList() : out.get(0);
    }

    @Test
    public void listeningOfflineIsStoredForLater() throws Exception {
        JumpHelper.jumpToBook(app.top(), 900001L, 0, null);
        app.step("shot audio-player");
        // the network goes while the first episode plays; the pause records the time listened
        shadowOf(app.top().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AudioHost.service.onStartCommand(new Intent(MusicActions.pauseAction), 0, 1);
        for (int i = 0; i < 100 && rows().isEmpty(); i++) app.step("shot paused");
        List<ReportInfo> rows = rows();
        assertEquals(String.valueOf(rows), 1, rows.size());
        assertEquals(900001L, rows.get(0).getBid());
        assertEquals(1L, rows.get(0).getChapterId());
        assertTrue(String.valueOf(rows.get(0).getTime()), rows.get(0).getTime() > 0);
        // the service ends with the test's process (it drops its network listener, a process-wide registration)
        AudioHost.service.onDestroy();
    }

    @Test
    public void storedTimeIsReportedWhenTheNetworkReturns() throws Exception {
        // what the player stored while offline (it writes from its own thread, as the database requires)
        Thread store = new Thread(() -> {
            ReportInfo today = new ReportInfo(900001L, 1, 60_000L, 0, 0);
            today.setTimestamp(System.currentTimeMillis());
            AudioTimeReporter.updateOrInsertLocal(today);
            ReportInfo stale = new ReportInfo(900002L, 1, 60_000L, 0, 0);
            stale.setTimestamp(System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
            AudioTimeReporter.updateOrInsertLocal(stale);
        });
        store.start();
        store.join();
        app.step("shot main");
        assertEquals(2, rows().size());

        BaseApplication.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.step("shot main");
        app.step("shot main");
        // today's time went to the server, which acknowledged it, so the row is gone; the other day's row is dropped
        assertTrue(String.valueOf(rows()), rows().isEmpty());
    }

    /** waits until the repository has run the writes queued so far */
    private static void drainWrites() {
        try {
            ReportInfoRepository.getInstance().executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void todaysTimeIsNotAddedToAnotherDaysRow() throws Exception {
        // a row left from three days ago, then today's offline listening to the same chapter
        Thread store = new Thread(() -> {
            ReportInfo stale = new ReportInfo(900003L, 1, 60_000L, 0, 0);
            stale.setTimestamp(System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
            AudioTimeReporter.updateOrInsertLocal(stale);
            drainWrites();
            AudioTimeReporter.updateOrInsertLocal(new ReportInfo(900003L, 1, 120_000L, 0, 0));
            drainWrites();
        });
        store.start();
        store.join();
        app.step("shot main");
        List<ReportInfo> rows = rows();
        assertEquals(String.valueOf(rows), 1, rows.size());
        // today's time is kept in a row of today, which reportLocalTime sends rather than drops
        assertEquals(120_000L, rows.get(0).getTime());
        assertTrue(!AudioTimeReporter.isNotSameDay(rows.get(0)));
    }
}
