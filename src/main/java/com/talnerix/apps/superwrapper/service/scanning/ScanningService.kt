package com.talnerix.apps.superwrapper.service.scanning

/**
 * Scanning backend contract: onInit and onFinish, no-op hooks run with the other services' hooks.
 */
interface ScanningService {
    fun onInit() {}
    fun onFinish() {}
}
