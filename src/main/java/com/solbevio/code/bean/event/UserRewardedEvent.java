/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.solbevio.code.bean.event;

public class UserRewardedEvent {
}
