/*
 * Uses the plug-in demo helper to add a listen book with id 700123, checking that it is absent
 * before and present after. It then reads the book's automatic bookmark to check the type, the
 * name and the new-content flag.
 */
package com.qq.reader.qplugin.sdk;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.qplugin.local.PluginDemoTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The download plug-in's side of the reader: a listen book it adds lands on the shelf. */
@RunWith(RobolectricTestRunner.class)
public class QReaderInterfaceTest {
    @Test
    public void pluginAddsAListenBookToTheShelf() {
        assertFalse(new PluginDemoTest().isBookExit(700123L));

        PluginDemoTest.addOne(700123L, "Harbour Lights", "Chen Yu", "", 12);

        assertTrue(new PluginDemoTest().isBookExit(700123L));
        Mark mark = BookmarkHandle.getInstance().getAutoBookMark("700123", false);
        assertEquals(4, mark.getType());
        assertEquals("Harbour Lights", mark.getBookName());
        assertTrue(mark.hasNewContent());
        // Removes the bookmark the test created, so a later run starts from the absent state
        // checked at the top.
        BookmarkHandle.getInstance().delAutoBookmark(mark.getId());
    }
}
