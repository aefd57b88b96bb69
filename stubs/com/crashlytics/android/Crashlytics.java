// Stand-in for the Crashlytics kit handed to Fabric.with: it does nothing.
package com.crashlytics.android;

public class Crashlytics {
}
