/*
 * Formats each call from the orhanobut Logger into one comma-separated line, hands it to a
 * LogStrategy for storage, then broadcasts the same line within the app. The Builder gathers a
 * Date, a date format and a strategy, filling in defaults for any left unset, and the private
 * constructor copies them out of it. log() is synchronized because every call reuses the one Date.
 * Each line holds, in order: epoch millis, formatted time, level name, thread, caller file and
 * line, caller class and method, an optional tag, and the message.
 */
package com.fenletor.common.log

import android.content.Intent
import android.os.Environment
import android.os.HandlerThread
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.orhanobut.logger.DiskLogStrategy
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.LogStrategy
import com.orhanobut.logger.Logger
import com.fenletor.label.main.common.AppDelegate
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CustomCsvFormatStrategy private constructor(builder: Builder): FormatStrategy {

    private val date: Date
    private val dateFormat: SimpleDateFormat
    private val logStrategy: LogStrategy

    companion object {

        /**
         * Receivers register for this action with LocalBroadcastManager and read the formatted
         * line and the priority under the two keys below.
         */
        val BROADCAST_EVENT_NAME = "logged"
        val BROADCAST_MESSAGE_KEY = "message"
        val BROADCAST_LOG_LEVEL_KEY = "level"
        /**
         * Ends every record and also serves as the regex that finds line breaks inside a message.
         */
        val NEW_LINE = System.getProperty("line.separator")
        val NEW_LINE_REPLACEMENT = "<br>"
        val SEPARATOR = ","

        val LOGGER_VERBOSE_STRING = "VERBOSE"
        val LOGGER_DEBUG_STRING = "DEBUG"
        val LOGGER_INFO_STRING = "INFO"
        val LOGGER_WARN_STRING = "WARN"
        val LOGGER_ERROR_STRING = "ERROR"
        val LOGGER_ASSERT_STRING = "ASSERT"

        val DATE_FORMAT = "yyyy.MM.dd HH:mm:ss.SSS"

        fun newBuilder(): Builder {
            return Builder()
        }
    }

    init {
        // Only build() calls this constructor, and it fills every field first, so these checks
        // only satisfy the non-null types.
        date = checkNotNull(builder.date)
        dateFormat = checkNotNull(builder.dateFormat)
        logStrategy = checkNotNull(builder.logStrategy)
    }

    @Synchronized
    override fun log(priority: Int, onceOnlyTag: String?, message: String) {
        // One shared Date is reused, so the millis column and the formatted column always describe
        // the same instant; calls are synchronized, so threads logging together don't share it.
        date.time = System.currentTimeMillis()

        val stringBuilder = StringBuilder()

        stringBuilder.append("${date.time}")
                .append(SEPARATOR)
                .append(dateFormat.format(date))
                .append(SEPARATOR)
                .append(logLevel(priority))

        val stackTrace = Thread.currentThread().stackTrace
        // The frame right after the Logger call is the caller of the log
        var stackOffset = -1
        // Scans down from the top of the stack and stops at the first Logger frame, so a nested
        // Logger frame further down is never used.
        for (i in stackTrace.indices) {
            if (stackTrace[i].className == "com.orhanobut.logger.Logger") {
                stackOffset = i + 1
                break
            }
        }
        val thread = Thread.currentThread()
        // The caller frame found above fills the file, line, class and method columns.
        val element = thread.stackTrace[stackOffset]
        stringBuilder.append(SEPARATOR).append("[" + thread.name + ":" + thread.id + "]")
        stringBuilder.append(SEPARATOR).append("[" + element.fileName + ":" + element.lineNumber + "]")
        stringBuilder.append(SEPARATOR).append("[" + element.className + "." + element.methodName + "]")

        // The tag column is written only when a tag is given, so rows with and without a tag have
        // different column counts.
        if (onceOnlyTag != null) {
            stringBuilder.append(SEPARATOR)
                    .append(onceOnlyTag)
        }

        var finalMessage = message
        // Line breaks become <br> so that one log call stays one row; for example "a\nb" is stored
        // as "a<br>b".
        if ( message.contains(NEW_LINE) ) {
            val pattern = NEW_LINE.toRegex()
            finalMessage = pattern.replace(message, NEW_LINE_REPLACEMENT)
        }
        stringBuilder.append(SEPARATOR)
                .append(finalMessage)
                .append(NEW_LINE)

        // The strategy receives the whole record, already ending in NEW_LINE, together with the
        // tag as given.
        logStrategy.log(priority, onceOnlyTag, stringBuilder.toString())

        // Send broadcast
        val intent = Intent(BROADCAST_EVENT_NAME)
        intent.putExtra(BROADCAST_MESSAGE_KEY, stringBuilder.toString())
        intent.putExtra(BROADCAST_LOG_LEVEL_KEY, priority)
        // Broadcasting needs a Context, so the event is skipped while AppDelegate.appContext is
        // unset; the storage write above still happens.
        if ( AppDelegate.appContext != null ) {
            LocalBroadcastManager.getInstance(AppDelegate.appContext!!).sendBroadcast(intent)
        }
    }

    /**
     * Maps the Logger priority constants to the level column; any other priority yields UNKNOWN.
     */
    private fun logLevel(value: Int): String {
        return when (value) {
            Logger.VERBOSE -> LOGGER_VERBOSE_STRING
            Logger.DEBUG -> LOGGER_DEBUG_STRING
            Logger.INFO -> LOGGER_INFO_STRING
            Logger.WARN -> LOGGER_WARN_STRING
            Logger.ERROR -> LOGGER_ERROR_STRING
            Logger.ASSERT -> LOGGER_ASSERT_STRING
            else -> "UNKNOWN"
        }
    }

    class Builder {
        internal var date: Date? = null
        internal var dateFormat: SimpleDateFormat? = null
        internal var logStrategy: LogStrategy? = null

        fun date(date: Date): Builder {
            this.date = date
            return this
        }

        fun dateFormat(dateFormat: SimpleDateFormat): Builder {
            this.dateFormat = dateFormat
            return this
        }

        fun logStrategy(logStrategy: LogStrategy): Builder {
            this.logStrategy = logStrategy
            return this
        }

        /**
         * Fills each setting left unset with a default, so a bare newBuilder().build() is usable.
         */
        fun build(): CustomCsvFormatStrategy {
            if (date == null) {
                date = Date()
            }
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            }
            if (logStrategy == null) {
                // The default folder is goQueue/logger under external storage, and "goQueue"
                // becomes the prefix of each file name.
                val folder = Environment.getExternalStorageDirectory().absolutePath
                        .plus(File.separatorChar).plus("goQueue")
                        .plus(File.separatorChar).plus("logger")
                val tag = "goQueue"

                val ht = HandlerThread("AndroidFileLogger." + folder)
                // The thread must be started before its looper is read, because the write handler
                // is bound to that looper and runs every write on it.
                ht.start()
                val handler = CustomDiskLogStrategy.WriteHandler(ht.looper, folder, tag)
                // Wraps the write handler in the library's DiskLogStrategy, which passes each
                // formatted line on to it.
                logStrategy = DiskLogStrategy(handler)
            }
            return CustomCsvFormatStrategy(this)
        }
    }
}
