package prefs

import android.content.Context
import android.content.SharedPreferences
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.google.gson.Gson

/**
 * The SDK's stored state: tokens, the saved logins, the current connection and the active
 * profile, each as JSON under its [PrefKey] name. Callers share one editor, so a put and the
 * commit that follows it may be two separate reads of [prefEditor].
 */
object AppPrefs {
    lateinit var pref: SharedPreferences
        private set
    lateinit var prefEditor: SharedPreferences.Editor
        private set

    fun init(context: Context) {
        pref = context.getSharedPreferences("sdk_preferences", Context.MODE_PRIVATE)
        prefEditor = pref.edit()
    }

    val isConnected: Boolean get() = connectionModel() != null

    fun hasConnection(): Boolean = isConnected

    fun connectionModel(): ConnectionInfoModel? = read(PrefKey.PS_KEY_CONNECTION_INFO_MODEL, ConnectionInfoModel::class.java)

    fun getConnection(): ConnectionInfoModel = connectionModel()!!

    fun saveConnectionModel(model: ConnectionInfoModel?) = write(PrefKey.PS_KEY_CONNECTION_INFO_MODEL.name, model)

    fun saveConnectionInfo(model: ConnectionInfoModel?) = saveConnectionModel(model)

    fun activateProfile(): UserProfileModel? = read(PrefKey.PS_KEY_PROFILE_INFO_MODEL, UserProfileModel::class.java)

    /** Stores [model] under its class name. */
    fun save(model: Any) = write(model.javaClass.simpleName, model)

    private fun <T> read(key: PrefKey, type: Class<T>): T? =
        pref.getString(key.name, null)?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, type) }

    private fun write(key: String, model: Any?) {
        if (model == null) prefEditor.remove(key) else prefEditor.putString(key, Gson().toJson(model))
        prefEditor.commit()
    }
}
