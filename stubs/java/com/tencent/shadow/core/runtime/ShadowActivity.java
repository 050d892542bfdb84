// Stand-in for Tencent Shadow (plugin framework) core runtime: base of a plugin's activities.
package com.tencent.shadow.core.runtime;

public class ShadowActivity extends ShadowContext {
}
