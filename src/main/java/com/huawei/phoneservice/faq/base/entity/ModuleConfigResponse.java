package com.huawei.phoneservice.faq.base.entity;

import java.util.List;

/**
 * The SDK modules open for this device; codes as in FaqConstants.MODULE_*.
 */
public class ModuleConfigResponse {
    private List<ModuleListBean> moduleList;

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public static class ModuleListBean {
        private String moduleCode;

        public String getModuleCode() {
            return moduleCode;
        }
    }
}
