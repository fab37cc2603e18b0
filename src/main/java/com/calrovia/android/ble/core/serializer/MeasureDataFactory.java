/*
 * Turns a command into an empty measurement object of the matching model class, ready for
 * decoding. A lazily created single instance holds a fixed command-to-class table, and create
 * looks up the class and instantiates it reflectively, giving null when the command is unmapped or
 * construction fails.
 */
package com.calrovia.android.ble.core.serializer;

import com.annimon.stream.Optional;
import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.a6.A6Command;
import com.calrovia.android.ble.core.application.model.BloodPressureMeasureData;
import com.calrovia.android.ble.core.application.model.Calories;
import com.calrovia.android.ble.core.application.model.DailyMeasureData;
import com.calrovia.android.ble.core.application.model.HeartRateStatistic;
import com.calrovia.android.ble.core.application.model.HeartRates;
import com.calrovia.android.ble.core.application.model.Sleep;
import com.calrovia.android.ble.core.application.model.Speed;
import com.calrovia.android.ble.core.application.model.SportNotify;
import com.calrovia.android.ble.core.application.model.SportReport;
import com.calrovia.android.ble.core.application.model.WeightMeasureData;
import com.calrovia.android.ble.core.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class MeasureDataFactory {

    private static MeasureDataFactory measureDataFactory;
    /**
     * Filled by the instance initializer of an anonymous HashMap subclass; several commands share
     * one class, so both calorie commands yield Calories. Lookup depends on the commands' equals
     * and hashCode.
     */
    private Map<BasicCommand, Class> map = new HashMap<BasicCommand, Class>() {
        {
            put(A5Command.SPORTS_CALORIE_DATA, Calories.class);
            put(A5Command.RUNNING_CALORIE_DATA, Calories.class);
            put(A5Command.DAILY_MEASUREMENT_DATA, DailyMeasureData.class);
            put(A5Command.PER_HOUR_MEASUREMENT_DATA, DailyMeasureData.class);
            put(A5Command.HEART_RATE_DATA, HeartRates.class);
            put(A5Command.RUNNING_HEART_RATE_DATA, HeartRates.class);
            put(A5Command.SPORTS_HEART_RATE_DATA, HeartRates.class);
            put(A5Command.HEART_RATE_STATISTICS, HeartRateStatistic.class);
            put(A5Command.RUNNING_STATUS_DATA, SportReport.class);
            put(A5Command.SLEEP_DATA, Sleep.class);
            put(A5Command.SPORTS_PACE_DATA, Speed.class);
            put(A5Command.SPORTS_MODE_NOTIFY, SportNotify.class);
            put(A5Command.SPORTS_STATUS_DATA, SportReport.class);

            put(A6Command.DEVICE_A6_WEIGHT_DATA, WeightMeasureData.class);
            put(A6Command.BP_MEASURE_DATA, BloodPressureMeasureData.class);
        }

    };

    private MeasureDataFactory() {

    }

    public static MeasureDataFactory getInstance() {
        // Later calls return the same instance and therefore the same table.
        if (measureDataFactory == null) {
            measureDataFactory = new MeasureDataFactory();
        }
        return measureDataFactory;
    }

    /**
     * 根据命令类型转换为不同的数据
     */
    public AbstractMeasureData create(BasicCommand basicCommand) {
        Class clazz = map.get(basicCommand);
        if (clazz == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor and returns a new object on
            // each call; a class that does not extend AbstractMeasureData fails the cast and is
            // caught below.
            return (AbstractMeasureData) clazz.newInstance();
        } catch (Exception e) {
            // A null exception message is logged as the literal text NPE.
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
        }
        return null;
    }

}
