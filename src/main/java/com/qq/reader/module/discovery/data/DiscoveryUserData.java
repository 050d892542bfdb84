/*
 * Plain holder for a user's icon, name, id and command info strings, all set through its only
 * constructor.
 */
package com.qq.reader.module.discovery.data;

public class DiscoveryUserData {
    public String icon;
    public String userName;
    public String userId;
    public String commandInfo;

    public DiscoveryUserData(String icon,String userName,String userId,String commandInfo){
        this.icon = icon;
        this.userName = userName;
        this.userId = userId;
        this.commandInfo = commandInfo;
    }
}
