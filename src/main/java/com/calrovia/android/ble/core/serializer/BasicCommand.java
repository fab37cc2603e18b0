/*
 * Contract for one protocol command: its numeric code, how a TLFrame from a peripheral decodes
 * into measurement records, its action, and the command that follows.
 */
package com.calrovia.android.ble.core.serializer;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.serializer.command.IAction;
import com.calrovia.android.ble.core.serializer.protocol.TLFrame;

import java.util.List;

public interface BasicCommand<P extends Peripheral, T extends TLFrame> {

    /**
     * 命令代码
     */
    int getCommandValue();

    List<AbstractMeasureData> decode(T tlFrame, P queuedBluetoothDevice);

    IAction<P> getAction();

    BasicCommand nextCommand(P queuedBluetoothDevice);
}
