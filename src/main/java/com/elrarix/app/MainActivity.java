/*
 * Android activity whose behaviour comes entirely from Capacitor's BridgeActivity; it adds no
 * members of its own.
 */
package com.elrarix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
