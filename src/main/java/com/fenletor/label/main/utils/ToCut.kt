/*
 * Sends a cut-paper-only job to a new PrinterInstance and reports the result in an alert whose
 * text comes from GetLabel.
 */
package com.fenletor.label.main.utils

import android.app.Activity

import com.fenletor.label.main.common.printer.PrinterInstance
import com.fenletor.label.main.ui.Language.GetLabel

class ToCut (val actvity: Activity) {
    internal var getLabel = GetLabel(actvity)
    fun cutIt () {
        val printerInstance = PrinterInstance()
        printerInstance.cutPaperOnly("1", true, object :
            PrinterInstance.PrintJobListener {
            // Only the successful and error statuses show a message, and any other status is
            // ignored. runOnUiThread shows the alert on the main thread, whichever thread delivers
            // the status.
            override fun onStatusChanged(printJob: PrinterInstance.PrintJob) {
                if (printJob.status is PrinterInstance.PrintJobStatus.PrintSuccessful) {
                    actvity.runOnUiThread {
                        AlertDialogUtils.showAlertDialog(
                            actvity,
                            getLabel.getLabelWithKey("Cut_Paper_Successful")
                        )
                    }

                } else if (printJob.status is PrinterInstance.PrintJobStatus.Error) {
                    actvity.runOnUiThread {
                        AlertDialogUtils.showAlertDialog(
                            actvity,
                            getLabel.getLabelWithKey("Cut_Paper_UnSuccessful")
                        )
                    }
                }
            }
        })

    }
}
