/*
 * Sends a time-format type as the first byte of a three-byte buffer. The other two bytes stay zero
 * because ByteBuffer.allocate zero-fills. Equality compares only type.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
public class TimeFormat extends AbstractConfig {

	private int type;

	@Override
	public ByteBuffer createBuffer() {
		return ByteBuffer.allocate(3)
				.order(ByteOrder.BIG_ENDIAN)
				.put((byte) this.type);
	}

	@Override
	public BasicCommand getCommand() {
		return A5Command.PUSH_TIME_FORMAT;
	}

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		// Returns this instance without setting type, so the default is whatever type already
		// holds, which is 0 on a fresh object.
		return Lists.newArrayList(this);
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
