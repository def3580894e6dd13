package com.talnerix.apps.superwrapper.service.cafa

import dagger.Module

/**
 * Listed in AppComponent but provides nothing to the graph (the component never creates it). It
 * holds the HTTP settings CommonPresenter uses for backend calls.
 */
@Module
class ApiClient {
    companion object {
        const val HEADER_CLIENT_CODE = "clientCode"
        const val HEADER_SESSION_KEY = "sessionKey"
        const val CONTENT_TYPE_JSON = "application/json; charset=utf-8"
        const val CONNECT_TIMEOUT_MS = 15_000
        const val READ_TIMEOUT_MS = 30_000
    }
}
