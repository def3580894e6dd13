package com.talnerix.apps.superwrapper.model.enums

/**
 * Message types the wrapper sends to the POS page.
 */
enum class WrapperToPosMessageType(val value: String) {
    GENERAL_SHOW_ERROR("config:showError"),
    PAYMENT_CONFIG_SET_FIELDS("payment:setFields"),
    PAYMENT_STATUS_CHANGED("payment:statusChanged"),
    PAYMENT_DONE("payment:done"),
    PAYMENT_CANCELLED("payment:cancelled"),
    PAYMENT_FAILED("payment:failed"),
    PRINTING_CONFIG_SET_FIELDS("printing:setFields")
}
