/*
 * Writes an event into the device calendar through CalendarContract and attaches a 5-minute alert
 * reminder to it. addEvent builds the event row, asks findWritableCalendarId for a target
 * calendar, inserts the event, then inserts a reminder keyed by the new event's id. It returns
 * false when no calendar qualifies or anything throws, including a SecurityException from the
 * provider when calendar permission is missing.
 */
package com.galmenix.app.patient.common

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract

import java.util.TimeZone

class CalendarUtil {
    companion object {
        fun addEvent(
            context: Context, title: String?,
            description: String?,
            startTime: Long,
            endTime: Long
        ): Boolean {
            try {
                val cr = context.contentResolver
                val values = ContentValues()
                // CalendarContract reads DTSTART and DTEND as UTC epoch milliseconds, so callers
                // pass times in that form.
                values.put(CalendarContract.Events.DTSTART, startTime)
                values.put(CalendarContract.Events.DTEND, endTime)
                values.put(CalendarContract.Events.TITLE, title)
                values.put(CalendarContract.Events.DESCRIPTION, description)
                // The event goes to the first visible calendar the user can write to.
                val calendarId = findWritableCalendarId(context) ?: return false
                values.put(
                    CalendarContract.Events.CALENDAR_ID,
                    calendarId
                )
                values.put(
                    CalendarContract.Events.EVENT_TIMEZONE,
                    TimeZone.getDefault().id
                )
                val event: Uri? = cr.insert(CalendarContract.Events.CONTENT_URI, values)

                // The new event's id is the last path segment of the URI returned by the insert.
                val eventId: Long? = event?.lastPathSegment?.toLong()

                val reminderValues = ContentValues()
                // The reminder points at the new event and fires an alert 5 minutes before its
                // start.
                reminderValues.put("event_id", eventId)
                reminderValues.put("minutes", 5)
                reminderValues.put("method", CalendarContract.Reminders.METHOD_ALERT)
                return cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues) != null
            }catch (e:Exception){
                e.printStackTrace()
                return false
            }

        }

        private fun findWritableCalendarId(context: Context): Long? {
            val projection = arrayOf(CalendarContract.Calendars._ID)
            // Only visible calendars with contributor access or higher qualify, which are the ones
            // that accept inserted events.
            val selection = "${CalendarContract.Calendars.VISIBLE} = 1 AND " +
                    "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= " +
                    "${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR}"
            // The first matching row wins, and use closes the cursor on every path, including the
            // early return.
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, projection, selection, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) return cursor.getLong(0)
            }
            return null
        }
    }
}
