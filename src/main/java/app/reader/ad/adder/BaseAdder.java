/*
 * Base for line adjusters that add an ad line to a page. Each subclass names a tag key, and
 * isAdAlreadyInserted checks the page's lines tagged under that key so createLines can skip a page
 * that already holds the ad.
 */
package app.reader.ad.adder;

import app.core.text.line.TextLine;
import reader.page.line.adjust.LineAdjuster;
import app.reader.text.BasePage;

import java.util.List;

/**
 * 元素插入抽象类，用户广告元素的插入
 */

public abstract class BaseAdder implements LineAdjuster {
    public BaseAdder(){
        String simpleName = getClass().getSimpleName();
    }

    //判断广告是否已经插入
    public boolean isAdAlreadyInserted(BasePage page) {
        List<TextLine> list = page.getTagged(getAdKey());
          if (list == null || list.size() <= 0) {
            return false;
        }
        return true;
    }

    public abstract String getAdKey();

    @Override
    public boolean shouldShow(BasePage page){
        return true ;
    }
}
