package com.lanbetix.nearbypoc.ui.auth

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

/** State read by the login, register and address bindings. */
class AuthViewModel : ViewModel() {
    val authMode = ObservableField<AuthMode>(AuthMode.LOGIN)

    /** The login binding (Java) reads this as isOtpSent(). */
    @get:JvmName("isOtpSent")
    val otpSent = ObservableField(false)

    enum class AuthMode { LOGIN, REGISTER }
}
