/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.galmenix.app.patient;

public class DataBindingTriggerClass {
}
