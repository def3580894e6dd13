package com.talnerix.apps.superwrapper.service.scanning

/**
 * Scanning backend contract. It has no scanning operations yet; onInit and onFinish are optional
 * no-op hooks, run with the other services' hooks.
 */
interface ScanningService {
    fun onInit() {}
    fun onFinish() {}
}
