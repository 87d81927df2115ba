/*
 * Two callbacks, sure and canle, for a dialog's outcome.
 */
package com.solbevio.view.dialog;

public interface DilogCanleListner {
	void sure();

	void canle();
}
