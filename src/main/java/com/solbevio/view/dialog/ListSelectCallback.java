/*
 * Single-method callback that receives a chosen ListSelectItem.
 */
package com.solbevio.view.dialog;

public interface ListSelectCallback {
    public void onItemSelect(ListSelectItem item);
}
