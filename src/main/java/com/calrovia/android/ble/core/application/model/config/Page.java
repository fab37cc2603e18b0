/*
 * Lists the screens to show on the device, in order, and writes them as a count byte followed by
 * one command byte per screen. PageType pairs each screen with its command number through Lombok's
 * generated constructor and getter. defaultValue replaces pageTypes with a nine-screen list and
 * returns this instance.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Only setters are generated at class level; the pageTypes getter comes from the field annotation
 * below.
 */
@Setter
@EqualsAndHashCode(callSuper = false)
public class Page extends AbstractConfig {
    @Getter
    @AllArgsConstructor
    public enum PageType{

        /**
         * The command numbers happen to run 0 to 29 in declaration order, but they are stored
         * explicitly, so reordering constants does not change what is sent.
         */
        TIME(0), STEP(1), CALORIE(2), DISTANCE(3), HEARTRATE(4), RUNNING(5),
        WALKING(6), CYCLING(7), SWIMMING(8), BODY_BUILDING(9),CLIMBING(10),
        DAILY_DATA(11),STOPWATCH(12),WEATHER(13),BATTERY(14),TREADMILL(15),
        ELLIPTICAL(16),AEROBIC_WORKOUT(17),BASKETBALL(18),FOOTBALL(19),
        BADMINTON(20),VOLLEYBALL(21),PING_PONG(22),YOGA(23),GAMING(24),
        AEROBICS_RUN_12MINS(25),AEROBICS_WALK_6MINS(26),ALIPAY(27),FITNESSDANCE(28),TAIJI(29);
        private int command;
    }
    @Getter
    List<PageType> pageTypes;

    @Override
    public ByteBuffer createBuffer() {
        // pageTypes must be non-null. Duplicates are written as given, and the count is cast to
        // one byte.
        ByteBuffer buffer = ByteBuffer.allocate(1 + pageTypes.size()).order(ByteOrder.BIG_ENDIAN)
                .put((byte) pageTypes.size());
        Stream.of(pageTypes)
                .map(PageType::getCommand)
                .forEach(command -> buffer.put((byte) (command+0)));
        return buffer;
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_PAGE_CUSTOM;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        // With this list, createBuffer produces 10 bytes: 9, then 27, 1, 4, 25, 5, 6, 7, 13, 12.
        this.pageTypes = Lists.newArrayList(
                PageType.ALIPAY,
                PageType.STEP,
                PageType.HEARTRATE,
                PageType.AEROBICS_RUN_12MINS,
                PageType.RUNNING,
                PageType.WALKING,
                PageType.CYCLING,
                PageType.WEATHER,
                PageType.STOPWATCH
                );
        return Lists.newArrayList(this);
    }
}
