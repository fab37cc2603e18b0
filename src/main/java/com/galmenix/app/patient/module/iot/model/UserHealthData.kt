/*
 * Gathers up to four health cards for a member. hasHealthData is true when any present card
 * reports data. cards returns the present cards in the fixed order running, sleep, heart, blood
 * pressure, whether or not they hold data.
 */
package com.galmenix.app.patient.module.iot.model

import java.io.Serializable

/**
 * 会员的健康数据
 */
class UserHealthData : Serializable {
    var runningData: HealthRunning? = null
    var sleep: HealthSleep? = null
    var heart: HealthHeart? = null
    var bloodPressureData: BloodPressureData? = null

    fun hasHealthData(): Boolean {
        return sleep?.hasHealthData() == true
                || runningData?.hasHealthData() == true
                || heart?.hasHealthData() == true
                || bloodPressureData?.hasHealthData() == true
    }

    /**
     * A null source is skipped, so the list has between zero and four entries.
     */
    fun cards(): List<HealthCard> {
        val cards = arrayListOf<HealthCard>()
        runningData?.let {
            cards.add(it)
        }

        sleep?.let {
            cards.add(it)
        }

        heart?.let {
            cards.add(it)
        }

        bloodPressureData?.let {
            cards.add(it)
        }

        return cards
    }
}
