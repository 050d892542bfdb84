/*
 * Places full-page ad lines between page ranges of a chapter's line store, one every span pages.
 * Pages are counted by a static counter that carries over between calls. A first pass walks the
 * ranges, keys each planned ad by the index of the following range, and stops after a range
 * holding a tail-discussion line. A second pass inserts the ads in order and adds one AdjustResult
 * per ad after createLines' empty one.
 */
package app.reader.ad.adder;

import android.text.TextPaint;

import app.adv.service.AdvLogicManager;
import app.layout.ChapterContent;
import app.reader.config.ReaderConstants;
import app.base.text.line.LineRange;
import app.core.text.line.TextLine;
import app.reader.text.BasePage;
import app.readtask.AdSwitches;
import app.readtask.ReportDayHolder;
import ad.config.AdConfigPrefs;
import reader.page.line.ChapterAdvLine;
import reader.page.line.adjust.AdjustResult;
import reader.page.line.adjust.AdjustState;
import app.reader.util.ReaderUtility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.qq.reader.talmero.kernel.QTextLine;

/**
 * 在页与页之间插入广告
 */
public class InsertPageAdder extends BaseAdder {

    @Override
    public String getAdKey() {
        return ChapterAdvLine.class.getName()+"_109";
    }

    @Override
    public List<AdjustResult> createLines(BasePage basePage, TextPaint textPaint, int width, int height, int pageIndex, AdjustState state) {
        AdjustResult addLine = new AdjustResult();
        List<AdjustResult> lineList = new ArrayList<>();
        lineList.add(addLine);

        if (isAdAlreadyInserted(basePage)){
            return lineList;
        }

        addInsertPageAds(basePage,textPaint,width,height,pageIndex,state,lineList);
        return lineList;
    }

    public void addInsertPageAds(BasePage basePage, TextPaint textPaint, int pageW, int pageH, int pageI, AdjustState state, List<AdjustResult> adjustResults) {
        boolean isFontOulen = ReaderUtility.isFontModeOn();
        // Clamped to at least 1 so the modulo below never divides by zero; the dirty flag
        // overrides it to 3.
        int span = Math.max(1, AdConfigPrefs.getInsertPageSpan()); //广告之间间隔的页数
        boolean adClose = AdSwitches.isAdOff();
        long length109 =  isFontOulen ? 21 : 22;
        boolean isShowAd = AdvLogicManager.getInstance().isShowInsertPageAd();
        if (ReaderConstants.isDirty) {
            isShowAd = true;
            span = 3;
        }

        ChapterContent lineStore = basePage.getLineStore();
        List<TextLine> items = lineStore.getItems();
        List<LineRange> links = lineStore.getLinks();
        Map<Integer, TextLine> lineRangeTextLineMap = new LinkedHashMap<>();
        boolean isLastPage = false;
        TextLine firstLineInPage;
        for (int i = 0; i < links.size(); i++) {
            LineRange lineRange = links.get(i);
            int lastLine = lineRange.getStart();
            int firstLine = lineRange.getEnd();
            // Only the last two ranges are scanned for a tail-discussion line; with five ranges
            // that is i = 3 and 4. The scan runs from the start index down to the end index, so
            // getStart is the larger bound here.
            if (i > links.size() - 3){ //尾页
                for (int j = lastLine;j>=firstLine;j--){
                    TextLine textLine = items.get(j);
                    if (textLine.getType() == QTextLine.TL_PAGE_TAIL_DISCUSS){
                        isLastPage = true;
                        break;
                    }
                }
            }
            firstLineInPage = items.get(lastLine);

            // 每隔 span 页插入一个广告
            if (isShowAd && ++ReportDayHolder.pageCounter % span == 0 && !adClose) {
                //新建一个广告
                ChapterAdvLine chapterAdvLine = new ChapterAdvLine("");
                chapterAdvLine.setAdType(QTextLine.TL_PAGE_INSERT_PAGE_ADV);
                chapterAdvLine.setAdLength(length109);
                chapterAdvLine.setMainValue(pageH);
                chapterAdvLine.setAnchorLine(firstLineInPage);

                // Keyed by i + 1 so the ad lands before the next range. The counter only advances
                // while isShowAd is true, because of the short-circuit, and it resets to 0 here;
                // with span 3, an ad follows every third counted page.
                lineRangeTextLineMap.put(i + 1, chapterAdvLine);

                ReportDayHolder.pageCounter = 0;
            }

            // The break comes after the ad check, so the tail page itself can still receive an ad.
            if (isLastPage){
                break;
            }
        }

        if (!lineRangeTextLineMap.isEmpty()){
            int index = 0;
            for (Map.Entry<Integer,TextLine> entry : lineRangeTextLineMap.entrySet()) {
                List<TextLine> textLineList = new ArrayList<>();
                textLineList.add(entry.getValue());

                AdjustResult addLine = new AdjustResult();
                addLine.addLines(textLineList);

                // The key is offset by the number of ads already inserted in this loop, so keys 3
                // and 6 become positions 3 and 7.
                basePage.insertMarks(entry.getKey() + index,textLineList);
                basePage.addTagged(getAdKey(),entry.getValue());

                // Looked up after insertion rather than computed, so the result holds the ad's
                // actual position in the page's lines.
                int lineIndex = basePage.getLines().indexOf(entry.getValue());
                addLine.setIndex(lineIndex);

                index++;
                adjustResults.add(addLine);
            }
        }
    }
}
