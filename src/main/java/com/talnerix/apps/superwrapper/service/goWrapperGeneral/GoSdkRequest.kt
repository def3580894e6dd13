package com.talnerix.apps.superwrapper.service.goWrapperGeneral

import com.talnerix.apps.superwrapper.model.WrapperResponse

import org.json.JSONObject

/**
 * Sends one POS message to the Go SDK. Missing keys of its `{"response", "error"}` answer become "",
 * which the controller does not post.
 */
fun GoSdkWrapper.request(message: String): WrapperResponse {
    val answer = JSONObject(handlePOSMessage(message))
    return WrapperResponse(answer.optString("response"), answer.optString("error"))
}
