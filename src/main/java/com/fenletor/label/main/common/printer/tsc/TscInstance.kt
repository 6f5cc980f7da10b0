/*
 * Queues label print jobs onto one background HandlerThread and sends them to a networked TSC
 * printer through TSCSDK. printBase64Images wraps the images in a PrintJob, marks it Pending and
 * posts a PrintJobRunnable. That runnable calls execute, which allows one running job at a time,
 * marks the job Running, prints, deletes any temporary JPEG and then clears the running slot. In
 * printOnTscPrinter only the Base64Images branch talks to the printer: it opens the stored
 * address, waits out the busy state, and prints one label per image. Results leave as EventBus
 * events: either a running completion count or a pair of error events carrying a status text.
 */
package com.fenletor.label.main.common.printer.tsc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.preference.PreferenceManager
import android.util.Base64

import com.orhanobut.logger.Logger
import com.fenletor.label.main.common.AppDelegate
import com.fenletor.label.main.core.Config
import com.fenletor.label.main.ui.Model.PrintingDataObject
import com.fenletor.label.main.utils.FileUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

import org.greenrobot.eventbus.EventBus

@Suppress("unused")
class TscInstance {

    interface ErrorStatusReturnListener {
        fun onErrorStatusReturn(errorMessage: String)
    }

    /**
     * Payloads posted to the default EventBus from whatever thread runs printOnTscPrinter. Every
     * error outcome posts createErrorMessageDialog and getErrorMessage together with the same
     * text.
     */
    sealed class Event {
        data class createErrorMessageDialog(
            val errorMessage: String
        ) : Event()

        /**
         * numberOfCompletedPrintJob is the counter value after this job's increment. The other
         * three fields echo the caller's arguments unchanged.
         */
        data class getPrintJobCompleted(
            val numberOfCompletedPrintJob: Int,
            val printingDataObjects: List<PrintingDataObject>,
            val isPrintYear: Boolean,
            val isPrintInChinese: Boolean
        ) : Event()

        data class getNumberOfPrintJobCompleted(
            val numberOfCompletedPrintJob: Int
        ) : Event()

        data class getErrorMessage(
            val errorMessage: String
        ) : Event()
    }

    /**
     * The image payload shapes a PrintJob can carry. Each bitmap getter decodes anew on every
     * read, so reading it twice decodes twice and yields two separate Bitmap objects.
     */
    sealed class DataType {
        class BitmapImage(
            private val fileName : String?
        ) : DataType() {

            companion object {

                const val temporaryFileNameFormat = "%s.jpg"

                /**
                 * Resolved once, when the companion is first touched, from the FileUtils base
                 * directory plus two Config subfolders. It therefore needs AppDelegate.appContext
                 * to be set before first use.
                 */
                val temporaryBitmapFolder = File(
                    FileUtils(AppDelegate.appContext).baseDir + File.separator + Config.APP_LOCAL_DIR + File.separator +
                            Config.LOCAL_TEMPORARY_BITMAP_PRINT_JOB_DIR
                )

            }

            /**
             * Reads the JPEG from the temporary folder on each access. It gives null when fileName
             * is null, which is how create marks a failed write, or when the file is missing.
             * BitmapFactory also returns null for undecodable bytes.
             */
            val bitmap: Bitmap?
                get() {
                    return try {
                        if (fileName == null) {
                            return null
                        }
                        val temporaryBitmapFile = temporaryBitmapFolder.toString() + "/" + fileName
                        val file = File(temporaryBitmapFile)
                        val fis = FileInputStream(file)
                        val bitmap = BitmapFactory.decodeStream(fis)
                        fis.close()
                        bitmap
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                }
        }


        class Base64Image(encodedData : String) : DataType() {
            private val encodedData: String = encodedData
            val bitmap : Bitmap?
                get() {
                    // Base64.decode throws IllegalArgumentException on malformed input, and
                    // decodeByteArray returns null for bytes that are not an image. In
                    // printOnTscPrinter the throw is caught and reported as UNKNOWN.
                    val decodedString: ByteArray = Base64.decode(encodedData, Base64.DEFAULT)
                    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                }
        }


        /**
         * Keeps the input order, one Base64Image per string. An empty array gives an empty list,
         * so printOnTscPrinter sends setup and EOJ with no labels and still posts a completion
         * event.
         */
        class Base64Images(base64Images : Array<String>) : DataType() {

            val images: List<Base64Image>

            init {
                images = base64Images.map { Base64Image(it) }
            }

        }
    }

