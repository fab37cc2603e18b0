/*
 * Sends the wearing-way type as a single byte, so the buffer's default byte order has no effect.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class Wearing extends AbstractConfig {

	/**
	 * 佩戴方式
	 */
	private int type;

	@Override
	public ByteBuffer createBuffer() {
		return ByteBuffer.allocate(1).put((byte) this.type);
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	@Override
	public BasicCommand getCommand() {
		return A5Command.PUSH_WEARING_WAY;
	}

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		// Arrays.asList gives a fixed-size list that holds this instance with its current type,
		// which is 0 unless set.
		return Arrays.asList(this);
	}
}
