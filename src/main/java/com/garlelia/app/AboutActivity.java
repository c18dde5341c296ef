package com.garlelia.app;

import android.app.Activity;

/**
 * Named by the about action in HomeActivity, which shows the about text in a dialog instead.
 */
public class AboutActivity extends Activity {
}
