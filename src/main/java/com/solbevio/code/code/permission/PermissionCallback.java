package com.solbevio.code.code.permission;

/**
 * Result of one runtime-permission request; exactly one method is called when it finishes.
 */
public interface PermissionCallback {
    /**
     * Every requested permission was granted.
     */
    void onAllGranted();

    /**
     * At least one requested permission was denied.
     */
    void onAllGrantedFaile();
}
