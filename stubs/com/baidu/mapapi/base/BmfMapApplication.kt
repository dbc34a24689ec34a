// Stand-in for the Baidu map plugin's Application (the map SDK is not rebuilt here).
package com.baidu.mapapi.base

import io.flutter.app.FlutterApplication

open class BmfMapApplication : FlutterApplication()
