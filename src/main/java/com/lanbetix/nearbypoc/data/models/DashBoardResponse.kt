/*
 * Top-level wrapper whose single success field may be null.
 */
package com.lanbetix.nearbypoc.data.models

data class DashBoardResponse(
    var success: DashBoardSuccess?
)
