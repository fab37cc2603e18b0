/*
 * Sends the swimming-pool lane length as five bytes for the swim-info push. defaultValue sets the
 * length to 20 and returns a list that holds this instance.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class SwimPool extends AbstractConfig {

	/**
	 * 泳道长度，默认是20m
	 */
	private int channelLength;

	@Override
	public ByteBuffer createBuffer() {
		// Four zero bytes come first, then the low byte of the length, so 20 gives 00 00 00 00 14
		// and 256 wraps to 0.
		return ByteBuffer.allocate(5).order(ByteOrder.BIG_ENDIAN).putInt(0).put((byte) this.channelLength);
	}

	@Override
	public BasicCommand getCommand() {
		return A5Command.PUSH_SWIMMING_INFO;
	}

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		this.channelLength = 20;
		return Lists.newArrayList(this);
	}

	public void setChannelLength(int channelLength) {
		this.channelLength = channelLength;
	}

	public int getChannelLength() {
		return channelLength;
	}
}
