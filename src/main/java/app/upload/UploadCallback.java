/*
 * Receives a cloud upload's outcome, with the COS request and result, for success or failure.
 */
package app.upload;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;

public interface UploadCallback {
    void onFailed(COSRequest request, COSResult result);

    void onSuccess(COSRequest request, COSResult result);
}
