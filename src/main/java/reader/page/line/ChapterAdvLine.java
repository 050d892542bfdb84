/*
 * Defines a text line that holds a chapter ad slot and carries the ad's geometry and length for
 * layout. The constructor lays out the line in one of two ways depending on the build flavor.
 * setAdType then ties the slot number to the line type. The geometry fields are plain values that
 * other code sets and reads.
 */
package reader.page.line;

import android.content.res.Resources;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;

import app.core.text.line.TextLine;
import com.qq.reader.talmero.kernel.QTextLine;

public class ChapterAdvLine extends TextLine {

    public long adLength;

    public ChapterAdvLine(String text) {
        super(text);
        // On the OPPO flavor only the top margin is set here, so the type and height keep whatever
        // TextLine starts with until setAdType or setHeight changes them.
        if (FlavorUtils.isOPPO()) {
            this.setMarginTop(BaseApplication.Companion.getINSTANCE().getResources().getDimension(R.dimen.readerpage_chapter_adv_line_margintop));
        } else {
            this.setType(QTextLine.TL_PAGE_TAIL_ADV);
            Resources resources = BaseApplication.Companion.getINSTANCE().getResources();
            // The height is the resource dimension plus one.
            this.setHeight(resources.getDimension(R.dimen.readerpage_chapter_adv_line_height) + 1.0f);
            this.setMarginTop(resources.getDimension(R.dimen.readerpage_chapter_adv_line_margintop));
        }
    }

    public int adType;
    /** Size along the layout direction: width in font mode, height otherwise. */
    public float mainValue;
    public float sideValue;
    /** Top of the ad, above the anchor line's bottom margin. */
    public float extraValue;

    /** The ad slot (104 paragraph, 107 chapter end, 108 chapter first, 109 insert page) is also the line type. */
    public void setAdType(int adType) {
        this.adType = adType;
        this.setType(adType);
    }

    public int getAdType() {
        return adType;
    }

    public void setMainValue(float mainValue) {
        this.mainValue = mainValue;
    }

    public float getMainValue() {
        return mainValue;
    }

    public void setSideValue(float sideValue) {
        this.sideValue = sideValue;
    }

    public float getSideValue() {
        return sideValue;
    }

    public void setExtraValue(float extraValue) {
        this.extraValue = extraValue;
    }

    public float getExtraValue() {
        return extraValue;
    }

    public void setAdLength(long length) {
        adLength = length;
    }

    public long getAdLength() {
        return adLength;
    }
}
