/*
 * switchCalendar checks both calendar permissions and either changes the event at once or first
 * asks for them through a one-off launcher keyed by the reminder kind. change runs addEvent or
 * removeEvent and posts only when that returns true; any exception is logged and counts as not
 * done. addEvent removes the kind's old event first, so switching on twice leaves one event, then
 * finds or creates a calendar, inserts the event and its alert, and stores the new id.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.braravia.game.R
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily reminder in the system calendar: a repeating event with an alert, one per reminder kind.
 * Its event id is kept in the app's preferences, which is what isCalendarEnabled reads. A switch that
 * went through posts CalendarRemindEvent with the new state.
 */
class CalendarHelper {

    /**
     * Both permissions must already be granted to skip the request; with only one granted, both
     * are asked for again.
     */
    fun switchCalendar(type: Int, activity: Activity, fragment: Fragment?, add: Boolean) {
        if (PERMISSIONS.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            change(type, activity, add)
            return
        }
        // Registered without a lifecycle, so the request can be made while the page is showing.
        val registry = (activity as? ComponentActivity)?.activityResultRegistry ?: return
        // Declared before register so the result callback can unregister the launcher it belongs
        // to; a launcher registered without a lifecycle stays registered until unregister is
        // called. An activity that is not a ComponentActivity returns above without changing
        // anything.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The key includes the kind, so requests for different kinds use different keys.
        val request = registry.register("calendar_remind_$type", ActivityResultContracts.RequestMultiplePermissions()) {
            launcher?.unregister()
            // An empty result, as when the request is dismissed, counts as denied and only shows
            // the toast.
            if (it.isNotEmpty() && it.values.all { granted -> granted }) {
                change(type, activity, add)
            } else {
                Toast.makeText(activity, R.string.calendar_permission_denied, Toast.LENGTH_SHORT).show()
            }
        }
        launcher = request
        request.launch(PERMISSIONS)
    }

    private fun change(type: Int, context: Context, add: Boolean) {
        val done = try {
            if (add) addEvent(type, context) else removeEvent(type, context)
        } catch (e: Exception) {
            Log.e("CalendarHelper", "calendar reminder not changed", e)
            false
        }
        if (done) EventBus.getDefault().post(CalendarRemindEvent(add))
    }

    private fun addEvent(type: Int, context: Context): Boolean {
        // Clears any earlier event of this kind, so the stored id always belongs to the newest
        // event.
        removeEvent(type, context)
        val resolver = context.contentResolver
        // The first calendar on the phone is used; a new local one is made only when none exists,
        // and if that fails nothing is stored or posted.
        val calendarId = findCalendar(resolver) ?: createCalendar(context) ?: return false
        // Today at 9:00:00.000 local time, even if that time has already passed today.
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, REMIND_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val event = ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.TITLE, context.getString(R.string.calendar_sign_in_title))
            put(Events.DTSTART, start.timeInMillis)
            // A repeating event takes a DURATION instead of DTEND; this is 30 minutes.
            put(Events.DURATION, "PT30M")
            // Repeats every day from the start above.
            put(Events.RRULE, "FREQ=DAILY")
            put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(Events.HAS_ALARM, 1)
        }
        // A failed insert returns false, so nothing is stored and no event is posted.
        val eventId = resolver.insert(Events.CONTENT_URI, event)?.let { ContentUris.parseId(it) } ?: return false
        resolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
            put(Reminders.EVENT_ID, eventId)
            // Zero minutes before the start, so the alert fires at 9:00.
            put(Reminders.MINUTES, 0)
            put(Reminders.METHOD, Reminders.METHOD_ALERT)
        })
        // The id is stored only after the event insert succeeded; this key is what removeEvent and
        // isCalendarEnabled use.
        prefs(context).edit().putLong(key(type), eventId).apply()
        return true
    }

    private fun removeEvent(type: Int, context: Context): Boolean {
        val prefs = prefs(context)
        // -1 stands for no stored event, in which case nothing is deleted.
        val eventId = prefs.getLong(key(type), -1L)
        if (eventId >= 0) {
            context.contentResolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null)
        }
        // The key is dropped whether or not an event was deleted.
        prefs.edit().remove(key(type)).apply()
        // Returns true on every path that does not throw, so switching off posts the event even
        // when no id was stored.
        return true
    }

    private fun findCalendar(resolver: ContentResolver): Long? =
        resolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
            if (it.moveToFirst()) it.getLong(0) else null
        }

    /** A phone without any calendar gets a local one for the app's reminders. */
    private fun createCalendar(context: Context): Long? {
        val name = context.getString(R.string.app_name)
        // Inserting a calendar needs the sync-adapter flag plus the account name and type on the
        // URI; the account is a local one named after the app.
        val uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, name)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        val values = ContentValues().apply {
            put(Calendars.ACCOUNT_NAME, name)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.NAME, name)
            put(Calendars.CALENDAR_DISPLAY_NAME, name)
            put(Calendars.OWNER_ACCOUNT, name)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            put(Calendars.VISIBLE, 1)
            put(Calendars.SYNC_EVENTS, 1)
        }
        // Null when the insert fails.
        return context.contentResolver.insert(uri, values)?.let { ContentUris.parseId(it) }
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        private const val REMIND_HOUR = 9

        /**
         * The event ids are kept in their own preferences file, one key per kind.
         */
        private fun prefs(context: Context) = context.getSharedPreferences("calendar_remind", Context.MODE_PRIVATE)

        /**
         * Example: kind 1 is stored under "event_1".
         */
        private fun key(type: Int) = "event_$type"

        /**
         * Only the sign-in kind is checked, and only whether its key is present; the event itself
         * is not looked up.
         */
        fun isCalendarEnabled(context: Context): Boolean = prefs(context).contains(key(CalendarType.SignIn.type()))
    }
}
