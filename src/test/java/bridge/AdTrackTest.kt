/*
 * Drives the ad and analytics bridges of a started game host and reads back what reached the
 * screen, Unity and the analytics records. An ad shows as a TextView whose text starts with a
 * fixed prefix, so ads() walks the window's view tree to list those still shown. idle() advances
 * the main looper, and settle() polls for work finished on other threads. Each test loads the
 * server config first and then starts the game.
 */
package bridge

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.thinkingdata.android.ThinkingAnalyticsSDK.AutoTrackEventType
import com.adnet.stub.AdNetwork
import com.braravia.helper.AdManager
import com.braravia.utils.ThinkingAnalyticsHelper
import com.braravia.utils.TrackManager
import org.junit.Assert.*
import org.junit.Test

class AdTrackTest : BridgeTest() {
    /** The ads on screen, by their placeholder text. */
    private fun ads(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Only views that are shown count, and the prefix is cut, so a view reading "AD ·
            // Video 20012" yields "Video 20012".
            if (v is TextView && v.isShown && v.text.startsWith("AD · ")) out += v.text.toString().removePrefix("AD · ")
            // The walk is depth-first, so the list follows the order of the view tree.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    @Test
    fun adsPlayAndReachUnityAndAnalytics() {
        loadConfig()
        val game = startGame()
        assertTrue(AdManager.isVideoReady())
        assertTrue(AdManager.isBannerReady())

        AdManager.showVideo("20012")
        idle()
        assertEquals("20012", AdManager.situation)
        assertEquals(listOf("Video 20012"), ads(game))
        // Advancing the clock by the play time lets the ad run out, after which its view is gone.
        idle(AdNetwork.PLAY_MILLIS)
        assertEquals(listOf<String>(), ads(game))
        settle({ sent("AdManager", "OnAdShowEnd", "Video") }) // after the network's reward callback
        assertTrue(sent("AdManager", "OnAdShowEnd", "Video"))
        // The values are compared as a set, so neither the order nor any repeats of ad_show_end
        // events matter.
        assertEquals(setOf("20010", "20012"), props("ad_show_end").map { it.getString("ad_situation") }.toSet())

        AdManager.showOptimizedInter("30001")
        idle()
        assertTrue(sent("AdManager", "OnAdShow", "Interstitial"))
        assertEquals("30001", props("ad_show").single { it.getString("ad_type") == "Interstitial" }.getString("ad_situation"))
        idle(AdNetwork.PLAY_MILLIS)
        assertTrue(sent("AdManager", "OnAdClose", "Interstitial"))

        AdManager.showInterstitial("30002")
        idle()
        assertEquals(listOf("Interstitial 30002"), ads(game))
        idle(AdNetwork.PLAY_MILLIS)
        assertEquals(listOf<String>(), ads(game))

        // the banner's first refresh comes at once from its timer thread, then every 30 s
        AdManager.showBanner(0)
        settle({ ads(game).isNotEmpty() })
        assertEquals(listOf("常驻Banner"), ads(game))
        AdManager.hideBanner()
        idle()
        assertFalse(AdManager.isShowBanner)
        assertEquals(listOf<String>(), ads(game))
    }

    @Test
    fun adManagerDropsShowsUntilInitAdAndRecordsSituation() {
        loadConfig()
        val game = startGame()
        // Clears AdManager's private static ready flag by reflection, putting it back in the state
        // before initAd, so the next two shows are dropped.
        AdManager::class.java.getDeclaredField("isAdPluginReady").apply { isAccessible = true }.set(null, false)
        AdManager.showVideo("20010")
        AdManager.showInterstitial("30002")
        idle()
        // A dropped show leaves the situation at the None set in resetBridge.
        assertEquals("None", AdManager.situation)
        assertEquals(listOf<String>(), ads(game))

        AdManager.initAd()
        AdManager.showInterstitial("30002")
        AdManager.showVideoInterstitial()
        // After initAd the interstitial records its situation, and showVideoInterstitial, which
        // takes none, leaves it at 30002.
        assertEquals("30002", AdManager.situation)
    }

    @Test
    fun notRedVersionShowsOnlyRewardVideo() {
        // toolSwitch 1 gives the non-red version, in which the interstitials and the banner below
        // stay hidden.
        loadConfig("toolSwitch" to 1)
        val game = startGame()
        AdManager.showInterstitial("30002")
        AdManager.showOptimizedInter("30001")
        AdManager.showBanner(0)
        idle(AdNetwork.PLAY_MILLIS)
        assertEquals(listOf<String>(), ads(game))
        // An ad shown and closed within PLAY_MILLIS would leave no view, so the missing Unity
        // message is what proves the interstitials never started.
        assertFalse(sent("AdManager", "OnAdShow", "Interstitial"))

        AdManager.showVideo("20010")
        idle()
        assertEquals(listOf("Video 20010"), ads(game))
    }

    @Test
    fun analyticsBridgeTracksEventsAndUserProperties() {
        loadConfig()
        startGame()
        // Starting the game records exactly these two events, in this order.
        assertEquals(listOf("at_ta_init", "at_game_activity"), sdk.events.map { it.getString("event") })
        assertEquals(AutoTrackEventType.values().toList(), sdk.autoTrackEventTypes)
        assertEquals("official", sdk.userProperties.getString("channel"))
        assertEquals("1.0.0", sdk.userProperties.getString("current_version"))

        TrackManager.eventTrack("level_up")
        // track takes a JSON array whose first element is the event name.
        TrackManager.track("[\"stage_clear\"]")
        // drop(2) skips the two startup events.
        assertEquals(listOf("level_up", "stage_clear"), sdk.events.drop(2).map { it.getString("event") })
        assertEquals("official", props("stage_clear").single().getString("channel"))

        TrackManager.userSet("{\"level\":3}")
        assertEquals(3, sdk.userProperties.getInt("level"))
        // optDouble gives 0 when coins is not yet set, so the sum check holds either way.
        val coins = sdk.userProperties.optDouble("coins", 0.0)
        TrackManager.userAdd("{\"coins\":5}")
        // A delta of 0.0 asks for the exact sum.
        assertEquals(coins + 5, sdk.userProperties.getDouble("coins"), 0.0)
    }

    @Test
    fun adEventPayloadsAndDroppedTrackCalls() {
        loadConfig()
        val game = startGame()
        // The list is cleared under the same lock the helpers take, so only the calls below are
        // seen.
        synchronized(sdk.events) { sdk.events.clear() }
        ThinkingAnalyticsHelper.trackAdEvent("ad_click", "Video", "20010")
        ThinkingAnalyticsHelper.trackAdEvent("ad_show", "Banner", "20010")
        ThinkingAnalyticsHelper.trackAdEvent("ad_show_end", "Interstitial", "30001")
        ThinkingAnalyticsHelper.trackAdEvent("ad_show", null, "20010")
        game.onAdShow("Banner")
        TrackManager.track("[\"game_end\",{\"score\":1}]")
        TrackManager.track("[\"level_up\",{\"level\":2}]")
        TrackManager.track("level_up")
        TrackManager.userSet("level=3")

        // Only three events are recorded. The trackAdEvent call with a null type, onAdShow, the
        // array tracks carrying an object, the bare name and the non-JSON userSet add nothing.
        assertEquals(listOf("ad_click", "ad_show", "ad_show_end"), sdk.events.map { it.getString("event") })
        // Only the ad_show_end event carries ad_situation; ad_click and ad_show do not.
        assertEquals(listOf(false, false, true), sdk.events.map { it.getJSONObject("properties").has("ad_situation") })
        assertEquals("30001", props("ad_show_end").single().getString("ad_situation"))
        assertTrue(sent("AdManager", "OnAdShow", "Banner"))
    }
}
