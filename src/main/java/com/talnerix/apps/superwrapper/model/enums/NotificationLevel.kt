/*
 * Notification type names; only success and error are defined.
 */
package com.talnerix.apps.superwrapper.model.enums

enum class NotificationLevel(val value: String) {
    SUCCESS("success"),
    ERROR("error")
}
