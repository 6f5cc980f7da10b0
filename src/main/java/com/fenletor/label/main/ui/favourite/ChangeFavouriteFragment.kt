/*
 * Shows the favourite lists of the current brand and shop in a RecyclerView, and lets the user add
 * a list through a dialog, search by partial name, open a list's detail page and move a list up or
 * down. Records come from FavouriteUtils as FavouriteDBItem objects. getFinalItems turns them into
 * FavouriteListItem rows, which are kept in favouriteList and copied into dataSetList, the list
 * the adapter draws. Reordering swaps the sequence numbers of two neighbouring rows, writes both
 * records back to the box store and rebuilds the rows. favouriteUtils is created in onCreate and
 * must exist before onCreateView, refreshValue or a search uses it.
 */
package com.fenletor.label.main.ui.favourite

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenletor.label.R
import com.fenletor.label.databinding.ChangeFavouriteItemBinding
import com.fenletor.label.databinding.ChangeFragmentFavouritePageBinding
import com.fenletor.label.main.common.AppDelegate
import com.fenletor.label.main.core.Config
import com.fenletor.label.main.ui.Language.GetLabel
import com.fenletor.label.main.ui.MainActivityForFinal
import com.fenletor.label.main.ui.SetLabelFragment
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem
import com.fenletor.label.main.ui.favourite.model.FavouriteListItem
import com.fenletor.label.main.ui.home.HomeFragment
import com.fenletor.label.main.utils.ActivityUtils
import com.fenletor.label.main.utils.CreatFavouriteItemDialog
import com.fenletor.label.main.utils.DatasUtils
import com.fenletor.label.main.utils.FavouriteUtils

/**
 * Also acts as the RefreshFavouriteListListener. It passes itself to the adapter, which hands it
 * to the detail page so that page can call refreshValue.
 */
class ChangeFavouriteFragment : SetLabelFragment(), RefreshFavouriteListListener {
    private lateinit var changeFragmentFavouritePageBinding: ChangeFragmentFavouritePageBinding
    /**
     * Display rows sorted by sequenceNumber. After a search it holds only the matches, and the
     * list-or-empty-text toggle reads it.
     */
    var favouriteList: ArrayList<FavouriteListItem>? = null
    var items: List<FavouriteListItem>? = null
    var favouriteListAdapter: FavouriteListAdapter? = null
    var favouriteUtils: FavouriteUtils? = null
    /**
     * Records from the last full load, search or renumbering. saveFavouriteChange finds records
     * here by id, so both swapped rows must be present in it.
     */
    var favouriteDBItemList: List<FavouriteDBItem>? = null

