/*
 * Serializes a goal reminder, made of an enable flag, a target type and a target value, into six
 * big-endian bytes. defaultValue overwrites the fields with enabled, type 1 and target 7000 and
 * returns a list that holds this instance, so any values set before the call are lost.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class TargetEncourage extends AbstractConfig {

	private boolean enable;

	private int targetType;

	private int target;

	@Override
	public ByteBuffer createBuffer() {
		// Enable is written as 1 or 2, not 1 or 0, and the defaults produce 01 01 00 00 1B 58.
		return ByteBuffer.allocate(6).order(ByteOrder.BIG_ENDIAN)
				.put((byte) (this.enable ? 1 : 2))
				.put((byte) this.targetType)
				.putInt(this.target);
	}

	@Override
	public BasicCommand getCommand() {
		return A5Command.PUSH_ENCOURAGE_MULTI;
	}

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		this.enable = true;
		this.targetType = 1;
		this.target = 7000;
		return Lists.newArrayList(this);
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public void setTargetType(int targetType) {
		this.targetType = targetType;
	}

	public boolean isEnable() {
		return enable;
	}

	public int getTargetType() {
		return targetType;
	}

	public int getTarget() {
		return target;
	}
}
