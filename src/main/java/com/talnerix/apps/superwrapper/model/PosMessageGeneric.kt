package com.talnerix.apps.superwrapper.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One message to or from the POS page: `{"id": ..., "type": ..., "payload": ..., "config": ...}`.
 */
@Serializable
data class PosMessageGeneric<T>(
    val id: String? = null,
    val type: String,
    val payload: T? = null,
    val config: JsonElement? = null
) : PosMessageBase()
