package callbacks

import app.network.DnsInfoModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream

/**
 * Receives what a repository call produced: the parsed kind of reply it calls for, or the error.
 */
interface SdkCallback {
    fun onSdkCategory(categories: ArrayList<CategoryModel>)
    fun onSdkResponse(o: Any?)
    fun onSdkError(t: Throwable)
    fun onSdkResponseInInputStream(inputStream: InputStream)
    fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel)
    fun onSdkToken(token: String)
    fun onSdkVpnResponse(vpn: VpnModel)
}
