/*
 * Binds ActivationService through Robolectric using the setup wizard's intent action, wraps the
 * returned binder as an IHwReadActivationService, and checks the JSON that checkMediaService
 * returns for three locales. The terms URL from the English answer is then opened as a launcher
 * step. The test follows that page until its web progress bar hides. The class rule shares one
 * server across the class, while each test instance gets its own Launcher.
 */
package com.qq.reader.module.oobe;

import android.content.Intent;

import com.huawei.hwread.IHwReadActivationService;
import com.qq.reader.Launcher;
import com.qq.reader.activity.OobePrivacyActivity;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S5: bound as the setup wizard binds it, the service answers the term links, and the terms link opens the OOBE page. */
@RunWith(RobolectricTestRunner.class)
public class ActivationServiceTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void theSetupWizardGetsTheTermLinksAndTheTermsLinkOpens() throws Exception {
        // asInterface wraps the IBinder from onBind in the interface, so the calls below go
        // through the stub as a bound client's calls would.
        IHwReadActivationService service = IHwReadActivationService.Stub.asInterface(
                Robolectric.setupService(ActivationService.class).onBind(new Intent("com.huawei.hwread.IHwReadActivationService")));
        JSONObject english = new JSONObject(service.checkMediaService("{\"countryCode\":\"GB\",\"languageCode\":\"en\"}"));
        assertEquals(1, english.getInt("supportOnline"));
        assertEquals(1, new JSONObject(service.checkMediaService("{\"countryCode\":\"CN\",\"languageCode\":\"zh\",\"script\":\"Hans\"}")).getInt("supportOnline"));
        // FR/fr must answer 0, which shows that support is not reported for every locale.
        assertEquals(0, new JSONObject(service.checkMediaService("{\"countryCode\":\"FR\",\"languageCode\":\"fr\"}")).getInt("supportOnline"));
        String terms = english.getString("termSchemeUrl");
        // Only the query suffix is checked, and it names country us even though the request asked
        // for GB.
        assertTrue(terms, terms.endsWith("termType=2&termCountry=us&termLanguage=en"));
        app.step("open " + terms);
        assertTrue(String.valueOf(app.top()), app.top() instanceof OobePrivacyActivity);
        assertTrue(app.texts().toString(), app.texts().contains("User agreement"));
        // the page's progress bar goes once the page has loaded
        OobePrivacyActivity page = (OobePrivacyActivity) app.top();
        // Pushing the chrome client straight to 100 stands in for a finished load, so the test
        // does not wait on one.
        org.robolectric.Shadows.shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 100);
        assertEquals(android.view.View.GONE, page.webProgress.getVisibility());
    }
}
