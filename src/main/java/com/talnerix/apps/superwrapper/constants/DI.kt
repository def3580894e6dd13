/*
 * Named qualifier strings that pair Dagger providers with injection points, so that several
 * bindings of the same type, such as PaymentService or Json, can be told apart.
 */
package com.talnerix.apps.superwrapper.constants

object DI {
    const val PAYMENT_PROVIDER_PAX = "paymentProviderPax"
    const val PAYMENT_PROVIDER_POS_XML = "paymentProviderPosXml"
    const val PAYMENT_PROVIDER_CAYAN = "paymentProviderCayan"
    const val PAYMENT_PROVIDER_EXTERNAL = "paymentProviderExternal"

    const val JSON_STABLE = "jsonStable"
    const val JSON_IGNORE_UNKNOWN_KEYS = "jsonIgnoreUnknownKeys"
    const val JSON_IGNORE_UNKNOWN_KEYS_SKIP_DEFAULTS = "jsonIgnoreUnknownKeysSkipDefaults"
}
