/*
 * Callbacks that an emoticon view reports to: sending or deleting, showing and hiding a preview
 * popup with a drawable, and long clicks.
 */
package com.qq.reader.common.emotion;

import android.graphics.drawable.Drawable;

public interface EmoticonCallback {
    void send(EmoticonInfo emoticonInfo);

    void delete();

    void onShowPopup(EmoticonInfo bigEmoticon, EmoticonInfo appendEmoticon,
                     Drawable drawable);

    void onHidePopup(EmoticonInfo bigEmoticon);

    boolean onLongClick(EmoticonInfo appendEmoticon);
}
