/*
 * Gives an owner the page view and a way to release it.
 */
package page.animation;

import android.view.View;

public interface PageAnimationHost {
	void release();
	
	View getPageView();
}
