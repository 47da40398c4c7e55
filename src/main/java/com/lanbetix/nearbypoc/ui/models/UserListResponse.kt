/*
 * Response body whose success field carries the list of users.
 */
package com.lanbetix.nearbypoc.ui.models

data class UserListResponse(
    var success: ArrayList<UserBean>
)
