package com.qq.reader.plugin;

import com.qq.reader.activity.ReaderBaseActivity;

/**
 * Activity 基类
 * 支持插件化
 */
public abstract class PluginBaseActivity extends ReaderBaseActivity {
}
