/*
 * Offers a staged fluent chain: create() returns a ShapeBuilderImpl typed as ShapeStarter, start()
 * exposes the ShapeConfig setters, and build() returns to ShapeStarter. Every ShapeBuilderImpl
 * method returns the same instance, so create().start().setDefaults().build() yields the object
 * that create() made. The interfaces only limit which calls the chain offers at each stage, and
 * ShapeMarker declares no methods.
 */
package app.reader.seekbar;

import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public class ShapeBuilder  extends ShapeDrawable {

    /**
     * 开放入口
     */
    public static ShapeStarter create() {
        // Each call makes a new instance, so separate chains share no state.
        return new ShapeBuilderImpl();
    }

    /**
     * 开始标记
     */
    public interface ShapeMarker {}

    /**
     * 配置接口
     */
    public interface ShapeConfig {

        ShapeConfig setFillColor(int color);

        ShapeStarter build();

        ShapeConfig setDefaults();

        ShapeConfig setCornerRadius(int cornerRadius);

        ShapeConfig setStrokeColor(int color);
    }


    /**
     * 入口，返回配置
     */
    public interface ShapeStarter {
        ShapeConfig start();
    }

    /**
     * 實際操作者
     */
    public static class ShapeBuilderImpl implements ShapeConfig, ShapeStarter, ShapeMarker {

        private RectShape mImageShape = new RectShape();

        private Typeface mTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);

        public ShapeBuilderImpl() {}

        @Override
        public ShapeConfig setFillColor(int color) {
            return this;
        }

        @Override
        public ShapeStarter build() {
            return this;
        }

        @Override
        public ShapeConfig setDefaults() {
            return this;
        }

        @Override
        public ShapeConfig setCornerRadius(int cornerRadius) {
            return this;
        }

        @Override
        public ShapeConfig start() {
            return this;
        }

        @Override
        public ShapeConfig setStrokeColor(int color) {
            return this;
        }
    }

}
