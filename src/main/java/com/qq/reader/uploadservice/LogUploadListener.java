/*
 * Callback pair an upload caller supplies; PutObject calls one of them with the storage request
 * and result.
 */
package com.qq.reader.uploadservice;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;

public interface LogUploadListener {
   void onSuccess(COSRequest p0, COSResult p1);
   void onFailed(COSRequest p0, COSResult p1);


}
