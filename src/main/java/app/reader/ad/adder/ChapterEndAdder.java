/*
 * Appends a chapter-end ad line after the last line of a page. This happens only when the global
 * ad-off switch is off and either the dirty flag is set or the ad logic manager allows it.
 * createLines always returns a one-element list. Its AdjustResult stays empty when the page
 * already carries the tagged ad or the ad is not shown; otherwise it holds the new line and its
 * index.
 */
package app.reader.ad.adder;

import android.text.TextPaint;

import app.adv.service.AdvLogicManager;
import app.reader.config.ReaderConstants;
import app.reader.text.BasePage;
import app.readtask.AdSwitches;
import app.reader.util.ReaderUtility;
import reader.page.line.ChapterAdvLine;
import reader.page.line.adjust.AdjustResult;
import reader.page.line.adjust.AdjustState;

import java.util.ArrayList;
import java.util.List;
import com.qq.reader.talmero.kernel.QTextLine;

public class ChapterEndAdder extends BaseAdder {

    @Override
    public List<AdjustResult> createLines(BasePage basePage, TextPaint textPaint, int width, int height, int pageIndex, AdjustState adjustState) {
        AdjustResult addLine = new AdjustResult();
        List<AdjustResult> lineList = new ArrayList<>();
        lineList.add(addLine);

        if (isAdAlreadyInserted(basePage)){
            return lineList;
        }

        addEndAd(basePage,textPaint,width,height,pageIndex,adjustState,addLine);
        return lineList;
    }

    public void addEndAd(BasePage basePage, TextPaint textPaint, int width, int height, int pageIndex, AdjustState state, AdjustResult addLine) {
        boolean isFontMode = ReaderUtility.isFontModeOn();
        //章节末尾广告插入
        long length = isFontMode ? 17 : 18;
        boolean isAdClose = AdSwitches.isAdOff();
        boolean showChapterEndAd = AdvLogicManager.getInstance().isShowChapterEndAd();
        // The dirty flag forces the ad on regardless of the manager's answer, but the ad-off
        // switch still wins at the check below.
        boolean show = ReaderConstants.isDirty ? true : showChapterEndAd;
        // Taken before the ad is appended, so it points at the last existing line, which becomes
        // the anchor; on a page with five lines it is 4.
        int finalLineIndex=basePage.getLineCount()-1;
        if (show && !isAdClose){
            ChapterAdvLine endChapterAdvLine = new ChapterAdvLine("");
            endChapterAdvLine.setAdType(QTextLine.TL_PAGE_CHAPTER_ADV);
            if (isFontMode) {
                endChapterAdvLine.setMainValue(ReaderConstants.POPUP_WIDTH_PX);
            } else {
                endChapterAdvLine.setMainValue(ReaderConstants.POPUP_HEIGHT_PX);
            }

            endChapterAdvLine.setAdLength(length);
            endChapterAdvLine.setAnchorLine(basePage.getLine(finalLineIndex));

            // Tagging under getAdKey is what isAdAlreadyInserted checks, so a later pass over the
            // same page adds no second end ad.
            basePage.addTagged(getAdKey(),endChapterAdvLine);//保存到广告行列表
            basePage.addLine(endChapterAdvLine);
            addLine.addLine(endChapterAdvLine);
            // Read after the ad is added, so this is the ad's own index, the last line of the
            // page.
            addLine.setIndex(basePage.getLineCount() - 1);// end chapter ad is added to the end
            // The adjust state is told that changes start at the anchor line, not at the ad's own
            // index.
            state.updateMinIndex(finalLineIndex);
            state.setChanged(true);
        }
    }



    @Override
    public String getAdKey() {
        return ChapterAdvLine.class.getName()+"_107";
    }
}
