package app.reader.module.share.platform.qq;

/**
 * Same contract as app.share.impl.platform.qq.QQShareManager.
 */
public abstract class QQShareManager extends app.share.impl.platform.qq.QQShareManager {
}
