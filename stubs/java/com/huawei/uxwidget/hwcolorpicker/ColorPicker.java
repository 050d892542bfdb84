package com.huawei.uxwidget.hwcolorpicker;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the Huawei UX widget library (com.huawei.uxwidget), which no registry serves; the tree holds only
 * part of it.
 * Picks text colors that read well on a picture. The picture's main color is the mean of a sample
 * grid of its opaque pixels. On a dark picture (luminance below 0.6) the main title is white and
 * the subtitle a light tint of the main color; on a light picture both are dark shades of it.
 */
public final class ColorPicker {
    private static final int SAMPLES = 24;

    private ColorPicker() {
    }

    public enum ClientType {
        Default,
        MusicBanner
    }

    public enum ResultType {
        Primary,
        MusicBannerMainTitle,
        MusicBannerSubTitle
    }

    public static PickedColor pick(Bitmap bitmap, ClientType clientType) {
        return new PickedColor(mainColor(bitmap));
    }

    static int mainColor(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return Color.BLACK;
        }
        long r = 0, g = 0, b = 0, n = 0;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        for (int i = 0; i < SAMPLES; i++) {
            for (int j = 0; j < SAMPLES; j++) {
                int x = (int) ((i + 0.5f) * w / SAMPLES);
                int y = (int) ((j + 0.5f) * h / SAMPLES);
                int c = bitmap.getPixel(Math.min(x, w - 1), Math.min(y, h - 1));
                if (Color.alpha(c) < 128) {
                    continue;
                }
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
        }
        if (n == 0) {
            return Color.BLACK;
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    static double luminance(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0;
    }

    public static final class PickedColor {
        private final int mainColor;

        PickedColor(int mainColor) {
            this.mainColor = mainColor;
        }

        public int getColor(ResultType type) {
            boolean dark = luminance(mainColor) < 0.6;
            float[] hsv = new float[3];
            Color.colorToHSV(mainColor, hsv);
            switch (type) {
                case MusicBannerMainTitle:
                    if (dark) {
                        return Color.WHITE;
                    }
                    hsv[2] = 0.25f;
                    return Color.HSVToColor(hsv);
                case MusicBannerSubTitle:
                    if (dark) {
                        hsv[1] = Math.min(hsv[1], 0.3f);
                        hsv[2] = 0.9f;
                    } else {
                        hsv[2] = 0.45f;
                    }
                    return Color.HSVToColor(hsv);
                case Primary:
                default:
                    return mainColor;
            }
        }
    }
}
