package com.talnerix.apps.superwrapper.service.cafa

import com.talnerix.apps.superwrapper.model.remot.ResponsesCreateApplication
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

class CafaHelper {
    /**
     * Wraps a settings JSON in the backend's request body; the JSONObject is carried over as it
     * prints, so its keys and values stay as they are.
     */
    fun generateApiRequest(appName: String, type: String, json: JSONObject): ResponsesCreateApplication {
        return ResponsesCreateApplication(
            appName = appName,
            type = type,
            settings = Json.parseToJsonElement(json.toString()).jsonObject
        )
    }
}
