package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed-in cloud ("Purple") user account. */
@Entity(tableName = "PUserModel")
data class PUserModel(
    var token: String? = null,
    var userId: String? = null,
    var customerId: String? = null,
    var userType: Int = 0,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var profilePicture: String? = null,
    var phoneNo: String? = null,
    var credits: Int = 0,
    var unlimitedCredits: Int = 0,
    var isUnlimitedCredit: Boolean = false,
    var creditExpireDate: String? = null,
    var trialExpire: String? = null,
    var lastLogin: String? = null,
    var status: Int = 0,
    var isVerified: Boolean = false,
    var isMultiDns: Boolean = false,
    var addedBy: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var deletedAt: String? = null,
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
)
