package app.contract;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes a bitmap from a stream with the given options; release is separate.
 */
public interface BitmapLoader {

	void release();

	Bitmap decodeBitmap(InputStream ins, BitmapFactory.Options option);
}
