/*
 * Re-exposes the shared CommonWhiteActivity under this package without adding any members.
 */
package com.solbevio.btcontrol.activity;

public class CommonWhiteActivity extends com.solbevio.view.commactivity.CommonWhiteActivity {
}
