/*
 * Inserts one paragraph ad line after the first suitable line, searching from a configured page
 * range onward. A line is suitable if it sits low enough and leaves room below it for the ad.
 * addParagraphAd scans ranges line by line, applying a font-mode height floor and a fit test.
 * insertLineAd then builds the ad line, inserts it after the chosen line, and updates the tag,
 * result and adjust state. measureLineHeight supplies the height used for the floor.
 */
package app.reader.ad.adder;

import android.graphics.Paint;
import android.text.TextPaint;

import app.adv.service.AdvLogicManager;
import app.layout.ChapterContent;
import app.reader.config.ReaderConstants;
import app.base.text.line.LineRange;
import app.core.text.line.TextLine;
import app.text.paint.PaintUtils;
import app.reader.text.BasePage;
import app.readtask.AdSwitches;
import app.reader.util.ReaderUtility;
import ad.config.AdConfigPrefs;
import reader.page.line.ChapterAdvLine;
import reader.page.line.adjust.AdjustResult;
import reader.page.line.adjust.AdjustState;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import com.qq.reader.talmero.kernel.QTextLine;

public class ParagraphAdder extends BaseAdder {

    @Override
    public String getAdKey() {
        return ChapterAdvLine.class.getName()+"_104";
    }

    @Override
    public List<AdjustResult> createLines(BasePage basePage, TextPaint textPaint, int width, int height, int pageIndex, AdjustState adjustState) {
        AdjustResult addLine = new AdjustResult();
        List<AdjustResult> lineList = new ArrayList<>();

        lineList.add(addLine);
        if (isAdAlreadyInserted(basePage)){
            return lineList;
        }

        addParagraphAd(basePage,textPaint,width,height,pageIndex,adjustState,addLine);
        return lineList;
    }

    public void addParagraphAd(BasePage basePage, TextPaint textPaint, int width, int height, int pageIndex, AdjustState state, AdjustResult addLine) {
        boolean show = AdvLogicManager.getInstance().isShowParagraphAd();
        boolean fontOn = ReaderUtility.isFontModeOn();

        int pageLocation = AdConfigPrefs.getPageLocation(); //出现的页面
        int paragraphLocation = AdConfigPrefs.getParagraphLocation();// 出现的段

        // The dirty flag forces the ad on and starts the search at range 3.
        if (ReaderConstants.isDirty) {
            show = true;
            pageLocation = 3;
        }

        boolean adClose = AdSwitches.isAdOff();
        if (show && pageLocation != -1 && !adClose){
            ChapterContent lineStore = basePage.getLineStore();
            List<TextLine> items = lineStore.getItems();
            List<LineRange> chapterContents = lineStore.getLinks();

            int positionOneWidth = ReaderUtility.computeLayoutWidth(BaseApplication.Companion.getINSTANCE(),
                    CommonUtility.dip2px(20.0f), CommonUtility.dip2px(20.0f));
            // Space reserved for the ad: the computed layout width in font mode, 204dp otherwise.
            int logoWidth = fontOn ? positionOneWidth : CommonUtility.dip2px(204.0f);

            float minTop = measureLineHeight(textPaint);
             // When the first range carries a page index other than -1, the starting range moves
             // back by one, for example from 3 to 2.
             if (!chapterContents.isEmpty() && chapterContents.get(0).getPageIndex() != -1){
                pageLocation--;
             }

            LineRange findRange = null;
            boolean find = false;//是否找到
            int found = 0; //现在的广告的页面索引
            int foundWidth = 0;
            float top = 0;
            TextLine insertLine = null;

            // The last range is never searched, since the loop stops before size - 1; each range
            // without a match moves the search on to the next.
            while (pageLocation < chapterContents.size() - 1) {
                LineRange lineRange = chapterContents.get(pageLocation);
                int lineEnd = lineRange.getEnd();
                int lineStart = lineRange.getStart();
                // Lines are walked from the range's end index up to its start index, so getEnd is
                // the lower bound here.
                for (int i = lineEnd; i <= lineStart; i++) {
                    TextLine line = items.get(i);

                    // Returns without inserting when the page is not the first, is reported
                    // skipped, and its range start is negative.
                    if (!(basePage.pageIndex == 0)){
                        if (basePage.bookState.isPageSkipped(basePage, 0)){
                            if (lineRange.getStart() < 0){
                                return;
                            }

                        }
                    }

                    // maxHeight is the line's top plus the measured ad text height. In font mode
                    // it must exceed a third of the page height, computed with integer division,
                    // for example 1800 / 3 = 600.
                    float maxHeight = line.getTop() + minTop;
                    boolean heightMeet = true;
                    // 字体模式下，行的位置需超过页高的 1/3
                    if (fontOn && !(maxHeight > height / 3)) {
                        heightMeet = false;
                    }

                    // Excluded lines and lines below the font-mode floor are skipped before the
                    // fit test is made.
                    if (line.isExcluded() || !heightMeet) {
                        continue;
                    }

                    float needHeigh = line.getTop() + line.getHeight();

                    // Fits when logoWidth plus the line's bottom plus its spacing stays under
                    // height, e.g. 612 + 900 + 20 = 1532 < 1800. A line that fails is skipped in
                    // every mode.
                    heightMeet = logoWidth + needHeigh + line.getSpace() < height;

                    if (!heightMeet) {
                        continue;
                    }

                    // The line's bottom becomes top, from which the non-font main value is later
                    // derived.
                    top = needHeigh;
                    //满足条件后的位置
                    Log.d("ParagraphAdvLineAdder","insertLine -> "+line.getText()+" insertPageIndex -> "+pageLocation+" insertLineIndex -> "+i+" pageCount -> "+chapterContents.size());
                    found = pageLocation;
                    findRange = lineRange;
                    foundWidth = i;
                    insertLine = line;
                    find = true;
                    break;
                }
                //如果找到，就结束，不然就继续寻找下一页
                if (find) {
                    break;
                }
                pageLocation++;
            }

            // Besides the no-match case, a match on range 0 or at item index 0 is also discarded,
            // because 0 doubles as the not-found value.
            if (findRange == null ||foundWidth == 0 || found == 0) {
                Log.e("ParagraphAdvLineAdder","没有找到能插入的行");
                return;
            }

            insertLineAd(fontOn,foundWidth,insertLine,addLine,basePage,state,logoWidth,height,top);
        }
    }


