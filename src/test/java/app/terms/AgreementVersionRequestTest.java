/*
 * Checks two parts of the terms manager. The version request built from its agreement parameters
 * must serialise to JSON listing agreement types 119 and 10010, in that order, each with the
 * device's country code. Querying the sign record after the account info is reset must report
 * through onError. Neither test starts the app or uses the server rule.
 */
package app.terms;

import com.qq.reader.activity.securitysign.GetUrlVersionParam;
import com.qq.reader.activity.securitysign.TermsHelper;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.HwAccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S3: the terms' version request names each agreement type with the country. */
@RunWith(RobolectricTestRunner.class)
public class AgreementVersionRequestTest {
    @Test
    public void theVersionRequestNamesBothAgreementsAndTheCountry() {
        GetUrlVersionParam param = new GetUrlVersionParam();
        param.addAgreementInfo(TermsManager.getInstance().buildAgreementParams());
        String country = TermsHelper.getCountryCode();
        // The whole JSON string is compared, so Gson's field order and the entry order both
        // matter; the country is read from TermsHelper so the expectation follows the device's
        // locale.
        assertEquals("{\"agrInfo\":[{\"agrType\":119,\"country\":\"" + country + "\"},{\"agrType\":10010,\"country\":\"" + country + "\"}]}",
                GsonUtil.objectToJson(param));
    }

    /** With no account signed in there is no token: the sign record query fails through its callback. */
    @Test
    public void theQueryWithoutATokenReportsAnError() {
        HwAccountManager.getIntance().restCurrentAccountInfo();
        // An array element lets the anonymous callback set the result, since a captured local must
        // be effectively final.
        boolean[] failed = {false};
        TermsManager.getInstance().querySignRecord(new TermsManager.SignCallback() {
            public void onError() {
                failed[0] = true;
            }

            public void onRemoteSignRecord(String signRecordJson) {
            }

            public void onRemoteNoRecord() {
            }
        });
        // Checked right after the call with no wait, so onError must be called within
        // querySignRecord itself.
        assertTrue(failed[0]);
    }
}