    /**
     * A new instance is created for each transition, so compare statuses with `is`, not equality.
     * The toString texts are what updateStatus writes to the log.
     */
    @Suppress("unused")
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

        class PrintSuccessful : PrintJobStatus() {
            override fun toString(): String {
                return "Print Successful"
            }
        }

        class Error(
            val error: PrintJobError
        ) : PrintJobStatus() {
            override fun toString(): String {
                return "Error Code $error"
            }
        }
    }

    /**
     * NormalException renders as "code: message". Wrapped in PrintJobStatus.Error this logs as,
     * for example, "Error Code 01: HEAD OPENED".
     */
    @Suppress("unused")
    sealed class PrintJobError(
        val code: String,
        val message: String
    ) {
        class NormalException(
            code: String,
            message: String
        ) : PrintJobError( code = code, message = message ) {
            override fun toString(): String {
                return String.format("%s: %s", code, message)
            }
        }
    }

    /**
     * Equality and copy cover only id, dataType and manualToCutPaper. The status field lives in
     * the body, so two jobs with different statuses still compare equal.
     */
    data class PrintJob(
        val id: String,
        val dataType: DataType?,
        val manualToCutPaper: Boolean) {

        /**
         * Builds a job with no payload. printOnTscPrinter's null branch sends nothing to the
         * printer for it.
         */
        constructor(id: String, manualToCutPaper: Boolean): this(id, null, manualToCutPaper)

        companion object {
            // Saves the bitmap as a quality-100 JPEG named after the id, so id "A1" becomes
            // "A1.jpg". Any old file of that name is deleted first. If writing fails, the job
            // carries BitmapImage(null) and its bitmap getter returns null.
            fun create(id: String, data: Bitmap): PrintJob {
                val temporaryBitmapFolder = DataType.BitmapImage.temporaryBitmapFolder
                if (!temporaryBitmapFolder.exists()) {
                    temporaryBitmapFolder.mkdirs()
                }

                val fileName = String.format(DataType.BitmapImage.temporaryFileNameFormat, id)
                val temporaryBitmapFile = File(temporaryBitmapFolder, fileName)
                if (temporaryBitmapFile.exists()) {
                    temporaryBitmapFile.delete()
                }
                var fos: FileOutputStream? = null
                val dataType: DataType.BitmapImage = try {
                    fos = FileOutputStream(temporaryBitmapFile)
                    data.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                    DataType.BitmapImage(fileName)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (fos != null) {
                        fos.flush()
                        fos.close()
                    }
                    DataType.BitmapImage(null)
                }
                // The caller's bitmap is recycled on both the success and failure paths, so the
                // caller must not draw or reuse it after this call.
                data.recycle()
                return PrintJob(id, dataType, false)
            }

            fun create(id: String, encodedData: String): PrintJob {
                return PrintJob(id, DataType.Base64Image(encodedData), false)
            }

            fun create(id: String, base64Images: Array<String>): PrintJob {
                return PrintJob(id, DataType.Base64Images(base64Images), false)
            }

            fun create(id: String, manualToCutPaper: Boolean): PrintJob {
                return PrintJob(id, manualToCutPaper)
            }
        }

        private var status: PrintJobStatus = PrintJobStatus.Created()

        /**
         * Runs after status has its initializer, so the first log line already sees a valid
         * status.
         */
        init {
            this.updateStatus(PrintJobStatus.Created())
        }

        /**
         * Prefixes every log line for this job, for example "Token@A1".
         */
        override fun toString(): String {
            return PRINT_JOB_ID_PREFIX + this.id
        }

        val statusDescription get() = this.status.toString()

        fun getStatus() = this.status

        /**
         * Error statuses go to the error log level, and all other statuses go to info. Each line
         * has the form "Token@A1 | Pending | ".
         */
        fun updateStatus(status: PrintJobStatus) {
            this.status = status
            if (status is PrintJobStatus.Error) {
                Logger.e(status.error.toString(), "$this${SPLIT_MESSAGE_SYMBOL}$statusDescription${SPLIT_MESSAGE_SYMBOL}throwable")
            } else {
                Logger.i("$this${SPLIT_MESSAGE_SYMBOL}$statusDescription${SPLIT_MESSAGE_SYMBOL} ")
            }
        }

        fun hasError() : Boolean {
            return this.status is PrintJobStatus.Error
        }

    }

