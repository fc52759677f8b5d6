/*
 * Plain stand-in for Fabric (io.fabric.sdk.android), Kit. The Fabric SDK is retired and its repository is gone,
 * so this tree carries its own stand-in. It does nothing: it is only the type Fabric.with takes.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
