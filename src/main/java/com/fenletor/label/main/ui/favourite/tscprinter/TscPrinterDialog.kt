/*
 * Full-screen, non-cancelable dialog where the user enters a printer target that must match an IP
 * address pattern. newInstance stores the prefilled target and a weakly held listener.
 * onViewCreated sets the labels, prefills the field and wires both buttons. Confirm checks the
 * text, writes it to default shared preferences under Config.TSC_PRINTER_TARGET, reports it, then
 * dismisses; an invalid entry shows an error dialog instead. setLabel runs before any click can
 * happen, so errorMessage is already filled in the chosen language.
 */
package com.fenletor.label.main.ui.favourite.tscprinter

import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.orhanobut.logger.Logger
import com.fenletor.label.R
import com.fenletor.label.databinding.DialogTscPrinterSetupBinding
import com.fenletor.label.main.core.Config
import com.fenletor.label.main.ui.Language.GetLabel
import com.fenletor.label.main.utils.DialogUtils
import java.lang.ref.WeakReference

class TscPrinterDialog : DialogFragment() {

    /**
     * Text prefilled into the target field; null leaves the field as inflated.
     */
    private var defaultTarget: String? = null
    /**
     * Set only by newInstance; a dialog the system rebuilds (e.g. on rotation) has none and
     * notifies its host activity instead.
     */
    private var listenerWeakReference: WeakReference<TscPrinterListener>? = null

    /**
     * Assigned in onCreateView; setLabel or the click handlers touching it before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogTscPrinterSetupBinding: DialogTscPrinterSetupBinding

    /**
     * Language-specific invalid-IP text set by setLabel; when null or empty, the confirm handler
     * falls back to the string resource.
     */
    private var errorMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close the dialog; only the two buttons dismiss it.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogTscPrinterSetupBinding = DialogTscPrinterSetupBinding.inflate(inflater, container, false)
        return dialogTscPrinterSetupBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLabel()

        val defaultTargetString = defaultTarget
        if (defaultTargetString != null) {
            dialogTscPrinterSetupBinding.edittextTscPrinterTarget.setText(defaultTargetString)
        }

        // The click lambdas reach the fragment only through this weak reference and do nothing
        // once it has been collected.
        val dialogWeakReference = WeakReference<DialogFragment>(this)

        dialogTscPrinterSetupBinding.buttonTscPrinterConfirm.setOnClickListener {
            Logger.d("onclick")
            val dialog = dialogWeakReference.get() ?: return@setOnClickListener
            // matches() tests the whole text, so host names or a trailing port suffix are
            // rejected.
            if (Patterns.IP_ADDRESS.matcher(
                    dialogTscPrinterSetupBinding.edittextTscPrinterTarget.text.toString()
                ).matches()
            ) {
                view.isEnabled = false
                // The target is saved and reported before the dialog is dismissed.
                saveTscPrinterInfo(dialogTscPrinterSetupBinding.edittextTscPrinterTarget.text.toString())
                dialog.dismiss()
            } else {
                if (errorMessage != null && errorMessage!!.isNotEmpty()) {
                    DialogUtils.showDialog(activity, false, errorMessage, false, false, null)
                } else DialogUtils.showDialog(
                    activity, false, getString(R.string.invalid_ip_address_message), false, false, null)
            }
        }

        dialogTscPrinterSetupBinding.buttonTscPrinterCancel.setOnClickListener {
            val dialog = dialogWeakReference.get() ?: return@setOnClickListener
            dialog.dismiss()
        }
    }

    /**
     * Clears focus, writes the target with apply() (the in-memory preferences update at once, the
     * disk write happens in the background), then notifies.
     */
    fun saveTscPrinterInfo(target: String) {
        view?.clearFocus()
        PreferenceManager.getDefaultSharedPreferences(activity)
            .edit()
            .putString(Config.TSC_PRINTER_TARGET, target)
            .apply()
        // Without a live listener the host activity is notified, if it is one; the target is
        // saved either way.
        val dialogListener = listenerWeakReference?.get() ?: activity as? TscPrinterListener
        dialogListener?.returnTscPrinterInfo(target)
    }

    fun setLabel() {
        // Only a case-insensitive match with Config.ENGLISH selects the string resources; any
        // other language gets the hard-coded Chinese texts below.
        val selectedLanguage = GetLabel(activity).language
        val englishLanguage = selectedLanguage.equals(Config.ENGLISH, ignoreCase = true)

        if (englishLanguage) {
            dialogTscPrinterSetupBinding.textviewTscPrinterTargetTitle.text = getString(R.string.printerDialog_target_title)
            dialogTscPrinterSetupBinding.textviewTscPrinterTitle.text = getString(R.string.dialog_printer_edit_title)
            dialogTscPrinterSetupBinding.buttonTscPrinterCancel.text = getString(R.string.dialog_tsc_printer_cancel)
            dialogTscPrinterSetupBinding.buttonTscPrinterConfirm.text = getString(R.string.dialog_tsc_printer_confirm)
            errorMessage  = getString(R.string.invalid_ip_address_message)
        } else {
            dialogTscPrinterSetupBinding.textviewTscPrinterTargetTitle.text = "目標"
            dialogTscPrinterSetupBinding.textviewTscPrinterTitle.text = "編輯列印機"
            dialogTscPrinterSetupBinding.buttonTscPrinterCancel.text = "取消"
            dialogTscPrinterSetupBinding.buttonTscPrinterConfirm.text = "確認"
            errorMessage = "不是正確的ip地址, 請重新輸入"
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is sized in onStart, when the dialog already exists, rather than in
        // onCreateView.
        val dialog: Dialog? = dialog
        if (null != dialog) {
            // Two fifths of a fixed 1465 pixels, 586 after toInt(), whatever the screen size; the
            // height wraps the content.
            val width = 1465*(2f/5)
            val window: Window? = dialog.window
            if (null != window) {
                val layoutParams = window.attributes
                layoutParams.width = width.toInt()
                window.setLayout(layoutParams.width, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    companion object {

        /**
         * Java callers can call TscPrinterDialog.newInstance directly. The listener is held
         * weakly, so the caller must keep it referenced for the callback to reach it; otherwise
         * the host activity is tried.
         */
        @JvmStatic
        fun newInstance(listener: TscPrinterListener, target: String?): TscPrinterDialog {
            val dialogFragment = TscPrinterDialog()
            dialogFragment.defaultTarget = target
            dialogFragment.listenerWeakReference =
                WeakReference<TscPrinterListener>(listener)
            return dialogFragment
        }

    }

    /**
     * Receives the confirmed target after it has been stored in shared preferences.
     */
    interface TscPrinterListener {
        fun returnTscPrinterInfo(target: String)
    }

}
