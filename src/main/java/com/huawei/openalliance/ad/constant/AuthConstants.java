/*
 * Five fixed constant strings, one for each server role: the SDK server, the content server, the
 * PPS SDK report-data server, the PPS kit configuration server and the ACD server. Each string is
 * declared as a compile-time constant, so a change only takes effect in classes that are
 * recompiled against this interface.
 */
package com.huawei.openalliance.ad.constant;

public interface AuthConstants {
    String SDK_SERVER_SIG = "b9d12f7f6e5b42ec770c50f44f2535b47366a05af144ad34ac9ddaf917695cf21669b525bc76d316c544ac9f1262f7a396175b4bf5bcf992fd155235a5b31b607947e19953e5f91f";

    String CONTENT_SERVER_SIG = "692bfa35388ac29afdc6acbb2b55ec3b7a04a35a3453ab14f3d84e6b4146137c9b868055a760558470c6a0d8cb94effe6e6c70f766f9fa4b084eecfc50ca587a429726e995ed71bf";

    String PPS_SDK_REPORT_DATA_SERVER_SIG = "8c5594e0ee3c6a4ad713c8d11da82f3c6b7a7c15f46777177939bbd43b425f8869d509655d2bdf7927df2315ba35f64e296461e84099371c9e90073a92e105e060604d5a64cfd935";

    String PPS_KIT_CONFIG_SERVER_SIG = "837db6bf47e8056ee20a85f3e49b896b0873fc231dcea0629884470f4d891be5f35eb104ef2667229a06779d37c96a621eb427ec575e71dc58c7367d28c03a35b30b604ffa1ff9a8";

    String ACD_SERVER_SIG = "e74d308dd010ea56e0f1a52389b4cc54df0cde4e37d1a5fa57eec8d45780de93faa8ba57135b573c9551517ef7f3d6f9a6ffe6a6e9b41740c26fe5bcf2cf5059b078c32856639620";
}
