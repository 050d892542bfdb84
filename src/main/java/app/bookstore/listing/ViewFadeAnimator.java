/*
 * Fades a list of views one after another by chaining ObjectAnimators on alpha, with each step
 * starting the next from its end callback. Progress is kept in the single static index, shared by
 * both sequences and the accessors. A sequence therefore starts from whatever index holds, and two
 * sequences running at once advance the same counter. After the last view, index is reset to 0.
 * The list must be non-empty with index inside it, since the view at index is fetched first.
 */
package app.bookstore.listing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

/**
 * Sequential fade animation for a list of views, one by one.
 */
public class ViewFadeAnimator {

    public static int index = 0;

    /** Interface for fade out completion callback. */
    public interface OnSequenceDoneListener {
        void onDone();
    }

    public static int getIndex() { return index; }
    /**
     * Returns the value before incrementing.
     */
    public static int advanceIndex() { return index++; }
    public static int setIndex(int val) { index = val; return val; }

    /** Fade out a list of views sequentially, then call [listener.onDone] when done. */
    public static void fadeOutSequence(final ArrayList<View> itemVs, final OnSequenceDoneListener listener) {
        ObjectAnimator customAnimator = ObjectAnimator.ofFloat(itemVs.get(index), View.ALPHA, 1F, 0F)
                .setDuration(index == itemVs.size() - 1 ? 0L : 10L);
        customAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                index++;
                if (index < itemVs.size()) {
                    fadeOutSequence(itemVs, listener);
                } else {
                    index = 0;
                    // The listener must be non-null by the time the last view finishes.
                    listener.onDone();
                }
            }
        });
        customAnimator.start();
    }

    /** Fade in a list of views sequentially. */
    public static void fadeInSequence(final ArrayList<View> itemVs) {
        ObjectAnimator customAnimator = ObjectAnimator.ofFloat(itemVs.get(index), View.ALPHA, 0F, 1F)
                .setDuration(10);
        customAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                index++;
                if (index < itemVs.size()) {
                    fadeInSequence(itemVs);
                } else {
                    // Unlike fadeOutSequence, there is no completion callback; only the index
                    // reset marks the end.
                    index = 0;
                }
            }
        });
        customAnimator.start();
    }
}
