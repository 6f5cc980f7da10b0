/*
 * Shows one saved favourite list of food items as a checkable table, and lets the user print,
 * reorder, edit, delete or batch print its rows. When the view is created, rows are built from the
 * database into a master list ordered checked-first and then by sequence number. dataSetList, the
 * list the adapter holds, is refilled from that master list, either whole or filtered by the
 * search box. Every edit writes ObjectBox entities and then calls reloadFavouriteItems, which
 * rebuilds the master list from the database, renumbers sequences from 1, carries over checked
 * flags and redraws. Printer results arrive as EventBus events between onResume and onPause and
 * lead to dialogs and print log records.
 */
package com.fenletor.label.main.ui.favourite

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.fenletor.label.R
import com.fenletor.label.databinding.ChangeFavouriteAndPrintingBinding
import com.fenletor.label.databinding.ChangeFavouriteAndPrintingPageItemBinding
import com.fenletor.label.main.common.AppDelegate
import com.fenletor.label.main.common.printer.tsc.TscInstance
import com.fenletor.label.main.core.Config
import com.fenletor.label.main.model.datas.Time
import com.fenletor.label.main.ui.Buttons.MyDots
import com.fenletor.label.main.ui.Language.GetLabel
import com.fenletor.label.main.ui.Model.PrintingDataObject
import com.fenletor.label.main.ui.SetLabelFragment
import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem
import com.fenletor.label.main.ui.favourite.model.FavouriteDBTimeItem
import com.fenletor.label.main.ui.favourite.model.PrintLabelItemLog
import com.fenletor.label.main.ui.home.HomeFragment
import com.fenletor.label.main.utils.ActivityUtils
import com.fenletor.label.main.utils.AlertDialogUtils
import com.fenletor.label.main.utils.BatchPrintUtils
import com.fenletor.label.main.utils.CalendarForChooseDueDateOrNotDialog
import com.fenletor.label.main.utils.DatasUtils
import com.fenletor.label.main.utils.DialogUtils
import com.fenletor.label.main.utils.FavouriteUtils
import com.fenletor.label.main.utils.FoodUtils
import com.fenletor.label.main.utils.SelectEndDateDialog
import com.fenletor.label.main.utils.TimeUtils
import com.fenletor.label.main.utils.ToCut
import io.objectbox.Box
import java.lang.ref.WeakReference
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements EditReturnListener through reloadFavouriteItems. The row adapter calls that method
 * through a weak reference after swapping sequence numbers, and the period and quantity dialogs
 * are also handed this fragment together with the favourite id.
 */
class FavouriteAndPrintFragment : SetLabelFragment(), EditReturnListener {

    /**
     * Id of the favourite list whose rows are shown, and the one every database lookup here uses.
     * It is always given the same value as favouriteDBItemId, both in newInstance and again in
     * onCreateView.
     */
    var favouriteItemId: Long = 0L
    /**
     * Same value as favouriteItemId. This copy is the one passed to reloadFavouriteItems from the
     * adapter and to the period and quantity dialogs.
     */
    var favouriteDBItemId: Long = 0L

    /**
     * Master list of rows not marked FAVOURITE_LIST_ACTION_DELETE, ordered checked rows first and
     * then by itemSequenceNumber. Select all, unselect all, both deletes, batch print and the
     * search filter all read this list, not the filtered view. reloadFavouriteItems replaces its
     * contents but keeps the same list object.
     */
    private var sortFavouriteListBySequenceList = arrayListOf<FavouriteAndPrintingItem>()
    /**
     * Rows the adapter actually displays. The adapter keeps this exact object, so the list is only
     * ever cleared and refilled; assigning a new list here would leave the RecyclerView showing
     * the old one.
     */
    private var dataSetList = arrayListOf<FavouriteAndPrintingItem>()

    private lateinit var changeFavouriteAndPrintingBinding: ChangeFavouriteAndPrintingBinding

    /**
     * Told to refresh after the whole favourite list is deleted. It is null whenever the fragment
     * was not made through newInstance.
     */
    var refreshlistener: RefreshFavouriteListListener? = null
    /**
     * Weak handle to the current adapter, used by updateDataSetList and reloadFavouriteItems to
     * push the search flag and redraw. If the reference has been cleared, those calls do nothing.
     */
    var weakReferenceFavouriteAndPrintListViewAdapter: WeakReference<FavouriteListItemAdapter?>? =
        null

    companion object {
        /**
         * Static handle to the dataSetList of the most recently created view. onCreateView
         * replaces it every time it runs, and being weak it does not by itself keep the list
         * reachable.
         */
        var weakReferenceFavouriteAndPrintItemList: WeakReference<ArrayList<FavouriteAndPrintingItem>?>? =
            null

        /**
         * Sets both id fields to the same value. The listener is kept only as a field, so after
         * the framework recreates the fragment only the id, taken from the arguments, is still
         * known.
         */
        @JvmStatic
        fun newInstance(
            favouriteItemId: Long,
            refreshlistener: RefreshFavouriteListListener
        ): FavouriteAndPrintFragment {
            val fragment = FavouriteAndPrintFragment()
            fragment.favouriteItemId = favouriteItemId
            fragment.favouriteDBItemId = favouriteItemId
            fragment.refreshlistener = refreshlistener
            // Kept in the arguments as well, so a fragment that the framework recreates still
            // knows its favourite.
            fragment.arguments = Bundle().apply { putLong("favouriteItemId", favouriteItemId) }
            return fragment
        }
    }

    /**
     * Left empty; the texts of this screen are set by setPageLabel, which onCreateView calls.
     */
    override fun setLabel() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs each time the view is created. The master list is rebuilt from the database every
        // time, so every checked flag starts out true again and earlier selections are not
        // restored.
        changeFavouriteAndPrintingBinding =
            ChangeFavouriteAndPrintingBinding.inflate(layoutInflater, container, false)
        // The arguments win over the fields. getLong gives 0 when the key is absent.
        arguments?.let { favouriteItemId = it.getLong("favouriteItemId"); favouriteDBItemId = favouriteItemId }

        // Requires the favourite to exist, because a null from getInitialFavouriteListItem throws
        // at the !!. That method checks every row, so here the result is ordered by
        // itemSequenceNumber; the checked-first branches matter in reloadFavouriteItems, which
        // uses the same rule. Example: checked rows numbered 3 and 2 and an unchecked row numbered
        // 1 come out as 2, 3, 1.
        sortFavouriteListBySequenceList =
            ArrayList(getInitialFavouriteListItem(favouriteItemId)!!.sortedWith(Comparator { o1: FavouriteAndPrintingItem?, o2: FavouriteAndPrintingItem? ->
                when {
                    o1!!.isChecked && !o2!!.isChecked -> {
                        -1
                    }
                    !o1.isChecked && o2!!.isChecked -> {
                        1
                    }
                    else -> {
                        compareValues(
                            o1.itemSequenceNumber,
                            o2!!.itemSequenceNumber
                        )


                    }
                }
            }))