    /**
     * Backing list handed to the adapter by reference. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing the same object. Inside the adapter it is the
     * property named favouriteList, which hides the fragment field of that name.
     */
    private var dataSetList: ArrayList<FavouriteListItem> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): ChangeFavouriteFragment {
            return ChangeFavouriteFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs the fragment to be attached. Every later use of favouriteUtils
        // dereferences it with !!.
        favouriteUtils = FavouriteUtils(activity as Activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        changeFragmentFavouritePageBinding = ChangeFragmentFavouritePageBinding.inflate(inflater, container, false)
        val view = changeFragmentFavouritePageBinding.root
        favouriteList = getFinalItems()
        // The fragment object can outlive its view, so a second onCreateView would otherwise
        // append the same rows again.
        if (!dataSetList.isEmpty()) dataSetList.clear()
        dataSetList.addAll(favouriteList!!)
        // Rows arrive in database order; sorting by sequenceNumber turns numbers 3,1,2 into 1,2,3.
        if (dataSetList.size>1) dataSetList.sortBy { it.sequenceNumber }

        setLayoutLabel()
        // Passing this both ties the rows to dataSetList and makes this fragment the refresh
        // listener handed to the detail page.
        favouriteListAdapter = FavouriteListAdapter(dataSetList, this@ChangeFavouriteFragment)
        changeFragmentFavouritePageBinding.recyclerviewFavouritePage.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        changeFragmentFavouritePageBinding.recyclerviewFavouritePage.adapter = favouriteListAdapter

        displayListViewOrNoFoodMaterial()
        changeFragmentFavouritePageBinding.addNewFavouriteFavouritePage.setOnClickListener{
            // Runs after the dialog finishes. It renumbers every record of the brand and shop to
            // 1..n in current order and persists each one, so gaps and ties disappear. sortedBy is
            // stable, so tied records keep their database order: numbers 2,5,5 become 1,2,3.
            CreatFavouriteItemDialog(activity as Activity).showDialog {
                val favouriteDBItemList =
                    favouriteUtils!!.getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode()
                this.favouriteDBItemList =favouriteDBItemList.sortedBy { it.sequenceNumber }
                var sequenceNumber = 0
                for(i in this.favouriteDBItemList!!){
                    sequenceNumber++
                    i.sequenceNumber = sequenceNumber
                    (activity?.application as AppDelegate).boxStore!!.boxFor(FavouriteDBItem::class.java).put(i)
                }

                // Both lists are refilled in place, then the adapter redraws every row and the
                // empty-state toggle is rechecked.
                favouriteList!!.clear()
                favouriteList!!.addAll(getFinalItems())
                if (favouriteList!!.size>1) favouriteList!!.sortBy { it.sequenceNumber }
                dataSetList.clear()
                dataSetList.addAll(favouriteList!!)
                favouriteListAdapter!!.notifyDataSetChanged()
                displayListViewOrNoFoodMaterial()
            }
        }

        changeFragmentFavouritePageBinding.searchBarPrintingFavouritePage.searchButtonOfSearchBox.setOnClickListener {
            searchFavouriteListItem()
        }
        // The favourite shortcut is hidden because this page is the favourite page.
        changeFragmentFavouritePageBinding.cicleButtons.favouriteButtonCicleButtonsView.visibility = View.GONE

        changeFragmentFavouritePageBinding.cicleButtons.homeButtonCicleButtonView.setOnClickListener {
            // Replaces the content frame with a new HomeFragment under the home tag.
            ActivityUtils.changeFragmentTo(requireActivity().supportFragmentManager, HomeFragment(), R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG)
        }
        (activity as MainActivityForFinal).setHeaderTodayDate()
        (activity as MainActivityForFinal).hideExtraButton()
        (activity as MainActivityForFinal).setHeaderImageView(true)
        // The header calls above cast the activity to MainActivityForFinal, so this fragment only
        // works inside that activity.
        return view
    }

    /**
     * Fills the page's fixed texts from GetLabel keys. Each value is parsed as HTML, so markup
     * inside a label is rendered rather than shown as text.
     */
    fun setLayoutLabel(){
        var getlabel = GetLabel(context)
        changeFragmentFavouritePageBinding.favouriteHeaderLogoAndDescription.titleFavouritePage.text =
            Html.fromHtml(getlabel.getLabelWithKey("FavouriteList.Title"))
        changeFragmentFavouritePageBinding.searchBarPrintingFavouritePage.searchLabelSearchBox.text =
            Html.fromHtml(getlabel.getLabelWithKey("Search.FavouriteList.Prompt"))
        changeFragmentFavouritePageBinding.addNewTvFavouritePage.text=
            Html.fromHtml(getlabel.getLabelWithKey("FavouriteList.AddFavourite"))
        changeFragmentFavouritePageBinding.actionPromptFavouritePage.text=
            Html.fromHtml(getlabel.getLabelWithKey("FavouriteList.TableTitle.Action"))
        changeFragmentFavouritePageBinding.idNumberFavouritePage.text=
            Html.fromHtml(getlabel.getLabelWithKey("FavouriteList.TableTitle.id"))
        changeFragmentFavouritePageBinding.findNoFavouriteItemFavouritePage.text=
            Html.fromHtml(getlabel.getLabelWithKey("Table.NoFavouriteListItems"))
        changeFragmentFavouritePageBinding.favouriteNameFavouritePage.text=
            Html.fromHtml(getlabel.getLabelWithKey("FavouriteList.TableTitle.FavouriteListName"))
        changeFragmentFavouritePageBinding.ownerFavouritePage.text=
            Html.fromHtml(getlabel.getLabelWithKey("FavouriteList.TableTitle.Creator"))
        changeFragmentFavouritePageBinding.creationDateFavouritePage.text=
            Html.fromHtml(getlabel.getLabelWithKey("FavouriteList.TableTitle.CreateDate"))
        changeFragmentFavouritePageBinding.quantityFavouritePage.text=
            Html.fromHtml(getlabel.getLabelWithKey("FavouriteList.TableTitle.ItemQuantity"))
    }

    /**
     * Reloads every record of the current brand and shop, caches it in favouriteDBItemList and
     * converts it to rows.
     */
    fun getFinalItems():ArrayList<FavouriteListItem>{
        favouriteDBItemList = favouriteUtils!!.getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode()
        return getFinalItems(favouriteDBItemList)
    }

    /**
     * Converts records into display rows and skips any record whose action marks it deleted. A
     * null list gives an empty result. Output keeps input order, so callers sort it themselves.
     */
    fun getFinalItems(favouriteDBItemList: List<FavouriteDBItem>?): ArrayList<FavouriteListItem> {

        var favouriteListItems:ArrayList<FavouriteListItem> = ArrayList<FavouriteListItem>()
        var datasUtils = DatasUtils(context)
        if(favouriteDBItemList != null){
            for(favouriteDBItem in favouriteDBItemList) {
                if (favouriteDBItem.famousListAction != Config.FAVOURITE_LIST_ACTION_DELETE) {
                    // Quantity counts only items not marked deleted: a list of 5 items with 2
                    // marked delete shows 3.
                    var quantity =favouriteDBItem.items.size
                    var favouriteListItem = FavouriteListItem()
                    for (foodItem in favouriteDBItem.items) {
                        if (foodItem.listItemAction == Config.FAVOURITE_LIST_ACTION_DELETE) {
                            quantity--
                        }
                    }

                    favouriteListItem.quantity = quantity
                    favouriteListItem.idExternal = favouriteDBItem.id
                    favouriteListItem.favouriteListName = favouriteDBItem.favouriteName
                    favouriteListItem.sequenceNumber = favouriteDBItem.sequenceNumber
                    // When no user matches userId, owner is left at the FavouriteListItem default.
                    var Owner = datasUtils.getUser(favouriteDBItem.userId)
                    if (Owner != null) {
                        favouriteListItem.owner = Owner.name
                    }
                    favouriteListItem.creationDate = favouriteDBItem.creationTime
                    favouriteListItems.add(favouriteListItem)
                }
            }
        }
        return favouriteListItems
    }


    /**
     * Required by SetLabelFragment; the texts on this page are set by setLayoutLabel from
     * onCreateView.
     */
    override fun setLabel() {
    }
    /**
     * Decides from favouriteList, not dataSetList. Because a search refills favouriteList with its
     * matches, a search with no hits shows the no-items text.
     */
    private fun displayListViewOrNoFoodMaterial(){
        if(favouriteList == null || favouriteList!!.isEmpty()) {
            changeFragmentFavouritePageBinding.recyclerviewFavouritePage.visibility = View.GONE
            changeFragmentFavouritePageBinding.findNoFavouriteItemFavouritePage.visibility = View.VISIBLE
        }
        else{
            changeFragmentFavouritePageBinding.recyclerviewFavouritePage.visibility = View.VISIBLE
            changeFragmentFavouritePageBinding.findNoFavouriteItemFavouritePage.visibility = View.GONE
        }
    }
    /**
     * Callback used by the detail page. It renumbers all records 1..n in sequence order and
     * persists them, as the add dialog does, then rebuilds favouriteList.
     */
    override fun refreshValue(){
        var tempList = favouriteUtils!!.getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode()
        favouriteDBItemList = tempList.sortedBy { it.sequenceNumber }
        var sequenceNumber = 0
        for(i in favouriteDBItemList!!){
            sequenceNumber++
            i.sequenceNumber = sequenceNumber
            (activity?.application as AppDelegate).boxStore!!.boxFor(FavouriteDBItem::class.java).put(i)
        }

        favouriteList!!.clear()
        // favouriteList is replaced with a new object here, while dataSetList and the adapter are
        // not touched. The drawn rows change only on the next updateDataSetList or onCreateView.
        favouriteList = getFinalItems()
        if (favouriteList!!.size>1) favouriteList!!.sortBy { it.sequenceNumber }
    }
    /**
     * Hides the soft keyboard if any view has focus, then reloads the rows that match the search
     * box text.
     */
    fun searchFavouriteListItem(){
        val v = activity?.getCurrentFocus()
        if (v != null) {
            val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
        updateDataSetList(true)
        displayListViewOrNoFoodMaterial()
    }
    /**
     * When searchResult is false, the adapter list is just refilled from favouriteList. When it is
     * true, records are queried by the typed text and replace favouriteDBItemList; a null result
     * leaves favouriteList unchanged.
     */
    private fun updateDataSetList(searchResult: Boolean) {
        val searchText = changeFragmentFavouritePageBinding.searchBarPrintingFavouritePage.searchEditTextSearchBox.text.toString()
        if (!searchResult) {
            dataSetList.clear()
            dataSetList.addAll(favouriteList!!)
        } else {
            dataSetList.clear()
            favouriteDBItemList = favouriteUtils!!.searchFavouritePartialName(searchText)
            if (favouriteDBItemList != null) {
                favouriteList!!.clear()
                favouriteList!!.addAll(getFinalItems(favouriteDBItemList))
                if (favouriteList!!.size>1) favouriteList!!.sortBy { it.sequenceNumber }
            }
            dataSetList.addAll(favouriteList!!)
        }
        // Search mode follows only the text length, so searching with an empty box brings the
        // reorder buttons back.
        favouriteListAdapter!!.isSearchResult = searchText.length > 0
        favouriteListAdapter!!.notifyDataSetChanged()
    }
    /**
     * Persists a swap already made on two rows. It finds their records by id, copies the rows' new
     * sequence numbers onto them and writes both to the box. If either id is missing from
     * favouriteDBItemList, the !! below throws. The cached records now carry the new numbers, so
     * rows are rebuilt from them without a reload.
     */
    fun saveFavouriteChange(currentItem: FavouriteListItem, targetItem: FavouriteListItem){
        var currentDBItem: FavouriteDBItem? = null
        var targetDBItem: FavouriteDBItem? = null
        // If both rows share one id, only currentDBItem is set, because of the else-if.
        for(i in favouriteDBItemList!!){
            if(i.id == currentItem.idExternal) currentDBItem = i
            else if(i.id == targetItem.idExternal) targetDBItem = i
        }

        currentDBItem!!.sequenceNumber = currentItem.sequenceNumber
        Log.i("tempCurrentDBItem", currentDBItem!!.favouriteName+"::"+currentDBItem!!.sequenceNumber)
        (activity?.application as AppDelegate).boxStore!!.boxFor(FavouriteDBItem::class.java).put(
            currentDBItem!!)
        targetDBItem!!.sequenceNumber = targetItem.sequenceNumber
        Log.i("tempTargetDBItem`", targetDBItem!!.favouriteName+"::"+targetDBItem!!.sequenceNumber)
        (activity?.application as AppDelegate).boxStore!!.boxFor(FavouriteDBItem::class.java).put(
            targetDBItem!!)

        // favouriteList is refilled in place from the updated records, then re-sorted so the
        // swapped rows trade positions.
        favouriteList?.clear()
        for(i in getFinalItems(favouriteDBItemList!!)) {
            favouriteList!!.add(i)
        }
        if (favouriteList!!.size>1) favouriteList!!.sortBy { it.sequenceNumber }
        for(i in favouriteDBItemList!!){
            Log.i("sequenecNumber", i.sequenceNumber.toString()+" "+i.favouriteName)
        }
        // Keeps the current mode. While searching, dataSetList is rebuilt from a fresh query;
        // otherwise it is copied from favouriteList.
        updateDataSetList(favouriteListAdapter?.isSearchResult ?: false)
    }


    /**
     * As an inner class it reaches the fragment's activity and saveFavouriteChange directly.
     */
    inner class FavouriteListAdapter(val favouriteList: ArrayList<FavouriteListItem>,
                                     val refreshlistener:RefreshFavouriteListListener)
        : RecyclerView.Adapter<FavouriteListAdapter.FavouriteListViewHolder>() {
        /**
         * When true, rows hide their up and down buttons, so reordering is possible only on the
         * unfiltered list.
         */
        var isSearchResult = false

        inner class FavouriteListViewHolder(
            binding: ChangeFavouriteItemBinding
        ) : RecyclerView.ViewHolder(binding.root){
            val itemId: TextView = binding.idNumberFavouritePageItem
            val favouriteListName: TextView = binding.favouriteNameFavouritePageItem
            val listCreateDate: TextView = binding.createDateFavouritePageItem
            val listCreator: TextView = binding.createPersonFavouritePageItem
            val numberOfItem: TextView = binding.quantityFavouritePageItem
            val detailBtn: TextView = binding.detailTvFavouriteItem
            val sequenceUpBtn: Button = binding.buttonEditFavouriteListSequenceNumberUp
            val sequenceDownBtn: Button = binding.buttonEditFavouriteListSequenceNumberDown
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FavouriteListViewHolder {
            val binding = ChangeFavouriteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FavouriteListViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return favouriteList.size
        }

        override fun onBindViewHolder(holder: FavouriteListViewHolder, position: Int) {
            val currentItem = favouriteList.get(position)
            // A new GetLabel is built for each bound row to fetch the Detail button text.
            val getlabel = GetLabel(this@ChangeFavouriteFragment.context)
            holder.itemId.setText(currentItem.idExternal.toString())
            holder.favouriteListName.setText(currentItem.favouriteListName)
            holder.listCreateDate.setText(currentItem.creationDate)
            holder.listCreator.setText(currentItem.owner)
            holder.numberOfItem.setText(currentItem.quantity.toString())
            holder.detailBtn.setText(getlabel.getLabelWithKey("FavouriteList.TableButton.Detail"))

            val visibilityValue = if(isSearchResult) View.GONE
            else View.VISIBLE
            holder.sequenceUpBtn.visibility=visibilityValue
            holder.sequenceDownBtn.visibility=visibilityValue
            holder.detailBtn.setOnClickListener{

                // Opens the detail page for this list's id, with the listener given to the
                // adapter, in the content frame.
                ActivityUtils.changeFragmentTo(
                    activity!!.supportFragmentManager,
                    FavouriteAndPrintFragment.newInstance(currentItem.idExternal,refreshlistener), R.id.contentFrame)
            }
            // position is captured when the row is bound. Every swap ends in notifyDataSetChanged,
            // which rebinds all rows, so the captured value stays current.
            holder.sequenceUpBtn.setOnClickListener{
                // The first row has nothing above it to swap with.
                if(position==0) return@setOnClickListener
                val currentItem = favouriteList.get(position)
                val targetItem = favouriteList.get(position-1)
                // Swaps numbers with the row above. If row 2 has number 3 and row 1 has number 2,
                // the pressed row gets 2 and the other gets 3, so after sorting it sits at
                // position 1.
                val tempSequenceNumber = currentItem.sequenceNumber
                currentItem.sequenceNumber = targetItem!!.sequenceNumber
                targetItem!!.sequenceNumber = tempSequenceNumber
                saveFavouriteChange(currentItem!!, targetItem)
            }
            holder.sequenceDownBtn.setOnClickListener{
                // The last row has nothing below it to swap with.
                if(position==favouriteList.size-1) return@setOnClickListener
                val currentItem = favouriteList.get(position)
                val targetItem = favouriteList.get(position+1)
                val tempSequenceNumber = currentItem.sequenceNumber
                Log.i("currentvalue", currentItem.favouriteListName+"::"+tempSequenceNumber)
                val targetSequenceNumber = targetItem!!.sequenceNumber
                Log.i("targetvalue", targetItem.favouriteListName+"::"+targetSequenceNumber)

                // Mirror of the up swap. The pressed row takes the larger number of the row below,
                // and both are saved and re-sorted the same way.
                currentItem.sequenceNumber = targetSequenceNumber
                targetItem!!.sequenceNumber = tempSequenceNumber
                saveFavouriteChange(currentItem!!, targetItem)
            }
        }
    }
}
