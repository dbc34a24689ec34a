// Stand-in for the registrant that Flutter's tool generates from the Dart side's plugins, none of
// which is built here, so it registers none.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

object GeneratedPluginRegistrant {
    @JvmStatic
    fun registerWith(flutterEngine: FlutterEngine) {}
}