        // The list starts unfiltered as a full copy of the master list, also when the view is
        // created again for this fragment.
        dataSetList.clear()
        dataSetList.addAll(sortFavouriteListBySequenceList)
        // Published after the list is filled, and it points at the same object the adapter
        // receives below.
        weakReferenceFavouriteAndPrintItemList = WeakReference(dataSetList)

        changeFavouriteAndPrintingBinding.recyclerviewFavouriteFavouriteAndPrintingPage.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

        // Reloads requested by rows go through this reference and are skipped if it has been
        // cleared.
        val editReturnListenerWeakReference =
            WeakReference<EditReturnListener>(this@FavouriteAndPrintFragment)

        val favListAdapter = FavouriteListItemAdapter(
            dataSetList,
            editReturnListenerWeakReference
        )

        changeFavouriteAndPrintingBinding.recyclerviewFavouriteFavouriteAndPrintingPage.setHasFixedSize(true)

        changeFavouriteAndPrintingBinding.recyclerviewFavouriteFavouriteAndPrintingPage.adapter =
            favListAdapter
        weakReferenceFavouriteAndPrintListViewAdapter = WeakReference(favListAdapter)


        /**
         * set Page Label
         */
        setPageLabel()

        // The favourite and cut circle buttons are hidden on this page. The cut listener below is
        // still attached but only fires if the button is made visible.
        changeFavouriteAndPrintingBinding.cicleButtons.favouriteButtonCicleButtonsView.visibility =
            View.GONE
        changeFavouriteAndPrintingBinding.cicleButtons.cutButtonCicleButtonsView.visibility =
            View.GONE

        changeFavouriteAndPrintingBinding.cicleButtons.cutButtonCicleButtonsView.setOnClickListener {
            val toCut = ToCut(requireActivity())
            toCut.cutIt()
        }

        // Replaces the content frame with a new HomeFragment under Config.HOME_FRAGMENT_TAG.
        changeFavouriteAndPrintingBinding.cicleButtons.homeButtonCicleButtonView.setOnClickListener {
            ActivityUtils.changeFragmentTo(
                requireActivity().supportFragmentManager,
                HomeFragment(),
                R.id.contentFrame,
                "",
                Config.HOME_FRAGMENT_TAG
            )
        }

        // Filtering runs only when this button is tapped, not while typing, and uses the box text
        // as it is at the tap.
        changeFavouriteAndPrintingBinding.searchBarPrintingThirdPage.searchButtonOfSearchBox.setOnClickListener {

            searchFavouriteItem()

        }

        changeFavouriteAndPrintingBinding.selectAllFavouriteAndPrintingPage.setOnClickListener {

            // Walks the master list, so rows hidden by a search are checked too. The order is not
            // re-sorted until the next reloadFavouriteItems.
            for (item in sortFavouriteListBySequenceList) {
                item.isChecked = true
            }

            // dataSetList holds the same row objects as the master list, so the changed flags also
            // show on a filtered view.
            favListAdapter.notifyDataSetChanged()
        }

        // Clears the flag on every row of the master list, including rows hidden by a search, and
        // redraws without re-sorting.
        changeFavouriteAndPrintingBinding.unselectAllFavouriteAndPrintingPage.setOnClickListener {

            for (item in sortFavouriteListBySequenceList) {
                item.isChecked = false
            }

            favListAdapter.notifyDataSetChanged()
        }

        // Opens the confirmation for deleting the checked rows; nothing is deleted until the
        // positive button is pressed.
        changeFavouriteAndPrintingBinding.deselectAllFavouriteAndPrintingPage.setOnClickListener {

            showComfirmDeletionOfSelectedItemsDialog()

        }

        // Asks before deleting the whole favourite list, which also closes this screen.
        changeFavouriteAndPrintingBinding.deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage.setOnClickListener {

            showComfirmDeletionOfFavouriteListDialog()

        }

        // BatchPrintUtils receives the whole master list in its current order and with its current
        // isChecked flags, including rows hidden by a search. The false argument is passed as is.
        changeFavouriteAndPrintingBinding.batchPrintFavouriteAndPrintingPage.setOnClickListener {

            BatchPrintUtils(
                activity,
                sortFavouriteListBySequenceList
            ).go(false)

        }

        return changeFavouriteAndPrintingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so the binding already exists. It chooses between the table and
        // the no-food message based on the master list.
        displayListViewOrNoFoodMaterial()

    }

    /**
     * setPageLabel
     */
    fun setPageLabel() {

        // Fills the header from the stored favourite and then every static caption from GetLabel.
        // It runs once per view creation and reloadFavouriteItems does not call it, so the header
        // counts stay as they were read here.
        val favouriteDBItem = FavouriteUtils.getFavouriteDBItemById(favouriteItemId)
        if (!favouriteDBItem.favouriteName.isNullOrEmpty()) {
            changeFavouriteAndPrintingBinding.favouriteNameInFavouriteAndPrintingPage.setText(
                favouriteDBItem.favouriteName
            )
        } else {
            changeFavouriteAndPrintingBinding.favouriteNameInFavouriteAndPrintingPage.setText("")
        }

        changeFavouriteAndPrintingBinding.favouriteItemIdInFavouriteAndPrintingPage.setText(
            favouriteDBItem.id.toString()
        )

        // Counts every entry in items. That includes rows marked FAVOURITE_LIST_ACTION_DELETE,
        // because deleteSelectedFoodItems puts such rows back into items. With 3 live rows and 1
        // marked row, the header shows "4 ". An empty list shows a blank field rather than 0.
        if (!favouriteDBItem.items.isEmpty()) {
            changeFavouriteAndPrintingBinding.totalFoodFavouriteAndPrintingPage.setText(
                favouriteDBItem.items.size.toString() + " "
            )
        } else {
            changeFavouriteAndPrintingBinding.totalFoodFavouriteAndPrintingPage.setText("")
        }

        // The total is turned into a string, trimmed and compared with "-1". That value blanks the
        // field; any other number is shown with a trailing space, so 12 becomes "12 ".
        val totalLabel = FavouriteUtils.getTotalLabelForFavouriteItem(favouriteDBItem).toString()
        if (!totalLabel.trim()
                .equals("-1", ignoreCase = true)
        ) {
            changeFavouriteAndPrintingBinding.totalLabelInFavouriteAndPrintingPage.setText(
                totalLabel + " "
            )
        } else {
            changeFavouriteAndPrintingBinding.totalLabelInFavouriteAndPrintingPage.setText("")
        }


        /**
         * set all label here
         */
        val getLabel = GetLabel(context)

        changeFavouriteAndPrintingBinding.searchBarPrintingThirdPage.searchLabelSearchBox.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "Search.PromptOfFoodMaterial"
                )
            )
        )

        changeFavouriteAndPrintingBinding.favouriteHeadLogoAndDescription.titleFavouritePage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteList.Title"
                )
            )
        )

        changeFavouriteAndPrintingBinding.idNumberFavouriteAndPrintPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.id"
                )
            )
        )

        changeFavouriteAndPrintingBinding.favouriteNameTvFavouriteAndPrintPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.FavouriteListName"
                )
            )
        )

        changeFavouriteAndPrintingBinding.totalItemTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TotalITem"
                )
            )
        )

        changeFavouriteAndPrintingBinding.totalLabelNumberTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TotalLabel"
                )
            )
        )

        changeFavouriteAndPrintingBinding.actionPromptFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TableTitles.Action"
                )
            )
        )

        changeFavouriteAndPrintingBinding.selectionFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TableTitles.Select"
                )
            )
        )

        changeFavouriteAndPrintingBinding.foodNameFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TableTitles.FoodName"
                )
            )
        )

        changeFavouriteAndPrintingBinding.lifeCycleFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TableTitles.LifeCycle"
                )
            )
        )

        changeFavouriteAndPrintingBinding.canChangePeriodFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TableTitles.CanChangePeriod"
                )
            )
        )

        changeFavouriteAndPrintingBinding.quanityFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TableTitles.Quantity"
                )
            )
        )

        changeFavouriteAndPrintingBinding.timeTypeTitleFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.TableTitles.StoreLocation"
                )
            )
        )

        changeFavouriteAndPrintingBinding.selectAllTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.SelectAll"
                )
            )
        )

        changeFavouriteAndPrintingBinding.unselectAllTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.UnSelectAll"
                )
            )
        )

        changeFavouriteAndPrintingBinding.clearAllItemSelectedTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.DeleteItemSelected"
                )
            )
        )

        changeFavouriteAndPrintingBinding.deleteFavouriteItemTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.DeleteFavouriteList"
                )
            )
        )

        changeFavouriteAndPrintingBinding.batchPrintTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.BatchPrint"
                )
            )
        )


        // Message shown by displayListViewOrNoFoodMaterial when the master list is empty.
        changeFavouriteAndPrintingBinding.findNoFoodMaterialFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "Table.NoFoodMaterial"
                )
            )
        )

        changeFavouriteAndPrintingBinding.selectAllTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.SelectAll"
                )
            )
        )

        changeFavouriteAndPrintingBinding.unselectAllTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.UnSelectAll"
                )
            )
        )

        changeFavouriteAndPrintingBinding.clearAllItemSelectedTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.DeleteItemSelected"
                )
            )
        )

        changeFavouriteAndPrintingBinding.deleteFavouriteItemTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.DeleteFavouriteList"
                )
            )
        )

        changeFavouriteAndPrintingBinding.batchPrintTvFavouriteAndPrintingPage.setText(
            Html.fromHtml(
                getLabel.getLabelWithKey(
                    "FavouriteListAndPrinting.Buttons.BatchPrint"
                )
            )
        )

    }

    /**
     * Hides the soft keyboard only when some view has focus, using that view's window token, and
     * then filters the table by the search box.
     */
    fun searchFavouriteItem() {

        //close keyboard
        var view = activity?.currentFocus
        if (view != null) {
            // The cast throws if context is null, so this path expects the fragment to be
            // attached.
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * refresh list for searching
         */

        updateDataSetList(
            true
        )

        displayListViewOrNoFoodMaterial()

    }

    /**
     * Refills dataSetList from the master list: whole when isSearchResult is false, otherwise only
     * the rows whose foodName contains the trimmed search text, ignoring case. foodName holds the
     * item code, a newline and the name, so a key can match either. Example: "r01" matches a row
     * coded R01, and "rice" matches a row named Fried Rice.
     */
    private fun updateDataSetList(isSearchResult: Boolean) {

        /**
         * refresh list for searching
         */

        val searchKey = changeFavouriteAndPrintingBinding.searchBarPrintingThirdPage.searchEditTextSearchBox.text.toString().trim();

        if (isSearchResult == false) {
            dataSetList.clear()
            dataSetList.addAll(sortFavouriteListBySequenceList)
        } else {
            dataSetList.clear()
            dataSetList.addAll(
                sortFavouriteListBySequenceList.filter {
                    it.foodName.toLowerCase().contains(searchKey.toLowerCase())
                }
            )
        }

        // The adapter's flag depends on whether the box has text, not on the isSearchResult
        // parameter. Text that was typed but never searched therefore still hides the up and down
        // buttons on the next refresh.
        weakReferenceFavouriteAndPrintListViewAdapter?.get()?.isSearchResult = (searchKey.length > 0)
        weakReferenceFavouriteAndPrintListViewAdapter?.get()?.notifyDataSetChanged()

        displayListViewOrNoFoodMaterial()

    }

    /**
     * Paired with unregister in onPause, so the printer events below reach this fragment only
     * while it is resumed. EventBus rejects a second register of the same subscriber, and this
     * pairing keeps registration to once per resume.
     */
    override fun onResume() {
        super.onResume()

        EventBus.getDefault().register(this)

    }

    override fun onPause() {
        super.onPause()

        EventBus.getDefault().unregister(this)

    }

    /**
     * Builds a framework AlertDialog with captions from GetLabel. Only the positive button
     * deletes; cancel just dismisses the dialog.
     */
    fun showComfirmDeletionOfSelectedItemsDialog() {

        val getLabel = GetLabel(context)

        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setPositiveButton(
            getLabel.getLabelWithKey(
                "ok"
            )
        ) { dialog, id ->

            /**
             * delete selected items
             */
            deleteSelectedFoodItems()
        }

        alertDialog.setNegativeButton(
            getLabel.getLabelWithKey(
                "cancel"
            )
        ) { dialog, id ->

            dialog.dismiss()

        }

        alertDialog.setMessage(
            getLabel.getLabelWithKey(
                "FavouriteListAndPrinting.Dialog.ConfirmDeletionOfAllSelectedItems"
            )
        )

        val dialog = alertDialog.create()
        dialog.show()

    }

    /**
     * Handles each checked row. A row whose action is FAVOURITE_LIST_ACTION_NEW is removed
     * outright along with its time item. Any other row is kept but marked
     * FAVOURITE_LIST_ACTION_DELETE, so later list builds skip it. With nothing checked, only the
     * renumbering in reloadFavouriteItems happens.
     */
    fun deleteSelectedFoodItems() {

        // Loaded once before the loop, so every change in the loop goes to this one entity, which
        // is put again after each checked row.
        val favouriteItem = FavouriteUtils.getFavouriteDBItemById(
            favouriteItemId
        )

        // Walks the master list, so checked rows that a search has hidden are handled as well.
        for (item in sortFavouriteListBySequenceList) {
            if (item.isChecked) {
                val favouriteDBFoodItem = item.favouriteDBFoodItem
                val favouriteBox = (activity?.application as AppDelegate).boxStore!!
                    .boxFor(FavouriteDBItem::class.java)
                val favouriteFoodBox = (activity?.application as AppDelegate).boxStore!!
                    .boxFor(FavouriteDBFoodItem::class.java)

                // For a new row, the time item is removed through the food row's timeItem relation
                // before the food row itself is removed.
                if (favouriteDBFoodItem.listItemAction == Config.FAVOURITE_LIST_ACTION_NEW) {
                    //remove time item
                    (activity?.application as AppDelegate).boxStore!!
                        .boxFor(FavouriteDBTimeItem::class.java)
                        .remove(favouriteDBFoodItem.timeItem.target)

                    //remove food item
                    favouriteFoodBox.remove(favouriteDBFoodItem)
                    //remove food item from the list allocate it to Favourite List
                    favouriteItem.items.remove(favouriteDBFoodItem)
                } else {

                    //remove food item from the list allocate it to Favourite List
                    favouriteItem.items.remove(favouriteDBFoodItem)

                    // Removing the row and adding it back leaves it in items, now carrying the
                    // DELETE action. The database keeps the row, but both list builders skip it
                    // from then on.
                    favouriteDBFoodItem.listItemAction = Config.FAVOURITE_LIST_ACTION_DELETE
                    favouriteFoodBox.put(favouriteDBFoodItem)
                    favouriteItem.items.add(favouriteDBFoodItem)
                }

                favouriteBox.put(favouriteItem)


            }
        }

        /**
         * reload the refreshed rows from the database
         */
        reloadFavouriteItems(favouriteItemId)

    }

    /**
     * The positive button runs deleteFavouriteList, which also leaves this screen.
     */
    fun showComfirmDeletionOfFavouriteListDialog() {

        val getLabel = GetLabel(context)

        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setPositiveButton(
            getLabel.getLabelWithKey(
                "ok"
            )
        ) { dialog, id ->

            deleteFavouriteList()

        }

        alertDialog.setNegativeButton(
            getLabel.getLabelWithKey(
                "cancel"
            )
        ) { dialog, id ->

            dialog.dismiss()

        }

        alertDialog.setMessage(
            getLabel.getLabelWithKey(
                "FavouriteListAndPrinting.Dialog.ConfirmDeletionOfFavouriteList"
            )
        )

        val dialog = alertDialog.create()
        dialog.show()

    }

    /**
     * Deletes the favourite being shown. A list whose famousListAction is
     * FAVOURITE_LIST_ACTION_NEW is removed from the database together with its rows. Any other
     * list is only marked FAVOURITE_LIST_ACTION_DELETE and put back, and its rows are left as they
     * are.
     */
    fun deleteFavouriteList() {

        val favouriteItem = FavouriteUtils.getFavouriteDBItemById(
            favouriteItemId
        )

        val isNewItem = favouriteItem.famousListAction == Config.FAVOURITE_LIST_ACTION_NEW

        if (isNewItem) {
            val favouriteBox = (activity?.application as AppDelegate).boxStore!!
                .boxFor(FavouriteDBItem::class.java)
            val favouriteFoodBox = (activity?.application as AppDelegate).boxStore!!
                .boxFor(FavouriteDBFoodItem::class.java)
            val favouriteTimeBox = (activity?.application as AppDelegate).boxStore!!
                .boxFor(FavouriteDBTimeItem::class.java)

            // Works through the master list, which holds only rows not marked
            // FAVOURITE_LIST_ACTION_DELETE. For each row, the time item goes first, then the food
            // row, then its place in items.
            for (item in sortFavouriteListBySequenceList) {
                val favouriteDBFoodItem = item.favouriteDBFoodItem

                //remove time item
                favouriteTimeBox.remove(favouriteDBFoodItem.timeItem.target)

                //remove food item
                favouriteFoodBox.remove(favouriteDBFoodItem)

                //remove food item from the list allocate it to Favourite List
                favouriteItem.items.remove(favouriteDBFoodItem)

            }

            //remove
            favouriteBox.remove(favouriteItem)
        } else {
            favouriteItem.famousListAction = Config.FAVOURITE_LIST_ACTION_DELETE

            val favouriteBox = (activity?.application as AppDelegate).boxStore!!
                .boxFor(FavouriteDBItem::class.java)

            //put back
            favouriteBox.put(favouriteItem)

        }

        // refreshlistener is set through newInstance and is gone when the framework recreates this
        // fragment; the lists screen then rebuilds its rows when it shows again.
        refreshlistener?.refreshValue()
        // Returns to the previous screen; this is skipped when the fragment has no activity.
        activity?.supportFragmentManager?.popBackStack()

    }

    /**
     * Decides from the master list, not from dataSetList. A search that matches nothing therefore
     * shows an empty table rather than the no-food message.
     */
    fun displayListViewOrNoFoodMaterial() {

        if (!sortFavouriteListBySequenceList.isNullOrEmpty()) {
            changeFavouriteAndPrintingBinding.recyclerviewFavouriteFavouriteAndPrintingPage.visibility =
                View.VISIBLE

            changeFavouriteAndPrintingBinding.findNoFoodMaterialFavouriteAndPrintingPage.visibility =
                View.GONE
        } else {
            changeFavouriteAndPrintingBinding.recyclerviewFavouriteFavouriteAndPrintingPage.visibility =
                View.GONE

            changeFavouriteAndPrintingBinding.findNoFoodMaterialFavouriteAndPrintingPage.visibility =
                View.VISIBLE
        }

    }

    /**
     * Builds one display row per food entry of the favourite, skipping entries marked
     * FAVOURITE_LIST_ACTION_DELETE and checking every row. It returns null when the lookup gives
     * null, and an empty list for a favourite with no live rows. Rows keep the order of items;
     * sorting is left to the caller.
     */
    fun getInitialFavouriteListItem(favouriteItemId: Long): ArrayList<FavouriteAndPrintingItem>? {

        val getLabel = GetLabel(context)

        val favouriteAndPrintingItemList: ArrayList<FavouriteAndPrintingItem> =
            ArrayList<FavouriteAndPrintingItem>()

        val favouriteItem = FavouriteUtils.getFavouriteDBItemById(
            favouriteItemId
        )

        if (favouriteItem != null) {

            val foodList = favouriteItem.items

            for (item in foodList) {

                if (item.listItemAction != Config.FAVOURITE_LIST_ACTION_DELETE) {
                    val favouriteAndPrintingItem = FavouriteAndPrintingItem()
                    favouriteAndPrintingItem.isChecked = true

                    // Uses the English names and period label when getLanguage equals
                    // Config.ENGLISH, ignoring case. Any other language uses the Tc fields.
                    if (getLabel.getLanguage().equals(Config.ENGLISH, true)) {
                        // foodName joins the code and the name with a newline. It feeds the search
                        // filter, while the table shows foodNameOnly.
                        favouriteAndPrintingItem.foodName =
                            item.itemCode + "\n" + item.itemNameEn

                        favouriteAndPrintingItem.foodNameOnly =
                            item.itemNameEn

                        favouriteAndPrintingItem.foodCode =
                            item.itemCode

                        favouriteAndPrintingItem.period =
                            item.timeItem.target.caculateLabelEn
                    } else {
                        favouriteAndPrintingItem.foodName =
                            item.itemCode + "\n" + item.itemNameTc

                        favouriteAndPrintingItem.foodNameOnly =
                            item.itemNameTc

                        favouriteAndPrintingItem.foodCode =
                            item.itemCode

                        favouriteAndPrintingItem.period =
                            item.timeItem.target.caculateLabelTc
                    }

                    favouriteAndPrintingItem.itemSequenceNumber = item.itemSequenceNumber


                    // When the time type allows a change, a stored datePreset is shown as stored.
                    // A null or empty preset, or the literal "01/01/1900", shows the "Table.Can"
                    // caption instead. When the time type does not allow a change, the
                    // "FavouriteListAndPrinting.unavailable" caption is shown.
                    if (TimeUtils().canChangePeriod(item.timeItem.target.timeType)) {
                        if (item.datePreset != null) {
                            if (item.datePreset.length > 0) {

                                if (item.datePreset.equals(
                                        "01/01/1900",
                                        ignoreCase = true
                                    )
                                ) {
                                    favouriteAndPrintingItem.canChangePeriod =
                                        getLabel.getLabelWithKey(
                                            "Table.Can"
                                        )
                                } else {
                                    favouriteAndPrintingItem.canChangePeriod =
                                        item.datePreset
                                }
                            } else {
                                favouriteAndPrintingItem.canChangePeriod = getLabel.getLabelWithKey(
                                    "Table.Can"
                                )
                            }
                        } else {
                            favouriteAndPrintingItem.canChangePeriod = getLabel.getLabelWithKey(
                                "Table.Can"
                            )
                        }
                    } else {
                        favouriteAndPrintingItem.canChangePeriod = getLabel.getLabelWithKey(
                            "FavouriteListAndPrinting.unavailable"
                        )
                    }

                    // Held as an Int through toInt; the single print path turns it back into a
                    // Long.
                    favouriteAndPrintingItem.quantity = item.quantity.toInt()
                    // Keeps the entity itself, so later edits made through the row change the same
                    // object that the reload and delete code persist.
                    favouriteAndPrintingItem.favouriteDBFoodItem = item

                    favouriteAndPrintingItemList.add(favouriteAndPrintingItem)
                }

            }

        } else {
            return null
        }

        return favouriteAndPrintingItemList
    }

    /**
     * Same as getInitialFavouriteListItem, except that isChecked is left at its default;
     * reloadFavouriteItems fills it in from the previous list.
     */
    fun getFavouriteListItem(favouriteItemId: Long): ArrayList<FavouriteAndPrintingItem>? {

        val getLabel = GetLabel(context)

        val favouriteAndPrintingItemList: ArrayList<FavouriteAndPrintingItem> =
            ArrayList<FavouriteAndPrintingItem>()

        val favouriteItem = FavouriteUtils.getFavouriteDBItemById(
            favouriteItemId
        )

        if (favouriteItem != null) {

            val foodList = favouriteItem.items

            for (item in foodList) {

                val favouriteAndPrintingItem = FavouriteAndPrintingItem()

                if (item.listItemAction != Config.FAVOURITE_LIST_ACTION_DELETE) {
                    if (getLabel.getLanguage().equals(Config.ENGLISH, true)) {
                        favouriteAndPrintingItem.foodName =
                            item.itemCode + "\n" + item.itemNameEn

                        favouriteAndPrintingItem.foodNameOnly =
                            item.itemNameEn

                        favouriteAndPrintingItem.foodCode =
                            item.itemCode

                        favouriteAndPrintingItem.period =
                            item.timeItem.target.caculateLabelEn
                    } else {
                        favouriteAndPrintingItem.foodName =
                            item.itemCode + "\n" + item.itemNameTc

                        favouriteAndPrintingItem.foodNameOnly =
                            item.itemNameTc

                        favouriteAndPrintingItem.foodCode =
                            item.itemCode

                        favouriteAndPrintingItem.period =
                            item.timeItem.target.caculateLabelTc
                    }

                    favouriteAndPrintingItem.itemSequenceNumber = item.itemSequenceNumber


                    if (TimeUtils().canChangePeriod(item.timeItem.target.timeType)) {
                        if (item.datePreset != null) {
                            if (item.datePreset.length > 0) {

                                if (item.datePreset.equals(
                                        "01/01/1900",
                                        ignoreCase = true
                                    )
                                ) {
                                    favouriteAndPrintingItem.canChangePeriod =
                                        getLabel.getLabelWithKey(
                                            "Table.Can"
                                        )
                                } else {
                                    favouriteAndPrintingItem.canChangePeriod =
                                        item.datePreset
                                }
                            } else {
                                favouriteAndPrintingItem.canChangePeriod = getLabel.getLabelWithKey(
                                    "Table.Can"
                                )
                            }
                        } else {
                            favouriteAndPrintingItem.canChangePeriod = getLabel.getLabelWithKey(
                                "Table.Can"
                            )
                        }
                    } else {
                        favouriteAndPrintingItem.canChangePeriod = getLabel.getLabelWithKey(
                            "FavouriteListAndPrinting.unavailable"
                        )
                    }

                    favouriteAndPrintingItem.quantity = item.quantity.toInt()
                    favouriteAndPrintingItem.favouriteDBFoodItem = item

                    favouriteAndPrintingItemList.add(favouriteAndPrintingItem)
                }
            }

        } else {
            return null
        }

        return favouriteAndPrintingItemList
    }

    /**
     * Rebuilds the master list after any edit. Rows are sorted by stored sequence number,
     * renumbered from 1, and each entity is put back. Checked flags are then copied by entity id
     * from the previous master list, the checked-first order is applied, and dataSetList is
     * refilled in the current search mode. Example: stored numbers 2, 5 and 9 become 1, 2 and 3,
     * which closes gaps left by deletions.
     */
    override fun reloadFavouriteItems(favouriteDBItemId: Long) {

        val list = getFavouriteListItem(favouriteDBItemId);

        // Throws if the favourite no longer exists. sortedWith returns a new, stably sorted list,
        // so rows with equal numbers keep their order from items. The row objects are shared
        // between both lists, so the numbers and flags set here are seen by the second sort below.
        list!!.sortedWith(

            Comparator { o1: FavouriteAndPrintingItem?, o2: FavouriteAndPrintingItem? ->
                when {
                    o1!!.itemSequenceNumber < o2!!.itemSequenceNumber -> {
                        -1
                    }
                    o1!!.itemSequenceNumber > o2!!.itemSequenceNumber -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            }

        ).forEachIndexed { index, it ->

            it.favouriteDBFoodItem.itemSequenceNumber = index + 1
            (activity?.application as AppDelegate)
                .boxStore!!.boxFor(FavouriteDBFoodItem::class.java).put(it.favouriteDBFoodItem)

            Logger.d(it.favouriteDBFoodItem.toString())

            // carry over the checked state from the previous list
            val sortedItem =
                sortFavouriteListBySequenceList.find { writeItem -> writeItem.favouriteDBFoodItem.id == it.favouriteDBFoodItem.id }
            // A row whose id was not in the previous list keeps the default isChecked of
            // FavouriteAndPrintingItem.
            sortedItem?.let { checkItem -> it.isChecked = checkItem.isChecked }
        }

        // Sorts the same row objects again using their new numbers and carried-over flags: checked
        // rows first, and each group by sequence number. Example: row 1 unchecked and rows 2 and 3
        // checked show as 2, 3, 1.
        list.sortedWith(
            Comparator { o1: FavouriteAndPrintingItem?, o2: FavouriteAndPrintingItem? ->
                when {
                    o1!!.isChecked && !o2!!.isChecked -> {
                        -1
                    }
                    !o1.isChecked && o2!!.isChecked -> {
                        1
                    }
                    else -> {
                        compareValues(
                            o1.itemSequenceNumber,
                            o2!!.itemSequenceNumber
                        )
                    }
                }
            }
        ).let {
            // The list is cleared and refilled rather than reassigned, so the field keeps pointing
            // at the same object.
            sortFavouriteListBySequenceList.clear()
            sortFavouriteListBySequenceList.addAll(it)
        }

        // Passes the adapter's current flag back in, so a filtered view stays filtered after a
        // reorder, quantity or period change. With no adapter the comparison is false and the full
        // list is shown.
        updateDataSetList(weakReferenceFavouriteAndPrintListViewAdapter?.get()?.isSearchResult ==true);
    }

    /**
     * As an inner class, the adapter reads the fragment's activity, context and favouriteDBItemId
     * directly. It displays favouriteAndPrintingItemList, which is the fragment's dataSetList, and
     * wires each row's toggle, print, period, quantity and reorder controls.
     */
    inner class FavouriteListItemAdapter(
        val favouriteAndPrintingItemList: ArrayList<FavouriteAndPrintingItem>,
        val listenerWeakReference: WeakReference<EditReturnListener>
    ) : RecyclerView.Adapter<FavouriteListItemAdapter.FavouriteListItemViewHolder>() {

        /**
         * Set by updateDataSetList. It is true while the search box has text, and during that time
         * every bound row hides its reorder buttons and separators.
         */
        public var isSearchResult: Boolean = false;
        /**
         * Created once from the fragment's context when the adapter is made, and used for category
         * and storage names.
         */
        val foodUtils: FoodUtils = FoodUtils(context)

        /**
         * Caches the row's views from the binding, so binding a row only reads these fields.
         */
        inner class FavouriteListItemViewHolder(binding: ChangeFavouriteAndPrintingPageItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val foodName: TextView = binding.foodNameThirdPageItem
            val period: TextView = binding.periodThirdPageItem
            val canChangePeriod: TextView = binding.canChangePeriodThirdPageItem
            val quantity: TextView = binding.quanityFavouriteAndPrintingPageItem
            val singlePrintingButton: TextView =
                binding.singlePrintingButtonFavouriteAndPrintingItem
            val changePeriodButton: TextView = binding.changePeriodButtonFavouritePrintingItem
            val storageLocationTV: TextView = binding.timeTypeFavouriteAndPrintingPageItem
            val myDot: MyDots = binding.dotFavouriteAndPrintingPage


            val changeQuantityButton: AppCompatTextView = binding.buttonEditFavouriteListItemQuantity

            val changeSequenceNumberButtonUp: Button = binding.buttonEditFavouriteListItemSequenceNumberUp
            val changeSequenceNumberButtonDown: Button = binding.buttonEditFavouriteListItemSequenceNumberDown
            val viewSeperatorQuantity: View = binding.viewSeperatorEditQuantity

            val viewSeperatorSequence: View = binding.viewSeperatorEditSequenceNumber

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FavouriteListItemViewHolder {

            val binding = ChangeFavouriteAndPrintingPageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            return FavouriteListItemViewHolder(binding)

        }

        override fun getItemCount(): Int {
            return favouriteAndPrintingItemList.size
        }

        /**
         * Each bind sets all texts, visibilities and click listeners afresh, so a recycled holder
         * keeps nothing from its previous row. The listeners capture this position and row. Every
         * change below ends in notifyDataSetChanged or a reload, which binds again with current
         * positions.
         */
        override fun onBindViewHolder(holder: FavouriteListItemViewHolder, position: Int) {

            val favouriteItem = favouriteAndPrintingItemList[position]

            val getLabel = GetLabel(activity)

            holder.changePeriodButton.text = getLabel.getLabelWithKey(
                "FavouriteListAndPrinting.TableButtons.ChangePeriod"
            )

            holder.singlePrintingButton.text = getLabel.getLabelWithKey(
                "FavouriteListAndPrinting.TableButtons.SinglePrint"
            )

            holder.changeQuantityButton.text = getLabel.getLabelWithKey(
                "FavouriteListAndPrinting.TableButtons.ChangeQuantity"
            )

            // The dot shows isChecked, and the row's click toggle reads it back.
            holder.myDot.setActiveDot(favouriteItem.isChecked)

            holder.foodName.text = favouriteItem.foodNameOnly

            holder.period.text = favouriteItem.period

            holder.canChangePeriod.text = favouriteItem.canChangePeriod

            holder.quantity.text = favouriteItem.quantity.toString()

            var canChange =
                TimeUtils().canChangePeriod(
                    favouriteItem.favouriteDBFoodItem.timeItem.target.timeType
                )

            // INVISIBLE rather than GONE keeps the button's space, so rows that can and cannot
            // change period are laid out alike.
            if (canChange) {
                holder.changePeriodButton.visibility = View.VISIBLE
            } else {
                holder.changePeriodButton.visibility = View.INVISIBLE
            }

            // The storage location column is named from the storageId of the row's time item.
            holder.storageLocationTV.text =
                foodUtils.getStoreCategoryName(favouriteItem.favouriteDBFoodItem.timeItem.target.storageId.toInt());

            // Reordering is offered only on the unfiltered list. There, the rows at position - 1
            // and position + 1 are the ones next to this row in the full table.
            val reorderControlsVisibility = when (isSearchResult) {
                true -> View.GONE;
                false -> View.VISIBLE;
            }

            holder.changeSequenceNumberButtonUp.visibility = reorderControlsVisibility
            holder.changeSequenceNumberButtonDown.visibility = reorderControlsVisibility
            holder.viewSeperatorQuantity.visibility = reorderControlsVisibility
            holder.viewSeperatorSequence.visibility = reorderControlsVisibility

            // The toggle reads the dot, which mirrors isChecked. The row stays in place until the
            // next reloadFavouriteItems re-sorts.
            holder.itemView.setOnClickListener {

                val nextStatus = !holder.myDot.isActiveDot()

                Logger.d("nextStatus : $nextStatus")

                favouriteItem.isChecked = nextStatus

                notifyDataSetChanged()

            }

            // Builds print data from the stored row and opens a
            // CalendarForChooseDueDateOrNotDialog; which one it opens depends on the row's date
            // and time presets.
            holder.singlePrintingButton.setOnClickListener {

                val printingDataObjecct = PrintingDataObject()

                val time = favouriteItem.favouriteDBFoodItem.timeItem.target

                printingDataObjecct.itemCode = favouriteItem.favouriteDBFoodItem.itemCode
                printingDataObjecct.user =
                    DatasUtils(context).getCurrentUser().name
                printingDataObjecct.foodName = favouriteItem.foodNameOnly
                printingDataObjecct.foodNameEn =
                    favouriteItem.favouriteDBFoodItem.itemNameEn
                printingDataObjecct.foodNameTc =
                    favouriteItem.favouriteDBFoodItem.itemNameTc
                printingDataObjecct.foodCategory =
                    foodUtils.getItemCategoryName(
                        favouriteItem.favouriteDBFoodItem.itemCategoryId.toInt()
                    )

                printingDataObjecct.storageCategory =
                    foodUtils.getStoreCategoryName(time.storageId.toInt())

                // Storage names are fetched in the current language and also explicitly in English
                // and Chinese, so the print data carries all three.
                printingDataObjecct.storageCategoryEn =
                    foodUtils.getStoreCategoryNameWithLanguage(
                        time.storageId.toInt(),
                        Config.ENGLISH
                    )

                printingDataObjecct.storageCategoryTc =
                    foodUtils.getStoreCategoryNameWithLanguage(
                        time.storageId.toInt(),
                        Config.CHINESE
                    )


                // The Time copy takes caculateLabel for both its Tc and En labels, unlike the
                // table, which uses the language-specific labels.
                val tempTime = Time()
                tempTime.storageId = time.storageId
                tempTime.caculateLabelTc = time.caculateLabel
                tempTime.caculateLabelEn = time.caculateLabel
                tempTime.caculateType = time.caculateType
                tempTime.caculateValue = time.caculateValue
                tempTime.storageCode = time.storageCode
                tempTime.timeType = time.timeType

                printingDataObjecct.storageCode = time.storageCode
                printingDataObjecct.time = tempTime

                // A non-empty datePreset goes straight to showCalendarDialog, together with
                // timePreset when that is non-empty and null otherwise. The value "01/01/1900"
                // counts as non-empty here and is passed on unchanged.
                if (favouriteItem.favouriteDBFoodItem.datePreset != null) {
                    if (favouriteItem.favouriteDBFoodItem.datePreset.length > 0) {
                        if (favouriteItem.favouriteDBFoodItem.timePreset != null) {
                            if (favouriteItem.favouriteDBFoodItem.timePreset.length > 0) {
                                CalendarForChooseDueDateOrNotDialog(
                                    activity,
                                    printingDataObjecct,
                                    favouriteItem.quantity.toLong(),
                                    favouriteItem.favouriteDBFoodItem.datePreset,
                                    favouriteItem.favouriteDBFoodItem.timePreset,
                                    false
                                ).showCalendarDialog(null, null);
                            } else {
                                CalendarForChooseDueDateOrNotDialog(
                                    activity,
                                    printingDataObjecct,
                                    favouriteItem.quantity.toLong(),
                                    favouriteItem.favouriteDBFoodItem.datePreset,
                                    null,
                                    false
                                ).showCalendarDialog(null, null);
                            }
                        } else {
                            CalendarForChooseDueDateOrNotDialog(
                                activity,
                                printingDataObjecct,
                                favouriteItem.quantity.toLong(),
                                favouriteItem.favouriteDBFoodItem.datePreset,
                                null,
                                false
                            ).showCalendarDialog(null, null);
                        }
                    } else {
                        // With no date preset, the first dialog only collects a start date. Its
                        // callback opens a second dialog that gets the same print data and
                        // quantity, plus the start date and cached date from the callback.
                        CalendarForChooseDueDateOrNotDialog(
                            activity,
                            printingDataObjecct,
                            favouriteItem.quantity.toLong(),
                            null,
                            null,
                            false
                        ).showCalendarDialogToGetStartDate { calendarStartDate, cachedDate ->
                            CalendarForChooseDueDateOrNotDialog(
                                activity,
                                printingDataObjecct,
                                favouriteItem.quantity.toLong(),
                                null,
                                null,
                                false
                            ).showCalendarDialog(calendarStartDate, cachedDate)
                        }
                    }
                } else {

                    CalendarForChooseDueDateOrNotDialog(
                        activity,
                        printingDataObjecct,
                        favouriteItem.quantity.toLong(),
                        null,
                        null,
                        false
                    ).showCalendarDialogToGetStartDate { calendarStartDate, cachedDate ->
                        CalendarForChooseDueDateOrNotDialog(
                            activity,
                            printingDataObjecct,
                            favouriteItem.quantity.toLong(),
                            null,
                            null,
                            false
                        ).showCalendarDialog(calendarStartDate, cachedDate)
                    }

                }

            }

            // The dialog is handed the stored entity, its current presets, this fragment and the
            // favourite id.
            holder.changePeriodButton.setOnClickListener {

                val selectEndDateDialog =
                    SelectEndDateDialog(
                        activity,
                        favouriteItem.favouriteDBFoodItem,
                        favouriteItem.favouriteDBFoodItem.datePreset,
                        favouriteItem.favouriteDBFoodItem.timePreset,
                        this@FavouriteAndPrintFragment,
                        favouriteDBItemId
                    )

                selectEndDateDialog.showCalendarDialog()

            }

            // Edits the quantity of the stored row. The dialog is handed this fragment and the
            // favourite id; the false flag is passed as is.
            holder.changeQuantityButton.setOnClickListener {
                //getting want to have quantity
                DialogUtils.showEditQuantityDialog(
                    requireActivity(),
                    false,
                    favouriteItem.favouriteDBFoodItem,
                    this@FavouriteAndPrintFragment,
                    favouriteDBItemId
                )
            }

            holder.changeSequenceNumberButtonUp.setOnClickListener {

                // The top row has nothing above it.
                if (position == 0) {
                    return@setOnClickListener
                }

                // Swaps sequence numbers with the row shown above this one, persists both rows,
                // and then lets reloadFavouriteItems renumber and re-sort. If the neighbour differs
                // in checked state, the stored order changes but the checked-first sort keeps both
                // rows where they were.
                val favouriteDbFoodItem = favouriteAndPrintingItemList[position].favouriteDBFoodItem;
                val otherItemFavouriteDBFoodItem = favouriteAndPrintingItemList[position - 1].favouriteDBFoodItem;
                val sequenceNumber = favouriteDbFoodItem.itemSequenceNumber
                favouriteDbFoodItem.itemSequenceNumber = otherItemFavouriteDBFoodItem.itemSequenceNumber
                otherItemFavouriteDBFoodItem.itemSequenceNumber = sequenceNumber;

                (activity?.application as AppDelegate)
                    .boxStore!!.boxFor(FavouriteDBFoodItem::class.java)
                    .put(favouriteDbFoodItem);

                (activity?.application as AppDelegate)
                    .boxStore!!.boxFor(FavouriteDBFoodItem::class.java)
                    .put(otherItemFavouriteDBFoodItem);

                // The reload renumbers from 1, so the swapped rows end up with consecutive
                // numbers. Example: rows A, B and C numbered 1, 3 and 5; moving C up gives C 3 and
                // B 5, and the reload then shows A 1, C 2, B 3.
                listenerWeakReference.get()?.reloadFavouriteItems(
                    favouriteDBItemId
                )
            }

            holder.changeSequenceNumberButtonDown.setOnClickListener {

                // The bottom row has nothing below it. The size is that of the displayed list,
                // which is the full list here because these buttons are hidden during a search.
                if (position == favouriteAndPrintingItemList.size - 1) {
                    return@setOnClickListener
                }

                val favouriteDbFoodItem = favouriteAndPrintingItemList[position].favouriteDBFoodItem;
                val otherItemFavouriteDBFoodItem = favouriteAndPrintingItemList[position + 1].favouriteDBFoodItem;
                val sequenceNumber = favouriteDbFoodItem.itemSequenceNumber
                favouriteDbFoodItem.itemSequenceNumber = otherItemFavouriteDBFoodItem.itemSequenceNumber
                otherItemFavouriteDBFoodItem.itemSequenceNumber = sequenceNumber;

                (activity?.application as AppDelegate)
                    .boxStore!!.boxFor(FavouriteDBFoodItem::class.java)
                    .put(favouriteDbFoodItem);

                (activity?.application as AppDelegate)
                    .boxStore!!.boxFor(FavouriteDBFoodItem::class.java)
                    .put(otherItemFavouriteDBFoodItem);

                listenerWeakReference.get()?.reloadFavouriteItems(
                    favouriteDBItemId
                )
            }
        }
    }

    /**
     * Shows the "Printer.PrintJobFail" caption. The dialog is posted to the UI thread because the
     * event handler runs on whichever thread posted the event. Nothing is shown if the fragment
     * has no activity.
     */
    private fun showPrintJobFailedDialog(errorMessage: String) {

        val getLabel = GetLabel(context)

        activity?.runOnUiThread {
            AlertDialogUtils.showAlertDialog(
                activity,
                getLabel.getLabelWithKey(
                    "Printer.PrintJobFail"
                )
            )
        }
    }

    /**
     * Writes one PrintLabelItemLog for a printed label. It requires a current brand, read with !!,
     * and a non-null caculateValue. If the app has no box store, the log is built but not stored.
     */
    internal fun saveToDB(
        printingDataObject: PrintingDataObject,
        isDisplayYear: Boolean,
        isPrintInChinese: Boolean
    ) {
        val datasUtils = DatasUtils(activity);
        val brand = datasUtils.currentBrand!!
        val brandCode = brand.brandCode

        val boxStore = (activity?.application as AppDelegate).boxStore
        var printLabelItemLogBox: Box<PrintLabelItemLog>? = null;
        if (boxStore != null) {
            printLabelItemLogBox = boxStore.boxFor(
                PrintLabelItemLog::class.java
            )
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if(prefs != null) {

            val printLabelItemLog = PrintLabelItemLog()

            printLabelItemLog.itemCode = printingDataObject.itemCode
            // labelDate is taken from the due time and printDate from the start time. Both are
            // epoch milliseconds formatted as yyyy/MM/dd HH:mm:ss.
            printLabelItemLog.labelDate = TimeUtils.formatDate("yyyy/MM/dd HH:mm:ss").format(
                Date(printingDataObject.dueDateTimeInMiliSeconds)
            )
            printLabelItemLog.member = printingDataObject.user;
            printLabelItemLog.printDate =
                TimeUtils.formatDate("yyyy/MM/dd HH:mm:ss").format(Date(printingDataObject.startDateTimeInMiliSeconds));
            printLabelItemLog.timeType = printingDataObject.time.timeType

            printLabelItemLog.brandCode = brandCode;
            printLabelItemLog.storageCode = printingDataObject.storageCode
            printLabelItemLog.calcType = printingDataObject.time.caculateType
            printLabelItemLog.calcVal = "" + printingDataObject.time.caculateValue!!

            // The shop code comes from the default shared preferences, falling back to the default
            // given here when unset.
            printLabelItemLog.shopCode = prefs.getString(Config.BRAND_SHOP_CODE, "")

            // Options are stored as short codes: "tc" or "en" for the print language, and "y" or
            // "n" for whether the year is shown.
            printLabelItemLog.printLanguage = if (isPrintInChinese) "tc" else "en"
            printLabelItemLog.displayYear = if (isDisplayYear) "y" else "n"
            printLabelItemLogBox?.put(printLabelItemLog);
        }
    }

    /**
     * Shows a fixed start-printing message, in English when getLanguage equals Config.ENGLISH and
     * in Chinese otherwise. The listener passed to DialogUtils.showDialog calls saveToDB once per
     * printed object, so logs are written only when that listener runs.
     */
    private fun showPrintJobCompletedDialog(
        printingDataObjects: List<PrintingDataObject>,
        isPrintYear: Boolean,
        isPrintInChinese: Boolean
    ) {

        val getLabel = GetLabel(context)

        val displayMessage = if (getLabel.getLanguage().equals(Config.ENGLISH, true)) {
            "Start Printing"
        } else {
            "開始列印"
        }

        activity?.runOnUiThread {
            DialogUtils.showDialog(
                requireActivity(),
                "",
                displayMessage,
                null,
                false,
                DialogInterface.OnClickListener { _, _ ->

                    for (printingDataObject in printingDataObjects) {
                        saveToDB(printingDataObject, isPrintYear, isPrintInChinese);
                    }
                })

        }
    }

    /**
     * POSTING delivers the event on the thread that posted it, so the dialog methods switch to the
     * UI thread themselves.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMessageEvent(event: TscInstance.Event.createErrorMessageDialog) {
        //The event is being broadcast
        Logger.d("Error Received")

        showPrintJobFailedDialog(event.errorMessage)
    }

    /**
     * The event carries the printed objects and the year and language options. They are passed
     * unchanged to the completion dialog and from there to saveToDB.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMessageEvent(event: TscInstance.Event.getPrintJobCompleted) {
        //The event is being broadcast
        Logger.d("NumberOfPrintJob Received")
        showPrintJobCompletedDialog(
            event.printingDataObjects, event.isPrintYear, event.isPrintInChinese
        )
    }

}
