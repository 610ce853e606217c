/*
 * Declares an empty class, with unused warnings suppressed.
 */
package com.zalmerio;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
