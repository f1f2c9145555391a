package com.garrilix.common.bean

/**
 * The newest app version the server knows: version code and name, the APK address, the change
 * notes and whether the update is forced (1).
 */
data class UpdateInfoBean(
    var version: Int = 0,
    var version_name: String? = null,
    var download_url: String? = null,
    var update_desc: String? = null,
    var is_force: Int = 0,
)
