package app.sync

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import org.json.JSONObject
import prefs.AppPrefs
import utils.ResponseParser

class QrCodeLoader(
    private val payload: Any?,
    private val session: DeviceListCollector,
    private val callback: (Any?) -> Unit
) {

    suspend fun run() {
        try {
            // A non-string payload reports null to the callback. Malformed JSON goes to the catch,
            // which reports 0.
            val text = payload as? String
            if (text == null) {
                launchOnMain { callback(null) }
                return
            }
            val obj = JSONObject(text)
            // QR data is stored only when both keys are present. Otherwise the callback gets
            // "success" and the saved QR stays as it was.
            if (obj.has("url") && obj.has("code")) {
                session.login.qr.qrUrl = ResponseParser.getField(obj, "url")
                session.login.qr.qrCode = ResponseParser.getField(obj, "code")
                AppPrefs.save(session.login.qr)
                launchOnMain { callback("get_qr_code") }
            } else {
                launchOnMain { callback("success") }
            }
        } catch (e: Exception) {
            launchOnMain { callback(0) }
        }
    }
}
