package app.sync

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject
import prefs.AppPrefs
import parser.ResponseParser

class QrCodeLoader(
    private val payload: Any?,
    private val session: AuthDataSource,
    private val callback: (Int) -> Unit
) {

    suspend fun run() {
        try {
            // A non-string payload and malformed JSON (the catch) both report 2.
            val text = payload as? String
            if (text == null) {
                launchOnMain { callback(2) }
                return
            }
            val obj = JSONObject(text)
            // QR data is stored in the config only when both keys are present. Either way the
            // callback gets 1; without them the saved QR stays as it was.
            if (obj.has("url") && obj.has("code")) {
                session.psData.config.qrUrl = ResponseParser.getField(obj, "url")
                session.psData.config.qrCode = ResponseParser.getField(obj, "code")
                AppPrefs.save(session.psData.config)
                launchOnMain { callback(1) }
            } else {
                launchOnMain { callback(1) }
            }
        } catch (e: Exception) {
            launchOnMain { callback(2) }
        }
    }
}
