/*
 * Reassembles incoming physical frames into one transport-layer frame, and sends outgoing commands
 * as physical frames over GATT one at a time. On receive, acceptData parses each chunk and keys it
 * by serial number. Once the count reaches the total announced by frame 0, it joins and trims the
 * payloads and hands them to a new transport frame, which processes itself. On send, commands wait
 * in a queue: writeNext writes a frame only after onLLFrameWriteDone marks the previous one done,
 * and a command leaves the queue only after its last frame completes.
 */
package com.calrovia.android.ble.core.serializer.protocol;

import android.bluetooth.BluetoothGattCharacteristic;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.serializer.command.IAction;
import com.google.common.primitives.Bytes;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/**
 * @param <T> Low Layer 物理帧
 * @param <R> Trasport Layer 应用帧
 */

public abstract class LLayer<T extends LLFrame, R extends TLFrame, P extends Peripheral> {


    /**
     * Frames of the message being assembled, keyed by serial number; the merge loop reads keys 0
     * to size-1 in order.
     */
    protected Map<Integer, T> llFrames = new HashMap<>();
    /**
     * -1 means no message is in progress, and any frame arriving then is dropped until a frame 0
     * sets a total.
     */
    protected int totalFrame = -1;
    protected int totalLength = 0;
    protected int mtu = 20;
    protected Queue<CommandCache> commandCacheQueue = new ConcurrentLinkedQueue<>();
    /**
     * Peeked rather than polled, so it stays at the head of the queue until onLLFrameWriteDone
     * removes it.
     */
    protected CommandCache currentCommand = null;
    protected P peripheral;

    /**
     * The last frame handed to the GATT write; the next frame goes out only once this one is
     * marked done.
     */
    protected T currentLLFrame;


    public LLayer(P peripheral) {
        super();
        this.peripheral = peripheral;
    }

    public void acceptData(P peripheral, byte[] data, UUID uuid) {
        Log.i("accept data from uuid : " + uuid.toString() + " data package: " + DataUtils.byte2hexString(data));


        if (interceptorAccept(peripheral, data, uuid)) {
            return;
        }

        // The frame and transport classes come from the subclass's generic superclass. A subclass
        // must therefore extend LLayer directly with concrete type arguments, or every packet is
        // ignored, and both classes need a no-arg constructor for newInstance.
        Type superClass = getClass().getGenericSuperclass();
        if (!(superClass instanceof ParameterizedType)) {
            return;
        }

        Type[] types = ((ParameterizedType) superClass).getActualTypeArguments();

        if (types == null || types.length == 0) {
            return;
        }


        T f = null;
        try {
            Class<T> frameClass = (Class<T>) types[0];
            // The new instance serves only as a parser; fromBytes returns the frame that is
            // actually stored.
            f = (T) frameClass.newInstance().fromBytes(data);


        } catch (Exception e) {
            Log.e(e, "could not create instance");
        }

        // Rejects frames that jump ahead: with two frames held, serial 3 is accepted but serial 4
        // is dropped.
        if (f == null || f.getFrameSerialNumber() > llFrames.size() + 1) {
            Log.i("illegal deSerializer, unreginized value");
            return;
        }


        if (f.getFrameSerialNumber() == 0) {
            //第一帧 需要清理下缓存
            llFrames.clear();
            totalFrame = f.getTotalFrame();
            // A first frame announcing zero frames leaves totalFrame at 0, so the check below also
            // drops later frames until a new frame 0 arrives.
            if (totalFrame == 0) {
                return;
            }
        }

        if (totalFrame <= 0) {
            return;
        }


        // A repeated serial number overwrites the earlier frame without raising the count.
        llFrames.put(f.getFrameSerialNumber(), f);


        // For example, with totalFrame 3 the message completes once serials 0, 1 and 2 are held,
        // and their payloads are joined in serial order.
        if (llFrames.size() >= totalFrame) {
            byte[] originalPayload = llFrames.get(0).getPayload();
            byte[] packeNumber = llFrames.get(0).getPacketSerialNumber();
            //合并包
            for (int i = 1; i < llFrames.size(); i++) {
                originalPayload = Bytes.concat(originalPayload, llFrames.get(i).getPayload());
            }


            //获取真实的payload
            totalLength = getTotalLength(originalPayload.length, llFrames.get(0));
            // The subclass's getTotalLength works out the real length from the merged size and the
            // first frame, and trimPayload then cuts the surplus bytes.
            byte[] finalPayload = f.trimPayload(totalLength, totalFrame, originalPayload);
            // State is reset before the transport frame is built, so an exception below cannot
            // leave stale frames behind for the next message.
            llFrames.clear();
            totalFrame = -1;
            totalLength = -1;
            Class<R> cls = (Class<R>) types[1];

            try {
                R r = cls.newInstance();
                r.acceptPayloadFromDevice(finalPayload);
                // The packet serial number is taken from frame 0 only.
                r.setPacketSerialNumber(packeNumber);
                // The subclass sees the complete frame before process runs the command's decode or
                // action.
                onReceiveFullPackage(r, uuid);
                r.process(peripheral);
            } catch (Exception e) {
                Log.e(e, "could not create instance");
            }
        }

    }

