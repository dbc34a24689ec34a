/*
 * Android activity that hosts the Flutter UI, adding no behavior of its own.
 */
package com.garveno.customer.flutter_ips_new_null_safe

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {
}
