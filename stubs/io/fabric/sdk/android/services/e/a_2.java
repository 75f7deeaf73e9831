// Stand-in for Fabric's settings web call base (obfuscated name a_2) that v.java extends: keeps what it is given, sends nothing.
package io.fabric.sdk.android.services.e;

import io.fabric.sdk.android.n;

public abstract class a_2 {
    protected final n kit;
    protected final String protocolAndHostOverride;
    protected final String url;
    protected final io.fabric.sdk.android.services.network.a_2 requestFactory;
    protected final io.fabric.sdk.android.services.network.c_2 method;

    public a_2(final n kit, final String protocolAndHostOverride, final String url,
               final io.fabric.sdk.android.services.network.a_2 requestFactory,
               final io.fabric.sdk.android.services.network.c_2 method) {
        this.kit = kit;
        this.protocolAndHostOverride = protocolAndHostOverride;
        this.url = url;
        this.requestFactory = requestFactory;
        this.method = method;
    }
}
