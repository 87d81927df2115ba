/*
 * Outcome of iStraightFrame.process for one received frame. No code in the tree reads a value yet
 * (leaoneStraightFrame always returns null and the result is read through getFatScale), so the
 * constants come with the protocol parsers and the transport that switch on them.
 */
package com.solbevio.btlib.protocal;

public enum enumProcessResult {
}
