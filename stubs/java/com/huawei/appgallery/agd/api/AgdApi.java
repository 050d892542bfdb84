/*
 * Each call here ignores its request object and answers at once with an empty response of its type
 * and a fixed status, with nothing sent to AppGallery. The status is NOT_CONNECTED for a null or
 * unconnected client, otherwise SERVICE_ERROR. Because AgdApiClient.connect never sets connected,
 * clients built in these stubs always get NOT_CONNECTED.
 */
package com.huawei.appgallery.agd.api;

import com.huawei.appmarket.framework.coreservice.Status;
import com.huawei.appmarket.service.externalservice.distribution.bireport.request.BiReportRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.CancelTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.PauseTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.QueryTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.RegisterDownloadCallbackIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.ResumeTaskIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.StartDownloadV2IPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.request.UnregisterDownloadCallbackIPCRequest;
import com.huawei.appmarket.service.externalservice.distribution.download.response.QueryTaskResponse;
import com.huawei.appmarket.service.externalservice.distribution.download.response.TaskOperationResponse;

/**
 * Stand-in for the Huawei AppGallery Direct (AGD) SDK, which no registry serves. AppGallery is never installed on this
 * host: a client never connects, and calls made anyway answer NOT_CONNECTED.
 */
public class AgdApi {

    private static <R> PendingCall<R> call(AgdApiClient client, R emptyResponse) {
        if (client == null || !client.isConnected()) {
            return new PendingCall<>(new Status<R>(Status.NOT_CONNECTED, emptyResponse));
        }
        return new PendingCall<>(new Status<R>(Status.SERVICE_ERROR, emptyResponse));
    }

    public static PendingCall<TaskOperationResponse> cancelTask(AgdApiClient client, CancelTaskIPCRequest request) {
        return call(client, new TaskOperationResponse());
    }

    public static PendingCall<TaskOperationResponse> pauseTask(AgdApiClient client, PauseTaskIPCRequest request) {
        return call(client, new TaskOperationResponse());
    }

    public static PendingCall<TaskOperationResponse> resumeTask(AgdApiClient client, ResumeTaskIPCRequest request) {
        return call(client, new TaskOperationResponse());
    }

    public static PendingCall<TaskOperationResponse> startDownloadTaskV2(AgdApiClient client, StartDownloadV2IPCRequest request) {
        return call(client, new TaskOperationResponse());
    }

    public static PendingCall<QueryTaskResponse> queryTasks(AgdApiClient client, QueryTaskIPCRequest request) {
        return call(client, new QueryTaskResponse());
    }

    public static PendingCall<TaskOperationResponse> registerDownloadCallback(AgdApiClient client, RegisterDownloadCallbackIPCRequest request) {
        return call(client, new TaskOperationResponse());
    }

    public static PendingCall<TaskOperationResponse> unregisterDownloadCallback(AgdApiClient client, UnregisterDownloadCallbackIPCRequest request) {
        return call(client, new TaskOperationResponse());
    }

    public static PendingCall<TaskOperationResponse> biReportRequest(AgdApiClient client, BiReportRequest request) {
        return call(client, new TaskOperationResponse());
    }
}
