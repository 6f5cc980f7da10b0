/*
 * Builds and shows three kinds of modal dialog: a yes/no choice about printing an end date, a
 * general alert whose title, message and button texts may each be a string resource id or a plain
 * string, and a quantity editor for a favourite food item. Each function creates its own dialog,
 * fills its texts from GetLabel lookups or from the given values, wires the button listeners and
 * calls show() itself. Only the quantity editor writes data: on confirm it stores the item through
 * the application's box store and then asks the listener to reload.
 */
package com.fenletor.label.main.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.fenletor.label.R
import com.fenletor.label.main.common.AppDelegate
import com.fenletor.label.main.ui.Language.GetLabel
import com.fenletor.label.main.ui.favourite.EditReturnListener
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem

class DialogUtils {
    companion object {

        /**
         * Only this function is marked JvmStatic, so Java can call it as
         * DialogUtils.showDisplayEndDateDialog, while Java reaches the other two through
         * DialogUtils.Companion.
         */
        @JvmStatic
        fun showDisplayEndDateDialog(
            activity: Activity,
            onClickListener: View.OnClickListener? = null
        ) {
            val dialog = Dialog(activity)
            // The title feature is turned off before setContentView, because Android requires
            // window features to be requested before content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_print_select_end_date)

            val window = dialog.window!!
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //Controlling width and height.

            val getLabel = GetLabel(activity)
            val radioButtonYes = dialog.findViewById<AppCompatRadioButton>(R.id.radiobutton_print_end_date_yes)
            val radioButtonNo = dialog.findViewById<AppCompatRadioButton>(R.id.radiobutton_print_end_date_no)
            val buttonOk = dialog.findViewById<Button>(R.id.button_print_end_date_ok)
            val buttonCancel = dialog.findViewById<Button>(R.id.button_print_end_date_cancel)

            buttonOk.setText(getLabel.getLabelWithKey("ok"))
            buttonCancel.setText(getLabel.getLabelWithKey("cancel"))
            dialog.findViewById<TextView>(R.id.textview_print_end_date_title).setText(getLabel.getLabelWithKey("Print_and_Choose_Dialog.PrintEndDateOrNot"))

            // No starts selected, and each click listener below sets both buttons on every tap, so
            // exactly one of the pair stays checked.
            radioButtonNo.setChecked(true)
            radioButtonNo.setText(getLabel.getLabelWithKey("No"))
            radioButtonYes.setChecked(false)
            radioButtonYes.setText(getLabel.getLabelWithKey("Yes"))

            radioButtonNo.setOnClickListener {
                radioButtonNo.setChecked(true)
                radioButtonYes.setChecked(false)
            }

            radioButtonYes.setOnClickListener {
                radioButtonNo.setChecked(false)
                radioButtonYes.setChecked(true)
            }

            // OK calls the caller's listener, if any, then dismisses the dialog.
            buttonOk.setOnClickListener {
                // The listener receives the OK button view, so the caller learns of the click but
                // not which radio button is checked.
                onClickListener?.onClick(it)
                dialog.dismiss()
            }
            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

        /**
         * Returns the shown dialog, or null if building or showing throws; the stack trace is then
         * printed and nothing appears. Title and message are used only when they are an Int
         * resource id or a String, so any other value, null included, leaves them out.
         */
        fun showDialog(
            context: Context,
            dialogTitle: Any?,
            dialogMessage: Any?,
            dialogPositiveButtonText: Any? = null,
            cancellable: Boolean = false,
            onClickListener: DialogInterface.OnClickListener? = null,
            dialogNegativeButtonText: Any? = null,
            cancelListener: DialogInterface.OnClickListener? = null
        ): AlertDialog? {
            var alertDialog: AlertDialog? = null
            try {
                val builder = AlertDialog.Builder(context)
                    .setCancelable(cancellable)
                // A positive button is always added. An Int is taken as a string resource id, and
                // a blank String or any other type, null included, falls back to the literal "ok".
                when (dialogPositiveButtonText) {
                    is Int -> {
                        builder.setPositiveButton(dialogPositiveButtonText, onClickListener)
                    }
                    is String -> {
                        if (dialogPositiveButtonText.isNotBlank()) {
                            builder.setPositiveButton(dialogPositiveButtonText, onClickListener)
                        } else {
                            builder.setPositiveButton("ok", onClickListener)
                        }
                    }
                    else -> {
                        builder.setPositiveButton("ok", onClickListener)
                    }
                }

                // A negative button appears only for an Int id, a non-blank String or true. For
                // example, positive "" with negative true gives the buttons "ok" and "cancel",
                // while negative false, "" or null gives "ok" alone.
                when (dialogNegativeButtonText) {
                    is Int -> {
                        builder.setNegativeButton(dialogNegativeButtonText,  cancelListener)
                    }
                    is String -> {
                        if (dialogNegativeButtonText.isNotBlank()) {
                            builder.setNegativeButton(dialogNegativeButtonText, cancelListener)
                        }
                    }
                    is Boolean -> {
                        if (dialogNegativeButtonText) {
                            builder.setNegativeButton("cancel", cancelListener)
                        }
                    }
                }

                when (dialogTitle) {
                    is Int -> {
                        builder.setTitle(dialogTitle)
                    }
                    is String -> {
                        builder.setTitle(dialogTitle)
                    }
                }

                when (dialogMessage) {
                    is Int -> {
                        builder.setMessage(dialogMessage)
                    }
                    is String -> {
                        builder.setMessage(dialogMessage)
                    }
                }
                alertDialog = builder.create()
                alertDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return alertDialog
        }

        /**
         * cancelable must be non-null; null throws inside the try and the method returns null
         * without showing anything.
         */
        fun showEditQuantityDialog(
            activity: Activity,
            cancelable: Boolean?,
            favouriteDBFoodItem: FavouriteDBFoodItem,
            editReturnListener: EditReturnListener,
            favouriteDBItemId: Long?
        ): AlertDialog? {
            // Any failure while building, a null cancelable included, is caught and becomes a null
            // return. Exceptions thrown later inside the click listeners fall outside this try.
            try {
                val builder = AlertDialog.Builder(activity)
                    .setCancelable(cancelable!!)

                val getLabel = GetLabel(activity)
                val content: View = activity.layoutInflater
                    .inflate(R.layout.dialog_edit_favourite_item_quantity, null)
                builder.setView(content)

                val alertDialog = builder.create()
                // The title feature is requested after create() but before show(), while the
                // dialog content is still unset, as Android requires.
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                // The plus and minus listeners share quantity, change it and copy it into
                // textviewQuantity; confirm reads the number back from that text. For example, a
                // stored 3 with two taps on minus and then one on plus shows 2.
                var quantity = favouriteDBFoodItem.quantity.toInt()
                // run makes the Activity the receiver, so the confirm listener can reach its
                // application.
                activity.run {
                    val textviewTitle = content.findViewById<TextView>(R.id.textview_dialog_item_quantity_title)
                    val buttonConfirm = content.findViewById<Button>(R.id.button_dialog_item_quantity_confirm)
                    val decreaseButton = content.findViewById<TextView>(R.id.textview_dialog_item_quantity_minus)
                    val textviewQuantity = content.findViewById<TextView>(R.id.textview_dialog_item_quantity_quantity)
                    val increaseButton = content.findViewById<TextView>(R.id.textview_dialog_item_quantity_plus)
                    val cancelButton = content.findViewById<ImageView>(R.id.imageview_dialog_item_quantity_cancel)

                    textviewTitle.text = getLabel.getLabelWithKey("QuantiyDialog.PleaseSelectPrintingQuantity")
                    buttonConfirm.text = getLabel.getLabelWithKey("Dialog.Ok")
                    textviewQuantity.text = quantity.toString()
                    increaseButton.setOnClickListener {
                        quantity += 1
                        textviewQuantity.text = quantity.toString()
                    }

                    decreaseButton.setOnClickListener {
                        // Minus does nothing when the count is 1, so tapping down from 2 stops at
                        // 1.
                        if (quantity == 1) return@setOnClickListener
                        quantity -= 1
                        textviewQuantity.text = quantity.toString()
                    }

                    // Confirm writes the new quantity into the item and puts it into the
                    // FavouriteDBFoodItem box. It then calls reloadFavouriteItems with
                    // favouriteDBItemId, so the reload runs after the store holds the new value,
                    // and only after that closes the dialog.
                    buttonConfirm.setOnClickListener {
                        // edit db
                        favouriteDBFoodItem.quantity = textviewQuantity.text.toString().toLong()
                        (application as AppDelegate).boxStore!!.boxFor(FavouriteDBFoodItem::class.java).put(favouriteDBFoodItem)

                        // set save
                        editReturnListener.reloadFavouriteItems(favouriteDBItemId!!)
                        alertDialog.dismiss()
                    }

                    // The cancel image only dismisses, so any count changes made in the dialog are
                    // not stored.
                    cancelButton.setOnClickListener { alertDialog.dismiss() }
                }

                alertDialog.show()
                return alertDialog
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }


}
