/*
 * Inserts a chapter-first ad line right after the last line of the first run of type-1 lines on a
 * page. It uses the same dirty-flag, manager and ad-off gating as the end ad. The ad's main value
 * is a fixed width in font mode and the space below the anchor's top otherwise. After insertion,
 * the result index, the adjust state and the page tag are updated.
 */
package app.reader.ad.adder;

import android.text.TextPaint;

import app.adv.service.AdvLogicManager;
import app.reader.config.ReaderConstants;
import app.core.text.line.TextLine;
import app.reader.text.BasePage;
import app.readtask.AdSwitches;
import app.reader.util.ReaderUtility;
import reader.page.line.ChapterAdvLine;
import reader.page.line.adjust.AdjustResult;
import reader.page.line.adjust.AdjustState;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import com.qq.reader.talmero.kernel.QTextLine;

public class ChapterFirstAdder extends BaseAdder{

    @Override
    public String getAdKey() {
        return ChapterAdvLine.class.getName()+"_108";
    }

    @Override
    public List<AdjustResult> createLines(BasePage basePage, TextPaint textPaint, int width, int height, int pageIndex, AdjustState adjustState) {
        AdjustResult addLine = new AdjustResult();
        List<AdjustResult> lineList = new ArrayList<>();
        lineList.add(addLine);

        if (isAdAlreadyInserted(basePage)){
            return lineList;
        }

        addFirstAd(basePage, textPaint, width, height, pageIndex, adjustState, addLine);
        return lineList;
    }

    public void addFirstAd(BasePage basePage, TextPaint textPaint, int width, int height, int pageIndex, AdjustState adjustState, AdjustResult addLine) {
        boolean isAdClose = AdSwitches.isAdOff();
        boolean isFontOn = ReaderUtility.isFontModeOn();
        //插入章节首广告
        long length_108 = isFontOn ? 15 : 16;
        boolean showChapterFirstAd = AdvLogicManager.getInstance().isShowChapterFirstAd();
        boolean isShow = ReaderConstants.isDirty ? true : showChapterFirstAd;

        if (isShow && length_108 != -1 && !isAdClose){

            List<TextLine> lineList = basePage.getLineStore().getItems();
            int centerPri = 0;
            int pageFull =0;
            // 找到开头连续的类型为 1 的行中的最后一行
            for (int i = 0; i < lineList.size(); i++) {
                TextLine textLine = lineList.get(i);
                if (textLine.getType() == 1){
                    textLine.getSpace();
                    textLine.getHeight();
                    pageFull = 1;
                }
                if (pageFull ==1 && textLine.getType() != 1) {
                    centerPri = i - 1;
                    break;
                }
            }

            // Used only in font mode, as the base of the ad's main value plus 48dp.
            int titleWidth = ReaderUtility.computeLayoutWidth(BaseApplication.Companion.getINSTANCE(), CommonUtility.dip2px(20.0f), CommonUtility.dip2px(20.0f));
            //插入章节第一广告
            ChapterAdvLine firstChapterAdvLine = new ChapterAdvLine("");
            firstChapterAdvLine.setAdType(QTextLine.TL_PAGE_CHAPTER_FIRST_ADV);
            firstChapterAdvLine.setAdLength(length_108);
            //获取该行的 top
            float top = lineList.get(centerPri).getTop();
            if (isFontOn) {
                firstChapterAdvLine.setMainValue(titleWidth + CommonUtility.dip2px(48.0f));
            } else {
                // For example, a page height of 1800 with an anchor top of 400 gives a main value
                // of 1400.
                firstChapterAdvLine.setMainValue(height - top);
            }
            firstChapterAdvLine.setExtraValue(top - CommonUtility.dip2px(4.0f));//减去一小节的底边边距
            firstChapterAdvLine.setAnchorLine(basePage.getLine(centerPri));

            // The ad is inserted just after the anchor, so its index is centerPri + 1, which is
            // what setIndex records.
            basePage.insertLine(centerPri + 1, firstChapterAdvLine);
             addLine.addLine(firstChapterAdvLine);
            addLine.setIndex(centerPri+1);
            adjustState.updateMinIndex(centerPri);
            adjustState.setChanged(true);
            // Tagged only after insertion; this key is what makes isAdAlreadyInserted skip the
            // page on a later pass.
            basePage.addTagged(getAdKey(),firstChapterAdvLine);
        }
    }


}
