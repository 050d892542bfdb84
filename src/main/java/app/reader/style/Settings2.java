/*
 * Keeps one shared reading style: a ParentBox rebuilt from the current text size and line spacing,
 * and a cache of ColorPack decorations keyed by text kind. getColorPack builds a pack on the first
 * request for a kind through createPack and hands back that same object afterwards, so a pack
 * keeps the colour it was built with. reload and getColorPack are synchronized on the instance.
 */
package app.reader.style;

import android.graphics.Color;

import com.qq.reader.common.utils.CommonConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The reading style in effect: the base style built from the reader settings and the decoration
 * of each text kind. Kinds 15 (internal link) and 37 (external link) are underlined in the link
 * colour; the others only take the text colour.
 */
public class Settings2 {
    public static final byte KIND_INTERNAL_LINK = 15;
    public static final byte KIND_EXTERNAL_LINK = 37;
    public static final byte KIND_EMPHASIS = 17;
    public static final byte KIND_STRONG = 18;
    public static final int LINK_COLOR = Color.rgb(0x3C, 0x8E, 0xE6);

    /**
     * Volatile so the double-checked creation in getInstance sees a fully built instance.
     */
    private static volatile Settings2 sInstance;

    public final Map<Byte, ColorPack> colorPacks = new HashMap<>();
    public final Config config = new Config();
    public ParentBox parentBox;

    public static class Config {
        public final ColorOption defaultColor = new ColorOption(Color.BLACK);
    }

    public static Settings2 getInstance() {
        if (sInstance == null) {
            synchronized (Settings2.class) {
                // Checked again under the class lock so two threads racing past the first check
                // create only one instance.
                if (sInstance == null) {
                    sInstance = new Settings2();
                }
            }
        }
        return sInstance;
    }

    public Settings2() {
        reload();
    }

    /**
     * Rebuilds the base style from the current reader settings.
     */
    public synchronized void reload() {
        // Turns the spacing factor into a percentage, e.g. 1.5 becomes 150; the cast drops any
        // fraction.
        int lineSpacePercent = (int) (app.text.paint.PaintUtils.lineSpacing * 100);
        parentBox = new ParentBox(null, (int) CommonConfig.getTextSize(), lineSpacePercent);
        // Each reload replaces the ParentBox, so the configured default colour is copied into the
        // new one.
        parentBox.fallbackColor.setValue(config.defaultColor.getValue());
    }

    public ParentBox getParentBox() {
        return parentBox;
    }

    public Config getConfig() {
        return config;
    }

    public synchronized ColorPack getColorPack(int kind) {
        // Kinds are stored as bytes, so values outside -128..127 wrap: 271 becomes 15 and shares
        // the internal-link pack.
        byte key = (byte) kind;
        ColorPack pack = colorPacks.get(key);
        if (pack == null) {
            pack = createPack(key);
            colorPacks.put(key, pack);
        }
        return pack;
    }

    public ColorPack createPack(byte kind) {
        switch (kind) {
            case KIND_INTERNAL_LINK:
            case KIND_EXTERNAL_LINK: {
                // Both link kinds get the link colour and an underline, while kinds 17 and 18 keep
                // the default colour and add italic or bold.
                ColorPack pack = new ColorPack(kind, LINK_COLOR);
                pack.underline = format.epub.options.ZLBoolean3.B3_TRUE;
                return pack;
            }
            case KIND_EMPHASIS: {
                ColorPack pack = new ColorPack(kind, config.defaultColor.getValue());
                pack.italic = format.epub.options.ZLBoolean3.B3_TRUE;
                return pack;
            }
            case KIND_STRONG: {
                ColorPack pack = new ColorPack(kind, config.defaultColor.getValue());
                pack.bold = format.epub.options.ZLBoolean3.B3_TRUE;
                return pack;
            }
            default:
                // Any other kind takes only the default text colour.
                return new ColorPack(kind, config.defaultColor.getValue());
        }
    }
}
