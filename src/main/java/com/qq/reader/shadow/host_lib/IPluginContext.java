/*
 * Interface for objects that take an IPlugin through setPlugin.
 */
package com.qq.reader.shadow.host_lib;

public interface IPluginContext {

    public void setPlugin(IPlugin plugin);
    
}
