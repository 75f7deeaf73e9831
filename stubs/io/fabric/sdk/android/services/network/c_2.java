// Stand-in for Fabric's HTTP method type (obfuscated name c_2); v.java names its constant c.
package io.fabric.sdk.android.services.network;

public enum c_2 {
    c
}
