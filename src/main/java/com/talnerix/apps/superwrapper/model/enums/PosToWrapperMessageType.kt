/*
 * Maps the exact wire strings of incoming page messages to constants, so a type string that
 * differs even in case is not recognised.
 */
package com.talnerix.apps.superwrapper.model.enums

/**
 * Message types the POS page sends to the wrapper.
 */
enum class PosToWrapperMessageType(val value: String) {
    GENERAL_PRESS_BUTTON("config:pressButton"),
    PAYMENT_CONFIG_GET_FIELDS("payment:getFields"),
    PAYMENT_CONFIG_SET_CONFIG("payment:setConfig"),
    PAYMENT_START("payment:start"),
    PAYMENT_CANCEL("payment:cancel"),
    PRINTING_CONFIG_GET_FIELDS("printing:getFields"),
    PRINTING_CONFIG_SET_CONFIG("printing:setConfig"),
    PRINTING_OPEN_CASH_DRAWER("printing:openCashDrawer"),
    PRINTING_RECEIPT_PATCH_SCRIPT("printing:receiptPatchScript");

    companion object {
        /**
         * A linear search over all constants; null or an unknown string yields null, which callers
         * must handle for unrecognised messages.
         */
        fun valueFrom(value: String?): PosToWrapperMessageType? = values().find { it.value == value }
    }
}
