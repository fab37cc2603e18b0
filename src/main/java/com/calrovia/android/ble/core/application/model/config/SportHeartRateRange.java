/*
 * Packs a left and a right heart-rate bound into a two-byte payload for its push command. Equality
 * and hash code compare only these two fields and ignore superclass state.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
public class SportHeartRateRange extends AbstractConfig {

	private int left;

	private int right;

	@Override
	public ByteBuffer createBuffer() {
		// Each bound keeps only its low 8 bits, so 200 is sent as 0xC8 and 300 as 0x2C.
		return ByteBuffer.allocate(2).order(ByteOrder.BIG_ENDIAN)
				.put((byte) this.left)
				.put((byte) this.right);
	}

	@Override
	public BasicCommand getCommand() {
		return A5Command.PUSH_MOMBO_PLUS_HEART_RATE_RANGE;
	}

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		return Collections.emptyList();
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public void setRight(int right) {
		this.right = right;
	}

	public int getLeft() {
		return left;
	}

	public int getRight() {
		return right;
	}
}
