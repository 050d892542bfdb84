package com.ixlefen.paylibrary.net;

import com.ixlefen.paylibrary.net.loader.ResponseError;
import com.ixlefen.paylibrary.net.response.BaseResponse;

/**
 * Result of one Request: the raw response text, or the kind of network error.
 */
public interface ResponseListener<T extends BaseResponse> {

    void loadFinish(String response, long duringTime);

    void loadError(ResponseError.CODE code);
}
