/*
 * Queues label print jobs onto one background thread and runs them one at a time against an Epson
 * ePOS2 printer. The public methods wrap a bitmap, a Base64 string or a cut-only request in a
 * PrintJob, mark it Pending and post a runnable. On the looper thread, execute has an executor
 * build the printer commands, connect to the location saved in shared preferences and send, then
 * blocks on a CountDownLatch until onPtrReceive or the error path releases it. It then deletes any
 * temporary bitmap file, disconnects and counts the job. Progress and any failure the executors
 * catch reach callers only through PrintJob.updateStatus and its listener.
 */
package com.fenletor.label.main.common.printer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Base64
import android.util.Log
import com.epson.epos2.Epos2Exception
import com.epson.epos2.printer.Printer
import com.epson.epos2.printer.PrinterStatusInfo
import com.epson.epos2.printer.ReceiveListener
import com.orhanobut.logger.Logger
import com.fenletor.label.R
import com.fenletor.label.main.common.AppDelegate
import com.fenletor.label.main.core.Config
import com.fenletor.label.main.utils.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch

/**
 * The class is its own printer's ReceiveListener, so onPtrReceive is how a sent job signals back
 * to the execute that is blocked waiting for it.
 */
class PrinterInstance : ReceiveListener {

    /**
     * Set only while execute runs a job. Every job is posted to one looper thread and this is
     * cleared before execute returns, so the check in execute holds unless an earlier execute
     * ended by an exception before the reset.
     */
    private var runningPrintJob: PrintJob? = null
    /**
     * Counts every finished job, failed ones included, because execute increments it whatever the
     * final status. It is only used for the log line.
     */
    private var numberOfJobsBeenCompleted = 0
    /**
     * Replaced at the start of each execute. It starts with a count of zero, so an onPtrReceive
     * that arrives with no job running changes nothing.
     */
    private var gate: CountDownLatch = CountDownLatch(0)
    /** Set once a job's connect succeeds; a job that never connected has nothing to disconnect. */
    private var isConnected = false
    /**
     * Looper of the PrintJobs thread started in init. Every job runnable is posted here, and this
     * is what makes jobs run strictly in post order.
     */
    private val mLooper: Looper
    private val mHandler: Handler
    /**
     * One SDK printer object is shared by all jobs. Each executor clears its command buffer first,
     * so commands left from an earlier job are not sent again.
     */
    private val printer: Printer

    companion object {
        /**
         * Put before the job id in PrintJob.toString, so log lines read, for example, Token@42.
         */
        const val PRINT_JOB_ID_PREFIX = "Token@"
        const val SPLIT_MESSAGE_SYMBOL = " | "

        // Custom defined exception message.
        const val EXCEPTION_MESSAGE_FILE_NOT_FOUND = "FILE NOT FOUND"
        /**
         * Each message is both the text an executor throws and the key its catch block matches
         * exactly to pick a code. Any other text, or a null message, maps to code 2001.
         */
        const val EXCEPTION_MESSAGE_UNKNOWN = "UNKNOWN"
        const val EXCEPTION_MESSAGE_PRINTER_PREFERENCE_HAS_NOT_BEEN_SETUP_CORRECTLY =
            "PRINTER PREFERENCE HAS NOT BEEN SETUP CORRECTLY"
        const val EXCEPTION_MESSAGE_EPSON_PRINTER_NO_RESPONSE = "PRINTER NO RESPONSE"
        const val EXCEPTION_MESSAGE_EPSON_PRINTER_COVER_IS_OPEN = "COVER OPEN"
        const val EXCEPTION_MESSAGE_EPSON_PRINTER_OUT_OF_PAPER = "PAPER EMPTY"
        const val EXCEPTION_MESSAGE_EPSON_PRINTER_OFFLINE = "OFFLINE"

        // Custom defined error code.
        const val ERROR_CODE_FILE_NOT_FOUND = "2005"
        /**
         * Codes here start with 2, while Epson SDK failures become codes starting with 1 through
         * formatEpsonErrorCode, so the two sources never share a code.
         */
        const val ERROR_CODE_UNKNOWN = "2001"
        const val ERROR_CODE_PRINTER_PREFERENCE_HAS_NOT_BEEN_SETUP_CORRECTLY = "2007"
        const val ERROR_CODE_EPSON_PRINTER_NO_RESPONSE = "2006"
        const val ERROR_CODE_EPSON_PRINTER_COVER_IS_OPEN = "2002"
        const val ERROR_CODE_EPSON_PRINTER_OUT_OF_PAPER = "2003"
        const val ERROR_CODE_EPSON_PRINTER_OFFLINE = "2004"

        /**
         * Created on first access. init dereferences AppDelegate.appContext with !!, so this must
         * not be touched before that context is set.
         */
        val shared: PrinterInstance by lazy { PrinterInstance() }
    }

