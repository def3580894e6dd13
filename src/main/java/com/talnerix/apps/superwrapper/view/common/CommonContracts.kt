package com.talnerix.apps.superwrapper.view.common

interface CommonContracts {
    interface View {
        /**
         * Called on the main thread with the backend's reply body, or the error text when the
         * request failed.
         */
        fun responseResult(result: String)
    }
}
