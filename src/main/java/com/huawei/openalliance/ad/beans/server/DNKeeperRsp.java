/*
 * Holds a DNKeeper reply's address list, code and type in public fields; the getter returns the
 * list reference directly.
 */
package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.beans.metadata.DNSAddress;

import java.util.List;

public class DNKeeperRsp {

    public List<DNSAddress> addressList;

    public String atnCode;

    public String type;
    public List<DNSAddress> getAddressList() {
        return addressList;
    }
}
