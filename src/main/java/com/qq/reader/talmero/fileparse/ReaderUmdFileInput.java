package com.qq.reader.talmero.fileparse;

import app.mark.factory.MarkFactory;
import app.reader.text.UmdInputStream;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.talmero.model.IBook;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The input of a UMD book file. A text UMD keeps its content as UTF-16LE text in zlib-compressed
 * blocks; the book's text is unpacked once into a cache file (paragraph separators become line
 * breaks) and read from there as UTF-16LE text. Its pages show no page number, and read aloud
 * parses it as UMD text (TextComposer).
 * <p>
 * The file: the magic 0xDE9A9B89, then segments "#" (id u16, flag u8, length u8 counting the 5
 * bytes of its head, data) and data blocks "$" (key u32, length u32 counting the 9 bytes of its
 * head, data). Segment 0x81 names the keys of the content blocks in their order; segments that
 * have a block of their own (0x81..0x87) carry its key as data. The block of segment 0x83 holds the
 * chapters' offsets in the text, that of 0x84 their titles (a length byte, then UTF-16LE); they
 * are kept as the chapter marks of the unpacked text, which the directory lists. All numbers are
 * little-endian.
 */
public class ReaderUmdFileInput extends ReaderTxtFileInput {

    private static final int MAGIC = 0xDE9A9B89;
    private static final int SEGMENT_CONTENT_INDEX = 0x81;
    private static final int SEGMENT_CHAPTER_OFFSETS = 0x83;
    private static final int SEGMENT_CHAPTER_TITLES = 0x84;
    private static final int SEGMENT_END = 0x0C;
    /** The UTF-16LE encoding code of the unpacked text. */
    private static final int ENCODING_UTF16LE = 1;

    public ReaderUmdFileInput(IBook book, String umdPath) throws IOException {
        super(book, unpack(umdPath), ENCODING_UTF16LE);
    }

    /** The cache file with the UMD's text, written on first use; an IOException when it is no text UMD. */
    static String unpack(String umdPath) throws IOException {
        File umd = new File(umdPath);
        File dir = new File(AppConstant.ROOT_PATH + "umd/");
        File text = new File(dir, umdPath.hashCode() + "_" + umd.length() + "_" + umd.lastModified() + ".txt");
        if (text.exists()) {
            return text.getPath();
        }
        Map<Integer, byte[]> segments = new HashMap<>();
        byte[] content = readContent(umd, segments);
        dir.mkdirs();
        File part = new File(dir, text.getName() + ".part");
        try (FileOutputStream out = new FileOutputStream(part)) {
            for (int i = 0; i + 1 < content.length; i += 2) {
                if (content[i] == 0x29 && content[i + 1] == 0x20) {
                    content[i] = '\n';
                    content[i + 1] = 0;
                }
            }
            out.write(content);
        }
        if (!part.renameTo(text)) {
            part.delete();
            throw new IOException("cannot write umd text " + text);
        }
        keepChapters(umd.getName(), text, segments.get(SEGMENT_CHAPTER_OFFSETS), segments.get(SEGMENT_CHAPTER_TITLES));
        return text.getPath();
    }

    /** The UMD's chapters, each at its offset with its title, as the chapter marks of its text file. */
    private static void keepChapters(String name, File text, byte[] offsets, byte[] titles) {
        if (offsets == null || offsets.length < 4) {
            return;
        }
        Mark[] chapters = new Mark[offsets.length / 4];
        for (int i = 0, t = 0; i < chapters.length; i++) {
            String title = "";
            if (titles != null && t < titles.length) {
                int n = Math.min(titles[t] & 0xFF, titles.length - t - 1);
                title = new String(titles, t + 1, n, StandardCharsets.UTF_16LE);
                t += n + 1;
            }
            chapters[i] = MarkFactory.fromFile(name, text.getPath(), text.length())
                    .setStartPoint(le(offsets, i * 4) & 0xFFFFFFFFL).setEncoding(ENCODING_UTF16LE).setDescriptionStr(title);
        }
        BookmarkHandle.getInstance().addBookmark(text.getPath(), chapters, true);
    }

    private static byte[] readContent(File umd, Map<Integer, byte[]> segments) throws IOException {
        UmdInputStream in = new UmdInputStream(new RandomAccessFile(umd, "r"));
        try {
            if (in.readInt() != MAGIC) {
                throw new IOException("not a umd file: " + umd);
            }
            Map<Integer, byte[]> blocks = new LinkedHashMap<>();
            Map<Integer, Integer> owned = new HashMap<>();
            int indexKey = 0;
            long length = in.file.length();
            while (in.getPosition() < length) {
                int tag = in.readUnsignedByte();
                if (tag == '#') {
                    int id = in.readUnsignedShort();
                    in.readUnsignedByte();
                    byte[] data = new byte[Math.max(0, in.readUnsignedByte() - 5)];
                    in.readBytes(data);
                    if (id == SEGMENT_END) {
                        break;
                    }
                    if (id >= SEGMENT_CONTENT_INDEX && data.length == 4) {
                        owned.put(le(data, 0), id);
                        if (id == SEGMENT_CONTENT_INDEX) {
                            indexKey = le(data, 0);
                        }
                    }
                } else if (tag == '$') {
                    int key = in.readInt();
                    byte[] data = new byte[Math.max(0, in.readInt() - 9)];
                    in.readBytes(data);
                    blocks.put(key, data);
                } else {
                    throw new IOException("bad umd segment " + tag + " in " + umd);
                }
            }
            List<byte[]> parts = new ArrayList<>();
            byte[] index = blocks.get(indexKey);
            if (index != null) {
                for (int i = 0; i + 3 < index.length; i += 4) {
                    parts.add(blocks.get(le(index, i)));
                }
            } else {
                for (Map.Entry<Integer, byte[]> e : blocks.entrySet()) {
                    if (!owned.containsKey(e.getKey())) {
                        parts.add(e.getValue());
                    }
                }
            }
            for (Map.Entry<Integer, Integer> e : owned.entrySet()) {
                segments.put(e.getValue(), blocks.get(e.getKey()));
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            for (byte[] part : parts) {
                if (part != null) {
                    inflate(part, text);
                }
            }
            return text.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void inflate(byte[] data, ByteArrayOutputStream out) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        byte[] buf = new byte[32768];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException("bad umd content block", e);
        } finally {
            inflater.end();
        }
    }

    private static int le(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | (bytes[offset + 1] & 0xFF) << 8 | (bytes[offset + 2] & 0xFF) << 16 | (bytes[offset + 3] & 0xFF) << 24;
    }
}
