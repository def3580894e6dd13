/*
 * Transaction kinds by wire name; valueFrom gives null for null or unknown names.
 */
package com.talnerix.apps.superwrapper.model.enums

enum class TransactionType(val value: String) {
    SALE("sale"),
    REFUND("refund"),
    VOID("void");

    companion object {
        fun valueFrom(value: String?): TransactionType? = values().find { it.value == value }
    }
}
