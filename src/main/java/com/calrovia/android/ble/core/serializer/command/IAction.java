package com.calrovia.android.ble.core.serializer.command;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.serializer.protocol.TLFrame;

/**
 * What a command does when its frame arrives or when it is the next step: the frame is null when
 * the action starts a request of its own.
 */
public interface IAction<P extends Peripheral> {

    void doAction(TLFrame frame, P peripheral);
}
