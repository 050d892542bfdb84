package com.huawei.phoneservice.faq.base.util;

import com.huawei.phoneservice.faq.base.constants.FaqConstants;
import com.huawei.phoneservice.faq.base.entity.ModuleConfigResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the module codes the service opened for this device (see FaqSdkWebApis queryModuleList).
 */
public final class ModuleConfigUtils {

    private static final Set<String> MODULES = new HashSet<>();

    private ModuleConfigUtils() {
    }

    public static synchronized void genSdkModuleList(List<ModuleConfigResponse.ModuleListBean> moduleList) {
        MODULES.clear();
        if (moduleList == null) {
            return;
        }
        for (ModuleConfigResponse.ModuleListBean bean : moduleList) {
            if (bean != null && bean.getModuleCode() != null) {
                MODULES.add(bean.getModuleCode());
            }
        }
    }

    /** True while no module list has been stored. */
    public static synchronized boolean isEmpity() {
        return MODULES.isEmpty();
    }

    /** Assessment shows when the screen allows it and the service opened the assessment module. */
    public static synchronized boolean feedbackAssessmentEnabled(boolean enabled) {
        return enabled && (MODULES.contains(FaqConstants.MODULE_FEEDBACK_ASSESSMENT_NEW)
                || MODULES.contains(FaqConstants.MODULE_FEEDBACK_ASSESSMENT));
    }
}
