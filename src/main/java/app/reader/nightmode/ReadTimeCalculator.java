package app.reader.nightmode;

import android.app.Activity;

/**
 * Counts reading time on the reading page and reports it every timeout milliseconds (see the
 * page-level calculator it builds on).
 */
public class ReadTimeCalculator extends com.qq.reader.module.readpage.ReadTimeCalculator {

    public interface ReadTimeListener {
        void onReportDue(ReadReportInfo readReportInfo);

        void onTtsChanged(ReadReportInfo readReportInfo);
    }

    public ReadTimeCalculator(Activity activity, final ReadTimeListener listener) {
        super(activity, time -> {
            if (listener != null) {
                listener.onReportDue(new ReadReportInfo(time, false));
            }
        });
    }

    /**
     * Interval between two reports, in milliseconds.
     */
    public void setTimeout(int timeout) {
        setReportInterval(timeout);
    }

    public void release() {
        finish();
    }
}
