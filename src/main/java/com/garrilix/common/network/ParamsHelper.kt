package com.garrilix.common.network

import com.garrilix.common.app.App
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

    /** The RTA reward call: the server decides from its own RTA state, so only the common fields go. */
    @JvmStatic
    fun makeRewardParams(): MutableMap<String, String> = makeCommonParams()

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
