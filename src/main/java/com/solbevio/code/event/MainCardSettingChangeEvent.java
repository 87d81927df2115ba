/*
 * Declares an empty class that has no fields or methods.
 */
package com.solbevio.code.event;

public class MainCardSettingChangeEvent {
    /*
     *修改主页卡片
     */
}
