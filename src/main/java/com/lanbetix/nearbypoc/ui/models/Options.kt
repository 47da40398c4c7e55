package com.lanbetix.nearbypoc.ui.models

/**
 * One answer of a health question; the selection lives on the object.
 */
data class Options(
    var title: String?
) {
    var isSelected = false
}
