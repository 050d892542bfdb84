package app.reader.nightmode;

import com.qq.reader.module.readpage.QRActiveElementList;

/**
 * What one cached page holds besides its bitmap: the tappable elements drawn on it (author
 * avatar, buttons of a pay page, adverts), filled by the renderer with the page.
 */
public class PageElements {
    public final QRActiveElementList activeElements = new QRActiveElementList();

    public void clear() {
        activeElements.clear();
    }
}
