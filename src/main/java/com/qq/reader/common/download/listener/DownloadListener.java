/*
 * Callback interface with one method, onSuccess, which receives a Uri.
 */
package com.qq.reader.common.download.listener;

import android.net.Uri;

public abstract interface DownloadListener
{
  public abstract void onSuccess(Uri uri);
}
