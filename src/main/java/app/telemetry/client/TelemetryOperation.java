/*
 * Remote operation that holds one telemetry record. When it runs with a connected service client
 * and a task source, it passes the record to the service's log method and completes the task.
 */
package app.telemetry.client;

import apicall.RemoteOperation;

import service.TelemetryData;

import tasks.TaskSource;

public final class TelemetryOperation implements RemoteOperation {
    public final TelemetryData request;

    public TelemetryOperation(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object clientObject, Object sourceObject) {
        TelemetryData telemetry = this.request;
        TelemetryServiceClient client = (TelemetryServiceClient)clientObject;
        TaskSource taskCompletionSource = (TaskSource)sourceObject;
        int version = TelemetryClient.apiVersion;
        ((TelemetryService)client.getService()).log(telemetry);
        // The task completes with a null result as soon as the log call returns, so no data goes
        // back to the caller.
        taskCompletionSource.setResult(null);
    }
}
