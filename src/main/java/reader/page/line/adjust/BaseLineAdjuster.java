/*
 * Gives adjusters a default shouldShow that lets them run only on a non-null page whose pageIndex
 * is not 0.
 */
package reader.page.line.adjust;

import app.reader.text.BasePage;

public abstract class BaseLineAdjuster implements LineAdjuster {

    @Override
    public boolean shouldShow(BasePage newPage) {
        return newPage != null && newPage.pageIndex != 0;
    }
}
