package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the Huawei Ads (PPS / openalliance) SDK, which no registry serves: no ad is ever loaded or filled.
 * One permission an advertised app asks for.
 */
public class PermissionEntity {
    private String name;
    private int type;

    public PermissionEntity() {
    }

    public PermissionEntity(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
