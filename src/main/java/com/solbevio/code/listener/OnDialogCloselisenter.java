package com.solbevio.code.listener;

/**
 * Close events of a dialog that also closes itself after a timeout.
 */
public interface OnDialogCloselisenter {
    /**
     * The user closed the dialog (close button, back press or outside touch).
     */
    void onDialogClose();

    /**
     * The dialog's waiting time ran out.
     */
    void onDiaglogOverTime();
}
