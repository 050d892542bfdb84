package audiobook.home.card;

import com.qq.reader.audiobook.home.dataitem.DataItemColumn;

/**
 * Builds the qurl that opens the detail page of an audiobook shown on an audio home card.
 */
public class BookUrlBuilder {

    private BookUrlBuilder() {
    }

    /**
     * For "123" the result is "<scheme>://nativepage/audiobook/detail?mediaBookId=123".
     */
    public static String buildQurl(String mediaBookId) {
        return DataItemColumn.getAudioBookDetailQURL(mediaBookId);
    }
}