    init {
        val applicationContext = AppDelegate.appContext!!
        val thread = HandlerThread("PrintJobs", Thread.MAX_PRIORITY)
        // Started before the looper is read, because a HandlerThread that has not been started
        // returns a null looper.
        thread.start()
        mLooper = thread.looper
        mHandler = Handler(mLooper)
        // printer series and language model
        printer = Printer(
            1, 0, applicationContext
        )
        // Sends the SDK's print-complete callbacks to onPtrReceive below, which releases the latch
        // held in execute.
        printer.setReceiveEventListener(this)
    }

    @Throws(IOException::class)
    fun printImageWithBitmap(
        id: String,
        data: Bitmap,
        callback: PrintJobListener?,
        isToCutPaper: Boolean
    ): String {
        // PrintJob.create writes the bitmap to a temporary JPEG named after the id and then
        // recycles it, so the caller must not use data after this call. Ids are not checked, and
        // two jobs with the same id use the same temporary file name.
        val printJob = PrintJob.create(id, data, callback, isToCutPaper)
        printJob.updateStatus(PrintJobStatus.Pending())
        // The method returns before anything prints. The result arrives later through the
        // listener, once the runnable runs on the PrintJobs thread.
        mHandler.post(PrintJobRunnable(printJob))
        return id
    }

    fun cutPaperOnly(
        id: String,
        manualToCutPaper: Boolean,
        callback: PrintJobListener
    ): String {
        // A job with no image data. The executor adds a feed and a cut only when manualToCutPaper
        // is true; otherwise it still connects, checks status and sends an empty buffer.
        val printJob = PrintJob.create(id, manualToCutPaper, callback)
        printJob.updateStatus(PrintJobStatus.Pending())
        mHandler.post(PrintJobRunnable(printJob))
        return id
    }

    fun printImageWithBase64(
        id: String,
        encodedData: String,
        callback: PrintJobListener?,
        isToCutPaper: Boolean
    ): String {
        // The string is stored as given and decoded only when the executor runs, so any decoding
        // failure shows up as a job status, not as an exception here.
        val printJob = PrintJob.create(id, encodedData, callback, isToCutPaper)
        printJob.updateStatus(PrintJobStatus.Pending())
        mHandler.post(PrintJobRunnable(printJob))
        return id
    }



    @Throws(IOException::class)
    fun printEmptyImage(
        id: String,
        data: Bitmap,
        callback: PrintJobListener?,
        isToCutPaper: Boolean,
        bitmapList: ArrayList<Bitmap>
    ): String {
        // Builds the same temporary-file bitmap job as printImageWithBitmap but posts it with
        // bitmapList. The list overload of execute then runs one transaction per list entry.
        val printJob = PrintJob.create(id, data, callback, isToCutPaper)
        printJob.updateStatus(PrintJobStatus.Pending())
        mHandler.post(EmptyPrintJobRunnable(printJob,bitmapList))
        return id
    }

    /**
     * Runs on the PrintJobs looper. execute blocks that thread until the job ends, which holds
     * back every job posted after it.
     */
    private inner class PrintJobRunnable(val printJob: PrintJob) : Runnable {
        override fun run() {
            execute(printJob)
        }
    }

    private inner class EmptyPrintJobRunnable(val printJob: PrintJob,val bitmapList: ArrayList<Bitmap>) : Runnable {
        override fun run() {
            execute(printJob,bitmapList)
        }
    }

