/*
 * Adapts any Glide Target to the ImageTarget type, so code that takes an ImageTarget can also
 * accept a plain Glide target. wrap returns null and existing ImageTargets unchanged. It puts any
 * other target inside a Wrapper, which forwards each Target callback, size query, request link and
 * lifecycle call to the target it holds.
 */
package base.image.loader.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Where a loaded image goes (a Glide target).
 */
public interface ImageTarget<T> extends Target<T> {

    /**
     * target as an ImageTarget (itself when it already is one).
     */
    @SuppressWarnings("unchecked")
    static <T> ImageTarget<T> wrap(Target<T> target) {
        // Null and targets that already are ImageTarget skip wrapping, so wrapping twice never
        // nests one Wrapper in another. The cast is unchecked because the type argument is erased
        // at runtime.
        if (target == null || target instanceof ImageTarget) {
            return (ImageTarget<T>) target;
        }
        return new Wrapper<>(target);
    }

    final class Wrapper<T> implements ImageTarget<T> {
        /**
         * The wrapped target holds Glide's request state, since setRequest and getRequest pass
         * straight through to it.
         */
        public final Target<T> target;

        public Wrapper(Target<T> target) {
            this.target = target;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            target.onLoadStarted(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            target.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(T resource, Transition<? super T> transition) {
            target.onResourceReady(resource, transition);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            target.onLoadCleared(placeholder);
        }

        @Override
        public void getSize(SizeReadyCallback cb) {
            target.getSize(cb);
        }

        @Override
        public void removeCallback(SizeReadyCallback cb) {
            target.removeCallback(cb);
        }

        @Override
        public void setRequest(Request request) {
            target.setRequest(request);
        }

        @Override
        public Request getRequest() {
            return target.getRequest();
        }

        @Override
        public void onStart() {
            target.onStart();
        }

        @Override
        public void onStop() {
            target.onStop();
        }

        @Override
        public void onDestroy() {
            target.onDestroy();
        }

        @Override
        public String toString() {
            // String.valueOf gives the wrapped target's own text, or "null" when the field is
            // null.
            return String.valueOf(target);
        }
    }
}
