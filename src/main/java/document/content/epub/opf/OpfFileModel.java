/*
 * Parses an epub's package document into its metadata, manifest and spine. read first finds the
 * package path in META-INF/container.xml and takes its directory as baseDir. parsePackage then
 * fills the public fields in one pull-parser pass and turns the spine's idrefs into entry names
 * through resolve. Any failure while opening or parsing makes read return null, so a returned
 * model always has opfPath set.
 */
package document.content.epub.opf;

import android.net.Uri;
import android.util.Xml;

import com.tencent.mars.xlog.Log;

import document.content.epub.file.BookFile;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The package document (OPF) of an epub: metadata, manifest and reading order (spine). Paths of
 * the spine are entry names inside the archive.
 */
public class OpfFileModel {
    public static final String CONTAINER = "META-INF/container.xml";

    /**
     * One manifest item; each field is the raw attribute value and may be null when that attribute
     * is missing.
     */
    public static class Item {
        public final String id;
        public final String href;
        public final String mediaType;
        public final String properties;

        public Item(String id, String href, String mediaType, String properties) {
            this.id = id;
            this.href = href;
            this.mediaType = mediaType;
            this.properties = properties;
        }
    }

    public final BookFile archive;
    /**
     * Entry name of the package document, such as "OEBPS/content.opf"; baseDir is then "OEBPS/",
     * or empty when the document sits at the archive root.
     */
    public String opfPath;
    public String baseDir = "";
    public String title;
    public String language;
    public String coverId;
    public String tocId;
    public final List<String> creators = new ArrayList<>();
    public final List<String> subjects = new ArrayList<>();
    /**
     * Keyed by item id; items without an id are not stored.
     */
    public final Map<String, Item> manifest = new HashMap<>();
    /**
     * Entry names in reading order, already resolved against baseDir; duplicate itemrefs are kept.
     */
    public final List<String> spine = new ArrayList<>();

    public OpfFileModel(BookFile archive) {
        this.archive = archive;
    }

    /**
     * Reads the package document of archive; null when it has none or it cannot be parsed.
     */
    public static OpfFileModel read(BookFile archive) {
        if (archive == null) {
            return null;
        }
        OpfFileModel model = new OpfFileModel(archive);
        try {
            String opf = model.findPackagePath();
            if (opf == null) {
                return null;
            }
            model.opfPath = opf;
            int slash = opf.lastIndexOf('/');
            model.baseDir = slash >= 0 ? opf.substring(0, slash + 1) : "";
            model.parsePackage();
            return model;
        } catch (Exception e) {
            Log.e("OpfFileModel", "read " + archive.getPath() + " failed: " + e);
            return null;
        }
    }

    private String findPackagePath() throws Exception {
        // Closing this entry stream also closes the archive's ZipFile.
        InputStream in = archive.getChild(CONTAINER).getInputStream();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // The first rootfile wins; its full-path is null when the attribute is missing,
                // which read treats as having no package.
                if (event == XmlPullParser.START_TAG && "rootfile".equals(localName(parser.getName()))) {
                    return parser.getAttributeValue(null, "full-path");
                }
            }
            return null;
        } finally {
            in.close();
        }
    }

    private void parsePackage() throws Exception {
        InputStream in = archive.getChild(opfPath).getInputStream();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            // Idrefs are gathered first and resolved after the pass, so the spine does not depend
            // on the manifest coming before it.
            List<String> itemRefs = new ArrayList<>();
            String text = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = localName(parser.getName());
                    // text holds only the last text run since the latest tag; resetting it here
                    // and at each end tag keeps one element's text from reaching another element's
                    // end tag.
                    text = null;
                    if ("item".equals(name)) {
                        String id = parser.getAttributeValue(null, "id");
                        Item item = new Item(id, parser.getAttributeValue(null, "href"),
                                parser.getAttributeValue(null, "media-type"),
                                parser.getAttributeValue(null, "properties"));
                        if (id != null) {
                            manifest.put(id, item);
                        }
                        // There are two cover rules: an EPUB 3 item whose properties hold
                        // cover-image, or an EPUB 2 meta named cover. Whichever comes later in the
                        // document sets coverId.
                        if (item.properties != null && item.properties.contains("cover-image")) {
                            coverId = id;
                        }
                    } else if ("itemref".equals(name)) {
                        String idref = parser.getAttributeValue(null, "idref");
                        if (idref != null) {
                            itemRefs.add(idref);
                        }
                    } else if ("spine".equals(name)) {
                        tocId = parser.getAttributeValue(null, "toc");
                    } else if ("meta".equals(name) && "cover".equals(parser.getAttributeValue(null, "name"))) {
                        coverId = parser.getAttributeValue(null, "content");
                    }
                } else if (event == XmlPullParser.TEXT) {
                    text = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    String name = localName(parser.getName());
                    // Whitespace between tags trims to empty and is ignored, so container tags
                    // such as metadata set nothing.
                    String value = text == null ? null : text.trim();
                    if (value != null && value.length() > 0) {
                        // Only the first title and the first language are kept, while every
                        // creator and subject is added.
                        if ("title".equals(name) && title == null) {
                            title = value;
                        } else if ("language".equals(name) && language == null) {
                            language = value;
                        } else if ("creator".equals(name)) {
                            creators.add(value);
                        } else if ("subject".equals(name)) {
                            subjects.add(value);
                        }
                    }
                    text = null;
                }
            }
            for (String idref : itemRefs) {
                Item item = manifest.get(idref);
                // Idrefs with no manifest item, or whose item has no href, are dropped from the
                // spine.
                if (item != null && item.href != null) {
                    spine.add(resolve(item.href));
                }
            }
        } finally {
            in.close();
        }
    }

    private static String localName(String name) {
        // Strips a namespace prefix, so "dc:title" matches "title"; a null name stays null.
        int colon = name == null ? -1 : name.indexOf(':');
        return colon >= 0 ? name.substring(colon + 1) : name;
    }

    /**
     * Entry name of href, relative to the package document.
     */
    public String resolve(String href) {
        String path = href;
        // Worked case: baseDir "OEBPS/" and href "../Text/c%201.html#p3" lose the fragment, decode
        // to "OEBPS/../Text/c 1.html", and normalise to "Text/c 1.html".
        int hash = path.indexOf('#');
        if (hash >= 0) {
            path = path.substring(0, hash);
        }
        path = baseDir + Uri.decode(path);
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            // Empty and "." segments are skipped, which also collapses double slashes; a ".." with
            // nothing left to remove is dropped.
            if (part.length() == 0 || ".".equals(part)) {
                continue;
            }
            if ("..".equals(part)) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else {
                parts.add(part);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public String getTitle() {
        return title;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getCreators() {
        // Read-only views of the live lists, so they show values added by a later parse.
        return Collections.unmodifiableList(creators);
    }

    public List<String> getSubjects() {
        return Collections.unmodifiableList(subjects);
    }

    public BookFile getArchive() {
        return archive;
    }

    /**
     * Cover image item, or null.
     */
    public Item getCoverItem() {
        // Also null when coverId names no manifest item.
        return coverId == null ? null : manifest.get(coverId);
    }

    public List<String> getChapterPaths() {
        return Collections.unmodifiableList(spine);
    }

    public int getChapterCount() {
        return spine.size();
    }

    /**
     * Full path ("archive:entry") of spine item index.
     */
    public String getChapterPath(int index) {
        // index must lie between 0 and getChapterCount() - 1, or List.get throws; the result looks
        // like "/sdcard/a.epub:OEBPS/c1.html".
        return archive.getChild(spine.get(index)).getPath();
    }
}
