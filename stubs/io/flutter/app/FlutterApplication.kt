// Stand-in for Flutter's FlutterApplication (the engine's start-up is not rebuilt here).
package io.flutter.app

import android.app.Application

open class FlutterApplication : Application()
