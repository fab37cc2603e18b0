/*
 * Holds a fixed set of five step values, named for stages of binding a device.
 */
package com.galmenix.app.patient.module.iot.sdk

enum class IotBindStep {
    INPUT,SUCCESS,CODE_ERROR,FAIL,BINDING;
}
