/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.galmenix.app.patient.module.pay;

public class Event {
}
