package com.solbevio.btcontrol.activity;

/**
 * The app's screens extend the base activity of the core library under this name: the same
 * screen styling, language, page tracking, slide transitions, onFinish and showToast.
 */
public class SimpleActivity extends com.solbevio.code.baseactivity.SimpleActivity {
}
