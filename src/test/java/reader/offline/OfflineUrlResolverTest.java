package reader.offline;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qq.reader.Launcher;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.core.http.OkHttpConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.jump.JumpHelper;
import app.net.http.HttpDebugConfig;
import app.webutil.ImageSaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Outside its development environment the app loads no plain http page; the server stand-in's pages come over https
 * that the app's own TLS set-up accepts, and answer with the signed-in user's data.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineUrlResolverTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void walletPageLoadsOverHttpsAndPlainHttpIsRefused() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        assertFalse(HttpDebugConfig.isDevEnv());
        String uin = LoginConfig.getLoginUIN();
        server.ReaderServer.setBalance(uin, 37);

        JumpHelper.goBalance(app.top(), null, null);
        app.step("shot wallet");
        String url = shadowOf(webView(app.top().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("reader.server")) && url.contains("account.html?from=balance"));
        assertEquals(ImageSaver.getErrorUrl(), OfflineUrlResolver.resolveUrl(url.replace("https:", "http:")));

        // the page itself, through the app's own client (its TLS checks and its user headers)
        okhttp3.Response page = OkHttpConfig.getInstance().getOkHttpClient()
                .newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        String body = page.body().string();
        assertTrue(body, body.contains("Book coins: 37"));

        // a tab page (Me > Account) loads the address its tab names
        app.step("back");
        app.step("open com.qq.reader.activity.ProfileAccountActivity");
        String tab = shadowOf(webView(app.top().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(tab, tab.startsWith(System.getProperty("reader.server")) && tab.contains("account.html"));
    }

    public static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
