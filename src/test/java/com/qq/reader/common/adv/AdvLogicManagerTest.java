package com.qq.reader.common.adv;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;
import com.qq.reader.common.mark.Mark;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D4: the in-reader ad rules the page adders ask, from the server's book types: never on a chapter the user bought. */
@RunWith(RobolectricTestRunner.class)
public class AdvLogicManagerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void chapterEndAdsShowInBooksOfTheConfiguredTypesButNotOnBoughtChapters() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        AdvLogicManager logic = (AdvLogicManager) AdvLogicManager.getInstance();
        AdApiTest.loadAdConfig();
        AdApiTest.await(() -> logic.chapterEndBookTypeArray != null && logic.paragraphBookTypeArray != null);

        // a book read at no discount (type 2 of the rule's types 1 and 2)
        logic.setMark(new Mark().setBookId(100010).setBookName("The Burning City").setDiscount(0));
        logic.setCurChapterNum(5);
        assertTrue(logic.isShowChapterEndAd());
        assertTrue(logic.isShowParagraphAd());

        logic.addPayedChapters(5, 100010);
        assertFalse(logic.isShowChapterEndAd());

        // a discounted book matches none of the types
        logic.setMark(new Mark().setBookId(100011).setBookName("The Broken Star").setDiscount(80));
        logic.setCurChapterNum(6);
        assertFalse(logic.isShowChapterEndAd());
    }
}
