/*
 * Swaps the manager's static SDK instance for a fresh one built on the test application, then
 * reports a read-category event for book "100010" with type "1" and subtype "12". The last event
 * recorded on the fresh instance must carry the read-book-type event id and the three values under
 * their keys.
 */
package com.qq.reader.common.utils;

import com.huawei.hianalytics.process.HiAnalyticsInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The analytics events: a book's read category reaches the SDK with its book id, type and subtype. */
@RunWith(RobolectricTestRunner.class)
public class HiAnalyticsManagerTest {
    @Test
    public void readCategoryEventCarriesTheBookAndItsTypes() {
        HiAnalyticsInstance sdk = new HiAnalyticsInstance.Builder(RuntimeEnvironment.getApplication()).create("read-category");
        HiAnalyticsInstance before = HiAnalyticsManager.instance;
        HiAnalyticsManager.instance = sdk;
        try {
            HiAnalyticsManager.reportReadCategory(RuntimeEnvironment.getApplication(), "100010", "1", "12");
        } finally {
            // Restored in finally so later tests see the original instance even if reporting
            // throws.
            HiAnalyticsManager.instance = before;
        }

        List<HiAnalyticsInstance.Event> events = sdk.getReportedEvents();
        // Takes the last event so anything recorded earlier on this instance doesn't matter. If
        // nothing was reported, the index -1 throws.
        HiAnalyticsInstance.Event event = events.get(events.size() - 1);
        assertEquals(HiAnalyticsManager.KEY_READ_BOOK_TYPE, event.eventId);
        assertEquals("100010", event.data.get(HiAnalyticsManager.BOOK_ID));
        assertEquals("1", event.data.get(HiAnalyticsManager.BOOK_TYPE));
        assertEquals("12", event.data.get(HiAnalyticsManager.SUB_TYPE));
    }
}
