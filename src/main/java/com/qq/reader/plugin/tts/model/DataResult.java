/*
 * Wraps one result of fetching speech input, which is either empty or a sentence, with mType
 * telling which. The cross-page accessors forward to the sentence and fall back to 0 or false, or
 * do nothing, when no sentence is set.
 */
package com.qq.reader.plugin.tts.model;

public class DataResult {
    public static final int RESULT_TYPE_EMPTY = 1;
    public static final int RESULT_TYPE_SENTENCE = 2;
    public TtsInputHolder mSentence;
    public int mType;

    public int getCrossPoint() {
        return this.mSentence == null ? 0 : this.mSentence.getCrossPoint();
    }

    public TtsInputHolder getSentence() {
        return this.mSentence;
    }

    public int getType() {
        return this.mType;
    }

    public boolean isCrossPage() {
        return this.mSentence == null ? false : this.mSentence.isCrossPage();
    }

    public void setCrossPage(boolean crossPage) {
        if (this.mSentence != null) {
            this.mSentence.setCrossPage(crossPage);
        }
    }

    public void setSentence(TtsInputHolder sentence) {
        // Setting a sentence also sets the type to RESULT_TYPE_SENTENCE (2), even when the
        // sentence passed is null.
        this.mType = 2;
        this.mSentence = sentence;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
