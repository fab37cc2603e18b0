/*
 * Declares an empty helper class with no fields or methods.
 */
package com.galmenix.app.patient.module.user.helper;

public class UserHelper {
}
