/*
 * Handles the database-update broadcast: reads a Mark parcel from the intent and, for a mark with
 * book id 0 and a non-empty path, copies the stored mark's sort index and category into it, then
 * writes it back through BookmarkHandle.
 */
package com.qq.reader.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.mark.Mark;
import com.tencent.mars.xlog.Log;

public class DBMarkReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(intent != null)
        {
            String s = intent.getAction();
            if(Constant.BROADCASTRECEIVER_DB_UPDATE.equals(s))
            {
                Mark mark = null;
                try
                {
                    // A parcel that cannot be read is logged and leaves mark null, so every later
                    // step is skipped.
                    mark = (Mark)intent.getParcelableExtra("com.qq.reader.mark");
                }
                catch(Exception exception)
                {
                    Log.printErrStackTrace(exception, null, null);
                }
                // Only marks whose book id is 0 are matched by file path; any other mark is
                // ignored by this receiver.
                if(mark != null && mark.getBookId() == 0L)
                {
                    String bookPath = mark.getBookPath();
                    if(bookPath != null && !bookPath.equals(""))
                    {
                        // With no stored mark for the path nothing is written; otherwise the
                        // stored sort index and category replace the incoming values before the
                        // update.
                        Mark storedMark = BookmarkHandle.getInstance().getMarkById(bookPath, false);
                        if(storedMark != null)
                        {
                            mark.setSortIndex(storedMark.getSortIndex());
                            if(storedMark.getCategoryID() != mark.getCategoryID())
                                mark.setCategoryID(storedMark.getCategoryID());
                            BookmarkHandle.getInstance().updateMark(mark);
                        }
                    }
                }
            }
        }
    }
}
