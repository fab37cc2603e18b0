/*
 * Sorts chat entities by ascending time, so earlier messages come first.
 */
package com.galmenix.app.patient.module.chat.chatkit;

import java.util.Comparator;

public class ComparatorChat implements Comparator<ChatEntity> {
    @Override
    public int compare(ChatEntity o1, ChatEntity o2) {
        return Long.compare(o1.getTime(), o2.getTime());
    }
}
