package com.qq.reader.common.business;

import com.qq.reader.Launcher;
import com.qq.reader.activity.ChapterBatDownloadActivity;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.login.OtherLoginHelper;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The book detail page's download (H6): an online book (download type 2) downloads by its chapters. */
@RunWith(RobolectricTestRunner.class)
public class DetailBookHandlerTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void detailPagesDownloadOpensTheChapterPickOfAnOnlineBook() throws Exception {
        OtherLoginHelper.mInstance = null;
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        if (!BaseLoginManager.Companion.isLogin()) {
            ((ReaderBaseActivity) app.top()).startLogin();
            app.step("shot login");
        }
        app.step("open unitehnreader://deeplink/unitehnreader://nativepage/book/detail?bid=100002");
        app.step("click Download");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ChapterBatDownloadActivity);
        Mark mark = app.top().getIntent().getParcelableExtra("com.qq.reader.mark");
        assertEquals(100002L, mark.getBookId());
    }
}
