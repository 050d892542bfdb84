/*
 * Defines a line as tall as the screen, with type 112, which HeadPageAdjuster inserts at index 0
 * so that the first page begins with a full screen of header space.
 */
package reader.page.line;

import com.qq.reader.core.config.AppConstant;

import app.core.text.line.TextLine;

public class HeadPageLine extends TextLine {

    public HeadPageLine(String text) {
        super(text);
        setType(112);
        setHeight((float) AppConstant.screenHeight);
    }

    @Override
    public String getTypeName() {
        return "QTextHeadPageLine";
    }
}
