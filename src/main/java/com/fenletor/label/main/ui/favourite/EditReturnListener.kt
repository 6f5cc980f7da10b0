/*
 * Callback asking its implementer to reload favourites for one database item id.
 */
package com.fenletor.label.main.ui.favourite

interface EditReturnListener {
    fun reloadFavouriteItems(favouriteDBItemId: Long)
}
