/*
 * Holds the one shared adjuster chain, built on first use with a fixed order. The order matters
 * because the later adjusters look up the tagged comment line that CommentLineAdjuster adds. Each
 * later insertion is made at the comment line's current index, so the ad line ends up between the
 * comment line and the vote line.
 */
package reader.page.line.adjust;

import app.reader.ad.adder.ChapterEndAdder;
import app.reader.ad.adder.ChapterFirstAdder;
import app.reader.ad.adder.InsertPageAdder;
import app.reader.ad.adder.ParagraphAdder;

public class PageAdjusterManager extends PageLineAdjuster {

    public static PageAdjusterManager instance;

    /**
     * The next getInstance call then builds a fresh chain.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Synchronized so that concurrent first calls build only one chain.
     */
    public static synchronized PageAdjusterManager getInstance() {
        if (instance == null) {
            instance = new PageAdjusterManager();
            instance.adjusters.clear();
            // The head line goes first, then the comment line, which the month, vote and ad
            // adjusters all need.
            instance.adjusters.add(new HeadPageAdjuster());
            instance.adjusters.add(new CommentLineAdjuster());
            instance.adjusters.add(new MonthLineAdjuster());
            instance.adjusters.add(new AuthorVoteAdjuster());
            instance.adjusters.add(new AdLineAdjuster());
            instance.adjusters.add(new ChapterFirstAdder());
            instance.adjusters.add(new ParagraphAdder());
            instance.adjusters.add(new InsertPageAdder());
            instance.adjusters.add(new ChapterEndAdder());
        }
        return instance;
    }
}
