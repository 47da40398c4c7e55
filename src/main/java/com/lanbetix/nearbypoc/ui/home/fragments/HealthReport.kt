package com.lanbetix.nearbypoc.ui.home.fragments

import com.lanbetix.nearbypoc.ui.models.Options

/**
 * One self-check question with its options; isMultSelect allows several answers.
 */
data class HealthReport(
    var question: String?,
    var options: ArrayList<Options>?,
    var isMultSelect: Boolean?
)
