package com.talnerix.apps.superwrapper.util

import android.widget.Spinner

/**
 * Selects the first adapter item whose text equals item. Text not in the adapter, or no adapter,
 * leaves the selection as it was.
 */
fun Spinner.setSpinnerPosition(item: String) {
    val itemsAdapter = adapter ?: return
    for (position in 0 until itemsAdapter.count) {
        if (itemsAdapter.getItem(position).toString() == item) {
            setSelection(position)
            return
        }
    }
}

/**
 * Like setSelection: the item listener fires on the next layout, so a listener set right after
 * this call still hears of the selection.
 */
fun Spinner.setSpinnerPosition(position: Int) {
    setSelection(position)
}
