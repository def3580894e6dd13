package com.talnerix.apps.superwrapper.model

/**
 * Posted when the printer choice changes; isTerminal is true when the payment terminal prints.
 */
data class EventChangePrinter(val isTerminal: Boolean)
