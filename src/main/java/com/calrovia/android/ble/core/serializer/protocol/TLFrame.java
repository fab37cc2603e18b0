/*
 * Transport-layer frame carrying a reassembled payload and its command. process either decodes the
 * payload into measurements for the peripheral, or runs the command's action and then the
 * follow-up command's action.
 */
package com.calrovia.android.ble.core.serializer.protocol;

import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.serializer.command.IAction;

import java.util.List;

/**
 * @param <T> 命令
 */
public abstract class TLFrame<T extends BasicCommand> extends BaseFrame {


    /**
     * Only stored and exposed here; process does not read it.
     */
    protected boolean isAckFrame;

    protected T command;


    /**
     * 处理从ble设备收到的Transport Layer层的有效数据
     *
     * @param payload 有效数据(即可根据具体的业务来解析)
     */

    public abstract void acceptPayloadFromDevice(byte[] payload);

    /**
     * Does nothing until a command is set, so acceptPayloadFromDevice or a caller must set one for
     * the frame to have any effect.
     */
    public void process(Peripheral peripheral) {
        if (command == null) {
            return;
        }
        if (command.getAction() == null) {
            List<? extends AbstractMeasureData> datas = command.decode(this, peripheral);
            // A null or empty decode result notifies nothing; otherwise each item is passed to the
            // peripheral in list order.
            if (datas != null && datas.size() > 0) {
                Stream.of(datas).forEach(d -> {
                            peripheral.notifyMeasureData(d);
                        }
                );

            }

        } else {

            // When an action exists, decode is skipped entirely.
            command.getAction().doAction(this, peripheral);
            BasicCommand nextCommand = command.nextCommand(peripheral);
            if (nextCommand != null) {
                IAction action = nextCommand.getAction();
                if (action != null) {
                    action.doAction(this, peripheral);
                }
            }
        }
    }


    public BasicCommand getBasicCommand() {
        return command;
    }

    public void setCommand(T command) {
        this.command = command;
    }

    public void setAckFrame(boolean ackFrame) {
        isAckFrame = ackFrame;
    }

    public boolean isAckFrame() {
        return isAckFrame;
    }
}
