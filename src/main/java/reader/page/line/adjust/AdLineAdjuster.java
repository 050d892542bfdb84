/*
 * Inserts one ad line right after a page's comment line and asks for the lines above it to be laid
 * out again. It does this only once per page, and only when the page has a comment line and ads
 * may show. It also commits an exposure event for the first ad link found.
 */
package reader.page.line.adjust;

import android.text.TextPaint;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.AdLinkBean;

import java.util.ArrayList;
import java.util.List;

import app.core.text.line.TextLine;
import app.reader.config.ReaderConstants;
import reader.page.line.AdPageLine;
import reader.page.line.CommentPageLine;
import app.reader.text.BasePage;
import app.reader.util.ReaderUtility;
import app.provider.service.AppModuleRouter;

public class AdLineAdjuster extends BaseLineAdjuster {

    @Override
    public List<AdjustResult> createLines(BasePage newPage, TextPaint paint, int pageIndex,
                                          int top, int height, AdjustState state) {
        AdjustResult result = new AdjustResult();
        List<AdjustResult> results = new ArrayList<>();
        results.add(result);
        // An AdPageLine tag means an ad is already on this page, so repeated adjust passes return
        // an empty result instead of inserting a second one.
        Object ad = newPage.getTagged(AdPageLine.class.getName());
        if (ad != null) {
            return results;
        }
        //广告
        List<TextLine> commentLines = newPage.getTagged(CommentPageLine.class.getName());
        if (commentLines != null && commentLines.size() > 0) {
            boolean show = ReaderUtility.shouldShowAd(newPage.pageIndex);
            // The isDirty flag forces the ad on, whatever shouldShowAd says for this page index.
            if (ReaderConstants.isDirty) {
                show = true;
            }
            if (!show) {
                return results;
            }
            // The exposure event is committed here, before the ad line is inserted, and only when
            // at least one link comes back.
            List<AdLinkBean> adLinkList = AppModuleRouter.getAdLinks(BaseApplication.Companion.getINSTANCE(), "204488");
            if (adLinkList != null && adLinkList.size() > 0) {
                AdLinkBean bean = adLinkList.get(0);
                new ExposureEvent.Builder("reading")
                        .setColId("204488")
                        .setDataType("aid")
                        .setDataID(String.valueOf(bean.getId()))
                        .setExtra1(bean.getControlParams() == null ? "" : bean.getControlParams().getTagId())
                        .build()
                        .commit();
            }
            List<TextLine> commentLines2 = newPage.getTagged(CommentPageLine.class.getName());
            if (commentLines2 == null || commentLines2.size() <= 0) {
                return results;
            }
            // indexOf gives -1 if this line is not among the page lines, and the ad then goes in
            // at index 0.
            TextLine commentLine = commentLines2.get(0);
            int commentIndex = newPage.getLines().indexOf(commentLine);

            TextLine adPageLine = new AdPageLine("");
            adPageLine.setHeight((float) AdPageLine.adSpacing);
            // Sharing the comment line's range maps the ad to the same text position.
            adPageLine.setRange(commentLine.getRange());
            newPage.insertLine(commentIndex + 1, adPageLine);
            newPage.addTagged(AdPageLine.class.getName(), adPageLine);
            result.addLine(adPageLine);
            result.setIndex(commentIndex + 1);
            state.setChanged(true);
            // Relayout starts three lines above the comment. For example, a comment at index 2
            // gives -1, which AdjustState takes as its first value, and PageLineAdjuster then
            // skips the relayout.
            state.updateMinIndex(commentIndex - 3);
        }
        return results;
    }
}
