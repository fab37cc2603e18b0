/*
 * Describes the workout modes reported by a device and which data fields each mode has. fromType
 * finds a mode from its numeric type. The has* methods default to true for speed, distance, step,
 * heart rate and status and to false for lap, and individual constants override them. By default,
 * hasFrequency decides from a flag read out of the supplied buffer.
 */
package com.calrovia.android.ble.core.application.model.enums;

import java.nio.ByteBuffer;

import lombok.Getter;

@Getter
public enum SportMode {
    /**
     * 未知
     */
    UN_KNOW( 0, 0 ),

    /**
     * 跑步
     */
    RUNNING( 1, 1 ) {
        @Override
        public boolean hasSpeed() {
            return false;
        }

        @Override
        public boolean hasFrequency( ByteBuffer buffer ) {
            return true;
        }

        @Override
        public boolean hasDistance() {
            return false;
        }

        @Override
        public int skip() {
            return 4;
        }
    },

    /**
     * 健走
     */
    HEALTH_WALKING( 2, 2 ),

    /**
     * 骑行
     */
    RIDING( 3, 3 ) {
        @Override
        public boolean hasFrequency( ByteBuffer buffer ) {
            return false;
        }

        @Override
        public boolean hasStep() {
            return false;
        }

        @Override
        public int skip() {
            return 2;
        }
    },

    /**
     * 游泳
     */
    SWIMMING( 4, 4 ) {
        @Override
        public boolean hasStatus() {
            return false;
        }

        @Override
        public boolean hasFrequency( ByteBuffer buffer ) {
            return false;
        }

        @Override
        public boolean hasSpeed() {
            return false;
        }

        @Override
        public boolean hasStep() {
            return false;
        }

        @Override
        public boolean hasLap() {
            return true;
        }

        @Override
        public boolean hasHeartRates() {
            return false;
        }

        @Override
        public boolean hasDistance() {
            return false;
        }

        @Override
        public int skip() {
            return 4;
        }
    },

    /**
     * 健身
     */
    BODYBUILDING( 5, 5 ),
    /**
     * Shares globalType 1 with RUNNING but keeps the base field flags, including the
     * buffer-reading hasFrequency.
     */
    NEW_RUNNING( 6, 1 ),
    TREADMILL( 7, 15 ),
    ELLIPTICAL( 8, 16 ),
    /**
     * globalType 0 is also used by UN_KNOW and both AEROBICS_ entries, so globalType does not
     * identify a mode uniquely; type does.
     */
    AEROBIC( 9, 0 ){
        @Override
        public boolean hasFrequency( ByteBuffer buffer ) {
            return false;
        }
    },
    BASKETBALL( 10, 6 ),
    FOOTBALL( 11, 7 ),
    BADMINTON( 12, 8 ),
    VOLLEYBALL( 13, 9 ),
    PING_PONG( 14, 10 ),
    YOGA( 15, 11 ),
    E_SPORT( 16, 12 ),
    AEROBICS_RUN_12MINS( 17, 0 ),
    AEROBICS_WALK_6MINS( 18, 0 ),
    DANCE( 19, 19 ),
    TAIJI( 20, 20 );


    /**
     * Unique per constant (0 to 20) and the key fromType matches on.
     */
    private int type;
    private int globalType;

    SportMode( int type, int globalType ) {
        this.type = type;
        this.globalType = globalType;
    }

    public boolean hasFrequency( ByteBuffer buf ) {
        // Reads a short at the buffer's current position, advancing it by two bytes, and tests bit
        // 0: 0x0003 gives true, 0x0002 gives false. The overriding constants return a fixed value
        // without reading, so the buffer position after this call depends on the mode.
        return ( buf.getShort() & 1 ) == 1;
    }

    public boolean hasSpeed() {
        return true;
    }

    public boolean hasDistance() {
        return true;
    }

    /**
     * 31-30 ：预留
     * 29-16 ：计步（包含预估步数，阈值计算中已计算在内）
     */
    public boolean hasStep() {
        return true;
    }

    public boolean hasLap() {
        return false;
    }

    public boolean hasHeartRates() {
        return true;
    }

    public boolean hasStatus() {
        return true;
    }

    /**
     * Per-mode count, 0 unless overridden: 4 for RUNNING and SWIMMING, 2 for RIDING.
     */
    public int skip() {
        return 0;
    }

    /**
     * Scans all constants in order; any type outside 0 to 20 falls back to UN_KNOW.
     */
    public static SportMode fromType( int type ) {
        SportMode[] values = SportMode.values();
        for ( SportMode value : values ) {
            if ( value.type == type ) {
                return value;
            }
        }
        return UN_KNOW;
    }
}
