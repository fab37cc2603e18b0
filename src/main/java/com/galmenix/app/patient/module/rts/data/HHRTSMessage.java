package com.galmenix.app.patient.module.rts.data;

/**
 * A whiteboard message from the doctor's side (JSON): its command ("conference_begin",
 * "conference_end" or board sync data) and the IM group the board belongs to.
 */
public class HHRTSMessage {
    public String command;
    public String groupId;
}
