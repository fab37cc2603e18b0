/*
 * Adds no members, giving BaseImModule its own distinct type.
 */
package com.galmenix.app.patient.module.message.result

class FileContentModule : BaseImModule()
