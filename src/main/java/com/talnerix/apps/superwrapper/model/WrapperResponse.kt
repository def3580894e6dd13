package com.talnerix.apps.superwrapper.model

/**
 * What a service hands back for one POS message: each non-empty part is posted to the page.
 */
data class WrapperResponse(var response: String? = null, var error: String? = null)
