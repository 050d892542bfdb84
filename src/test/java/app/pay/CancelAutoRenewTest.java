/*
 * Each test starts the app past its first screens and signs in if needed, then calls the pay proxy
 * or the pay library directly and collects the Bundles each call hands back. Two tests check
 * server refusals through resultCode and its message, one of them also swapping the library's
 * statistics singleton to see what a pay result reports. Two more drive library code on a device
 * with no external files dir and under a German default locale.
 */
package app.pay;

import android.os.Bundle;

import com.qq.reader.Launcher;
import com.qq.reader.common.login.model.BaseLoginManager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cancel auto-renew (P3) and the pay order flow (P4) through PayManager and the pay library. */
@RunWith(RobolectricTestRunner.class)
public class CancelAutoRenewTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();
    /**
     * Filled by the callbacks passed as results::add; JUnit creates a new test instance for each
     * test, so every test starts with an empty list.
     */
    private final List<Bundle> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        // Signing in only when signed out keeps the setup from starting a second login.
        if (!BaseLoginManager.Companion.isLogin()) {
            ((com.qq.reader.activity.ReaderBaseActivity) app.top()).startLogin();
            app.step("shot signed_in");
        }
    }

    @Test
    public void cancellingWithoutAutoRenewIsRefusedByTheServer() throws Exception {
        // what the month page calls when the user turns auto-renew off
        VipPayProxy.payContract(app.top(), results::add);
        app.step("shot cancel_contract");
        // The callback must fire exactly once, with resultCode 1 and the server's message in the
        // Bundle.
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).getInt("resultCode"));
        assertTrue(String.valueOf(results.get(0)), String.valueOf(results.get(0)).contains("No auto-renew to cancel"));
    }

    @Test
    public void anOrderIsNotPaidWhenThePayPlatformTakesNoPayment() throws Exception {
        // a 6-yuan coin charge (600 coins) as the charge page starts it
        // the pay result's statistics event, as the pay library reports it
        List<java.util.Map<String, String>> events = new ArrayList<>();
        com.ixlefen.paylibrary.utils.YWStatistics stats = com.ixlefen.paylibrary.utils.YWStatistics.getInstance();
        // Replacing the static instance routes every statEvent call made during the charge into
        // the list; the finally block puts the old instance back so later tests see the real one.
        com.ixlefen.paylibrary.utils.YWStatistics.mInstance = new com.ixlefen.paylibrary.utils.YWStatistics() {
            @Override
            public void statEvent(String event, java.util.Map<String, String> stat, int ywEnv) {
                events.add(stat);
            }
        };
        try {
            VipPayProxy.payCharge(app.top(), 600, "", results::add);
            app.step("shot pay_order");
        } finally {
            com.ixlefen.paylibrary.utils.YWStatistics.mInstance = stats;
        }
        assertEquals(1, results.size());
        assertTrue(String.valueOf(results.get(0)), results.get(0).getInt("resultCode") != 0);
        assertTrue(String.valueOf(results.get(0)), String.valueOf(results.get(0)).contains("Payments are not taken here"));
        // the user's credentials stay out of it
        assertEquals(1, events.size());
        assertTrue(String.valueOf(events), events.get(0).containsKey("resultCode") && !events.get(0).containsKey("accessToken") && !events.get(0).containsKey("ywkey"));
    }

    @Test
    public void thePayLibraryStartsWithoutExternalStorage() {
        com.ixlefen.paylibrary.utils.YWStatistics stats = com.ixlefen.paylibrary.utils.YWStatistics.getInstance();
        stats.filePath = "";
        // a phone whose shared storage is not mounted has no external files dir
        stats.init(new android.content.ContextWrapper(app.top()) {
            @Override
            public java.io.File getExternalFilesDir(String type) {
                return null;
            }
        });
    }

    @Test
    public void theOrderAmountIsSentWithADotOnACommaLocale() throws Exception {
        java.security.KeyPairGenerator gen = java.security.KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        java.security.KeyPair keys = gen.generateKeyPair();
        com.ixlefen.paylibrary.YWDataRequest request = new com.ixlefen.paylibrary.YWDataRequest();
        // An amount of 6 must be written as 6.00; under Locale.GERMANY a locale-sensitive decimal
        // format would give 6,00 instead.
        request.setAmount(6);
        // a phone set to German writes decimals with a comma
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        String data;
        try {
            data = com.ixlefen.paylibrary.net.UrlManager.getParamData(request,
                    com.ixlefen.paylibrary.security.YWSecurityUtil.base64Encode(keys.getPublic().getEncoded()));
        } finally {
            // Restoring the default locale in finally keeps the German number format from leaking
            // into other tests.
            java.util.Locale.setDefault(locale);
        }
        // what the pay server reads back, block by block
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] sealed = com.ixlefen.paylibrary.security.YWSecurityUtil.base64Decode(data);
        java.io.ByteArrayOutputStream plain = new java.io.ByteArrayOutputStream();
        // A 1024-bit RSA key yields 128-byte cipher blocks, so the data is decrypted 128 bytes at
        // a time and the plain pieces are joined. A length that is not a multiple of 128 would
        // make the last doFinal call fail.
        for (int offset = 0; offset < sealed.length; offset += 128) {
            plain.write(cipher.doFinal(sealed, offset, 128));
        }
        String fields = new String(plain.toByteArray(), "UTF-8");
        // The trailing '&' checks that the whole value is 6.00 and that another field follows it.
        assertTrue(fields, fields.contains("amount=6.00&"));
    }
}
