/*
 * Renders EPUB pages on top of PageRenderer, with the PageNavigator taken from the controller's
 * data model providing layout and positions. Drawing hands the page's element group to
 * ReaderManager, then passes its element areas to the selection painter and the hit-area code. On
 * construction, size change and resume, the color mode is synced again and the navigator is
 * reloaded or resumed; font changes clear the layout caches.
 */
package reader.page.epub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.umd.reader.BaseReaderController;
import app.reader.epub.layout.PageNavigator;
import app.reader.hit.HitAreaList;
import app.reader.nightmode.PageElements;
import app.reader.nightmode.PageRenderer;
import app.contract.AccountUtil;
import reader.kit.engine.book.Book;
import lib.render.page.data.ReaderLayerPage;
import app.talmero.kernel.position.TextPosition;
import reader.kit.core.render.page.ElementGroup;

import lib.core.color.ColorSetting;
import app.draw.DrawOptions;
import app.epub.layout.LayoutCursor;
import app.epub.layout.LayoutState;
import app.reader.style.Settings2;
import app.book.model.BookInfo;
import lib.core.model.theme.PageHeader;
import app.talmero.kernel.position.PositionUtil;
import lib.core.model.theme.ThemeRegistry;
import app.reader.render.ReaderManager;

import com.qq.reader.common.define.ReadPageDebugUIConfig;
import format.epub.view.ZLRectNoteArrayList;

import format.epub.common.chapter.EPubChapter;
import format.epub.view.ZLTextElementAreaArrayList;

import java.util.ArrayList;
import java.util.HashMap;

public class EpubPageView extends PageRenderer{

	public volatile ElementGroup pageModel ;
	public final HashMap<LayoutCursor,LayoutCursor> entryMap = new HashMap<LayoutCursor,LayoutCursor>();
	public Paint debugLinePaint = new Paint();
	public Paint debugRectPaint =  new Paint();
	public  DrawOptions renderState  = new DrawOptions();

	
	public PageNavigator epubAdapter ;
	
	
	public void onPageChanged(){
		
	}

	public EpubPageView(Context activity, BaseReaderController controller) {
		super(activity, controller);
		
		epubAdapter = (PageNavigator)controller.getDataModel();
		// The debug paints are styled only when the debug config flags equal 1, and otherwise keep
		// the default Paint settings.
		if(ReadPageDebugUIConfig.EPUB_PAIN_ELEMENT_RECT == 1) {
			debugRectPaint.setStyle(Paint.Style.STROKE);
			debugRectPaint.setColor(0xffff0000);
		}
		if(ReadPageDebugUIConfig.EPUB_PAIN_ELEMENT_LINE_HORIZONTAL == 1)
			debugLinePaint.setColor(0xff0000ff);
		
		ColorSetting colorSetting = Settings2.getInstance().getConfig().colorSetting;
        // If AccountUtil.isCurrentUser() holds, the stored color mode is set back onto the same
        // ColorSetting; otherwise the mode comes from AccountUtil.getCurrentUser(). The same step
        // repeats in onSizeChanged and onResume.
        if(AccountUtil.isCurrentUser()){
        	colorSetting.setColorMode(Settings2.getInstance().getConfig().colorSetting.getColorMode());
        }else{
            colorSetting.setColorMode(AccountUtil.getCurrentUser());
        }
        
        epubAdapter.load();
		
	}

	@Override
	public void drawPage(final Canvas canvas, ReaderLayerPage page,
			ZLTextElementAreaArrayList areas, ZLRectNoteArrayList rectNotes,
			HitAreaList hitAreas, PageElements themeObjects,
			ArrayList<Object> backgrounds) {
		pageModel =(ElementGroup) page;
		renderState.reset();
		renderState.setStyle(themeObjects.getStyle());

		ReaderManager.drawPage(canvas, pageModel,renderState);
        
		// Element areas are appended to the caller's list rather than replacing its contents, and
		// the selection painter and hit areas both read that list.
		areas.addAll( pageModel.getElements());
		  selectionPainter.prepare();
		  selectionPainter.layout(areas, rectNotes);
		  selectionPainter.paint(canvas);
		
			// Hit areas need a non-null list, book info and at least one area; the first area's
			// paragraph index, converted by PositionUtil.fromOffset, is passed on with the painter
			// and the paint's descent.
			if (hitAreas != null&&bookInfo !=null&&!areas.isEmpty()) {
				drawHitAreas(hitAreas,PositionUtil.fromOffset( areas.get(0).getTextPosition().getParagraphIndex()),areas, getPainter(), getPaint().descent());
				
				drawHitAreas(hitAreas, canvas);
			
			}

	}
	
