// Stand-in for a Fabric settings type (obfuscated name l) that r.java names; it holds nothing.
package io.fabric.sdk.android.services.e;

public class l {
}
