/*
 * Android activity that inherits all its behavior from Capacitor's BridgeActivity, adding nothing.
 */
package com.alsanix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
