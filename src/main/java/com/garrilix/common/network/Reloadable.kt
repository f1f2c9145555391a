package com.garrilix.common.network

/** A page that can load its content again (the web page's retry). */
interface Reloadable {
    fun reload()
}
