/*
 * Declares an empty public class with no fields or methods.
 */
package com.solbevio.btcontrol.en;

public class DataBindingTriggerClass {
}
