/*
 * Holds a sport mode and a start flag and serializes them for the sport-control command as four
 * zero bytes, the mode's type byte, then a flag byte that is 0 when start is true and 1 when it is
 * false. A mode must be set before createBuffer runs, because createBuffer reads its type.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.application.model.enums.SportMode;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

public class SportControl extends AbstractConfig {

	private SportMode sportMode;

	private boolean start;

	@Override
	public ByteBuffer createBuffer() {
		return ByteBuffer.allocate(13)
				.order(ByteOrder.BIG_ENDIAN)
				// 运动模式
				.putInt(0)
				.put((byte) this.sportMode.getType())
				// 开始、结束运动标志
				.put((byte) (!this.start ? 1 : 0));
	}

	@Override
	public BasicCommand getCommand() {
		return A5Command.SPORT_CONTROL;
	}

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		// Supplies no default instance, unlike the configs that seed their fields in this method.
		return Collections.emptyList();
	}

	public void setSportMode(SportMode sportMode) {
		this.sportMode = sportMode;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

	public SportMode getSportMode() {
		return sportMode;
	}

	public boolean isStart() {
		return start;
	}
}
