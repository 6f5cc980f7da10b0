/*
 * Writes formatted log lines to a daily CSV file away from the logging thread.
 * CustomDiskLogStrategy posts each line as a Message to a Handler. WriteHandler runs on that
 * handler's looper and appends each line to a file named from its prefix and the current day, so
 * lines reach the file one at a time in posting order.
 */
package com.fenletor.common.log

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.orhanobut.logger.LogStrategy
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This is used to save log messages to the disk.
 */

class CustomDiskLogStrategy(private val handler: Handler) : LogStrategy {

    override fun log(priority: Int, tag: String?, message: String) {
        // The priority goes in what and the line in obj, which handleMessage casts back to a
        // String; the tag is not passed on.
        handler.sendMessage(handler.obtainMessage(priority, message))
    }

    class WriteHandler(looper: Looper, private val folder: String, private val filePrefix: String) :
        Handler(looper) {

        override fun handleMessage(msg: Message) {
            val content = msg.obj as String

            var fileWriter: FileWriter? = null
            // The name changes when the day changes; for example, the prefix goQueue gives
            // goQueue_ followed by the day's eight digits and .csv.
            val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val date = Date()
            val fileName = formatter.format(date)
            val logFile = getLogFile(folder, fileName)

            try {
                // Opened in append mode and closed after every message, so no file handle stays
                // open between lines.
                fileWriter = FileWriter(logFile, true)

                writeLog(fileWriter, content)

                fileWriter.flush()
                fileWriter.close()
            } catch (e: IOException) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush()
                        fileWriter.close()
                    } catch (e1: IOException) {

                    }

                }
            }

        }

        /**
         * This is always called on a single background thread.
         *
         * @param fileWriter an instance of FileWriter already initialised to the correct file
         */
        @Throws(IOException::class)
        private fun writeLog(fileWriter: FileWriter, content: String) {
            fileWriter.append(content)
        }

        private fun getLogFile(folderName: String, logName: String): File {
            val folder = File(folderName)
            if (!folder.exists()) {
                //TODO: What if folder is a file
                folder.mkdirs()
            }

            return File(folder, String.format("%s_%s.csv", filePrefix, logName))
        }
    }
}