    /**
     * Runs one job to the end: it marks the job Running, lets the executor queue and send
     * commands, then waits on the latch. PrintSuccessful is set only when no Error was recorded,
     * so the final status is either PrintSuccessful or the executor's Error.
     */
    private fun execute(printJob: PrintJob) {
        if (runningPrintJob != null) {
            throw IllegalArgumentException()
        }
        // onPtrReceive counts this down once the printer reports the sent job done; a failed
        // executor sends nothing and counts it down in its finally block instead.
        gate = CountDownLatch(1)

        runningPrintJob = printJob
        printJob.updateStatus(PrintJobStatus.Running())
        epsonPrinterExecutor(printJob)
        // Blocks the PrintJobs thread with no timeout. If neither onPtrReceive nor the error path
        // counts down, all later jobs stay queued.
        gate.await()

        if (!printJob.hasError()) {
            printJob.updateStatus(PrintJobStatus.PrintSuccessful())
        }

        // remove the temporary bitmap file
        if (printJob.dataType is DataType.BitmapImage) {
            // This is the same name PrintJob.create wrote: id 42 gives 42.jpg in the temporary
            // folder. The file is deleted whether the job succeeded or failed.
            val fileName =
                String.format(DataType.BitmapImage.temporaryFileNameFormat, printJob.id)
            val file = File(DataType.BitmapImage.temporaryBitmapFolder, fileName)
            if (file.exists()) {
                file.delete()
            }
        }

        // Called for every job after the file cleanup. It returns at once if this job never
        // reached a successful connect.
        disconnectEpsonPrinter()
        runningPrintJob = null

        numberOfJobsBeenCompleted += 1
        Logger.i("Number of jobs been completed: $numberOfJobsBeenCompleted")
    }

    /**
     * Same flow as the single-job execute, except the latch starts at the list size. With three
     * bitmaps, for example, three onPtrReceive calls are needed before the status, cleanup and
     * disconnect run.
     */
    private fun execute(printJob: PrintJob,bitmapList: ArrayList<Bitmap>) {
        if (runningPrintJob != null) {
            throw IllegalArgumentException()
        }
        // One countdown per page from onPtrReceive; a failed executor releases the rest in its
        // finally block, as no callback comes for pages it did not send.
        gate = CountDownLatch(bitmapList.size)

        runningPrintJob = printJob
        printJob.updateStatus(PrintJobStatus.Running())
        epsonPrinterExecutor(printJob,bitmapList)
        gate.await()

        if (!printJob.hasError()) {
            printJob.updateStatus(PrintJobStatus.PrintSuccessful())
        }

        // remove the temporary bitmap file
        if (printJob.dataType is DataType.BitmapImage) {
            val fileName =
                String.format(DataType.BitmapImage.temporaryFileNameFormat, printJob.id)
            val file = File(DataType.BitmapImage.temporaryBitmapFolder, fileName)
            if (file.exists()) {
                file.delete()
            }
        }

        disconnectEpsonPrinter()
        runningPrintJob = null

        numberOfJobsBeenCompleted += 1
        Logger.i("Number of jobs been completed: $numberOfJobsBeenCompleted")
    }

