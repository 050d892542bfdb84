/*
 * Defines a text line that reserves vertical space on a page for an active-exposure ad. The
 * constructor sets its type and top margin, and the code that inserts it sets its height.
 */
package reader.page.line;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;

import app.core.text.line.TextLine;
import com.qq.reader.talmero.kernel.QTextLine;

public class AdPageLine extends TextLine {

    /**
     * Read once from the application resources when the class loads. AdLineAdjuster uses it as the
     * height of each ad line it inserts.
     */
    public static final int adSpacing = BaseApplication.Companion.getINSTANCE().getResources().getDimensionPixelSize(R.dimen.spacing_xxxl);

    public AdPageLine(String text) {
        super(text);
        this.setType(QTextLine.TL_PAGE_ACTIVE_EXPOSURE);
        this.setMarginTop(BaseApplication.Companion.getINSTANCE().getResources().getDimension(R.dimen.readerpage_active_exposure_margin_top));
    }
}
