package app.provider.service;

/**
 * Completion hook handed to showHwPage and runWithCallback of HwModuleService.
 */
public interface ActionCallback {
    void onComplete();
}
