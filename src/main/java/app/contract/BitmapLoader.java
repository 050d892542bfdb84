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

	/**
	 * Called when decoding runs out of memory; frees what release() frees.
	 */
	default void trimMemory() {
		release();
	}

	default Bitmap decode(InputStream ins, BitmapFactory.Options option) {
		return decodeBitmap(ins, option);
	}
}
