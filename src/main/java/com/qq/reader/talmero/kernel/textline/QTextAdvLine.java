/*
 * Defines a page line for an advertisement that holds an AdvInfo and a long ad position. Its line
 * type, height and margin depend on the build flavor checked in the constructor.
 */
package com.qq.reader.talmero.kernel.textline;

import android.content.res.Resources;

import app.adv.service.AdvInfo;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.kernel.QTextLine;

public class QTextAdvLine extends QTextLine{
	
	private AdvInfo mAdvertisement;
	private long adPosition;
	
	public QTextAdvLine(String lineText) {
		super(lineText);
		
		// On the OPPO flavor only the top margin is set; the line type and height are not set
		// here.
		if (FlavorUtils.isOPPO()){
			BaseApplication instance = BaseApplication.Companion.getINSTANCE();
			Resources res = instance.getResources();
			float searchMarginTop = res.getDimension(R.dimen.readerpage_chapter_adv_line_margintop);
			setMarginTop(searchMarginTop);
		}else {
			// Other flavors mark the line as a page-tail ad and give it a fixed height from
			// resources before setting the margin.
			setLineType(QTextLine.TL_PAGE_TAIL_ADV);

			Resources res = BaseApplication.Companion.getINSTANCE().getResources();
			float height = res.getDimension(R.dimen.readerpage_chapter_adv_line_height);
			// 行高多加一个像素
			height++;
			setLineH(height);
			float searchMarginTop = res.getDimension(R.dimen.readerpage_chapter_adv_line_margintop);
			setMarginTop(searchMarginTop);
		}
	}
	
	
	public AdvInfo getAdvertisement() {
		return mAdvertisement;
	}

	public void setAdvertisement(AdvInfo advertisement) {
		this.mAdvertisement = advertisement;
	}


	public long getAdvPosition() {
		return adPosition;
	}


	public void setAdvPosition(long adPosition) {
		this.adPosition = adPosition;
	}
	
	

}
