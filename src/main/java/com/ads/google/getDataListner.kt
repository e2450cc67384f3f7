package com.ads.google

/**
 * Outcome of AppManage.getResponseFromPref: exactly one of redirect, update or success is called.
 */
interface getDataListner {
    fun onsuccess()
    fun onUpdate(url: String, newVersionName: String)
    fun onRedirect(url: String)
    fun reloadActivity()
}
