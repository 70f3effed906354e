/*
 * Declares an empty public class with no fields or methods.
 */
package com.tallaria.siweidaotu;

public class DataBindingTriggerClass {
}
