package app.reader.common.util;

import com.qq.reader.AbsReaderApplication;

public class BlankTextFilter {
    // titles equal to one of these two string resources are shown as blank
    public static String emptyIfPlaceholder(String title) {
        // A null title never matches, so it comes back unchanged as null.
        if (AbsReaderApplication.getInstance().getString(2131689771).equals(title)) {
            return "";
        }
        if(AbsReaderApplication.getInstance().getString(2131689770).equals(title)){
            return "";
        }
        return title;
    }
}