	@Override
	public void onSizeChanged(int width,int height) {
	    // the layout is only reloaded when the page size really changed
	    boolean changed = false;
	    // Any height difference counts as a change, but a width difference counts only once a
	    // previous width is known: a last width of 0 going to 1080 triggers no reload, while 1080
	    // going to 720 does.
	    if (getLastHeight() != height) {
	        changed = true;
	    }

	    if (getLastWidth() != 0 && getLastWidth() != width) {
	        changed = true;
	    }
		super.onSizeChanged(width, height);
        
        // Only a real change syncs the color mode again and reloads the navigator, so a repeated
        // callback with the same size does not reload.
        if (changed) {
          ColorSetting colorSetting  = Settings2.getInstance().getConfig().colorSetting;
	        if(AccountUtil.isCurrentUser()){
	        	colorSetting.setColorMode(Settings2.getInstance().getConfig().colorSetting.getColorMode());
	        }else{
                colorSetting.setColorMode(AccountUtil.getCurrentUser());
            }

            epubAdapter.load();
		}
	}

	@Override
	public void setBrightness(int i) {
		super.setBrightness(i);

		// The new level is wrapped in a PageHeader and passed to the light listener of the theme
		// registered as defaultLight.
		ThemeRegistry.get("defaultLight").lightListener.onChanged(new PageHeader(i));
	}

	@Override
	public void onResume() {
		super.onResume();
        ColorSetting colorSetting  = Settings2.getInstance().getConfig().colorSetting;
        if(AccountUtil.isCurrentUser()){
            colorSetting.setColorMode(Settings2.getInstance().getConfig().colorSetting.getColorMode());
        }else{
            colorSetting.setColorMode(AccountUtil.getCurrentUser());
        }

		this.clearCaches();
		epubAdapter.onResume();
		
	}

	@Override
	public boolean hasContent() {
		// True only when the navigator has a selected range and that range reports itself valid.
		return (epubAdapter.getSelectedRange() !=null) ? epubAdapter.getSelectedRange().isValid():false;
	}
	 @Override
	 public void releaseResources() {
		
		 epubAdapter.onPause();
	    }
	 public void clearCaches() {
		 
		 // Resets the shared LayoutState and empties the cursor map; setFontScale and onResume
		 // both call this.
		 LayoutState.reset();
		 entryMap.clear();
	}
	 
	 @Override
	 public void setFontScale(float scale){
		 super.setFontScale(scale);
		 // The scale is stored truncated to int, so 1.9 becomes 1.
		 Settings2.getInstance().getConfig().fontSizeSetting.setValue((int)scale);
		 onPageChanged();
		 clearCaches();
	 }


	@Override
	public int getPageCount() {
		return 0;
	}

	@Override
	public void drawOverlay(Canvas canvas) {
		
	}

	@Override
	public boolean isTwoPage() {
		return false;
	}



	@Override
	public boolean isWithinRange(int x, int y) {
		return false;
	}
    @Override
    public void drawChapter(Canvas canvas, Book currentBook, ReaderLayerPage page, boolean leftOrRight) {
        // When true, draws the title of the chapter that holds the page's position, skipped when
        // that position's paragraph index equals the chapter's own; when false, draws the book's
        // short name.
        if (leftOrRight){
            ElementGroup pageModel = (ElementGroup) page;
            TextPosition tdp = epubAdapter.getPosition(pageModel);
            if (tdp != null ) {
                if (currentBook instanceof BookInfo) {

                    EPubChapter chapter = EPubChapter.findEPubChapter(((BookInfo) currentBook).getChaptersList(),tdp);
                    if (chapter != null&&tdp.getParagraphIndex() != (chapter.getQtextPosition().getParagraphIndex())) {
                        PageHeader.setTitle(chapter.getChapterName());
                        PageHeader.draw(canvas);
                    }
                }
            }

        }else {
            PageHeader.setTitle(currentBook.getBookShortName());
            PageHeader.draw(canvas);
        }
    }
    @Override
    public void setTextScale(float scale){
        super.setTextScale(scale);
        // Unlike setFontScale, this stores the truncated size without clearing the layout caches.
        Settings2.getInstance().getConfig().fontSizeSetting.setValue((int)scale);

    }
}
