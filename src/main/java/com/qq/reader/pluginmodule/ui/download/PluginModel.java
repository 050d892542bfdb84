/*
 * A PluginContract.PluginDataModel that forwards every lookup and insert to the PluginRepository
 * obtained once at construction.
 */
package com.qq.reader.pluginmodule.ui.download;

import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.model.PluginData;

import java.util.List;

public class PluginModel implements PluginContract.PluginDataModel{
    private PluginRepository mRepository;

    public PluginModel(){
        // getPluginByType, getAllPlugin, getPluginById and addPlugin all call this repository
        // directly, with no caching here.
        mRepository = PluginRepository.getInstance();
    }

    public PluginRepository getRepository(){
        return mRepository;
    }

    @Override
    public List<PluginData> getPluginByType(String pluginType){
        return mRepository.getPluginByType(pluginType);
    }

    @Override
    public List<PluginData> getAllPlugin(){
        return mRepository.getAllPlugin();
    }

    public PluginData getPluginById(String pluginId){
       return  mRepository.getPluginById(pluginId);
    }

    public void addPlugin(PluginData pluginData){
        mRepository.addPlugin(pluginData);
    }
}
