/*
 * Builds FaqRequest objects for the service. getAddressApi returns one lazily created AddressApi,
 * whose queryModuleList composes the address from the SDK parameter stored under SDK_URL_YUN plus
 * the MODULE_LIST path and sends the request body as JSON. The request comes back unstarted; the
 * caller must call start.
 */
package com.huawei.phoneservice.faq.base.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.faq.base.entity.ModuleConfigRequest;
import com.huawei.phoneservice.faq.base.entity.ModuleConfigResponse;
import com.huawei.phoneservice.faq.base.util.FaqSdk;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Web calls of the FAQ SDK base, sent to the host app's service address.
 */
public final class FaqSdkWebApis {

    public static final String MODULE_LIST = "/faq/moduleList";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static AddressApi addressApi;

    private FaqSdkWebApis() {
    }

    public static synchronized AddressApi getAddressApi() {
        if (addressApi == null) {
            addressApi = new AddressApi();
        }
        return addressApi;
    }

    public static class AddressApi {
        public FaqRequest<ModuleConfigResponse> queryModuleList(ModuleConfigRequest request) {
            String host = FaqSdk.getSdk().getSdk(FaqConstants.SDK_URL_YUN);
            // Only a non-empty host lacking the "http" prefix gets HTTPS_SCHEMA put in front;
            // hosts starting with "http" or "https" are kept as they are.
            if (!TextUtils.isEmpty(host) && !host.startsWith("http")) {
                host = FaqConstants.HTTPS_SCHEMA + host;
            }
            // With no host parameter stored, the address is just the path "/faq/moduleList".
            String url = (host == null ? "" : host) + MODULE_LIST;
            return new FaqRequest<>(url, "POST", null, RequestBody.create(JSON, new Gson().toJson(request)),
                    ModuleConfigResponse.class);
        }
    }
}