    companion object {
        /**
         * Built on first access. Construction starts the PrintJobs thread and dereferences
         * appContext with !!, so touching shared before the app context exists throws.
         */
        val shared: TscInstance by lazy { TscInstance() }

        const val PRINT_JOB_ID_PREFIX = "Token@"
        /**
         * Status codes are compared as two-character strings against TSCSDK.printerstatus(). Only
         * this value lets printing go ahead.
         */
        const val NORMAL_CODE_TSC_PRINTER = "00"
        /**
         * While printerstatus() returns this code, printOnTscPrinter keeps polling instead of
         * reporting an error.
         */
        const val ERROR_CODE_TSC_PRINTER_PRINTING = "20"
        const val ERROR_CODE_TSC_PRINTER_HEAD_OPENED = "01"
        const val ERROR_CODE_TSC_PRINTER_OTHER_ERROR = "80"
        const val ERROR_CODE_TSC_PRINTER_PAPER_JAM = "02"
        const val ERROR_CODE_TSC_PRINTER_OUT_OF_PAPER = "04"
        const val ERROR_CODE_TSC_PRINTER_PARER_JAM_AND_HEAD_OPENED = "03"
        const val ERROR_CODE_TSC_PRINTER_OUT_OF_PAPER_AND_HEAD_OPENED = "05"
        const val ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON = "08"
        const val ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_HEAD_OPENED = "09"
        const val ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_PAPER_JAM = "0A"
        const val ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_PAPER_JAM_AND_HEAD_OPENED = "0B"
        const val ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_OUT_OF_PAPER = "0C"
        const val ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_OUT_OF_PAPER_AND_HEAD_OPENED = "0D"
        const val ERROR_CODE_TSC_PRINTER_PAUSE = "10"

        const val ERROR_CODE_UNKNOWN = "90"
        const val TSC_PRINTER_NORMAL = "normal"

        const val EXCEPTION_MESSAGE_TSC_PRINTER_PRINTING = "PRINTER PRINTING"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_HEAD_OPENED = "HEAD OPENED"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OTHER_ERROR = "OTHER ERROR"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_PAPER_JAM = "PAPER JAM"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_PAPER = "OUT OF PAPER"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_PARER_JAM_AND_HEAD_OPENED = "PARER JAM AND HEAD OPENED"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_PAPER_AND_HEAD_OPENED = "OUT OF PAPER AND HEAD OPENED"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON = "OUT OF RIBBON"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_HEAD_OPENED = "OUT OF RIBBON AND HEAD OPENED"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_PAPER_JAM = "OUT OF RIBBON AND PAPER JAM"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_PAPER_JAM_AND_HEAD_OPENED = "OUT OF RIBBON AND PAPER JAM AND HEAD OPENED"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_OUT_OF_PAPER = "OUT OF RIBBON AND OUT OF PAPER"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_OUT_OF_PAPER_AND_HEAD_OPENED = "OUT OF RIBBON AND OUT OF PAPER AND HEAD OPENED"
        const val EXCEPTION_MESSAGE_TSC_PRINTER_PAUSE = "PRINTER PAUSE"
        const val EXCEPTION_MESSAGE_UNKNOWN = "UNKNOWN"

        /**
         * Separates the id, status and trailing field in log lines written by updateStatus.
         */
        const val SPLIT_MESSAGE_SYMBOL = " | "
    }

    /**
     * Counts successful Base64Images jobs for the lifetime of the singleton. It is read for
     * logging and incremented only after EOJ is sent.
     */
    private var numberOfJobsBeenCompleted = AtomicInteger()

    private val mLooper: Looper

    private val mHandler : Handler

    /**
     * Non-null only inside execute. A second execute call made while one is in progress throws
     * IllegalArgumentException before touching the printer.
     */
    private var runningPrintJob: PrintJob? = null

    private var context: Context

    init {
        context = AppDelegate.appContext!!

        // Because the Handler is bound to this thread's looper, posted runnables run one after
        // another in posting order. Jobs from printBase64Images therefore never overlap.
        val thread = HandlerThread("PrintJobs", Process.THREAD_PRIORITY_BACKGROUND)
        thread.start()
        mLooper = thread.looper
        mHandler = Handler(mLooper)
    }

    /**
     * Returns the caller's own id at once. printingDataObjects and both flags are only carried
     * through to the completion event.
     */
    fun printBase64Images(id: String,
                          base64Images: Array<String>,
                          printingDataObjects: List<PrintingDataObject>,
                          isPrintYear: Boolean,
                          isPrintInChinese: Boolean): String{
        val printJob = PrintJob.create(id = id, base64Images = base64Images)
        printJob.updateStatus(PrintJobStatus.Pending())
        // The id is returned at once; printing happens later on the PrintJobs thread.
        mHandler.post(PrintJobRunnable(printJob, printingDataObjects,isPrintYear, isPrintInChinese ))

        return id
    }

