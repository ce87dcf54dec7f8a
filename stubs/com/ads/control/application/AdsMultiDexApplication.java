// Stand-in for the in-house ad SDK's com.ads.control.application.AdsMultiDexApplication: the Application base class
// the SDK asks apps to extend. Nothing of the SDK needs starting here.
package com.ads.control.application;

import android.app.Application;

public class AdsMultiDexApplication extends Application {
}
