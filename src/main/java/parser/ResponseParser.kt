package parser

import org.json.JSONObject

/** Reads single fields of a server's JSON answer; a missing field reads as "". */
object ResponseParser {
    fun getString(json: JSONObject, name: String): String = json.optString(name)

    fun getField(json: JSONObject, name: String): String = getString(json, name)
}