    /**
     * Builds the ad anchored to the chosen line and inserts it one position after it; the index
     * recorded in the result is the anchor's index, not the ad's.
     */
    public final void insertLineAd(boolean fontOn, int foundWidth, TextLine insertLine, AdjustResult addLine, BasePage basePage, AdjustState state, int logoWidth, int height, float top) {

        long length_104 = fontOn ? 13: 14;

        //新建一个广告行
        ChapterAdvLine chapterAdvLine = new ChapterAdvLine("");
        chapterAdvLine.setAdType(QTextLine.TL_PAGE_TAIL_ADV);
        chapterAdvLine.setAdLength(length_104);
        chapterAdvLine.setAnchorLine(insertLine);
        chapterAdvLine.setSideValue(0);
        if (fontOn) {
            chapterAdvLine.setMainValue(logoWidth + CommonUtility.dip2px(26.0f));
        } else {
            // For example, a page height of 1800 and an anchor bottom of 900 give a main value of
            // 900.
            chapterAdvLine.setMainValue(height - top);//高 = 高-底边点
        }
        addLine.addLine(chapterAdvLine);
        addLine.setIndex(foundWidth);
        basePage.addTagged(getAdKey(),chapterAdvLine);
        //在合适的位置插入广告
        basePage.insertLine(foundWidth + 1, chapterAdvLine);//插入到第 +1 行
        // The minimum index passed to the adjust state is the anchor's, as in the other adders.
        state.updateMinIndex(foundWidth);
        state.setChanged(true);
    }


    /**
     * 设定测量文本的高度
     */
    public float measureLineHeight(Paint paint) {
        // The paint's original size is restored after measuring, so the caller's paint keeps its
        // text size. Descent minus ascent is positive because ascent is negative, and the result
        // is scaled by PaintUtils.scale.
        float originSize = paint.getTextSize();
        paint.setTextSize(AdSwitches.getParagraphTextSize(BaseApplication.Companion.getINSTANCE()));
        float top = paint.ascent();
        float bottom = paint.descent();
        float height = (bottom - top) * PaintUtils.scale;
        paint.setTextSize(originSize);

        return height;
    }
}
