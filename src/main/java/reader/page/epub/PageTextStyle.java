/*
 * Gives the line height, page size, column count, text scale and paint that page layout reads.
 */
package reader.page.epub;

import android.text.TextPaint;

public interface PageTextStyle {
	public int getLineHeight();
	public int getPageHeight();
	public int getPageWidth();
	public int getColumnCount();
	public float getTextScale();
	public TextPaint getTextPaint();
  
}
