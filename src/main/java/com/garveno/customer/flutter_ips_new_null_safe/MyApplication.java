/*
 * Application subclass whose startup only runs FlutterApplication's own onCreate, adding nothing
 * further.
 */
package com.garveno.customer.flutter_ips_new_null_safe;

import io.flutter.app.FlutterApplication;

public class MyApplication extends FlutterApplication {
    @Override public void onCreate() {
        // Without this call, the override would skip FlutterApplication's own startup work.
        super.onCreate();
    } }
