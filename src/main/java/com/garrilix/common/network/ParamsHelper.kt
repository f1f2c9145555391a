package com.garrilix.common.network

import com.garrilix.common.app.App
import com.garrilix.common.model.AppConfigManager
import unnamed.AccountManager
import unnamed.AppVersionHelper
import java.util.TreeMap

/**
 * Form fields of every call to the app's server: the call's own fields plus the common ones (uid,
 * channel, version code), sorted by key. Fields without a value are left out, since Retrofit
 * rejects a null in a field map.
 */
object ParamsHelper {

    @JvmStatic
    fun makeCommonParams(): MutableMap<String, String> = buildParams(emptyMap())

    /** The RTA reward call also says whether the RTA query found this user to be a target. */
    @JvmStatic
    fun makeRewardParams(): MutableMap<String, String> =
        buildParams(mapOf("is_rta_target" to if (AppConfigManager.appConfig.getIs_rta_target()) "1" else "0"))

    @JvmStatic
    fun buildParams(params: Map<String, String?>): MutableMap<String, String> {
        val fields = TreeMap<String, String>()
        fields["uid"] = AccountManager.getInstance().getUid()
        fields["channel"] = App.instance.getChannel()
        fields["version"] = AppVersionHelper.getVersionCode().toString()
        params.forEach { (key, value) -> if (value != null) fields[key] = value }
        return fields
    }
}
