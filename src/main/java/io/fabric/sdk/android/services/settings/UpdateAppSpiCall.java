/*
 * Supplies the update variant of the app SPI call, in which the HTTP method is fixed and callers
 * choose only the kit, host override, URL and request factory.
 */
package io.fabric.sdk.android.services.settings;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.services.network.HttpRequestFactory;
import io.fabric.sdk.android.services.network.HttpMethod;

/**
 * Passes its four arguments unchanged to AbstractAppSpiCall, adding HttpMethod.PUT.
 */
public final class UpdateAppSpiCall extends AbstractAppSpiCall
{
    public UpdateAppSpiCall(final Kit kit, final String protocolAndHostOverride, final String url, final HttpRequestFactory requestFactory) {
        super(kit, protocolAndHostOverride, url, requestFactory, HttpMethod.PUT);
    }
}
