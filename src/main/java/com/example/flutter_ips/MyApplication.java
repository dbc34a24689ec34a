/*
 * Application class that only runs the map SDK base application's startup.
 */
package com.example.flutter_ips;

import com.baidu.mapapi.base.BmfMapApplication;

public class MyApplication extends BmfMapApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
