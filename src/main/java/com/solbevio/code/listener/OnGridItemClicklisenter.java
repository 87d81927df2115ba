package com.solbevio.code.listener;

import com.solbevio.mode.RoleInfo;

/**
 * Click on one role of a role grid.
 */
public interface OnGridItemClicklisenter {
    void onItemClick(RoleInfo roleInfo, int position);
}
