/*
 * Keeps process-wide arrays of resource ids by kind and exports resources as recolored PNGs.
 * setResourceIds must run first, since the export reads the arrays it stores. exportSkinBitmaps
 * then decodes each id of the chosen kind and passes it through tintBitmap. It writes each result
 * under the export path, in a folder named by the skin engine's first density path. The arrays are
 * static, so all callers share them.
 */
package skin.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.tencent.theme.SkinEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

public class SkinResUtil {

    /**
     * Holds the four kind arrays joined in drawable, color, dimen, layout order; each
     * setResourceIds call rebuilds it.
     */
    public static int[] allIds = new int[]{};
    public static int[] drawableIds = new int[]{};
    public static int[] colorIds = new int[]{};
    public static int[] dimenIds = new int[]{};
    public static int[] layoutIds = new int[]{};

    public static void setResourceIds(int[] drawableIdArray, int[] colorIdArray,
                                      int[] dimenIdArray, int[] layoutIdArray) {
        drawableIds = drawableIdArray;
        colorIds = colorIdArray;
        dimenIds = dimenIdArray;
        layoutIds = layoutIdArray;
        int drawableCount = drawableIdArray.length;
        int colorCount = colorIdArray.length;
        int dimenCount = dimenIdArray.length;
        int layoutCount = layoutIdArray.length;

        Log.i("skintest", "idLen1 = " + drawableCount + " idLen2 = " + colorCount
                + " idLen3 = " + dimenIds.length + " idLen4 = " + layoutIds.length);

        int allLen = drawableCount + colorCount + dimenCount + layoutCount;
        // Resized to the summed length, then filled by four arraycopy calls at running offsets.
        // With lengths 3, 2, 1 and 4, the kinds land at 0, 3, 5 and 6, filling all 10 slots.
        allIds = Arrays.copyOf(allIds, allLen);
        int position = 0;
        System.arraycopy(drawableIdArray, 0, allIds, position, drawableIdArray.length);
        position += drawableIdArray.length;
        System.arraycopy(colorIdArray, 0, allIds, position, colorIdArray.length);
        position += colorIdArray.length;
        System.arraycopy(dimenIdArray, 0, allIds, position, dimenIdArray.length);
        position += dimenIdArray.length;
        System.arraycopy(layoutIdArray, 0, allIds, position, layoutIdArray.length);
    }

    /**
     * Replaces each pixel's RGB with the given color but keeps its alpha: the matrix zeroes the
     * color channels and adds the color's components as offsets. For 0xFF3366, every pixel becomes
     * red 255, green 51, blue 102 with its own alpha. The input is erased and redrawn in place
     * from a temporary copy, so it must be mutable, and the same bitmap is returned.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap copyBitmap = Bitmap.createBitmap(bitmap);

        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        float[] colorMatrix = new float[]{0, 0, 0, 0, (color >> 16 & 0xff), 0, 0, 0,
                0, (color >> 8 & 0xff), 0, 0, 0, 0, (color & 0xff), 0, 0, 0, 1, 0};
        ColorMatrix cm = new ColorMatrix();
        cm.set(colorMatrix);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(colorMatrixColorFilter);
        canvas.drawBitmap(copyBitmap, 0, 0, paint);
        copyBitmap.recycle();
        return bitmap;
    }

    public static void exportSkinBitmaps(String exportPath, Context context, int color,
                                         int resType) {

        // Only positive int colors go on; zero, or any value with the sign bit set, returns at
        // once.
        if (color <= 0) {
            return;
        }

        int[] exportIds = null;
        // resType 1, 2 and 3 pick drawable, color and dimen ids; any other value leaves exportIds
        // null, and nothing is written.
        switch (resType) {
            case 1:
                exportIds = drawableIds;
                break;
            case 2:
                exportIds = colorIds;
                break;
            case 3:
                exportIds = dimenIds;
                break;

        }
        final String TAG = "SkinResUtil";
        String[] densityPathArray = new String[0];
        int[] standardDensityArray = new int[0];

        // If the engine lookup throws, both arrays stay empty, and the length check below skips
        // the export.
        try {
            densityPathArray = SkinEngine.getInstances().getDensityPathArray(context);
            standardDensityArray = SkinEngine.getInstances().getStandardDensityArray(context);

        } catch (Exception e) {
            Log.e(TAG, "densityPathArray:" + e.getMessage());
            e.printStackTrace();
        }

        if (exportIds != null && exportIds.length > 0 && densityPathArray != null && densityPathArray.length > 0) {
            // Only the first density path and its standard density are used for every id.
            String path = densityPathArray[0];
            int standardDensity = standardDensityArray[0];
            try {
                Resources resources = context.getResources();
                for (int i = 0; i < exportIds.length; i++) {
                    TypedValue typedValue = new TypedValue();
                    resources.getValue(exportIds[i], typedValue, true);
                    CharSequence str = typedValue.string;
                    String fileName = str.toString();
                    // Only the last segment of the resource file name is kept, so a value of
                    // res/drawable/a.png becomes exportPath/<density path>/a.png.
                    fileName = exportPath + "/" + fileName.substring(fileName.lastIndexOf("/") + 1);
                    String dir = fileName.substring(0, fileName.lastIndexOf("/"));
                    File dirFile = new File(dir + File.separator + path);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    File file = new File(dirFile, fileName.substring(fileName
                            .lastIndexOf("/") + 1));

                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    Bitmap bmp = null;
                    // On old platforms the resource is decoded and then copied into a mutable
                    // ARGB_8888 bitmap, and a decode error ends the whole export. Newer platforms
                    // decode it as mutable directly, at the standard density.
                    if (Build.VERSION.SDK_INT <= 10) {
                        try {
                            Bitmap src = BitmapFactory.decodeResource(resources, exportIds[i]);
                            if (src == null || src.isRecycled()) {
                                continue;
                            }
                            bmp = src.copy(Bitmap.Config.ARGB_8888,
                                    true);
                            src.recycle();
                        } catch (Throwable e) {
                            Log.e(TAG, e.getMessage());
                            return;
                        }
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inMutable = true;
                        options.inTargetDensity = standardDensity;
                        bmp = BitmapFactory.decodeResource(resources, exportIds[i], options);
                    }
                    if (bmp == null) {
                        continue;
                    }
                    // The tinted bitmap overwrites the file as a PNG; a write failure is caught by
                    // the outer block and stops the remaining ids.
                    bmp = tintBitmap(bmp, color);
                    FileOutputStream fos = new FileOutputStream(file, false);
                    try {
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }

                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                        bmp = null;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
