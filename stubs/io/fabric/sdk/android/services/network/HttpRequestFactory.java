// Stand-in for Fabric's HTTP request factory; it makes no requests.
package io.fabric.sdk.android.services.network;

/**
 * Declares no methods; Fabric's interface builds HttpRequest objects.
 */
public interface HttpRequestFactory {
}
