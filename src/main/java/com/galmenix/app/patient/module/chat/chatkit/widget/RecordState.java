/*
 * States of one hold-to-talk press, shown by RecordDialog and RecordButton.
 */
package com.galmenix.app.patient.module.chat.chatkit.widget;

enum RecordState {
    RECORDING,
    CANCEL,
    SHORT;

}
