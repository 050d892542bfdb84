package reader.ad.reward;

import com.ixlefen.adsdk.constant.AdBookTypeProxy;
import com.ixlefen.cooperate.ad.api.AdApiTest;
import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** A book the catalogue makes an ad book is typed so by its intro when the shelf lists it: type 1 of the reading page's ad rules. */
@RunWith(RobolectricTestRunner.class)
public class BookAdTypeCacheTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theShelfTypesAnAdBookAndAPricedOneByTheirIntros() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        for (String bid : new String[]{"100007", "100002"}) {
            app.step("open unitehnreader://deeplink/unitehnreader://nativepage/book/detail?bid=" + bid);
            app.step("click Add to shelf");
            app.step("back");
        }
        app.step("click Shelf");
        AdApiTest.await(() -> AdBookTypeProxy.getInstance().getBookTypeIds(100007) != null
                && AdBookTypeProxy.getInstance().getBookTypeIds(100002) != null);
        List<Integer> adBook = AdBookTypeProxy.getInstance().getBookTypeIds(100007);
        // the ad book (free too: type 3) matches the rules' type 1
        assertEquals(java.util.Arrays.asList(1, 3), adBook);
        // a priced book at full price matches none of the ad types
        assertEquals(java.util.Arrays.asList(5), AdBookTypeProxy.getInstance().getBookTypeIds(100002));
    }
}
