package base.image.loader.request;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import base.image.loader.request.target.ImageTarget;

/**
 * Told how an image load ended (a Glide request listener that sees ImageTargets). Returning
 * true means the listener handled the result itself.
 */
public interface ImageLoadListener<T> extends RequestListener<T> {

    boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<T> target, boolean isFirstResource);

    boolean onResourceReady(T resource, Object model, ImageTarget<T> target, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        return onLoadFailed(e, model, ImageTarget.wrap(target), isFirstResource);
    }

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        return onResourceReady(resource, model, ImageTarget.wrap(target), dataSource, isFirstResource);
    }
}
