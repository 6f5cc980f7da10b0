/*
 * Parameterless callback an implementer answers by refreshing its shown values.
 */
package com.fenletor.label.main.ui.favourite

interface RefreshFavouriteListListener {
    fun refreshValue()
}
