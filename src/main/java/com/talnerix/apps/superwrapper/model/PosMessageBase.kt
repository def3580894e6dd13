package com.talnerix.apps.superwrapper.model

import kotlinx.serialization.Serializable

/**
 * Base of the messages exchanged with the POS page, registered for polymorphic serialization.
 */
@Serializable
abstract class PosMessageBase
