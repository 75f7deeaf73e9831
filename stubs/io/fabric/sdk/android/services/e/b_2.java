// Stand-in for a Fabric settings type (obfuscated name b_2) that r.java names; it holds nothing.
package io.fabric.sdk.android.services.e;

public class b_2 {
}
