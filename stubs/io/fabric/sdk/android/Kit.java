// Stand-in for Fabric's kit base class: a kit that Fabric.with keeps.
package io.fabric.sdk.android;

/**
 * Not generic and declares no abstract methods, unlike Fabric's Kit<Result>.
 */
public abstract class Kit {
}
