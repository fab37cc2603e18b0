/*
 * Builds the weather push payload from a JSON response. fromJSONObject reads data.weatherList into
 * Weather entries, copies the top-level aqi into the first entry only, and divides updateTime by
 * 1000. createBuffer then writes the update time, the entry count and five bytes per entry, with
 * each entry's WeatherState mapped to its device command byte. WeatherState also maps provider
 * icon codes and device commands back to states and falls back to UNKNOWN when nothing matches.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONArray;
import org.json.JSONObject;

@Getter
@Setter
public class Weathers extends AbstractConfig {

	/**
	 * 最后更新天气时间
	 */
	private int updateTime;

	private List<Weather> weatherList;

	@Override
	public ByteBuffer createBuffer() {
		// int + byte + n * (byte + byte + byte + short)
		ByteBuffer buffer = ByteBuffer.allocate(5 + (5 * weatherList.size()))
				.order(ByteOrder.BIG_ENDIAN)
				.putInt(updateTime)
				.put((byte) weatherList.size());

		// Temperatures keep only their low 8 bits, so -5 is sent as 0xFB, and aqi keeps its low 16
		// bits. Every entry needs a non-null weatherState.
		Stream.of(weatherList).forEach(it -> buffer
				.put((byte) it.getWeatherState().getCommand())
				.put((byte) it.getTemperatureLow())
				.put((byte) it.getTemperatureHigh())
				.putShort((short) it.getAqi())
		);

		return buffer;
	}

	@Override
	public BasicCommand getCommand() {
		return A5Command.PUSH_WEATHER;
	}

	@Override
	public List<? extends AbstractConfig> defaultValue() {
		return Collections.emptyList();
	}

	/**
	 * Returns null when the object or its data field is absent. A missing weatherList gives an
	 * empty list, not null.
	 */
	public static Weathers fromJSONObject(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		JSONObject data = jsonObject.optJSONObject("data");

		if (data == null) {
			return null;
		}

		Weathers weather = new Weathers();

		List<Weather> weatherList;

		JSONArray weatherListArray = data.optJSONArray("weatherList");

		weatherList = new ArrayList<>();

		if (weatherListArray != null) {
			for (int i = 0; i < weatherListArray.length(); i++) {
				Weather it = Weather.fromJSONObject(weatherListArray.optJSONObject(i));

				if (i == 0) {
					// The response-level aqi replaces the value the first entry parsed for itself.
					// optInt gives 0 when the key is absent.
					it.aqi = data.optInt("aqi");
				}

				weatherList.add(it);
			}

		}

		weather.weatherList = weatherList;

		// optLong gives 0 when the key is absent. For example, 86400000 becomes 86400 before the
		// cast to int.
		weather.updateTime = (int) (data.optLong("updateTime") / 1000);


		return weather;
	}

	@Getter
	@Setter
	public static class Weather {
		private WeatherState weatherState;
		private int temperatureLow;
		private int temperatureHigh;
		private int aqi;

		/**
		 * Missing keys read as 0 through optInt. No state lists icon code 0, so an empty entry
		 * becomes UNKNOWN.
		 */
		public static Weather fromJSONObject(JSONObject jsonObject) {
			if (jsonObject == null) {
				return null;
			}
			Weather weather = new Weather();
			weather.weatherState = WeatherState.fromIconCode(jsonObject.optInt("weatherIconCode"));
			weather.temperatureLow = jsonObject.optInt("tempMin");
			weather.temperatureHigh = jsonObject.optInt("tempMax");
			weather.aqi = jsonObject.optInt("aqi");
			return weather;
		}
	}

	/**
	 * Each state pairs the byte sent to the device with the provider icon codes that map to it.
	 * States with empty lists can be reached only through fromCommand.
	 */
	public enum WeatherState {

		SUNNY_DAY(0, Arrays.asList(100, 102)),
		SUNNY_NIGHT(1, Arrays.asList(150, 102)),
		CLOUDY(2, Collections.singletonList(101)),
		FINE_CLOUDY_DAY(3, Collections.singletonList(103)),
		FINE_CLOUDY_NIGHT(4, Collections.singletonList(153)),
		MOST_CLOUDY_DAY(5, Collections.emptyList()),
		MOST_CLOUDY_NIGHT(6, Collections.emptyList()),
		OVERCAST(7, Collections.singletonList(104)),
		SHOWER(8, Arrays.asList(300, 301, 399, 350, 351)),
		THUNDER_SHOWER(9, Arrays.asList(302, 303)),
		HAIL(10, Collections.singletonList(304)),
		RAIN_LIGHT(11, Arrays.asList(305, 309)),
		RAIN_MODERATE(12, Arrays.asList(306, 314)),
		RAIN_HEAVY(13, Arrays.asList(307, 315)),
		RAIN_STORM(14, Arrays.asList(310, 316)),
		RAIN_BIG_HEAVY(15, Arrays.asList(311, 317)),
		RAIN_SUPER_STORM(16, Arrays.asList(312, 308, 318)),
		RAIN_ICE(17, Collections.singletonList(311)),
		RAIN_SNOW(18, Arrays.asList(404, 405, 406, 456)),
		SNOW_SHOWER(19, Arrays.asList(407, 499, 457)),
		SNOW_LITTLE(20, Collections.singletonList(400)),
		SNOW_MODERATE(21, Arrays.asList(401, 408)),
		SNOW_HEAVY(22, Arrays.asList(402, 409)),
		SNOW_STORM(23, Arrays.asList(403, 410)),
		DUST(24, Collections.singletonList(504)),
		SAND_BLOWING(25, Collections.singletonList(503)),
		SAND_STORM(26, Collections.singletonList(507)),
		SAND_STRONG_STORM(27, Collections.singletonList(508)),
		FOG(28, Arrays.asList(500, 501, 509, 510, 514, 515)),
		HAZE(29, Arrays.asList(502, 511, 512, 513)),
		WIND(30, Collections.emptyList()),
		WIND_HIGH(31, Collections.emptyList()),
		HURRICANE(32, Collections.emptyList()),
		TROPICAL_STORM(33, Collections.emptyList()),
		TORNADO(34, Collections.emptyList()),
		UNKNOWN(0xFF, Collections.emptyList());

		private int command;
		private List<Integer> iconCodes;

		WeatherState(int command, List<Integer> iconCodes) {
			this.command = command;
			this.iconCodes = iconCodes;
		}

		public int getCommand() {
			return command;
		}

		/**
		 * Scans the states in order by command, and an unmatched value such as 35 gives UNKNOWN.
		 */
		public static WeatherState fromCommand(int value) {
			for (WeatherState it :
					WeatherState.values()
			) {
				if (it.getCommand() == value) {
					return it;
				}
			}
			return UNKNOWN;
		}

		/**
		 * Returns the first state in declaration order whose list holds the code. So 102, listed
		 * under both sunny states, resolves to SUNNY_DAY, and 311 resolves to RAIN_BIG_HEAVY
		 * rather than RAIN_ICE.
		 */
		public static WeatherState fromIconCode(int code) {
			for (WeatherState it :
					WeatherState.values()
			) {
				for (Integer iconCode : it.iconCodes) {
					if (code == iconCode) {
						return it;
					}
				}
			}

			return UNKNOWN;
		}
	}
}
