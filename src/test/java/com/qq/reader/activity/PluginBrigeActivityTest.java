package com.qq.reader.activity;

import com.qq.reader.Launcher;
import com.qq.reader.pluginmodule.ui.download.PluginDownloadActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.plugin.model.PluginInfo;
import plugin.download.PluginDownloadManager;

import static org.junit.Assert.assertTrue;

/**
 * R8: a PDF opened from another app goes through OpenBook; with no pdf plug-in installed (the plug-in host is a
 * stand-in, so none can be) it opens the PDF plug-in's download page instead of the plug-in bridge, and its Download
 * ends in the page's failure message (the server has no file for a PDF plug-in).
 */
@RunWith(RobolectricTestRunner.class)
public class PluginBrigeActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void pdfWithoutPluginOpensThePdfPluginsDownloadPage() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        File pdf = File.createTempFile("book", ".pdf");
        pdf.deleteOnExit();
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        app.step("file /sdcard/Books/book.pdf=" + pdf.getPath());
        List<String> texts = app.step("open file:///sdcard/Books/book.pdf");
        assertTrue(String.valueOf(app.top()), app.top() instanceof PluginDownloadActivity);
        // the page shows the server's PDF plug-in once the plug-in list is in
        for (int i = 0; i < 300 && !texts.contains("Download(9.2M)"); i++) texts = app.step("wait 100");
        assertTrue(String.valueOf(texts), texts.contains("PDF reader") && texts.contains("Reads PDF files"));
        texts = app.step("click Download(9.2M)");
        for (int i = 0; i < 300 && !ShadowToast.showedToast("Download failed"); i++) texts = app.step("wait 100");
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("Download failed"));
        texts = app.step("wait 100");
        assertTrue(String.valueOf(texts), texts.contains("Download"));
    }

    /** An internal plug-in (type 5) has no file to download to; the page's release after that must not crash. */
    @Test
    public void leavingAfterAnInternalPluginsFailedDownloadDoesNotCrash() {
        PluginInfo info = new PluginInfo();
        info.userId = "9005";
        info.pluginId = "5";
        PluginDownloadManager manager = new PluginDownloadManager(RuntimeEnvironment.getApplication(), info);
        manager.onResponse("{\"code\":0,\"body\":{\"body\":{\"plugin_url\":\"https://127.0.0.1/p.zip\",\"encryption\":\"\"}}}");
        manager.cancelDownload();
        manager.removeDownload();
    }
}
