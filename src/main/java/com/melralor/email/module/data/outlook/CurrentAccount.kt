package com.melralor.email.module.data.outlook

import com.melralor.core.datasources.MooEntity

/** The signed-in Microsoft account's user name, kept locally. */
data class CurrentAccount(val username: String) : MooEntity
