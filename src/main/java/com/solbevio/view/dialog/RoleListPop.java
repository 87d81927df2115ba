package com.solbevio.view.dialog;

import android.widget.PopupWindow;

/**
 * Popup listing the family members. The only user declares a field of this type and never
 * builds one, so it has no members of its own.
 */
public class RoleListPop extends PopupWindow {
}
