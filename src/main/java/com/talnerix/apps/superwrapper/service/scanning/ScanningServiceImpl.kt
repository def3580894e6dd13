package com.talnerix.apps.superwrapper.service.scanning

/**
 * The scanning service the graph provides. No scanner is driven, so it keeps the default hooks.
 */
class ScanningServiceImpl : ScanningService
