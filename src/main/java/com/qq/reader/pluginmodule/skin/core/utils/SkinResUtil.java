/*
 * Recolors registered drawable resources into a skin package. copyDrawableIds stores the id groups
 * in static arrays. recolorDrawableResource then picks one group, decodes each bitmap, replaces
 * its color with the theme color while keeping alpha, and writes a PNG under the skin root in the
 * first density folder SkinEngine reports. Until copyDrawableIds runs, every group is empty and
 * recolorDrawableResource returns without writing anything.
 */
package com.qq.reader.pluginmodule.skin.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

/**
 * 皮肤的工具类
 * 
 */
public class SkinResUtil {
	/**
	 * All four groups concatenated in the order normal, press, title, special; rebuilt by
	 * copyDrawableIds.
	 */
	public static int[] drawableIds = new int[] {};

	public static int[] mRecolorNormalIds = new int[] {};
	public static int[] mRecolorPressIds = new int[] {};
	public static int[] mRecolorTitleIds = new int[] {};
	public static int[] mRecolorSpecialIds = new int[] {};

	/**
	 * 传入要换肤图片的图片ID，图的分类，只用传入一种类型的id
	 * @param normalIds  正常图片id
	 * @param pressIds  按下态的图片id
	 * @param titleIds  标题图片的id
	 * @param specialIds  特殊图片的id
	 */
	public static void copyDrawableIds(int[] normalIds, int[] pressIds,int[] titleIds, int[]specialIds) {
		mRecolorNormalIds = normalIds;
		mRecolorPressIds = pressIds;
		mRecolorTitleIds = titleIds;
		mRecolorSpecialIds = specialIds;
		// Every argument must be non-null, since .length is read on each.
		int normalCount = normalIds.length;
		int pressCount = pressIds.length;
		int titleCount = titleIds.length;
		int specialCount = specialIds.length;
		Log.i("skintest","idLen1 = " + normalCount + " idLen2 = "+ pressCount + " idLen3 = " + titleIds.length + " idLen4 = " + specialIds.length);
		int totalCount = normalCount + pressCount + titleCount + specialCount;
		// E.g. lengths 2, 1, 0 and 3 give a 6-slot array: normal ids at 0–1, press at 2, special
		// at 3–5.
		drawableIds = Arrays.copyOf(drawableIds, totalCount);
		System.arraycopy(normalIds, 0, drawableIds, 0, normalCount);
		System.arraycopy(pressIds, 0, drawableIds, normalCount, pressCount);
		System.arraycopy(titleIds, 0, drawableIds, normalCount + pressCount, titleCount);
		System.arraycopy(specialIds, 0, drawableIds, normalCount + pressCount+ titleCount, specialCount);
	}

