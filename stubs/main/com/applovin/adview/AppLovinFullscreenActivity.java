// Stand-in for the AppLovin SDK: the activity its full-screen ads show in (only the app's unused
// FullscreenAdLayout names it).
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
}
