package com.qq.reader.adv;

import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;
import com.qq.reader.common.adlink.ConcessionLinkDataHandler;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.common.utils.ARouterUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D5: the operational ads the server hands out per position are stored by the app and read by its pages. */
@RunWith(RobolectricTestRunner.class)
public class OperationalAdsTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theServersAccountAdMarksTheMeTab() throws Exception {
        assertFalse(CommonConfig.getShowAccountReddot());
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // the ads arrive after the main screen shows; the pages hear of them and the account ad marks the Me tab
        AdApiTest.await(CommonConfig::getShowAccountReddot);
        assertEquals("New here", ARouterUtil.getAdvService().getAdvList("103767").get(0).getTitle());
        // a position the server has no ads for stays empty
        assertTrue(ARouterUtil.getAdvService().getAdvList("102710").isEmpty());
    }

    @Test
    public void activityLinksArriveForTheirSlots() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        ConcessionLinkDataHandler links = ConcessionLinkDataHandler.getInstance();
        links.refreshAdBeanList();
        // the answer is parsed a position at a time on the task's thread: wait for the last one checked
        AdApiTest.await(() -> links.getAdLinkByPositionId("204490") != null && links.getAdLinkByPositionId("204489") != null);
        List<AdLinkBean> shelf = links.getAdLinkByPositionId("204489");
        assertEquals(2, shelf.size());
        assertEquals("Weekend coin rain", shelf.get(1).getContent());
        assertTrue(links.getAdLinkByPositionId("204490").isEmpty());
    }
}
