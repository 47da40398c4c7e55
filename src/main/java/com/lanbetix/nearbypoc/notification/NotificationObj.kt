/*
 * Gson target for the push's "Msg" JSON; absent keys stay null.
 */
package com.lanbetix.nearbypoc.notification

data class NotificationObj(
    var title: String? = null,
    var description: String? = null,
    var imageUrl: String? = null,
    var action: String? = null
)
