// Stand-in for Fabric's settings web call base that UpdateAppSpiCall extends: keeps what it is given, sends nothing.
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.Kit;

public abstract class AbstractAppSpiCall {
    protected final Kit kit;
    protected final String protocolAndHostOverride;
    protected final String url;
    protected final io.fabric.sdk.android.services.network.HttpRequestFactory requestFactory;
    protected final io.fabric.sdk.android.services.network.HttpMethod method;

    public AbstractAppSpiCall(final Kit kit, final String protocolAndHostOverride, final String url,
               final io.fabric.sdk.android.services.network.HttpRequestFactory requestFactory,
               final io.fabric.sdk.android.services.network.HttpMethod method) {
        this.kit = kit;
        this.protocolAndHostOverride = protocolAndHostOverride;
        // Kept as given; Fabric puts the override's protocol and host into the url and rejects a
        // null url.
        this.url = url;
        this.requestFactory = requestFactory;
        this.method = method;
    }
}