	private static Bitmap recolorNormalBitmap(Bitmap sourceBitmap, int color) {
		Bitmap copyBitmap = Bitmap.createBitmap(sourceBitmap);
		// eraseColor requires a mutable bitmap, which is why the caller decodes mutable ones.
		sourceBitmap.eraseColor(0);
		Canvas canvas = new Canvas(sourceBitmap);
		Paint paint = new Paint();
		ColorMatrix cm = new ColorMatrix();
		// Each color channel ignores the source pixel and is set to the theme's component, while
		// alpha passes through; e.g. 0x3366FF paints every pixel R 0x33, G 0x66, B 0xFF with its
		// original transparency.
		cm.set(new float[] {
				0, 0, 0, 0, ((color >> 16) & 0xFF),
				0, 0, 0, 0, ((color >> 8) & 0xFF),
				0, 0, 0, 0, ((color) & 0xFF), 
				0, 0, 0, 1, 0 });
		paint.setColorFilter(new ColorMatrixColorFilter(cm));
		canvas.drawBitmap(copyBitmap, 0, 0, paint);
		copyBitmap.recycle();
		return sourceBitmap;
	}
	/**
	 * 
	 * @param rootPath 皮肤包的路径
	 * @param themeColor 换肤色值
	 * @param mRecolorType  图像分类type(正常态,按下态)
	 */
	public static void recolorDrawableResource(String rootPath,Context context,int themeColor,int mRecolorType) {
		// Only positive values pass, so an ARGB int with the top bit set, such as 0xFF3366FF,
		// returns here, while 0x3366FF proceeds.
		if (themeColor <= 0)
			return;

		int[] idArray = null;

		switch (mRecolorType) {
			case RECOLOR_TYPE_1:
				idArray = mRecolorNormalIds;
				break;
			case RECOLOR_TYPE_2:
				idArray = mRecolorPressIds;
				break;
			case RECOLOR_TYPE_3:
				idArray = mRecolorTitleIds;
				break;
			// Any other type, including one for mRecolorSpecialIds, leaves idArray null, so the
			// method returns below.
			default:
				break;
		}

		String densityPathArray[] = new String[0];
		int standardDensityArray[] = new int[0];

		try {
			densityPathArray = SkinEngine.getInstances().getDensityPathArray(context);
			standardDensityArray = SkinEngine.getInstances().getStandardDensityArray(context);
		} catch (Exception e) {
			Log.e("SkinResUtil", "densityPathArray:" + e.getMessage());
			e.printStackTrace();
		}
		
		if(idArray == null || idArray.length <=0 || densityPathArray == null || densityPathArray.length <= 0 ) {
			return;
		}

		// Only the first density folder and its paired standard density are used.
		String densityPath = densityPathArray[0];
		int standardDensity = standardDensityArray[0];

		try {
			Resources resources = context.getResources();
			for (int i = 0; i < idArray.length; i++) {
				TypedValue value = new TypedValue();
				resources.getValue(idArray[i], value, true);
				// With resolveRefs true, the value string is the resource's file path, e.g.
				// "res/drawable-xhdpi/btn.png", whose last segment "btn.png" becomes the output
				// file name.
				String resourcePath = value.string.toString();
				String path = rootPath + "/";
				String name = resourcePath.substring(resourcePath.lastIndexOf("/") + 1);
				String dstDirPath = path + densityPath;
				File dstDirFile = new File(dstDirPath);
				if (!dstDirFile.exists()) {
					dstDirFile.mkdirs();
				}
				File dstFile = new File(dstDirPath, name);
				if (!dstFile.exists()) {
					dstFile.createNewFile();
				}

				Bitmap bitmap = null;
				// BitmapFactory.Options.inMutable does not exist before Honeycomb, so this branch
				// makes a mutable ARGB_8888 copy and recycles the original.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					try {
						bitmap = BitmapFactory.decodeResource(resources, idArray[i]);
						if (bitmap == null || bitmap.isRecycled()) {
							continue;
						}
						Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
						bitmap.recycle();
						bitmap = mutableBitmap;
					} catch (Throwable e) {
						Log.e("SkinResUtil", e.getMessage());
						// A decode failure on this branch abandons all remaining ids, not just
						// this one.
						return;
					}
				} else {
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inMutable = true;
					opts.inTargetDensity = standardDensity;
					bitmap = BitmapFactory.decodeResource(resources, idArray[i], opts);
					if (bitmap == null || bitmap.isRecycled()) {
						continue;
					}
				}

				bitmap = recolorNormalBitmap(bitmap, themeColor);

				FileOutputStream out;
				// Passing false truncates any earlier file, so rerunning overwrites the previously
				// recolored image.
				out = new FileOutputStream(dstFile, false);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} finally {
					out.close();
				}
				
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		} catch (Exception e) {
			// An exception on any id ends the loop, so later ids are not written.
			e.printStackTrace();
		}
	}

	public final static int RECOLOR_TYPE_1  = 1;
	public final static int RECOLOR_TYPE_2  = 2;
	public final static int RECOLOR_TYPE_3  = 3;
}
