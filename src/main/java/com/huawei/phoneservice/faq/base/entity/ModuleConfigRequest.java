/*
 * Holds the device, locale, channel and app facts sent when asking which modules are open. The
 * fields are private with no getters, so they are read only through serialization, such as the
 * Gson call in FaqSdkWebApis that turns the object into the JSON request body.
 */
package com.huawei.phoneservice.faq.base.entity;

/**
 * Asks the service which SDK modules (feedback, history, assessment, ...) are open for this
 * device, country and channel.
 */
public class ModuleConfigRequest {
    private String countryCode;
    private String languageCode;
    private String brand;
    private String channel;
    private String shaSN;
    private String emuiVersion;
    private String appVersion;
    private String model;
    private String machineType;

    /**
     * Values are stored as given, without checks; Gson leaves a null field out of the JSON by
     * default.
     */
    public ModuleConfigRequest(String countryCode, String languageCode, String brand, String channel, String shaSN,
            String emuiVersion, String appVersion, String model, String machineType) {
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.brand = brand;
        this.channel = channel;
        this.shaSN = shaSN;
        this.emuiVersion = emuiVersion;
        this.appVersion = appVersion;
        this.model = model;
        this.machineType = machineType;
    }
}
