package validation

import org.json.JSONObject

/** Reads a user cloud answer that reports its outcome as `"status": true`. */
object ResponseValidator {
    fun validate(response: String): JSONObject? = JSONObject(response).takeIf { it.optBoolean("status") }
}
