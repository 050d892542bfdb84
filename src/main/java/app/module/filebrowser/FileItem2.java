/*
 * Represents one row of the file browser: display name, its letter initials, extension, size
 * label, optional File, tag, and a kind code that the adapter maps to icons and click behaviour.
 * Items sort by initials, and toString gives the name that the section indexer reads.
 */
package app.module.filebrowser;

import com.qq.reader.core.utils.PingyinOfChinese;

import java.io.File;
import java.text.Collator;
import java.util.Locale;

public class FileItem2 implements Comparable<FileItem2>{
    public int kind;
    public String initials;
    public String name = "";
    public String extension = "";
    public String sizeLabel = "";
    public File file = null;
    public String tag;
    /**
     * checkState is stored apart from kind; nothing in this class ties the two.
     */
    public int checkState;
    public Collator collator;

    // kind: 0 未选中, 1 已选中, 2 已勾选, 3 已加入书架并选中, 4 已添加
    public FileItem2(String name, int kind, String extension, String sizeLabel) {
        collator = Collator.getInstance(Locale.US);
        this.kind = kind;
        this.name = name;
        // Initials are computed only here, so later writes to the public name field leave sorting
        // on the old initials.
        initials = PingyinOfChinese.getAllFirstLetter(this.name);
        this.extension = extension;
        this.sizeLabel = sizeLabel;
    }

    public String getTag() {
        return tag;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getInitials() {
        return initials;
    }

    public String getName() {
        return name;
    }

    public String getExtension() {
        return extension;
    }

    public String getSizeLabel() {
        return sizeLabel;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getKind() {
        return kind;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    public int compareTo(FileItem2 another) {
        if (this.name == null) throw new IllegalArgumentException();
        // Orders by initials, not by name, using this item's US-locale collator. A null name on
        // this item throws IllegalArgumentException.
        return this.collator.compare(this.initials, another.getInitials());
    }
}
