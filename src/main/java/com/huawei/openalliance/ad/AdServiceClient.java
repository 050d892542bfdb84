package com.huawei.openalliance.ad;

import com.huawei.openalliance.ad.beans.metadata.AppCollection;
import com.huawei.openalliance.ad.beans.server.AppDataCollectionRsp;
import com.huawei.openalliance.ad.beans.server.AppInsListConfigRsp;

import java.util.List;

/**
 * Requests the ads SDK sends to its server: source (image) downloads, the installed-app list
 * config and app data collection reports. A null result means the request failed.
 */
public interface AdServiceClient {

	SourceResult downloadSource(SourceParam param);

	AppInsListConfigRsp requestInsAppsConfig(List<String> insApps);

	AppDataCollectionRsp reportAppDataCollection(List<AppCollection> appCollections);
}
