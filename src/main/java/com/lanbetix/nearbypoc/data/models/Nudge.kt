/*
 * Pairs a nudge message with its duration, both kept as strings.
 */
package com.lanbetix.nearbypoc.data.models

data class Nudge(
    var nudgeDuration: String,
    var nudgeMessage: String
)
