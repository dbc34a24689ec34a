// Stand-in for Flutter's FlutterEngine, its DartExecutor and its lifecycle channel (the engine and
// the Dart side are not rebuilt here): Dart's part is played through the messenger, and the last
// lifecycle state told to Dart can be read back.
package io.flutter.embedding.engine

import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine {
    val dartExecutor = DartExecutor()
    val lifecycleChannel = LifecycleChannel()
}

class DartExecutor {
    val binaryMessenger = BinaryMessenger()
}

class LifecycleChannel {
    var lastState: String? = null
        private set

    fun appIsResumed() {
        lastState = "AppLifecycleState.resumed"
    }
}