    /**
     * The steps run in a fixed order: guard, claim the slot, mark Running, print, delete the
     * temporary file, release the slot. A later job can start only after runningPrintJob is reset
     * at the end.
     */
    fun execute(printJob: PrintJob,
                printingDataObjects: List<PrintingDataObject>,
                isPrintYear: Boolean,
                isPrintInChinese: Boolean) {
        Logger.d("printId :: " + printJob.id)
        if (runningPrintJob != null) {
            throw IllegalArgumentException()
        }
        runningPrintJob = printJob

        // A new SDK object is made for each job, so no connection state carries over between jobs.
        val tscsdk = TSCSDK()
        printJob.updateStatus(PrintJobStatus.Running())
        printOnTscPrinter(
            printJob,
            tscsdk,
            printingDataObjects,
            isPrintYear,
            isPrintInChinese
        )

        // remove temporary bitmap file
        when (printJob.dataType) {
            is DataType.BitmapImage, is DataType.Base64Image -> {
                // Rebuilds the same "<id>.jpg" name that create(id, Bitmap) writes, so the file
                // removed is this job's own.
                val fileName = String.format(DataType.BitmapImage.temporaryFileNameFormat, printJob.id)
                val temporaryBitmapFile = File(
                    DataType.BitmapImage.temporaryBitmapFolder, fileName
                )
                if (temporaryBitmapFile.exists()) {
                    temporaryBitmapFile.delete()
                }
            }
            else -> {}
        }

        runningPrintJob = null
    }

