/*
 * Keeps a bounded set of conditional user properties in an analytics SDK obtained from the
 * provider. logEvent checks that the SDK is present, validates the event, removes its
 * "triggerEvent" attribute and passes the result to replaceProperties. replaceProperties evicts
 * the oldest stored properties so that the new one fits under the SDK's limit. Each helper fetches
 * the SDK from the provider on every call, while the limit is fetched once and then cached.
 */
package app.analytics;

import android.content.Context;

import app.connector.AnalyticsSdk;
import app.util.SdkProvider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Håller koll på ett begränsat antal villkorade användaregenskaper i analytics.
 */
public class AnalyticsTracker {
    private final SdkProvider provider;
    private final String appId;
    /**
     * Null until getMaxProperties first asks the SDK; every later call reuses the cached value.
     */
    private Integer maxProperties;

    public AnalyticsTracker(Context context, SdkProvider provider, String appId) {
        this.provider = provider;
        this.appId = appId;
        this.maxProperties = null;
    }

    private void setConditionalProperty(AnalyticsSdk.ConditionalUserProperty property) {
        ((AnalyticsSdk) provider.get()).setConditionalUserProperty(property);
    }

    private void replaceProperties(List properties) {
        // Seeded with the properties already stored for appId, so the eviction counts them too;
        // the order the SDK returns them in decides which are oldest.
        Deque oldQueue = new ArrayDeque(getConditionalProperties());
        int maxProps = getMaxProperties();
        for (Object propObj : properties) {
            EventParams props = (EventParams) propObj;
            // Drop the oldest properties until there is room for a new one
            while (oldQueue.size() >= maxProps) {
                // With a limit of 3 and stored properties A, B and C, A is polled and cleared
                // before the new property is set.
                clearProperty(((AnalyticsSdk.ConditionalUserProperty) oldQueue.pollFirst()).name);
            }
            AnalyticsSdk.ConditionalUserProperty property = props.toConditionalProperty(appId);
            setConditionalProperty(property);
            // Appending the new property keeps the queue in step with the SDK for the next element
            // of the list.
            oldQueue.offer(property);
        }
    }

    private List getConditionalProperties() {
        return ((AnalyticsSdk) provider.get()).getConditionalUserProperties(appId, "");
    }

    private int getMaxProperties() {
        if (maxProperties == null) {
            maxProperties = ((AnalyticsSdk) provider.get()).getMaxUserProperties(appId);
        }
        return maxProperties;
    }

    private void clearProperty(String str) {
        ((AnalyticsSdk) provider.get()).clearConditionalUserProperty(str, null, null);
    }

    /**
     * The helpers cast provider.get() without a null check, so logEvent runs this first.
     */
    private void ensureSdkAvailable() throws AnalyticsUnavailableException {
        if (provider.get() == null) {
            throw new AnalyticsUnavailableException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    public void logEvent(EventParams eventParams) throws AnalyticsUnavailableException {
        ensureSdkAvailable();
        EventParams.validate(eventParams);
        ArrayList list = new ArrayList();
        Map attributes = eventParams.getAttributes();
        attributes.remove("triggerEvent");
        // replaceProperties casts each list element to EventParams, so whatever toBundle returns
        // is treated as one.
        list.add(EventParams.toBundle(attributes));
        replaceProperties(list);
    }
}
