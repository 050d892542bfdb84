package format.epub.common.bookmodel;

import android.net.Uri;

import com.tencent.mars.xlog.Log;

import document.content.epub.file.BookFile;
import document.content.epub.opf.OpfFileModel;
import format.epub.common.cache.FileCache;
import format.epub.common.cache.ResourceCache;
import format.epub.common.text.model.ParagraphCursor;
import format.epub.common.text.model.TextModel;
import format.epub.common.text.model.TextParagraph;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The text model of an epub: the (X)HTML files of its spine, in reading order, parsed into
 * paragraphs. Each block element (p, div, h1..h6, li, ...) and each line break ends a paragraph,
 * an image stands in a paragraph of its own, a heading h1..h6 starts with a control of kind 1..6,
 * and each file but the last ends with an end-of-section paragraph.
 */
public class BookModel {
    private static final Set<String> BLOCKS = new HashSet<>(Arrays.asList("p", "div", "h1", "h2", "h3", "h4",
            "h5", "h6", "li", "blockquote", "pre", "tr", "section", "article", "dt", "dd", "figcaption", "title"));

    public final TextModel textModel = new TextModel();
    public OpfFileModel opf;

    /** Builds the model of the epub at path; null when it is no readable epub. */
    public static BookModel build(String path) {
        BookFile archive = FileCache.get(path);
        OpfFileModel opf = ResourceCache.getPackage(archive);
        if (opf == null) {
            return null;
        }
        BookModel model = new BookModel();
        model.opf = opf;
        int count = opf.getChapterCount();
        for (int i = 0; i < count; i++) {
            String entry = opf.getChapterPaths().get(i);
            try (InputStream in = archive.getChild(entry).getInputStream()) {
                model.readSection(entry, Jsoup.parse(in, null, ""));
            } catch (Exception e) {
                Log.e("BookModel", "cannot read " + entry + ": " + e);
            }
            if (i < count - 1) {
                model.textModel.addParagraph(new TextParagraph(TextParagraph.KIND_END_OF_SECTION));
            }
        }
        return model;
    }

    private final StringBuilder text = new StringBuilder();
    private TextParagraph current;

    private void readSection(final String entry, Document doc) {
        NodeTraversor.traverse(new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                if (node instanceof TextNode) {
                    String s = ((TextNode) node).getWholeText().replaceAll("\\s+", " ");
                    if (text.length() == 0 || text.charAt(text.length() - 1) == ' ') {
                        s = s.replaceFirst("^ ", "");
                    }
                    text.append(s);
                    return;
                }
                if (!(node instanceof Element)) {
                    return;
                }
                String tag = ((Element) node).normalName();
                if (BLOCKS.contains(tag) || "br".equals(tag)) {
                    flush();
                }
                if (tag.length() == 2 && tag.charAt(0) == 'h' && Character.isDigit(tag.charAt(1))) {
                    paragraph().addControl((byte) (tag.charAt(1) - '0'), true);
                } else if ("img".equals(tag) || "image".equals(tag)) {
                    flush();
                    String src = node.hasAttr("src") ? node.attr("src") : node.attr("xlink:href");
                    paragraph().addImage(opf.getArchive().getChild(resolve(entry, src)).getPath());
                    flush();
                }
            }

            @Override
            public void tail(Node node, int depth) {
                if (node instanceof Element && BLOCKS.contains(((Element) node).normalName())) {
                    flush();
                    // A heading that ended with neither text nor image is dropped with its control.
                    if (((Element) node).normalName().matches("h[1-6]")) {
                        current = null;
                    }
                }
            }
        }, doc.body());
        flush();
    }

    /** The entry name of src, a link relative to the file entry. */
    private static String resolve(String entry, String src) {
        try {
            return new URI(null, null, entry, null).resolve(new URI(null, null, Uri.decode(src), null)).getPath();
        } catch (URISyntaxException e) {
            return src;
        }
    }

    private TextParagraph paragraph() {
        if (current == null) {
            current = new TextParagraph(TextParagraph.KIND_TEXT);
        }
        return current;
    }

    /**
     * Ends the paragraph being read; a paragraph with neither text nor image is not added (a
     * heading's control waits for the heading's text until the heading ends).
     */
    private void flush() {
        String s = text.toString().trim();
        text.setLength(0);
        if (s.length() > 0) {
            paragraph().addText(s.toCharArray());
        }
        if (current != null && hasContent(current)) {
            textModel.addParagraph(current);
            current = null;
        }
    }

    private static boolean hasContent(TextParagraph p) {
        if (p.getTextLength() > 0) {
            return true;
        }
        ParagraphCursor c = p.iterator();
        while (c.hasNext()) {
            c.next();
            if (c.getType() == ParagraphCursor.IMAGE) {
                return true;
            }
        }
        return false;
    }

    public void release() {
        opf = null;
    }
}
