// Stand-in for Fabric's HTTP request factory (obfuscated name a_2); it makes no requests.
package io.fabric.sdk.android.services.network;

public interface a_2 {
}
