/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.galmenix.app.patient.module.manager

class MessageVMExtension {
    companion object
}
