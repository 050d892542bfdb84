/*
 * Selectable list item for a voice: the base item gets the id and voice name, the displayed name
 * comes from the separate show name, and the engine type is kept alongside.
 */
package com.qq.reader.plugin.tts.model;

import com.qq.reader.common.mark.MetroItem;

public class VoiceMetroItem extends MetroItem {
    public static final long serialVersionUID = 8585388320123961162L;
    public String mShowName;
    public int mType;

    public VoiceMetroItem(int id, String voiceName, String voiceShowName, int type) {
        super(id, voiceName);
        this.mShowName = voiceShowName;
        this.mType = type;
    }

    @Override // com.qq.reader.common.mark.MetroItem
    public String getDisplayName() {
        return this.mShowName;
    }
}
