/*
 * Walks from the Me tab's Wallet row to the assets screen, checks that it lists the three balances
 * and the purchase records row, and then checks that this row opens ProfileLevelActivity.
 */
package com.qq.reader.activity;

import com.qq.reader.Launcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** Assets (P8): the Me tab's wallet row opens the assets page; its purchase row opens the records by chapter and by book. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAssetsActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = Launcher.SERVER;

    private final Launcher app = new Launcher();

    @Test
    public void walletListsTheAssetsAndOpensThePurchaseRecords() throws Exception {
        // These three steps get past the agreement and first-run screens before the Me tab can be
        // clicked.
        app.step("start");
        app.step("click Agree");
        app.step("click Start reading");
        app.step("click Me");
        app.step("click Wallet");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ProfileAssetsActivity);
        // containsAll needs each of the four labels to appear as a whole text on screen, in any
        // order.
        assertTrue(String.valueOf(app.texts()), app.texts().containsAll(Arrays.asList("Huawei coins", "Book coins", "Coupons", "Purchase records")));
        app.step("click Purchase records");
        assertTrue(String.valueOf(app.top()), app.top() instanceof ProfileLevelActivity);
    }
}
