/*
 * Builds one animator array from two arrays plus a single extra animator.
 */
package listview.access;

import com.nineoldandroids.animation.Animator;

public class AnimatorUtils {

	public static Animator[] concatAnimators(final Animator[] sellableViewsAnimators, final Animator[] notSellableViewsAnimators, final Animator y) {
		// The array is one slot larger than both inputs combined so that y fits at the end. For
		// example, inputs of length 2 and 3 give length 6, with y at index 5. Neither input array
		// may be null.
		final Animator[] animators = new Animator[sellableViewsAnimators.length + notSellableViewsAnimators.length + 1];
		int i = 0;
		for (Animator animator : sellableViewsAnimators) {
			animators[i++] = animator;
		}
		for (Animator animator : notSellableViewsAnimators) {
			animators[i++] = animator;
		}
		animators[animators.length - 1] = y;

		return animators;
	}
}
