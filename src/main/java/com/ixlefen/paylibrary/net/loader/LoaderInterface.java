package com.ixlefen.paylibrary.net.loader;

/**
 * Callbacks of a loader. onCache hands over a cached copy before the network answer; onResponse
 * the answer itself (from the network, or from a still fresh cache entry).
 */
public interface LoaderInterface {

    interface StringResponseListener {

        void onCache(String response, long extendInfo);

        void onResponse(String response, long extendInfo);

        void onError(ResponseError.CODE error);
    }
}