    // Runs synchronously; failures are reported through the job status
    private fun epsonPrinterExecutor(printJob: PrintJob) {
        // Empties the shared buffer, so only what this job adds below is sent.
        printer.clearCommandBuffer()

        try {
            when {
                // The outer check narrows the job to the two image types. The inner when repeats
                // the check to make a typed getBitmap call, so its else branch is not reached.
                printJob.dataType is DataType.BitmapImage || printJob.dataType is DataType.Base64Image -> {
                    val imageToPrint = when (printJob.dataType) {
                        is DataType.BitmapImage -> {
                            // A null bitmap comes from a file that failed to write, could not be
                            // opened or could not be decoded. It is raised as FILE NOT FOUND, so
                            // the catch below gives code 2005.
                            printJob.dataType.getBitmap()
                                ?: throw Exception(
                                    EXCEPTION_MESSAGE_FILE_NOT_FOUND
                                )
                        }
                        is DataType.Base64Image -> {
                            printJob.dataType.getBitmap()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // Adds the whole image, from its top-left corner to its full width and height,
                    // to the command buffer. Nothing reaches the printer until sendData.
                    printer.addImage(
                        imageToPrint,
                        0,
                        0,
                        imageToPrint.width,
                        imageToPrint.height,
                        1,
                        0,
                        0,
                        Printer.PARAM_DEFAULT.toDouble(),
                        2
                    )

                    // The feed and cut are added after the image, so the printer feeds twelve
                    // lines and cuts below the label.
                    if (printJob.isToCutPaper) {
                        printer.addFeedLine(12)
                        printer.addCut(Printer.CUT_FEED)
                    }

                    // recycle imageToPrint
                    imageToPrint.recycle()
                }
                // Cut-only jobs have no DataType. With manualToCutPaper false they add nothing,
                // and the empty buffer is still sent.
                printJob.dataType == null -> {
                    if (printJob.manualToCutPaper) {
                        printer.addFeedLine(12)
                        printer.addCut(Printer.CUT_FEED)
                    }
                }
            }

            // The location is read for each job, so a changed setting applies from the next job
            // on.
            val applicationContext = AppDelegate.appContext!!
            val printerLocation = PreferenceManager.getDefaultSharedPreferences(
                applicationContext
            ).getString(Config.PRINTER_LOCATION, "")
            // A missing or empty location stops the job before any connection, with code 2007.
            // disconnectEpsonPrinter can also empty this setting.
            if (printerLocation.isNullOrEmpty()) {
                throw Exception(EXCEPTION_MESSAGE_PRINTER_PREFERENCE_HAS_NOT_BEEN_SETUP_CORRECTLY)
            }

            printJob.updateStatus(PrintJobStatus.ReadyToConnectPrinter())
            // Blocks until connected or throws Epos2Exception, which the first catch handles.
            // isConnected becomes true only after connect returns, so a failed connect is never
            // disconnected.
            printer.connect(printerLocation, Printer.PARAM_DEFAULT)
            isConnected = true
            printJob.updateStatus(PrintJobStatus.ConnectPrinterSuccessful())
            // The transaction stays open through the send. disconnectEpsonPrinter ends it after
            // the print callback.
            printer.beginTransaction()

            // Checks run in order: no connection first, then, when the printer is not online,
            // cover open before paper empty before plain offline. A printer with the cover open
            // and no paper therefore reports COVER OPEN, code 2002.
            val printerStatus = printer.status
            if (printerStatus.connection != Printer.TRUE) {
                throw Exception(EXCEPTION_MESSAGE_EPSON_PRINTER_NO_RESPONSE)
            }
            if (printerStatus.online != Printer.TRUE) {
                when {
                    // cover is open
                    printerStatus.coverOpen == Printer.TRUE -> {
                        throw Exception(EXCEPTION_MESSAGE_EPSON_PRINTER_COVER_IS_OPEN)
                    }
                    // paper is empty
                    printerStatus.paper == Printer.PAPER_EMPTY -> {
                        throw Exception(EXCEPTION_MESSAGE_EPSON_PRINTER_OUT_OF_PAPER)
                    }
                    // offline
                    else -> {
                        throw Exception(EXCEPTION_MESSAGE_EPSON_PRINTER_OFFLINE)
                    }
                }
            }
            // Paper near its end only logs a warning, and the job still prints.
            if (printerStatus.paper == Printer.PAPER_NEAR_END) {
                Logger.w(applicationContext.getString(R.string.error_printer_paper_near_end))
            }

            // The job's completion comes back through onPtrReceive, which lets execute continue.
            printer.sendData(Printer.PARAM_DEFAULT)
        } catch (e: Epos2Exception) {
            // SDK failures keep their errorStatus: a status of 4, for example, gives code 1004,
            // with the matching text from formatEpsonErrorState.
            val epsonErrorState = formatEpsonErrorState(e.errorStatus)
            val epsonErrorCode = formatEpsonErrorCode(e.errorStatus)
            printJob.updateStatus(
                PrintJobStatus.Error(
                    PrintJobError.EpsonException(e, epsonErrorCode, epsonErrorState)
                )
            )
        } catch (e: Exception) {
            // An exception with no message is reported as UNKNOWN with code 2001, the same as any
            // text not listed below.
            val message = e.message ?: EXCEPTION_MESSAGE_UNKNOWN
            val code = when (message) {
                EXCEPTION_MESSAGE_FILE_NOT_FOUND -> {
                    ERROR_CODE_FILE_NOT_FOUND
                }
                EXCEPTION_MESSAGE_EPSON_PRINTER_NO_RESPONSE -> {
                    ERROR_CODE_EPSON_PRINTER_NO_RESPONSE
                }
                EXCEPTION_MESSAGE_EPSON_PRINTER_COVER_IS_OPEN -> {
                    ERROR_CODE_EPSON_PRINTER_COVER_IS_OPEN
                }
                EXCEPTION_MESSAGE_EPSON_PRINTER_OUT_OF_PAPER -> {
                    ERROR_CODE_EPSON_PRINTER_OUT_OF_PAPER
                }
                EXCEPTION_MESSAGE_EPSON_PRINTER_OFFLINE -> {
                    ERROR_CODE_EPSON_PRINTER_OFFLINE
                }
                EXCEPTION_MESSAGE_PRINTER_PREFERENCE_HAS_NOT_BEEN_SETUP_CORRECTLY -> {
                    ERROR_CODE_PRINTER_PREFERENCE_HAS_NOT_BEEN_SETUP_CORRECTLY
                }
                else -> {
                    ERROR_CODE_UNKNOWN
                }
            }

            printJob.updateStatus(
                PrintJobStatus.Error(
                    PrintJobError.NormalException(e, code, message)
                )
            )
        } finally {
            // A failed job gets no print callback, so execute is released here; a sent job waits
            // for onPtrReceive.
            if (printJob.hasError()) gate.countDown()
        }
    }

    // Runs synchronously; failures are reported through the job status
    private fun epsonPrinterExecutor(printJob: PrintJob,bitmapList: ArrayList<Bitmap>) {
        // Follows the first executor up to the connect, then runs the status check and send once
        // for each bitmapList entry over a single connection. It uses the same error messages and
        // codes.
        printer.clearCommandBuffer()

        try {
            when {
                printJob.dataType is DataType.BitmapImage || printJob.dataType is DataType.Base64Image -> {
                    val imageToPrint = when (printJob.dataType) {
                        is DataType.BitmapImage -> {
                            printJob.dataType.getBitmap()
                                ?: throw Exception(
                                    EXCEPTION_MESSAGE_FILE_NOT_FOUND
                                )
                        }
                        is DataType.Base64Image -> {
                            printJob.dataType.getBitmap()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    printer.addFeedLine(12)
                    if (printJob.isToCutPaper) {
                        printer.addFeedLine(12)
                        printer.addCut(Printer.CUT_FEED)
                    }

                    // recycle imageToPrint
                    imageToPrint.recycle()
                }
                // Same cut-only branch as the first executor.
                printJob.dataType == null -> {
                    if (printJob.manualToCutPaper) {
                        printer.addFeedLine(12)
                        printer.addCut(Printer.CUT_FEED)
                    }
                }
            }

            val applicationContext = AppDelegate.appContext!!
            val printerLocation = PreferenceManager.getDefaultSharedPreferences(
                applicationContext
            ).getString(Config.PRINTER_LOCATION, "")
            // An empty location fails before connecting, so no transaction is opened and the
            // finally block releases the whole latch.
            if (printerLocation.isNullOrEmpty()) {
                throw Exception(EXCEPTION_MESSAGE_PRINTER_PREFERENCE_HAS_NOT_BEEN_SETUP_CORRECTLY)
            }

            printJob.updateStatus(PrintJobStatus.ReadyToConnectPrinter())
            printer.connect(printerLocation, Printer.PARAM_DEFAULT)
            isConnected = true
            printJob.updateStatus(PrintJobStatus.ConnectPrinterSuccessful())

            Log.d("bitmapsize",bitmapList.size.toString())
            // Each list entry gets its own transaction and status check over the one connection
            // opened above. An empty list sends nothing, and its latch starts at zero.
            for(i in 0 until bitmapList.size){
                Log.d("bitmapsize",i.toString())
                printer.beginTransaction()

                // Status is read again for each entry. A cover opened between pages stops the job
                // at that page with code 2002, and pages already sent are not retried.
                val printerStatus = printer.status
                if (printerStatus.connection != Printer.TRUE) {
                    throw Exception(EXCEPTION_MESSAGE_EPSON_PRINTER_NO_RESPONSE)
                }
                if (printerStatus.online != Printer.TRUE) {
                    when {
                        // cover is open
                        printerStatus.coverOpen == Printer.TRUE -> {
                            throw Exception(EXCEPTION_MESSAGE_EPSON_PRINTER_COVER_IS_OPEN)
                        }
                        // paper is empty
                        printerStatus.paper == Printer.PAPER_EMPTY -> {
                            throw Exception(EXCEPTION_MESSAGE_EPSON_PRINTER_OUT_OF_PAPER)
                        }
                        // offline
                        else -> {
                            throw Exception(EXCEPTION_MESSAGE_EPSON_PRINTER_OFFLINE)
                        }
                    }
                }
                if (printerStatus.paper == Printer.PAPER_NEAR_END) {
                    Logger.w(applicationContext.getString(R.string.error_printer_paper_near_end))
                }
                // Each send should produce one onPtrReceive, and the latch sized to the list
                // counts these.
                printer.sendData(Printer.PARAM_DEFAULT)
                // Each transaction is closed inside the loop. disconnectEpsonPrinter's own
                // endTransaction then fails, and the disconnect still follows.
                printer.endTransaction()
            }


        } catch (e: Epos2Exception) {
            val epsonErrorState = formatEpsonErrorState(e.errorStatus)
            val epsonErrorCode = formatEpsonErrorCode(e.errorStatus)
            printJob.updateStatus(
                PrintJobStatus.Error(
                    PrintJobError.EpsonException(e, epsonErrorCode, epsonErrorState)
                )
            )
        } catch (e: Exception) {
            val message = e.message ?: EXCEPTION_MESSAGE_UNKNOWN
            val code = when (message) {
                EXCEPTION_MESSAGE_FILE_NOT_FOUND -> {
                    ERROR_CODE_FILE_NOT_FOUND
                }
                EXCEPTION_MESSAGE_EPSON_PRINTER_NO_RESPONSE -> {
                    ERROR_CODE_EPSON_PRINTER_NO_RESPONSE
                }
                EXCEPTION_MESSAGE_EPSON_PRINTER_COVER_IS_OPEN -> {
                    ERROR_CODE_EPSON_PRINTER_COVER_IS_OPEN
                }
                EXCEPTION_MESSAGE_EPSON_PRINTER_OUT_OF_PAPER -> {
                    ERROR_CODE_EPSON_PRINTER_OUT_OF_PAPER
                }
                EXCEPTION_MESSAGE_EPSON_PRINTER_OFFLINE -> {
                    ERROR_CODE_EPSON_PRINTER_OFFLINE
                }
                EXCEPTION_MESSAGE_PRINTER_PREFERENCE_HAS_NOT_BEEN_SETUP_CORRECTLY -> {
                    ERROR_CODE_PRINTER_PREFERENCE_HAS_NOT_BEEN_SETUP_CORRECTLY
                }
                else -> {
                    ERROR_CODE_UNKNOWN
                }
            }

            printJob.updateStatus(
                PrintJobStatus.Error(
                    PrintJobError.NormalException(e, code, message)
                )
            )
        } finally {
            // On error, counts the latch down to zero. With three pages, if the first callback has
            // already arrived (count 2) and the second page fails, this loop counts down twice, so
            // execute does not wait for pages that were never sent.
            while (printJob.hasError() && gate.count > 0) gate.countDown()
        }
    }

    override fun onPtrReceive(
        printerObj: Printer,
        code: Int,
        printerStatus: PrinterStatusInfo,
        printJobId: String
    ) {
        // code and printerStatus are ignored. The job's final status comes only from hasError in
        // execute, not from what the printer reports here.
        gate.countDown()
    }

    /**
     * Only a job that connected is disconnected. A failed endTransaction (no transaction open) does
     * not stop the disconnect. The saved printer location is cleared if disconnecting throws, so
     * every later job fails with 2007 until the location is set again.
     */
    private fun disconnectEpsonPrinter() {
        if (!isConnected) return
        isConnected = false
        try {
            try { printer.endTransaction() } catch (e: Epos2Exception) {}
            printer.disconnect()
        } catch (throwable: Epos2Exception) {
            Logger.e(
                throwable,
                "${formatEpsonErrorState(throwable.errorStatus)} -> throwable"
            )

            val applicationContext = AppDelegate.appContext
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                .putString(
                    Config.PRINTER_LOCATION,
                    ""
                )
                .apply()
        }
    }

    /**
     * Turns an SDK errorStatus into readable text for job errors and disconnect logs. A value with
     * no branch is printed as the bare number, so 99 becomes "99".
     */
    private fun formatEpsonErrorState(errorState: Int): String {
        return when (errorState) {
            Epos2Exception.ERR_PARAM -> {
                "ERR_PARAM: An invalid parameter was passed."
            }
            Epos2Exception.ERR_CONNECT -> {
                "ERR_CONNECT: Failed to open the device."
            }
            Epos2Exception.ERR_TIMEOUT -> {
                "ERR_TIMEOUT: Failed to communicate with the devices " + "within the specified time."
            }
            Epos2Exception.ERR_MEMORY -> {
                "ERR_MEMORY: Necessary memory could not be allocated."
            }
            Epos2Exception.ERR_ILLEGAL -> {
                "ERR_ILLEGAL: Tried to start communication with a printer " +
                        "with which communication had been already established."
            }
            Epos2Exception.ERR_PROCESSING -> {
                "ERR_PROCESSING: Could not run the process."
            }
            Epos2Exception.ERR_NOT_FOUND -> {
                "ERR_NOT_FOUND: The device could not be found."
            }
            Epos2Exception.ERR_IN_USE -> {
                "ERR_IN_USE: The device was in use."
            }
            Epos2Exception.ERR_TYPE_INVALID -> {
                "ERR_TYPE_INVALID: The device type is different."
            }
            Epos2Exception.ERR_DISCONNECT -> {
                "ERR_DISCONNECT"
            }
            Epos2Exception.ERR_ALREADY_OPENED -> {
                "ERR_ALREADY_OPENED"
            }
            Epos2Exception.ERR_ALREADY_USED -> {
                "ERR_ALREADY_USED"
            }
            Epos2Exception.ERR_BOX_COUNT_OVER -> {
                "ERR_BOX_COUNT_OVER"
            }
            Epos2Exception.ERR_BOX_CLIENT_OVER -> {
                "ERR_BOX_CLIENT_OVER"
            }
            Epos2Exception.ERR_UNSUPPORTED -> {
                "ERR_UNSUPPORTED"
            }
            Epos2Exception.ERR_FAILURE -> {
                "ERR_FAILURE: An unknown error occurred."
            }
            else -> {
                String.format("%d", errorState)
            }
        }
    }

    private fun formatEpsonErrorCode(errorState: Int): String {
        // Puts a 1 in front and pads to three digits: 4 gives 1004 and 12 gives 1012. This keeps
        // SDK codes apart from the 2xxx codes above.
        return String.format("1%03d", errorState)
    }

    /**
     * Holds where a job's image comes from: a temporary JPEG for bitmap jobs, or the raw Base64
     * string. Cut-only jobs have no DataType at all.
     */
    sealed class DataType {
        /**
         * fileName is null when writing the temporary file failed, and getBitmap then returns null
         * without touching the disk.
         */
        class BitmapImage(private val fileName: String?) : DataType() {
            fun getBitmap(): Bitmap? {
                return fileName?.let {
                    try {
                        val filePath = "${temporaryBitmapFolder}/${fileName}"
                        val file = File(filePath)
                        // use closes the stream even if decoding throws. decodeStream returns null
                        // for data it cannot decode, which the executor reports as FILE NOT FOUND.
                        FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                }
            }

            companion object {
                /**
                 * Resolved once, on first use of BitmapImage, from the app's base directory.
                 * create makes the folder if it is missing, and execute deletes job files from it.
                 */
                val temporaryBitmapFolder: File = File(
                    FileUtils(AppDelegate.appContext).getBaseDir() +
                            File.separator + Config.APP_LOCAL_DIR +
                            File.separator + Config.LOCAL_TEMPORARY_BITMAP_PRINT_JOB_DIR
                )
                const val temporaryFileNameFormat = "%s.jpg"
            }
        }

        class Base64Image(private val encodedData: String) : DataType() {
            fun getBitmap(): Bitmap {
                val decodedString = Base64.decode(encodedData, Base64.DEFAULT)
                return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            }
        }
    }

    /**
     * Carries the original exception, plus the code and text shown to the listener. toString of
     * either kind gives, for example, "2003: PAPER EMPTY".
     */
    sealed class PrintJobError(
        val exception: Exception,
        val code: String,
        val message: String
    ) {
        class EpsonException(exception: Exception, code: String, message: String) :
            PrintJobError(exception, code, message) {
            override fun toString(): String {
                return String.format("%s: %s", code, message)
            }
        }

        class NormalException(exception: Exception, code: String, message: String) :
            PrintJobError(exception, code, message) {
            override fun toString(): String {
                return String.format("%s: %s", code, message)
            }
        }
    }

    /**
     * Statuses usually go Created, Pending, Running, ReadyToConnectPrinter,
     * ConnectPrinterSuccessful, then PrintSuccessful. Error can replace any step after Running.
     * The subclasses do not override equals, so compare them by type with is, as hasError does.
     */
    sealed class PrintJobStatus {
        class Created : PrintJobStatus() {
            override fun toString(): String {
                return "Created"
            }
        }

        class Pending : PrintJobStatus() {
            override fun toString(): String {
                return "Pending"
            }
        }

        class Running : PrintJobStatus() {
            override fun toString(): String {
                return "Running"
            }
        }

        class Error(val error: PrintJobError) : PrintJobStatus() {
            override fun toString(): String {
                // Renders through PrintJobError.toString, as in "Error Code 2002: COVER OPEN".
                return "Error Code $error"
            }
        }

        class PrintSuccessful : PrintJobStatus() {
            override fun toString(): String {
                return "Print Successful"
            }
        }

        class ReadyToConnectPrinter : PrintJobStatus() {
            override fun toString(): String {
                return "Ready To Connect Printer"
            }
        }

        class ConnectPrinterSuccessful : PrintJobStatus() {
            override fun toString(): String {
                return "Connect Printer Successful"
            }
        }

    }

    /**
     * As a data class, its equals, hashCode and copy use only the constructor values. status is
     * declared in the body, so it is not part of them.
     */
    data class PrintJob(
        val id: String,
        val dataType: DataType?,
        private val callback: PrintJobListener?,
        val isToCutPaper: Boolean,
        val manualToCutPaper: Boolean
    ) {
        /**
         * Only updateStatus changes it, and every change is logged and passed to the listener.
         */
        var status: PrintJobStatus = PrintJobStatus.Created()
            private set

        companion object {
            @Throws(IOException::class)
            fun create(
                id: String,
                data: Bitmap,
                callback: PrintJobListener?,
                isToCutPaper: Boolean
            ): PrintJob {

                // write the bitmap to the temporary folder
                val temporaryBitmapFolder = DataType.BitmapImage.temporaryBitmapFolder
                // If the folder still cannot be made, opening the stream below throws. The job
                // then gets a null file name and later fails with code 2005.
                if (!temporaryBitmapFolder.exists()) {
                    temporaryBitmapFolder.mkdirs()
                }

                // remove any existing file with the same name
                val fileName =
                    String.format(DataType.BitmapImage.temporaryFileNameFormat, id)
                val file = File(temporaryBitmapFolder, fileName)
                if (file.exists()) {
                    file.delete()
                }

                var out: FileOutputStream? = null
                val dataType = try {
                    out = FileOutputStream(file)
                    // Written as a quality-100 JPEG. The file name is kept only after the stream
                    // is flushed and closed without error.
                    data.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()

                    DataType.BitmapImage(fileName)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A write failure is not thrown to the caller. The job is still created, and
                    // the error appears as a status when the executor runs.
                    if (out != null) {
                        out.flush()
                        out.close()
                    }

                    DataType.BitmapImage(null)
                }

                // Recycled on both paths, so the caller's bitmap cannot be used once create
                // returns.
                data.recycle()

                return if (callback == null) {
                    PrintJob(id, dataType, null, isToCutPaper, false)
                } else {
                    PrintJob(id, dataType, callback, isToCutPaper, false)
                }
            }

            fun create(
                id: String,
                encodedData: String,
                callback: PrintJobListener?,
                isToCutPaper: Boolean
            ): PrintJob {

                return if (callback == null) {
                    PrintJob(id, DataType.Base64Image(encodedData), null, isToCutPaper, false)
                } else {
                    PrintJob(id, DataType.Base64Image(encodedData), callback, isToCutPaper, false)
                }
            }

            fun create(
                id: String,
                manualToCutPaper: Boolean,
                callback: PrintJobListener?
            ): PrintJob {
                // Goes through the secondary constructor, which sets dataType to null and
                // isToCutPaper to false and keeps manualToCutPaper.
                return PrintJob(id, manualToCutPaper, callback)
            }
        }

        init {
            // Runs after status is set up, so the listener hears Created from inside the
            // constructor, before create returns.
            updateStatus(PrintJobStatus.Created())
        }

        constructor(
            id: String,
            manualToCutPaper: Boolean,
            callback: PrintJobListener?
        ) : this(id, null, callback, false, manualToCutPaper)

        override fun toString(): String {
            return PRINT_JOB_ID_PREFIX + id
        }

        fun getStatusDescription(): String {
            return status.toString()
        }

        /**
         * Called on the caller's thread for Created and Pending, and on the PrintJobs thread for
         * every later status, so the listener has to handle both.
         */
        fun updateStatus(status: PrintJobStatus) {
            this.status = status
            if (status !is PrintJobStatus.Error) {
                // Produces lines such as "Token@42 | Running | ", while errors are logged together
                // with their exception.
                Logger.i("$this${SPLIT_MESSAGE_SYMBOL}${getStatusDescription()}${SPLIT_MESSAGE_SYMBOL} ")
            } else {
                Logger.e(
                    status.error.exception,
                    "$this${SPLIT_MESSAGE_SYMBOL}${getStatusDescription()}${SPLIT_MESSAGE_SYMBOL}throwable"
                )
            }

            if (callback == null) {
                return
            }

            callback.onStatusChanged(this)
        }

        /**
         * Checked by each executor's finally block to decide whether to release the latch itself,
         * and by execute to decide whether to mark the job successful.
         */
        fun hasError(): Boolean {
            return status is PrintJobStatus.Error
        }
    }

    /**
     * Gets the job itself on each status change. Read status or getStatusDescription from it to
     * see the current step.
     */
    interface PrintJobListener {
        fun onStatusChanged(printJob: PrintJob)
    }
}
