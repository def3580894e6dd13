package com.talnerix.apps.superwrapper.model

import kotlinx.serialization.Serializable

/**
 * A notification the page shows; type is a NotificationLevel value.
 */
@Serializable
data class PosNotification(
    val message: String = "",
    val type: String = "",
    val closable: Boolean = true,
    val blocking: Boolean = false
)
