package com.qq.reader.bookhandle.download.task.book;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Whole-book download address: a free book downloads whole; a book not bought only as its trial edition. */
@RunWith(RobolectricTestRunner.class)
public class ObtainDownloadUrlWorkerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    @Test
    public void freeBookDownloadsWholeAndAPaidOneOnlyAsTrial() throws Exception {
        ObtainDownloadUrlResult free = ask("100001");
        assertTrue(free.getDownloadUrl(), free.getDownloadUrl().endsWith("/book/file/100001.txt"));
        assertTrue(read(free.getDownloadUrl()).contains("Chapter 6"));

        // the purchase check stays: no address of the whole book, only where to buy it and the trial edition
        ObtainDownloadUrlResult paid = ask("100002");
        assertTrue(paid.getDownloadUrl() == null || paid.getDownloadUrl().isEmpty());
        assertTrue(paid.getBuyUrl(), paid.getBuyUrl().startsWith("unitehnreader://nativepage/book/detail?bid=100002"));
        String trial = read(paid.getTrialDownurl());
        assertTrue(trial.contains("Chapter 3"));
        assertFalse(trial.contains("Chapter 4"));
    }

    private static ObtainDownloadUrlResult ask(String bookId) {
        ObtainDownloadUrlResult result = new ObtainDownloadUrlResult(bookId);
        result.setFormat("txt");
        result.setChannel("");
        new ObtainDownloadUrlWorker(RuntimeEnvironment.getApplication(), result).run();
        return result;
    }

    /** The text of the file at the address, unpacked as the app's download installs it (FileUtils.unZipEncrptedFile). */
    private static String read(String url) throws Exception {
        java.io.File packed = java.io.File.createTempFile("book", ".tmp");
        java.io.File text = java.io.File.createTempFile("book", ".txt");
        try (InputStream in = new URL(url).openStream()) {
            java.nio.file.Files.copy(in, packed.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        com.qq.reader.core.utils.FileUtils.unZipEncrptedFile(packed.getPath(), text.getPath(), true);
        try (java.util.zip.ZipFile epub = new java.util.zip.ZipFile(text)) {
            // the trial edition is an epub: its pages' text
            StringBuilder pages = new StringBuilder();
            for (java.util.zip.ZipEntry e : java.util.Collections.list(epub.entries())) {
                pages.append(new String(epub.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            }
            return pages.toString();
        } catch (java.util.zip.ZipException notAnEpub) {
            return new String(java.nio.file.Files.readAllBytes(text.toPath()), StandardCharsets.UTF_8);
        }
    }
}
