/*
 * Immutable record of one user's profile, assignment and health fields; it implements
 * java.io.Serializable, so every field's type, including LocDetails and Residence, must also be
 * serializable for serialization to succeed.
 */
package com.lanbetix.nearbypoc.data.models

import java.io.Serializable

data class UserInfo(
	val phoneNumber: String?,
	val unit: String? = null,
	val employeeId: String?,
	val location: String? = null,
	val cluster: LocDetails?,
	val division: LocDetails?,
	val userStatus: String?,
	val name: String?,
	val contractorId: String? = null,
	val readinessMissingItems: List<String>?,
	val healthStatus: Int?,
	val employeeType: Int?,
	val deviceId: String?,
	val deviceIdNew: String?,
	val gender: String?,
	val existingDiseases: List<String>?,
	val lastReadinessKitUpdateTime: Long?,
	val residence: Residence,
	val zone: String? = null
) : Serializable
