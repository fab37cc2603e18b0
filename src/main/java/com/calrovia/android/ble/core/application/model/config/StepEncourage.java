/*
 * Serializes a step-goal reminder as five bytes: an enable byte, then the step count as a
 * big-endian int. defaultValue sets it to enabled with 7000 steps and returns a list that holds
 * this same instance.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class StepEncourage extends AbstractConfig {

	private boolean enable;

	private int step;

	@Override
	public ByteBuffer createBuffer() {
		// Enabled is written as 1 and disabled as 2, never 0, so the default of 7000 steps gives
		// 01 00 00 1B 58.
		return ByteBuffer.allocate(5).order(ByteOrder.BIG_ENDIAN)
				.put((byte) (this.enable ? 1 : 2))
				.putInt(this.step);
	}

	@Override
	public BasicCommand getCommand() {
		return A5Command.PUSH_MOMBO_PLUS_ENCOURAGE_INFO;
	}

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		this.enable = true;
		this.step = 7000;
		return Lists.newArrayList(this);
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public boolean isEnable() {
		return enable;
	}

	public int getStep() {
		return step;
	}
}
