package com.garrilix.common.app

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.adnet.stub.AdNetwork
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.R
import com.garrilix.common.model.AppConfigManager
import unnamed.ContextHolder
import unnamed.SharedPrefs

/**
 * The Application. It sets up the process singletons (the context holders and the activity list
 * AppManager closes) and answers the app-wide switches.
 */
class App : Application() {
    private var adFlag = false
    private var showingCaptcha = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        ContextHolder.context = this
        registerActivityLifecycleCallbacks(AppManager.getInstance())
    }

    /** The distribution channel this build is published under. */
    fun getChannel(): String = getString(R.string.app_channel)

    /** Initializes the mediation ad SDK (done once the user has agreed and the splash asks). */
    fun initSdk() {
        AdNetwork.init(this)
    }

    fun isSdkReady(): Boolean = AdNetwork.isInitialized()

    /** Marks that a splash ad request is in flight. */
    fun setAdFlag(flag: Boolean) {
        adFlag = flag
    }

    /** True once the ad layer (AdPresenter) is initialized. */
    fun isAdInitialized(): Boolean = AdPresenter.isInitialized()

    /** Feed ads are hidden while the config's feed-ad switch is off. */
    fun isAdHidden(): Boolean = AppConfigManager.appConfig.getAdXxlSwitch() != 1

    /** Web mode always opens the game screen after the splash. */
    fun isWebMode(): Boolean = resources.getBoolean(R.bool.web_mode)

    /** Set while the captcha is on screen. */
    fun setShowingCaptcha(showing: Boolean) {
        showingCaptcha = showing
    }

    fun isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        lateinit var instance: App
        lateinit var context: Context
    }
}

/** App-wide UI mode: the tool style (KEY_TO_MAIN_ACTIVITY 1, the default) is the dark one. */
val isDarkTheme: Boolean
    get() = SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1) == 1
