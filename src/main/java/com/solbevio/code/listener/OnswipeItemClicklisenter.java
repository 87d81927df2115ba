package com.solbevio.code.listener;

/**
 * Click on the action of a swiped list item; the argument is the item's position taken from the
 * clicked view's tag.
 */
public interface OnswipeItemClicklisenter {
    void onItemClick(Integer position);
}
