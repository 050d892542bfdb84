/*
 * Sets PaintUtils.fontSizeLevel and the line, paragraph and title spacing for it. Levels 0 and 1
 * have their own values, and any other level, negative ones included, takes the widest set;
 * defaultSpacing is 1.2 for every level.
 */
package app.reader.chapter;

import app.text.paint.PaintUtils;

public class TextSizeConfig {
    public static void applyFontSize(int level) {
        PaintUtils.fontSizeLevel = level;
        if (PaintUtils.fontSizeLevel == 0) {
            PaintUtils.lineSpacing = 1.4f;
            PaintUtils.paragraphSpacing = 2f;
            PaintUtils.titleSpacing = 2.8f;
        } else if (PaintUtils.fontSizeLevel == 1) {
            PaintUtils.lineSpacing = 1.7f;
            PaintUtils.paragraphSpacing = 2.2f;
            PaintUtils.titleSpacing = 3.2f;
        } else {
            PaintUtils.lineSpacing = 1.9f;
            PaintUtils.paragraphSpacing = 2.6f;
            PaintUtils.titleSpacing = 3.4f;
        }
        PaintUtils.defaultSpacing = 1.2f;
    }
}
