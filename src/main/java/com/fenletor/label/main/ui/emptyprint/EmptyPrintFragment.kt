/*
 * Lets the user set how many blank labels to print and passes a list of that many empty print
 * records to ToPrint. The count lives in itemQuantity, which only the plus and minus buttons
 * change and which the quantity text view shows. The confirm button passes the current count to
 * emptyPrint. While the fragment is resumed it is registered on the default EventBus, so
 * print-completed and print-error events from TscInstance raise alert dialogs.
 */
package com.fenletor.label.main.ui.emptyprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.orhanobut.logger.Logger
import com.fenletor.label.R
import com.fenletor.label.databinding.FragmentEmptyPrintBinding
import com.fenletor.label.main.common.printer.tsc.TscInstance
import com.fenletor.label.main.core.Config
import com.fenletor.label.main.ui.Language.GetLabel
import com.fenletor.label.main.ui.Model.PrintingDataObject
import com.fenletor.label.main.ui.SetLabelFragment
import com.fenletor.label.main.ui.home.HomeFragment
import com.fenletor.label.main.utils.ActivityUtils
import com.fenletor.label.main.utils.AlertDialogUtils
import com.fenletor.label.main.utils.ToCut
import com.fenletor.label.main.utils.ToPrint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class EmptyPrintFragment : SetLabelFragment() {

    private lateinit var emptyPrintBinding: FragmentEmptyPrintBinding
    var counter = 0
    /**
     * Held on the fragment rather than the binding, so onCreateView shows the count kept from
     * earlier views of this fragment instance.
     */
    var itemQuantity = 0

    var printId = 0



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        emptyPrintBinding = FragmentEmptyPrintBinding.inflate(inflater, container, false)
        emptyPrintBinding.textviewEmptyPrintQuantity.text = itemQuantity.toString()

        //Set Qty
        emptyPrintBinding.textviewEmptyPrintMinus.setOnClickListener{
            // The count never goes below zero: minus at 0 returns without a change.
            if(itemQuantity == 0)
            {
                return@setOnClickListener
            }
            else{
                itemQuantity--
                emptyPrintBinding.textviewEmptyPrintQuantity.text = itemQuantity.toString()
                return@setOnClickListener
            }
        }
        emptyPrintBinding.textviewEmptyPrintPlus.setOnClickListener{
            // Plus has no upper bound; each tap adds one and redraws the count.
            itemQuantity++
            emptyPrintBinding.textviewEmptyPrintQuantity.text = itemQuantity.toString()
            return@setOnClickListener
        }


        // Cicle Buttons
            // Favourite
            emptyPrintBinding.cicleButtons.favouriteButtonCicleButtonsView.isVisible = false
            // Cut
            emptyPrintBinding.cicleButtons.cutButtonCicleButtonsView.isVisible = false
            emptyPrintBinding.cicleButtons.cutButtonCicleButtonsView.setOnClickListener {
                ToCut(requireActivity()).cutIt()
            }

            //Confirm
            emptyPrintBinding.buttonEmptyPrintConfirm.setOnClickListener {
                // itemQuantity is read at click time, so the job uses the count on screen when
                // confirm is pressed; with 0 the job list is empty.
                emptyPrint(itemQuantity)
            }
            // Home
            emptyPrintBinding.cicleButtons.homeButtonCicleButtonView.setOnClickListener {
                ActivityUtils.changeFragmentTo(
                    requireActivity().supportFragmentManager,
                    HomeFragment(),
                    R.id.contentFrame,
                    "",
                    Config.HOME_FRAGMENT_TAG
                )
            }

        return emptyPrintBinding.root
    }

    private fun emptyPrint(totalPrintJob: Int) {
        // Builds the whole blank-label list first, hands it to ToPrint, then calls
        // showDisplayEndDateDialog(true) on that instance.
        ToPrint(activity, createEmptyPrintJob(totalPrintJob), false).showDisplayEndDateDialog(true)
    }

    private fun createEmptyPrintJob(totalPrintJob: Int): List<PrintingDataObject?> {
        val emptyPrintDataObjectList: MutableList<PrintingDataObject?> = mutableListOf()

        // 0..<totalPrintJob runs totalPrintJob times, one record per label: for 3 it covers
        // indices 0, 1 and 2, and for 0 or a negative count the list stays empty.
        for (i in 0..<totalPrintJob){
            // Because this is empty print we create empty printing data object
            val _printDataObject = PrintingDataObject()
            // Every text field is set to an empty string and time to null; the start timestamp,
            // read from the clock for each record, is the only real value.
            _printDataObject.storageCode = ""
            _printDataObject.itemCode = ""
            _printDataObject.foodName = ""
            _printDataObject.foodNameEn = ""
            _printDataObject.foodNameTc = ""
            _printDataObject.storageCategory = ""
            _printDataObject.storageCategoryEn = ""
            _printDataObject.storageCategoryTc = ""
            _printDataObject.foodCategory =""
            _printDataObject.startDate =""
            _printDataObject.startTime =""
            // set start date
            _printDataObject.startDateTimeInMiliSeconds = Calendar.getInstance().timeInMillis
            // set due date
            _printDataObject.dueDate =""
            _printDataObject.dueTime =""
            // Because the date is ""
            _printDataObject.dueDateTimeInMiliSeconds = 0
            _printDataObject.user =""
            _printDataObject.time =null
            _printDataObject.weekDay =""
            _printDataObject.day =""
            _printDataObject.rightSideDate =""

            _printDataObject.storageCode = ""
            // Each pass creates a new object, so no two entries in the list share an instance.
            _printDataObject.printJobId = ""
            emptyPrintDataObjectList.add(_printDataObject)
        }
        return emptyPrintDataObjectList
    }

    override fun setLabel() {
    }

    companion object {
        @JvmStatic
        fun newInstance() = EmptyPrintFragment()
    }

    override fun onResume() {
        super.onResume()
        // Registering in onResume and unregistering in onPause keeps the pair balanced; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    private fun showPrintJobCompletedDialog() {
        val getLabel = GetLabel(context)
        // If activity is null because the fragment is detached, no dialog is shown.
        activity?.runOnUiThread {
            AlertDialogUtils.showAlertDialog(
                activity,
                getLabel.getLabelWithKey("Printer.PrintJobComplete")
            )
        }
    }

    private fun showPrintJobFailedDialog(errorMessage: String) {
        val getLabel = GetLabel(context)
        activity?.runOnUiThread {
            AlertDialogUtils.showAlertDialog(
                activity,
                getLabel.getLabelWithKey("Printer.PrintJobFail")
            )
        }
    }
    /**
     * POSTING delivers on the thread that called post, which may not be the main thread; this is
     * why the dialog helpers use runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMessageEvent(event: TscInstance.Event.getPrintJobCompleted) {
        Logger.d("NumberOfPrintJob Received")
        showPrintJobCompletedDialog()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMessageEvent(event: TscInstance.Event.createErrorMessageDialog) {
        showPrintJobFailedDialog(event.errorMessage)
    }
}
