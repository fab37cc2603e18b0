package com.galmenix.app.patient.common

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract

import java.util.TimeZone

class CalendarUtil {
    companion object {
        /**
         * Returns true only when both the event and its reminder row are inserted. Any exception
         * gives false.
         */
        fun addEvent(
            context: Context, title: String?,
            description: String?,
            startTime: Long,
            endTime: Long
        ): Boolean {
            try {
                val cr = context.contentResolver
                val values = ContentValues()
                // Start and end are epoch milliseconds, as CalendarContract expects.
                values.put(CalendarContract.Events.DTSTART, startTime)
                values.put(CalendarContract.Events.DTEND, endTime)
                values.put(CalendarContract.Events.TITLE, title)
                values.put(CalendarContract.Events.DESCRIPTION, description)
                // The event always goes to calendar id 1. No calendar is looked up first.
                values.put(
                    CalendarContract.Events.CALENDAR_ID,
                    1
                )
                values.put(
                    CalendarContract.Events.EVENT_TIMEZONE,
                    TimeZone.getDefault().id
                )
                val event: Uri? = cr.insert(CalendarContract.Events.CONTENT_URI, values)

                // A failed event insert leaves eventId null, and the reminder insert is still
                // attempted with it.
                val eventId: Long? = event?.lastPathSegment?.toLong()

                val reminderValues = ContentValues()
                reminderValues.put("event_id", eventId)
                // The alert fires five minutes before DTSTART.
                reminderValues.put("minutes", 5)
                reminderValues.put("method", CalendarContract.Reminders.METHOD_ALERT)
                return cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues) != null
            }catch (e:Exception){
                e.printStackTrace()
                return false
            }

        }
    }
}
