// Stand-in for the OfferToro offer-wall SDK (not served): its wall is OfferToro's web page, not
// rebuilt; the activity shows only the message it is opened with.
package com.offertoro.sdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class OfferToroWallActivity extends Activity {
    private static final String EXTRA_MESSAGE = "message";

    public static void a(Activity activity, Enum<?> network, String message) {
        activity.startActivity(new Intent(activity, OfferToroWallActivity.class).putExtra(EXTRA_MESSAGE, message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        setContentView(text);
    }
}