    /**
     * Runs the action of the command that follows the received frame's command and passes the
     * frame; does nothing if either is missing.
     */
    public void afterAccept(P peripheral, R r) {
        if (r.getBasicCommand() != null && r.getBasicCommand().nextCommand(peripheral) != null) {
            BasicCommand nextCommand = r.getBasicCommand().nextCommand(peripheral);
            IAction action = nextCommand.getAction();
            if (action != null) {
                action.doAction(r, peripheral);
            }
        }
    }

    /**
     * 是否拦截消息
     */
    public boolean interceptorAccept(P peripheral, byte[] data, UUID uuid) {
        return false;
    }


    public int getMtu() {
        return mtu;
    }


    /**
     * Queues first, then tries to write; if a frame is already in flight, writeNext returns false
     * and the command waits for onLLFrameWriteDone.
     */
    protected void writeCommand(CommandCache commandCache) {
        commandCacheQueue.offer(commandCache);
        writeNext();
    }

    /**
     * Returns true only when a frame was handed to the characteristic. Returns false when the
     * queue is empty, the current frame is still pending, or the current command has no frames
     * left.
     */
    public synchronized boolean writeNext() {

        if (currentCommand == null) {

            if (commandCacheQueue.isEmpty()) {
                Log.i("当前无需要处理的写命令包");
                return false;
            }


            currentCommand = commandCacheQueue.peek();
        }

        if (currentLLFrame == null || currentLLFrame.isWriteDone()) {
            T nextLLFrame = (T) currentCommand.getNext();
            //写出去
            if (nextLLFrame != null) {


                Log.i("write value to characteristic " + currentCommand.characteristic.getUuid().toString() + "payload " + DataUtils.byte2hexString(nextLLFrame.getPayload()));

                // The value is set before the connection check; on a peripheral that is neither
                // connected nor at CONNECT_GATT, clear() drops every queued command, and the
                // method still returns true.
                currentCommand.characteristic.setValue(nextLLFrame.getPayload());
                currentLLFrame = nextLLFrame;
                if (peripheral.getConnectionState() == ConnectionState.CONNECTED || peripheral.getConnectionState() == ConnectionState.CONNECT_GATT) {
                    peripheral.getBluetoothGatt().writeCharacteristic(currentCommand.characteristic);
                } else {
                    clear();
                }


                return true;
            }

        }


        return false;
    }

    /**
     * Completion callback for each frame write: it either writes the next frame of the same
     * command or finishes that command.
     */
    public synchronized void onLLFrameWriteDone() {

        if (currentLLFrame != null) {
            currentLLFrame.setWriteDone(true);
        }


        if (writeNext()) {
            return;
        }

        if (currentCommand == null) {
            return;
        }


        // Releases whoever waits on the command's latch, and only after the command's last frame
        // has been written.
        if (currentCommand.countDownLatch != null) {
            if (currentCommand.countDownLatch.getCount() > 0) {
                try {
                    currentCommand.countDownLatch.countDown();
                } catch (Exception e) {

                }
            }
        }


        // Computed before the command is removed, because currentCommand is cleared just below.
        BasicCommand nextCommand = null;
        if (currentCommand.command != null) {
            nextCommand = currentCommand.command.nextCommand(peripheral);
        }


        commandCacheQueue.remove(currentCommand);
        currentCommand = null;
        // Starts the next queued command; currentLLFrame is already marked done, so that command's
        // first frame goes out at once.
        writeNext();
        // The follow-up action runs with a null frame, and only when no other command is queued,
        // so pending writes come first.
        if (commandCacheQueue.isEmpty()) {
            if (nextCommand != null) {
                IAction action = nextCommand.getAction();
                if (action != null) {
                    action.doAction(null, peripheral);
                }
            }
        }

    }


    abstract public void writeValue(R value, CountDownLatch countDownLatch);

    abstract public void onReceiveFullPackage(R value, UUID uuid);

    abstract public int getTotalLength(int totalLength, LLFrame lLFrame);


    /**
     * Empties the queue and forgets the in-flight frame, so the next write starts a fresh command;
     * frames held in llFrames are kept.
     */
    public synchronized void clear() {
        commandCacheQueue.clear();
        currentCommand = null;
        currentLLFrame = null;
    }

    /**
     * One outgoing command split into physical frames, with its target characteristic and an
     * optional latch to release when it finishes.
     */
    public static class CommandCache {

        private BluetoothGattCharacteristic characteristic;
        private List<LLFrame> llFrames;
        private CountDownLatch countDownLatch;
        private int nextWriteIndex;
        private BasicCommand command;

        /**
         * Advances a cursor that is never reset, so the frames can be walked only once.
         */
        LLFrame getNext() {
            if (nextWriteIndex < llFrames.size()) {
                return llFrames.get(nextWriteIndex++);
            }
            return null;
        }

        public CommandCache(BluetoothGattCharacteristic characteristic,
                            List<LLFrame> llFrames,
                            BasicCommand command,
                            CountDownLatch countDownLatch) {
            this.characteristic = characteristic;
            this.llFrames = llFrames;
            this.command = command;
            this.countDownLatch = countDownLatch;
        }
    }
}
