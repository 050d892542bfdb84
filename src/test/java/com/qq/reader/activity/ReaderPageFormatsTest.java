/*
 * Builds epub, umd and teb book files in a temporary folder, opens each one through OpenBook with
 * a mark, and checks the reader page's text, page turns, read percent, directory and bookmarks.
 * Book files come from epub, oneChapterEpub, spacedEpub and umd; umd writes its byte stream
 * through segment, block, ints, le and zlib. Before a book can be opened from the top activity,
 * the launcher is walked through start, Agree and Start reading, either in open or inline. Taps go
 * to the top page view, which is mBookpage's last child, as a down and an up event 50 ms apart.
 */
package com.qq.reader.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.login.service.LoginHelper;
import com.qq.reader.Launcher;
import com.qq.reader.common.drm.Drm;
import com.qq.reader.common.drm.teb.TeaTool;
import com.qq.reader.common.drm.teb.TebReader;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.common.mark.LocalBookHelper;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.talmero.kernel.epublib.QEPubPageWrapper;
import com.qq.reader.talmero.model.BookUmd;

import format.epub.view.LineInfo;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** R2: epub and umd books opened from their shelf marks show their pages and turn them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPageFormatsTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    /**
     * newFile throws if the name already exists in the folder, so each file helper can run only
     * once per test; the folder is removed after every test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Launcher app = new Launcher();

    /** An epub of two chapters: the first long enough for several pages. */
    private File epub() throws Exception {
        // Each of the first chapter's 40 paragraphs carries its number, an escaped ampersand and
        // CJK text. This lets a later test check that every paragraph shows exactly once, in
        // order, after the entity is decoded.
        StringBuilder one = new StringBuilder("<html><body><h1>Chapter One</h1>");
        for (int i = 1; i <= 40; i++) {
            one.append("<p>").append(i).append(" The quick brown fox jumps over the lazy dog &amp; 春眠不觉晓。</p>");
        }
        File f = dir.newFile("fox.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            put(zip, "mimetype", "application/epub+zip");
            // The container points to OEBPS/content.opf, whose spine lists c1 before c2; that
            // spine order fixes the chapter order.
            put(zip, "META-INF/container.xml", "<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/>"
                    + "</rootfiles></container>");
            put(zip, "OEBPS/content.opf", "<package xmlns=\"http://www.idpf.org/2007/opf\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Fox epub</dc:title></metadata><manifest>"
                    + "<item id=\"c1\" href=\"one.xhtml\"/><item id=\"c2\" href=\"text/two.xhtml\"/></manifest>"
                    + "<spine><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
            put(zip, "OEBPS/one.xhtml", one.append("</body></html>").toString());
            // The image link is relative to the chapter's folder OEBPS/text, so it resolves to
            // OEBPS/img/fox.png, which is the entry written just below.
            put(zip, "OEBPS/text/two.xhtml", "<html><body><h1>Chapter Two</h1><p>The end.</p>"
                    + "<img src=\"../img/fox.png\"/></body></html>");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // A blank 40 by 60 pixel PNG; a later test expects the image's line to be 60 high.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            zip.putNextEntry(new ZipEntry("OEBPS/img/fox.png"));
            zip.write(png.toByteArray());
            zip.closeEntry();
        }
        return f;
    }

    /**
     * A text umd: title, content length, two zlib content blocks (stored second block first, the
     * index naming their order) and the end segment; paragraphs end with U+2029.
     */
    private File umd(String text) throws Exception {
        return umd(text, null);
    }

    /** The same with chapters: segment 0x83's block holds their offsets in the text, 0x84's their titles. */
    private File umd(String text, String[] titles) throws Exception {
        // Newlines become U+2029 before encoding, and both are one UTF-16 unit, so character index
        // i stays at byte 2*i. The chapter offsets written below rely on this.
        byte[] content = text.replace("\n", "\u2029").getBytes(StandardCharsets.UTF_16LE);
        // Rounds down to an even byte count so the split never cuts a UTF-16 unit: for example, 14
        // bytes gives 14/4*2 = 6, so the blocks hold 6 and 8 bytes.
        int half = content.length / 4 * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        le(out, 0xDE9A9B89);
        segment(out, 0x01, new byte[]{1, 0, 0});
        segment(out, 0x02, "Fox umd".getBytes(StandardCharsets.UTF_16LE));
        segment(out, 0x0B, ints(content.length));
        // The second half's block (key 202) is written before the first (key 201), so the text
        // comes out in order only if the reader follows index block 300, which lists 201 and then
        // 202.
        block(out, 202, zlib(java.util.Arrays.copyOfRange(content, half, content.length)));
        block(out, 201, zlib(java.util.Arrays.copyOfRange(content, 0, half)));
        segment(out, 0x81, ints(300));
        block(out, 300, ints(201, 202));
        if (titles != null) {
            ByteArrayOutputStream offsets = new ByteArrayOutputStream(), names = new ByteArrayOutputStream();
            for (String title : titles) {
                // Offsets are in bytes. indexOf finds the first occurrence, so each title must
                // first appear at its own chapter line. For example, "Noon" follows "Dawn\n" and
                // 40 lines of 45 chars, so it sits at index 1805 and gets offset 3610.
                le(offsets, text.indexOf(title) * 2);
                byte[] name = title.getBytes(StandardCharsets.UTF_16LE);
                // Each title is written as its byte count in one byte, followed by its UTF-16LE
                // bytes; "Noon" gives 8 and then 8 bytes.
                names.write(name.length);
                names.write(name, 0, name.length);
            }
            segment(out, 0x83, ints(301));
            block(out, 301, offsets.toByteArray());
            segment(out, 0x84, ints(302));
            block(out, 302, names.toByteArray());
        }
        // The stream ends with segment 0x0C holding a zero int.
        segment(out, 0x0C, ints(0));
        File f = dir.newFile("fox.umd");
        Files.write(f.toPath(), out.toByteArray());
        return f;
    }

    /**
     * Writes a five-byte header ('#', the id as two little-endian bytes, a zero, and a one-byte
     * length that counts the header), then the data. The length is kept to its low 8 bits, so data
     * must stay within 250 bytes; ints(300) gives a length byte of 9.
     */
    private static void segment(ByteArrayOutputStream out, int id, byte[] data) {
        out.write('#');
        out.write(id);
        out.write(id >> 8);
        out.write(0);
        out.write(data.length + 5);
        out.write(data, 0, data.length);
    }

    /**
     * Writes '$', the 4-byte little-endian key, and a 4-byte length that counts this 9-byte
     * header, then the data.
     */
    private static void block(ByteArrayOutputStream out, int key, byte[] data) {
        out.write('$');
        le(out, key);
        le(out, data.length + 9);
        out.write(data, 0, data.length);
    }

    /**
     * Packs each value as 4 little-endian bytes, so ints(201, 202) yields 8 bytes.
     */
    private static byte[] ints(int... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int v : values) {
            le(out, v);
        }
        return out.toByteArray();
    }

    /**
     * Each write keeps the low 8 bits of the shifted value, least significant byte first: 300
     * becomes 2C 01 00 00.
     */
    private static void le(ByteArrayOutputStream out, int v) {
        for (int i = 0; i < 4; i++) {
            out.write(v >> (8 * i));
        }
    }

    /**
     * A default Deflater writes the zlib header and trailer. A single deflate call fills a buffer
     * 64 bytes larger than the input, and only the n bytes written are kept.
     */
    private static byte[] zlib(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] buf = new byte[data.length + 64];
        int n = deflater.deflate(buf);
        deflater.end();
        return java.util.Arrays.copyOf(buf, n);
    }

    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    /**
     * Coordinates are relative to v; the same point is sent for both the down and the up event.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the book file through the app's book opener with the mark the shelf's local import makes of it. */
    private ReaderPageActivity open(File f) throws Exception {
        // OpenBook starts from the top activity, so the agreement and first-run screens must be
        // passed first. The final assertion fails the test if no reader page opened.
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        Mark mark = LocalBookHelper.buildLocalMark(f.getName(), f.getAbsolutePath());
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", mark), app.top());
        app.step("shot " + f.getName());
        assertTrue(String.valueOf(app.top()), app.top() instanceof ReaderPageActivity);
        return (ReaderPageActivity) app.top();
    }

    @Test
    public void opensAnEpubBookAndTurnsPages() throws Exception {
        ReaderPageActivity reader = open(epub());
        assertTrue(reader.isPageLoaded());
        assertTrue(app.texts().toString(), String.join(" ", app.texts()).contains("Fox epub"));
        // lines follow each other without their breaks
        String first = reader.getPageText();
        assertTrue(first, first.replace(" ", "").startsWith("ChapterOne1Thequickbrownfox"));

        // The top page view, which takes the touch events, is mBookpage's last child.
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        // A tap on the right tenth turns forward, and a tap on the left tenth turns back to the
        // same text.
        tap(page, page.getWidth() * 0.9f, page.getHeight() / 2f);
        String second = reader.getPageText();
        assertNotEquals(first, second);
        assertTrue(reader.mBookCore.getCurReadPercent() > 0);
        app.step("shot epub-page2");
        tap(page, page.getWidth() * 0.1f, page.getHeight() / 2f);
        assertEquals(first, reader.getPageText());

        // every paragraph shows once, in order; the second chapter starts on a page of its own
        StringBuilder all = new StringBuilder(first);
        // Counts the pages after the first up to the one that starts "Chapter Two". That page is
        // not appended, so the loop stops on it.
        int pages = 0;
        while (reader.nextPage() && !reader.getPageText().startsWith("Chapter Two")) {
            all.append(reader.getPageText());
            pages++;
        }
        StringBuilder expected = new StringBuilder("ChapterOne");
        for (int i = 1; i <= 40; i++) {
            expected.append(i).append("Thequickbrownfoxjumpsoverthelazydog&春眠不觉晓。");
        }
        // Spaces are stripped from both sides, so only the order and content of the words count;
        // &amp; must have been decoded to &.
        assertEquals(expected.toString(), all.toString().replace(" ", ""));
        assertEquals("ChapterTwoTheend.", reader.getPageText().replace(" ", ""));
        // the chapter's image (a link relative to its file) stands on its own line, at its size
        List<LineInfo> lines = ((QEPubPageWrapper) reader.mBookCore.getPageWrapper()).getCurPage().getLineInfos();
        // The image url is the epub path followed by a colon and the resolved entry name.
        assertTrue(lines.get(lines.size() - 1).image.url, lines.get(lines.size() - 1).image.url.endsWith("fox.epub:OEBPS/img/fox.png"));
        assertEquals(60f, lines.get(lines.size() - 1).getHeight(), 0.1f);
        // Chapter Two's page is the last one, so nextPage returns false there and the read percent
        // is close to 1.
        assertFalse(reader.nextPage());
        assertEquals(1.0, reader.mBookCore.getCurReadPercent(), 0.05);
        // and back, page by page, to the first
        while (reader.lastPage()) {
            pages--;
        }
        // With N pages in chapter one, going forward counts N-1, and going back takes N steps from
        // the Chapter Two page. The result is -1: for N=4, 3-4.
        assertEquals(-1, pages);
        assertEquals(first, reader.getPageText());
    }

    /** An emoji (a surrogate pair) in an epub paragraph is laid out as one word, not as two halves. */
    @Test
    public void anEmojiInAnEpubStaysOneWord() throws Exception {
        ReaderPageActivity reader = open(oneChapterEpub("emoji.epub", "one.xhtml",
                "<h1>Chapter One</h1><p>The fox \uD83E\uDD8A smiles.</p>"));
        assertTrue(reader.isPageLoaded());
        boolean found = false;
        for (LineInfo line : ((QEPubPageWrapper) reader.mBookCore.getPageWrapper()).getCurPage().getLineInfos()) {
            for (LineInfo.Item item : line.items) {
                // Each item's text is rebuilt from its word's chars, starting at word.offset plus
                // item.start. found is set only if a single item holds both surrogates.
                String text = new String(item.word.data, item.word.offset + item.start, item.length);
                found |= text.equals("\uD83E\uDD8A");
            }
        }
        assertTrue(reader.getPageText(), found);
    }

    /** R9: a tap on a picture of an epub page shows it full screen. */
    @Test
    public void aTapOnAPictureOfTheBookShowsItFullScreen() throws Exception {
        ReaderPageActivity reader = open(epub());
        // nextPage returns false on the last page, which holds the picture.
        while (reader.nextPage()) {
            // to the last page, the picture's
        }
        // Starts at the top padding, adds the full height of each line above the image, then adds
        // half the image line's height to aim at its middle.
        float y = com.qq.reader.module.readpage.PagePaintContext.getPaddingTop();
        for (LineInfo line : ((QEPubPageWrapper) reader.mBookCore.getPageWrapper()).getCurPage().getLineInfos()) {
            if (line.image != null) {
                y += line.getHeight() / 2;
                break;
            }
            y += line.getFullHeight();
        }
        View page = reader.mBookpage.getChildAt(reader.mBookpage.getChildCount() - 1);
        tap(page, page.getWidth() / 2f, y);
        app.step("shot epub-picture");
        assertTrue(String.valueOf(app.top()), app.top() instanceof format.epub.ImageViewActivity);
    }

    @Test
    public void opensAUmdBookAndTurnsPages() throws Exception {
        StringBuilder text = new StringBuilder();
        // Sixty numbered paragraphs give more than one page, which the assertion on pages checks.
        for (int i = 1; i <= 60; i++) {
            text.append("第").append(i).append("段 The quick brown fox jumps over the lazy dog, 春眠不觉晓。\n");
        }
        ReaderPageActivity reader = open(umd(text.toString()));
        assertTrue(reader.isPageLoaded());
        String first = reader.getPageText();
        assertTrue(first, first.startsWith("第1段 The quick"));
        assertTrue(reader.mBookCore.getInput().getCurBook() instanceof BookUmd);
        assertEquals("", reader.mBookCore.getCurReadPageNumber()); // umd pages show no page number
        // every paragraph shows once, in order, and back to the first page
        StringBuilder all = new StringBuilder(first);
        // Counts every forward turn; turning back must undo exactly as many to end at 0 on the
        // first page.
        int pages = 0;
        while (reader.nextPage()) {
            pages++;
            all.append(reader.getPageText());
        }
        assertTrue(pages > 1);
        // All whitespace is dropped so that line breaks from the layout do not count.
        assertEquals(text.toString().replaceAll("\\s", ""), all.toString().replaceAll("\\s", ""));
        while (reader.lastPage()) {
            pages--;
        }
        assertEquals(0, pages);
        assertEquals(first, reader.getPageText());
    }

    /** R4: the directory lists an epub's chapters (its headings); the one picked is shown. */
    @Test
    public void directoryListsEpubChaptersAndOpensThePickedOne() throws Exception {
        pickChapter(open(epub()), "Chapter Two");
    }

    /** A one-chapter epub: its manifest names the chapter by href, its file is the href decoded. */
    private File oneChapterEpub(String name, String href, String body) throws Exception {
        File f = dir.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f))) {
            put(zip, "mimetype", "application/epub+zip");
            put(zip, "META-INF/container.xml", "<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/>"
                    + "</rootfiles></container>");
            put(zip, "OEBPS/content.opf", "<package xmlns=\"http://www.idpf.org/2007/opf\"><metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + name + "</dc:title></metadata><manifest>"
                    + "<item id=\"c1\" href=\"" + href + "\"/></manifest><spine><itemref idref=\"c1\"/></spine></package>");
            // Only %20 is turned into a space in the entry name, while the manifest keeps the
            // encoded href, so the chapter is found only if the reader decodes the href.
            put(zip, "OEBPS/" + href.replace("%20", " "), "<html><body>" + body + "</body></html>");
        }
        return f;
    }

    /** A chapter file whose name has a space (its href percent-encoded), with an empty heading. */
    private File spacedEpub() throws Exception {
        return oneChapterEpub("spaced.epub", "chapter%20one.xhtml",
                "<h1>Chapter One</h1><p>The quick brown fox.</p><h2></h2><p>The lazy dog.</p>");
    }

    /** A chapter whose manifest href is percent-encoded opens. */
    @Test
    public void opensAnEpubChapterWhoseHrefIsPercentEncoded() throws Exception {
        ReaderPageActivity reader = open(spacedEpub());
        assertTrue(reader.isPageLoaded());
        String text = reader.getPageText().replace(" ", "");
        assertTrue(text, text.startsWith("ChapterOneThequickbrownfox."));
    }

    /** R4: an empty heading makes no chapter: the paragraph after it stays out of the directory. */
    @Test
    public void directoryLeavesOutTheParagraphAfterAnEmptyHeading() throws Exception {
        showDirectory(open(spacedEpub()));
        assertTrue(app.texts().toString(), app.texts().contains("Chapter One"));
        // The paragraph after the empty h2 must not turn into a directory row.
        assertFalse(app.texts().toString(), app.texts().contains("The lazy dog."));
    }

    /** R4: the directory lists a umd's chapters (the chapter lines of its text); the one picked is shown. */
    @Test
    public void directoryListsUmdChaptersAndOpensThePickedOne() throws Exception {
        StringBuilder text = new StringBuilder();
        // Three chapters, each headed by a line such as "第1章 Fox 1" and followed by 40 lines. No
        // titles are passed, so the directory has to come from these lines of the text.
        for (int c = 1; c <= 3; c++) {
            text.append("第").append(c).append("章 Fox ").append(c).append("\n");
            for (int i = 1; i <= 40; i++) {
                text.append("The quick brown fox jumps over the lazy dog.\n");
            }
        }
        pickChapter(open(umd(text.toString())), "第3章 Fox 3");
    }

    /** R4: the directory lists a umd's own chapters (offsets and titles); a bookmark row shows its chapter. */
    @Test
    public void directoryListsTheUmdsOwnChaptersAndABookmarksChapter() throws Exception {
        String[] titles = {"Dawn", "Noon", "Dusk"};
        StringBuilder text = new StringBuilder();
        for (String title : titles) {
            text.append(title).append("\n");
            for (int i = 1; i <= 40; i++) {
                text.append("The quick brown fox jumps over the lazy dog.\n");
            }
        }
        // Passing the titles writes segments 0x83 and 0x84, so the directory comes from the file's
        // own offsets and titles.
        ReaderPageActivity reader = open(umd(text.toString(), titles));
        pickChapter(reader, "Noon");
        // The bookmark is added one page into Noon, the second chapter, so its row should show
        // 第2章.
        reader.nextPage();
        assertTrue(reader.addBookmark());
        reader.openDirectory();
        app.step("shot umd-directory");
        // As in showDirectory, the focus change builds the directory's tabs before the bookmark
        // tab is clicked.
        app.top().onWindowFocusChanged(true);
        app.step("click rdoBookmark");
        app.step("shot umd-bookmarks");
        assertTrue(app.texts().toString(), app.texts().contains("第2章"));
    }

    /**
     * Expects the same reader activity back, with its page starting at the picked title.
     */
    private void pickChapter(ReaderPageActivity reader, String title) throws Exception {
        showDirectory(reader);
        app.step("click " + title);
        assertTrue(String.valueOf(app.top()), app.top() == reader);
        assertTrue(reader.getPageText(), reader.getPageText().startsWith(title));
    }

    private void showDirectory(ReaderPageActivity reader) throws Exception {
        reader.openDirectory();
        app.step("shot directory-opening");
        // the system gives the new screen the window focus; the list's tabs are built then
        app.top().onWindowFocusChanged(true);
        app.step("shot directory");
        app.step("shot directory-listed");
    }

    /** R1: a teb book (an epub TEA-encrypted with its book key, then its trailer) opens only with its licence on this device. */
    @Test
    public void opensATebBookWithItsLicenceOnly() throws Exception {
        // The epub bytes are encrypted in place with the key made from "book-key", and the trailer
        // is then appended after them.
        byte[] epub = Files.readAllBytes(epub().toPath());
        encrypt(epub, TeaTool.keyFromString("book-key"));
        ByteArrayOutputStream teb = new ByteArrayOutputStream();
        teb.write(epub);
        teb.write(TebReader.MAGIC);
        teb.write(new byte[]{0, 0, 0, 0, 0, 0, 0, 101, 0, 0, 0, 1}); // encrypted with the book key, an epub, version 1
        File f = dir.newFile("fox.teb");
        Files.write(f.toPath(), teb.toByteArray());
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // There is no licence file beside the book yet, so the reader page opens but loads no
        // page.
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", new Mark().setBookName("Fox teb")
                .setBookPath(f.getAbsolutePath()).setType(3).setEncoding(101)), app.top());
        app.step("shot teb-no-licence");
        assertFalse(((ReaderPageActivity) app.top()).isPageLoaded());
        // the licence: this device among the book's readers and the book key, encrypted with the user's uin
        String json = new org.json.JSONObject().put("readid", new org.json.JSONArray().put(SysDeviceUtils.getIMEI()))
                .put("pwd", "book-key").put("max", 1).toString();
        // Pads with spaces to a multiple of 8 so that every block is encrypted. A JSON of 61 chars
        // has 61 % 8 = 5 and gets 3 spaces, making 64; a length already divisible by 8 gets 8
        // more. Byte and char counts match only while the JSON is ASCII.
        byte[] licence = (json + "        ".substring(json.length() % 8)).getBytes(StandardCharsets.UTF_8);
        // The licence is encrypted with a key derived from the logged-in user's uin, so it only
        // works for that user.
        encrypt(licence, TeaTool.initIdentifyFileKey(LoginHelper.getLoginUin(app.top())));
        Files.write(new File(Drm.getKeyFilePath(f.getAbsolutePath())).toPath(), licence);
        // Leaves the reader that failed to load before opening the book again, now with its
        // licence.
        app.step("back");
        OpenBook.openBook(new Intent().putExtra("com.qq.reader.mark", new Mark().setBookName("Fox teb")
                .setBookPath(f.getAbsolutePath()).setType(3).setEncoding(101)), app.top());
        app.step("shot teb");
        ReaderPageActivity reader = (ReaderPageActivity) app.top();
        assertTrue(reader.isPageLoaded());
        assertTrue(reader.getPageText(), reader.getPageText().replace(" ", "").startsWith("ChapterOne1Thequickbrownfox"));
    }

    /**
     * Encrypts each whole 8-byte block in place with TEA. A tail shorter than 8 bytes stays plain:
     * for 20 bytes, bytes 0 to 15 are encrypted and bytes 16 to 19 are not.
     */
    private static void encrypt(byte[] data, int[] key) {
        for (int i = 0; i + 8 <= data.length; i += 8) {
            System.arraycopy(TeaTool.encrypt(java.util.Arrays.copyOfRange(data, i, i + 8), key), 0, data, i, 8);
        }
    }
}
