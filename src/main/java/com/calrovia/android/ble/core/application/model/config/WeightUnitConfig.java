/*
 * Sends the weight display unit as one byte under an A6 command. defaultValue sets kilograms and
 * returns a list that holds this instance. A unit must be set, either by defaultValue or by
 * setUnitType, before createBuffer runs, because createBuffer reads the unit's command.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a6.A6Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class WeightUnitConfig extends AbstractConfig {

	private UnitType unitType;

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		this.unitType = UnitType.UNIT_KG;
		return Lists.newArrayList(this);
	}

	@Override
	public ByteBuffer createBuffer() {
		return ByteBuffer.allocate(1)
				.order(ByteOrder.BIG_ENDIAN)
				.put((byte) this.unitType.getCommand());
	}

	@Override
	public BasicCommand getCommand() {
		return A6Command.PUSH_UNIT_TO_WEIGHT_FOR_A6;
	}

	public void setUnitType(UnitType unitType) {
		this.unitType = unitType;
	}

	public UnitType getUnitType() {
		return unitType;
	}

	/**
	 * The commands run from 0 to 4 in declaration order, and each goes out as a single byte.
	 */
	public enum UnitType {

		/**
		 * 公斤
		 */
		UNIT_KG(0),
		/**
		 * 磅
		 */
		UNIT_LB(1),
		/**
		 * 英石
		 */
		UNIT_ST(2),
		/**
		 * 斤
		 */
		UNIT_JIN(3),
		/**
		 * 公斤
		 */
		UNIT_GONG_JIN(4);

		private int command;

		UnitType(int command) {
			this.command = command;
		}

		public int getCommand() {
			return command;
		}

		/**
		 * Any unmatched command, such as 7, falls back to UNIT_KG instead of null.
		 */
		public static UnitType fromCommand(int command) {
			for (UnitType it : values()) {
				if (it.getCommand() == command) {
					return it;
				}
			}

			return UNIT_KG;
		}
	}
}
