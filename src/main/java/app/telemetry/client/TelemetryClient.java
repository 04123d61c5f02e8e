/*
 * API client that logs telemetry by wrapping each TelemetryData in a TelemetryOperation and
 * submitting it as a write call. The static block creates one shared descriptor named
 * "ClientTelemetry.API" from the client builder and key, and every instance connects through it.
 */
package app.telemetry.client;

import android.content.Context;

import clientapi.ApiClient;
import clientapi.ApiDescriptor;

import features.Features;

import service.TelemetryData;
import service.TelemetryLogger;
import service.TelemetryOptions;

import tasks.TaskHandle;

public final class TelemetryClient extends ApiClient implements TelemetryLogger {

    private static final ApiDescriptor.ClientKey clientKey;

    private static final ApiDescriptor.ClientBuilder clientBuilder;

    private static final ApiDescriptor api;

    static {
        // apiVersion is a blank final declared at the end of the class; it is fixed at 0 here,
        // before the descriptor is built.
        apiVersion = 0;
        clientKey = new ApiDescriptor.ClientKey();
        clientBuilder = new TelemetryClientBuilder();
        api = new ApiDescriptor("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, TelemetryOptions telemetryLoggingOptions) {
        super(context, api, telemetryLoggingOptions, ApiClient.Settings.DEFAULT);
    }

    @Override
    public final TaskHandle log(TelemetryData telemetryData) {
        com.google.android.gms.common.api.internal.TaskApiCall.Builder builder = com.google.android.gms.common.api.internal.TaskApiCall.builder();
        builder.setFeatures(Features.DEFAULT);
        // The call declares only the default features and does not try to resolve missing features
        // automatically.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryOperation(telemetryData));
        // The returned handle completes when the operation sets its result.
        return write(builder.build());
    }

    public static final int apiVersion;
}
