// Stand-in for Fabric's HTTP method type; UpdateAppSpiCall names its constant PUT.
package io.fabric.sdk.android.services.network;

public enum HttpMethod {
    /**
     * Fabric's enum also has GET, POST and DELETE.
     */
    PUT
}