        fun printOnTscPrinter(
            printJob: PrintJob,
            tscsdk: TSCSDK,
            printingDataObjects: List<PrintingDataObject>,
            isPrintYear: Boolean,
            isPrintInChinese: Boolean
        ) {
            // The when covers every DataType subclass and null, so adding a subclass requires a
            // new branch here.
            when (printJob.dataType) {
                is DataType.BitmapImage -> {}
                is DataType.Base64Image -> {}
                is DataType.Base64Images -> {
                    // for print base64 images
                    try {
                        // The printer address comes from default SharedPreferences under
                        // TSC_PRINTER_TARGET, with an empty string when unset. The port is fixed
                        // at 9100.
                        tscsdk.openport(PreferenceManager.getDefaultSharedPreferences(AppDelegate.appContext).getString(Config.TSC_PRINTER_TARGET, ""), 9100)
                        var printerStatus = tscsdk.printerstatus()
                        Logger.d("statusCode@$printerStatus printer_completestatus@" + tscsdk.printer_completestatus())

                        // wait while the printer is still printing
                        while (printerStatus == ERROR_CODE_TSC_PRINTER_PRINTING) {
                            Logger.d("isPrinting")
                            Thread.sleep(1000)
                            printerStatus = tscsdk.printerstatus()
                            Logger.d("isPrintingCurrentStatus:: $printerStatus")
                        }
                        if (printerStatus == NORMAL_CODE_TSC_PRINTER) {
                            // Label setup: 50 by 50 mm with a 3 mm gap, speed 2, density 7, UTF-8
                            // text and tear mode. clearbuffer then empties the image buffer before
                            // the bitmaps are drawn.
                            tscsdk.sendcommand("SIZE 50 mm, 50 mm\r\n")
                            tscsdk.sendcommand("GAP 3 mm, 0 mm\r\n")
                            tscsdk.sendcommand("SPEED 2\r\n")
                            tscsdk.sendcommand("DENSITY 7\r\n")
                            tscsdk.sendcommand("CODEPAGE UTF-8\r\n")
                            tscsdk.sendcommand("SET TEAR ON\r\n")
                            tscsdk.sendcommand("SET COUNTER @1 1\r\n")
                            tscsdk.clearbuffer()

                            // Smart cast from the enclosing when branch, so no explicit check is
                            // needed.
                            val dataType: DataType.Base64Images = printJob.dataType

                            // Each image is drawn at the origin and printed as one label. Its
                            // bitmap is then recycled, and NEXT is sent before the following
                            // image.
                            for (image in dataType.images) {
                                val bitmap = image.bitmap
                                tscsdk.sendbitmap(0, 0, bitmap)
                                tscsdk.printlabel(1, 1)

                                // Logged before the increment, so this shows the jobs finished
                                // before this one.
                                Logger.i("Number of jobs been completed: $numberOfJobsBeenCompleted")

                                if (bitmap != null) {
                                    bitmap.recycle()
                                }

                                tscsdk.sendcommand("NEXT\r\n")
                            }

                            tscsdk.sendcommand("EOJ\r\n")
                            // incrementAndGet makes the first successful job report 1, the second
                            // 2, and so on.
                            EventBus.getDefault().post(Event.getPrintJobCompleted(
                                numberOfCompletedPrintJob = this.numberOfJobsBeenCompleted.incrementAndGet(),
                                printingDataObjects = printingDataObjects,
                                isPrintYear = isPrintYear,
                                isPrintInChinese = isPrintInChinese
                            ))

                        } else {
                            // Maps the status code to its text, for example "0A" to "OUT OF RIBBON
                            // AND PAPER JAM". Any code not listed falls back to the OTHER ERROR
                            // text.
                            val exceptionMessage: String = when (printerStatus) {
                                ERROR_CODE_TSC_PRINTER_HEAD_OPENED -> EXCEPTION_MESSAGE_TSC_PRINTER_HEAD_OPENED
                                ERROR_CODE_TSC_PRINTER_OTHER_ERROR -> EXCEPTION_MESSAGE_TSC_PRINTER_OTHER_ERROR
                                ERROR_CODE_TSC_PRINTER_PAPER_JAM -> EXCEPTION_MESSAGE_TSC_PRINTER_PAPER_JAM
                                ERROR_CODE_TSC_PRINTER_OUT_OF_PAPER -> EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_PAPER
                                ERROR_CODE_TSC_PRINTER_PARER_JAM_AND_HEAD_OPENED -> EXCEPTION_MESSAGE_TSC_PRINTER_PARER_JAM_AND_HEAD_OPENED
                                ERROR_CODE_TSC_PRINTER_OUT_OF_PAPER_AND_HEAD_OPENED -> EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_PAPER_AND_HEAD_OPENED
                                ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON -> EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON
                                ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_HEAD_OPENED -> EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_HEAD_OPENED
                                ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_PAPER_JAM -> EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_PAPER_JAM
                                ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_PAPER_JAM_AND_HEAD_OPENED -> EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_PAPER_JAM_AND_HEAD_OPENED
                                ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_OUT_OF_PAPER -> EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_OUT_OF_PAPER
                                ERROR_CODE_TSC_PRINTER_OUT_OF_RIBBON_AND_OUT_OF_PAPER_AND_HEAD_OPENED -> EXCEPTION_MESSAGE_TSC_PRINTER_OUT_OF_RIBBON_AND_OUT_OF_PAPER_AND_HEAD_OPENED
                                ERROR_CODE_TSC_PRINTER_PAUSE -> EXCEPTION_MESSAGE_TSC_PRINTER_PAUSE
                                ERROR_CODE_TSC_PRINTER_PRINTING -> EXCEPTION_MESSAGE_TSC_PRINTER_PRINTING
                                else -> EXCEPTION_MESSAGE_TSC_PRINTER_OTHER_ERROR
                            }
                            EventBus.getDefault().post(Event.createErrorMessageDialog(errorMessage = exceptionMessage))
                            EventBus.getDefault().post(Event.getErrorMessage(exceptionMessage))
                        }
                    } catch (e: Exception) {
                        // A failure while printing (e.g. undecodable image data) is reported like
                        // a printer error. The finally block still closes the port.
                        Logger.d("errorerror || $e")
                        EventBus.getDefault().post(Event.createErrorMessageDialog(errorMessage = EXCEPTION_MESSAGE_UNKNOWN))
                        EventBus.getDefault().post(Event.getErrorMessage(EXCEPTION_MESSAGE_UNKNOWN))
                    } finally {
                        Logger.d("closeport")
                        // Runs on success, printer error and exception alike, including when
                        // openport itself threw.
                        tscsdk.closeport()
                    }
                }
                null -> {}
            }

        }

    /**
     * Declared inner so that run can call execute on this instance, carrying the caller's
     * arguments onto the PrintJobs thread.
     */
    private inner class PrintJobRunnable(
        val printJob: PrintJob,
        val printingDataObjects: List<PrintingDataObject>,
        val isPrintYear: Boolean,
        val isPrintInChinese: Boolean)
        : Runnable {
        override fun run() {
            execute(
                printJob = printJob,
                printingDataObjects = printingDataObjects,
                isPrintYear = isPrintYear,
                isPrintInChinese = isPrintInChinese,
            )
        }
    }
}
