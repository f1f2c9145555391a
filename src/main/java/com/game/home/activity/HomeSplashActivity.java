/*
 * Runs the app's startup screen: a stepped loading bar advances while app config is fetched, a
 * real-name check may be required, and a splash ad is loaded before moving on. initView starts the
 * bar's tick chain and calls loadConfig, which either fetches config (the result arrives in
 * onConfigSuccess or onConfigError) or uses config already held. Both paths end in
 * showRealNameAuth or loadSplashAd. The ad callbacks onSplashReady and onAdDismissed, the bar
 * reaching 100, and the RTA callbacks lead to jumpToNext or finish. The shared flags adRequested,
 * dialogShowing and accountCancelled keep these paths from repeating or from navigating too early.
 */
package com.game.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.game.home.dialog.RealNameAuthCloseDialog;
import com.game.home.dialog.RealNameAuthDialog;
import com.game.home.viewmodel.HomeSplashViewModel;
import com.game.home.viewmodel.RealNameAuthViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.home.activity.R;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.ad.msdk.presenter.AdPresenterProvider;
import com.garrilix.common.app.App;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.helper.AppHelper;
import com.garrilix.common.model.AppConfigManager;
import com.garrilix.common.model.RtaIsTargetCallback;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.lingdong.game_hxdd.activity.ToolWebActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.braravia.activity.GameActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import unnamed.AccountManager;
import unnamed.AppLogger;
import unnamed.BindErrorNotifier;
import unnamed.ConfigCallback;
import unnamed.EventTracker;
import unnamed.RtaCallback;
import unnamed.ScreenUtils;
import unnamed.SharedPrefs;
import unnamed.SplashAdController;
import unnamed.SplashAdImpl;
import unnamed.SplashAdLoader;
import unnamed.SplashCallback;
import unnamed.SplashHandler;
import unnamed.ThreadUtil;

public class HomeSplashActivity extends BaseNoDbActivity<HomeSplashViewModel> implements RtaCallback, ConfigCallback, SplashCallback, SplashHandler.HandlerCallback {
    private String TAG = "JLHomeSplashPresenter";

    private FrameLayout adContainer;
    private TextView descTv;
    private TextView uidText;
    private RealNameAuthViewModel realNameAuthViewModel;
    private TextView skipTv;
    private StripeProgressBar progressBar;
    private RelativeLayout progressLayout;
    /**
     * Delivers MSG_PROGRESS ticks back to handleMessage. onDestroy sets it to null, so every later
     * send checks it for null first.
     */
    private SplashHandler handler = new SplashHandler(this);
    /**
     * Delay in milliseconds before the next tick. updateProgress resets it at each step according
     * to how far the bar has got.
     */
    private int intervalTime = 100;
    private boolean showGuide;
    private LinearLayout descLayout;
    /**
     * Current bar value, from 0 to 100. Each tick computes the next value from this one.
     */
    private int progress;
    private final int MSG_PROGRESS = 1002;
    private AppConfigManager configManager;
    private RtaIsTargetCallback rtaTargetCallback;
    /**
     * Counts onConfigError calls so that generic failures retry loadConfig only twice.
     */
    private int errorCount;

    /**
     * Set once an ad request starts, so the config, error and real-name paths never call
     * loadSplashAd a second time.
     */
    private boolean adRequested;

    private SplashAdController splashAd;
    /**
     * While true, jumpToNext does nothing, so the account-removal exit path cannot be overtaken by
     * navigation.
     */
    private boolean accountCancelled;
    private BasePopupView realNameDialog;
    /**
     * While the real-name dialog is open, updateProgress stops scheduling ticks and the bar
     * freezes. onSuccess in showRealNameAuth restarts it.
     */
    private boolean dialogShowing = false;

    @Override
    protected void onCreate(Bundle bundle) {
        // Window features must be requested before any content view is set, so these calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }

    @Override
    public int layoutId() {
        return R.layout.home_splash_activity;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initStatusBar();
        adContainer = findViewById(R.id.ad_splash_content);
        descTv = findViewById(R.id.desTv);
        uidText = findViewById(R.id.uid);
        skipTv = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        descLayout = findViewById(R.id.desLay);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        // The tick chain starts before the guide check below, so it also runs on first launch
        // until jumpToNext finishes the screen.
        handler.sendEmptyMessage(MSG_PROGRESS);
        showGuide = SharedPrefs.get("KEY_SHOW_GUIDE", true);
        errorCount = 0;
        // The guide preference defaults to true, so a first launch skips config and ads and goes
        // straight to the agreement screen.
        if (showGuide) {
            jumpToNext();
            return;
        }
        int mainType = SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1);
        // Any mode other than 1 restyles the screen. The bar is resized and gets its own
        // drawables, and the description moves below the bar instead of the bar sitting below
        // other content.
        if (mainType != 1) {
            descTv.setTextColor(getColor(R.color.flow_start_page_loading_text));
            descTv.setTextSize(15);
            descTv.setText(getString(R.string.flow_start_page_loading_text));
            RelativeLayout.LayoutParams barLayoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            barLayoutParams.width = ScreenUtils.dp2px(this, 274);
            barLayoutParams.height = ScreenUtils.dp2px(this, 31);
            barLayoutParams.topMargin = 0;
            barLayoutParams.removeRule(RelativeLayout.BELOW);
            progressBar.setLayoutParams(barLayoutParams);

            progressBar.setProgressBackground(AppCompatResources.getDrawable(this, R.mipmap.flow_bg_start_page_progress_background));
            progressBar.setProgressImage(AppCompatResources.getDrawable(this, R.mipmap.flow_bg_start_page_progress_foreground));
            progressBar.setProgressForegroundPadding(ScreenUtils.dp2px(this, 9), ScreenUtils.dp2px(this, 8), ScreenUtils.dp2px(this, 9));
            progressLayout.setPadding(0, 0, 0, ScreenUtils.dp2px(this, 78));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) descLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, R.id.progress);
            layoutParams.topMargin = ScreenUtils.dp2px(this, 5);
        }
        AppHelper.init();
        EventTracker.getInstance().track(App.instance.getApplicationContext(), "count_splash");
        // Creating the ad controller here means loadSplashAd only builds a new one if this one has
        // been cleared.
        splashAd = new SplashAdImpl(this, adContainer, this, skipTv, 0);
        loadConfig();
    }

    private void loadSplashAd() {

        int type = SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1);
        // Mode 1 with its splash switch off skips ads entirely.
        if (type == 1 && !AppConfigManager.appConfig.isStoreKpSwitch()) {
            jumpToNext();
            return;
        }
        // Mode 0 with its switch off still starts the SDK, but it does not wait for an ad.
        if (type == 0 && !AppConfigManager.appConfig.isXxlKpSwitch()) {
            AppLogger.log("App", "loadSplashAd initMSdkModule initSDK 0");
            App.instance.initSdk();
            jumpToNext();
            return;
        }
        // In mode 0 with the SDK already ready, the screen closes without choosing a next screen.
        if (type == 0 && App.instance.isSdkReady()) {
            finish();
            return;
        }
        if (splashAd == null) {
            splashAd = new SplashAdImpl(this, adContainer, this, skipTv, 0);
        }
        // The flag is set before the delayed load, so callbacks that arrive during the 1.5 s wait
        // see the request as already made.
        adRequested = true;
        App.instance.setAdFlag(true);
        AppLogger.log("App", "loadSplashAd initMSdkModule initSDK 1");
        App.instance.initSdk();
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have been destroyed during the delay, and the delayed task must
                // not touch the ad afterwards.
                if (isDestroyed() || splashAd == null) {
                    return;
                }
                splashAd.load();
                preloadAds();
            }
        }, 1500);
    }

    private void loadConfig() {
        Log.e("SplashDebug","getAppConfig:"+AppConfigManager.appConfig.isNewConfig());
        // When no fresh config is held, a fetch starts and its result comes back through
        // onConfigSuccess or onConfigError. Otherwise the same steps as onConfigSuccess run
        // straight away, except that the uid is not shown.
        if (!AppConfigManager.appConfig.isNewConfig()) {
            configManager = new AppConfigManager(this);
            configManager.load();
            Log.e("SplashDebug", "开始加载配置信息");
        } else {

            Log.e("SplashDebug","加载启动广告");
            SplashAdLoader.INSTANCE.load(this, this);
            if (AppConfigManager.appConfig.getIs_show_real()==1){
                showRealNameAuth();
            }else {
                loadSplashAd();
            }
        }
    }

    protected void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .navigationBarColor("#ffffff")
                .statusBarColor("#ffffff")
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The RTA callback is created once and kept for the life of the screen. It reports back
        // through onRtaTarget and onRtaError.
        if (rtaTargetCallback == null) {
            rtaTargetCallback = new RtaIsTargetCallback(this);
        }
        // Send only if none is pending and the bar still shows. Two queued ticks would run two
        // chains and double the bar's speed; once an ad has hidden the bar no tick may run.
        if (handler != null && !handler.hasMessages(MSG_PROGRESS) && progressLayout.getVisibility() == View.VISIBLE) {
            handler.sendEmptyMessage(MSG_PROGRESS);
        }
        if (splashAd != null) {
            splashAd.onResume();
        }
        showUid();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ticking stops in the background and onResume restarts it while the bar shows.
        if (handler != null && handler.hasMessages(MSG_PROGRESS)) {
            handler.removeMessages(MSG_PROGRESS);
        }
        if (splashAd != null) {
            splashAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (splashAd != null) {
            splashAd.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The ad is torn down before super.onDestroy. The handler is then emptied and set to null,
        // so any delayed code that still runs cannot schedule ticks.
        if (splashAd != null) {
            splashAd.onDestroy();
        }
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so the user cannot leave the splash screen with them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void jumpToNext() {
        // This guard is needed because several callbacks and the bar reaching 100 can all call
        // this method.
        if (isInactive() || accountCancelled) {
            return;
        }
        // When other activities sit below this one in the task, the screen only closes, with no
        // transition, and no new screen starts.
        if (!isTaskRoot()) {
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        Intent intent = new Intent();
        // The next screen is chosen as follows: the agreement screen if the guide is still
        // pending, the game screen in web mode or any mode other than 1, and otherwise the tool
        // web screen.
        if (SharedPrefs.get("KEY_SHOW_GUIDE", true)) {
            intent = new Intent(this, AgreementActivity.class);
        } else {
            int type = SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1);
            if (App.instance.isWebMode() || type != 1) {
                intent = new Intent(this, GameActivity.class);
            } else {
                intent.setClass(this, ToolWebActivity.class);
            }
        }
        intent.putExtras(new Bundle());
        startActivity(intent);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish();
    }

    private void jumpAfterLogin() {
        // Both branches finish the screen. The login case also raises the app's ad flag first.
        if (needLogin()) {
            try {
                App.instance.setAdFlag(true);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                finishWithAnim();
            }
        } else {
            finishWithAnim();
        }
    }

    private void finishWithAnim() {
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish();
    }

    private void updateProgress(int msg) {
        if (descTv == null || isInactive() || progressBar == null || progressLayout == null) {
            return;
        }
        // Even values step by 5 and odd values by 4 while the value is 80 or below, then each step
        // adds 1. Trace: 0 to 5, then 9, 13 and so on up to 77 and 81, then 82, 83 up to 100.
        if (progress <= 80) {
            progress = (msg % 2 == 0) ? msg + 5 : msg + 4;
        } else {
            progress = msg + 1;
        }
        // Reaching 100 ends the chain and navigates on, so a slow or missing ad cannot hold the
        // screen forever.
        if (progress >= 100) {
            hideProgress();
            jumpToNext();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            int type = SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1);
            descTv.setText((type == 1) ? (getString(R.string.tool_start_page_loading_text)) : (getString(R.string.flow_start_page_loading_text)));
            progressBar.setProgress(progress);
            // the closer to the end, the longer the delay before the next step
            if (progress < 10) {
                intervalTime = 80;
            } else if (progress < 30) {
                intervalTime = 100;
            } else if (progress < 60) {
                intervalTime = 100;
            } else if (progress < 85) {
                intervalTime = 100;
            } else if (progress < 87) {
                intervalTime = 500;
            } else if (progress < 89) {
                intervalTime = 1000;
            } else if (progress < 93) {
                intervalTime = 3000;
            } else if (progress < 96) {
                intervalTime = 3000;
            } else if (progress < 99) {
                intervalTime = 10000;
            }
            if (handler != null) {
                // No next tick is queued while the dialog is open, and this ends the chain until
                // the real-name success handler sends a new one.
                if (dialogShowing) {
                    return;
                }
                handler.sendEmptyMessageDelayed(MSG_PROGRESS, intervalTime);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        AppLogger.log(TAG, "msg = " + msg.what + " INTERVAL_TIME = " + intervalTime + " mProgress = " + progress);
        switch (msg.what) {
            case MSG_PROGRESS:
                // The stored value is passed in, so each tick advances from wherever the previous
                // one left it.
                updateProgress(progress);
                break;
        }
    }

    @Override
    public void onConfigSuccess(int code, String message) {
        if (isInactive()) {
            return;
        }

        Log.e("SplashDebug","加载配置成功--");
        // The splash loader is started before the branch, so it runs whether or not the real-name
        // dialog is shown.
        SplashAdLoader.INSTANCE.load(this, this);

        // A value of 1 means verification is required first. loadSplashAd is then deferred until
        // onSuccess in showRealNameAuth.
        if (AppConfigManager.appConfig.getIs_show_real()==1){
            showRealNameAuth();
        }else {
            if (!adRequested) {
                loadSplashAd();
            }
            showUid();
        }

    }

    @Override
    public void onConfigError(int code, String message) {
        if (isInactive()) {
            return;
        }
        ++errorCount;
        // Codes 11005, 11006 and 11007 end the app. For 11005 with an empty message, the process
        // exits at once. With a message, the message is shown and the app exits one second later,
        // unless the screen has become inactive by then.
        if (code == 11005) {
            accountCancelled = true;
            if (TextUtils.isEmpty(message)) {
                BindErrorNotifier.show("您已成功注销账号，感谢您的使用！");
                finish();
                System.exit(0);
            } else {
                BindErrorNotifier.show(message);
            }
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInactive()) {
                        return;
                    }
                    AppManager.getInstance().exitApp();
                }
            }, 1000);
            return;
        } else if (code == 11006) {
            if (!TextUtils.isEmpty(message)) {
                BindErrorNotifier.show(message);
            }
            AppManager.getInstance().exitApp();
            return;
        } else if (code == 11007) {
            if (!TextUtils.isEmpty(message)) {
                BindErrorNotifier.show(message);
            }
            AppManager.getInstance().exitApp();
            return;
        } else if (code == 11003) {
            AccountManager.getInstance().clear();
            loadConfig();
        } else if (errorCount < 3) {
            loadConfig();
        }
        // Every non-fatal error still tries the ad, so the screen moves on using whatever config
        // is held.
        if (!adRequested) {
            loadSplashAd();
        }
    }

    private void preloadAds() {
        // The ad presenter is set up and preloaded only if the app reports ads uninitialized, and
        // then 2 s later, which is 3.5 s after loadSplashAd ran.
        if (!App.instance.isAdInitialized()) {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInactive()) {
                        return;
                    }
                    AdPresenter.init(HomeSplashActivity.this);
                    AdPresenterProvider.INSTANCE.preload(HomeSplashActivity.this);
                }
            }, 2000);
        }
    }

    private void hideProgress() {
        if (descTv == null || isInactive() || progressBar == null || progressLayout == null) {
            return;
        }
        int type = SharedPrefs.get("KEY_TO_MAIN_ACTIVITY", 1);
        descTv.setText((type == 1) ? (getString(R.string.tool_start_page_loading_text)) : (getString(R.string.flow_start_page_loading_text)));
        progressBar.setProgress(100);
        progressLayout.setVisibility(View.GONE);
        // Clearing the queue ends the tick chain. Because the layout is now GONE, onResume will
        // not restart it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onSplashReady() {
        // Once an ad is ready to show, the bar is removed so that it no longer competes with the
        // ad or triggers navigation at 100.
        hideProgress();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .navigationBarColor("#ffffff")
                .statusBarColor("#ffffff")
                .init();
    }

    @Override
    public void onAdDismissed() {
        // Closing the ad is one of the paths to jumpToNext.
        jumpToNext();
    }

    private void showUid() {
        // The uid appears after 1 s and hides 450 ms later. Each call schedules its own pair of
        // posts.
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (uidText != null) {
                    uidText.setVisibility(View.VISIBLE);
                    uidText.setText(AccountManager.getInstance().getUid());
                }
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (uidText != null) {
                            uidText.setVisibility(View.GONE);
                        }
                    }
                }, 450);
            }
        }, 1000);
    }

    private boolean needLogin() {
        // True only when user data exists, both sign-in options are enabled, and the login page
        // has not been marked as shown.
        return AppConfigManager.appConfig.getUserData() != null && AppConfigManager.appConfig.isIs_show_zfb_sign_in() && AppConfigManager.appConfig.isIs_show_wechat_sign_in() && !SharedPrefs.get("KEY_SHOW_LOGIN_PAGE", false);
    }

    @Override
    public void onRtaTarget(RtaIsTargetBean data) {
        if (isInactive()) {
            return;
        }
        // A target result and an error both lead to the same exit.
        jumpAfterLogin();
    }

    @Override
    public void onRtaError(String message) {
        if (isInactive()) {
            return;
        }
        jumpAfterLogin();
    }
    
    private void showRealNameAuth() {
        // Setting this flag first stops updateProgress from scheduling further ticks while the
        // dialog is up.
        dialogShowing=true;
        realNameDialog = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new RealNameAuthDialog(this, new Function3<Integer, String, String, Unit>() {
                    @Override
                    public Unit invoke(Integer type, String name, String idCard) {
                        return handleAuth(type, name, idCard);
                    }

                    public Unit handleAuth(Integer type, String name, String idCard) {
                        // Type 0 opens the close confirmation, type 1 submits the entered name and
                        // ID number, and other values do nothing.
                        switch (type) {
                            case 0:
                                showRealNameClose();
                                break;
                            case 1:
                                if (realNameAuthViewModel == null) {
                                    realNameAuthViewModel = new RealNameAuthViewModel();
                                }
                                realNameAuthViewModel.requestRealNameAuth(name, idCard, new RealNameAuthViewModel.RealNameAuthListener() {
                                    @Override
                                    public void onSuccess() {
                                        // The flag in the config is cleared, so later config
                                        // checks in this process do not ask again.
                                        AppConfigManager.appConfig.setIs_show_real(0);
                                        realNameDialog.dismiss();
                                        dialogShowing=false;
                                        if (!adRequested) {
                                            loadSplashAd();
                                        }
                                        accountCancelled = false;
                                        showUid();
                                        if (handler != null) {
                                            // A tick is resent here because updateProgress stopped
                                            // queuing them while the dialog was open.
                                            handler.sendEmptyMessageDelayed(MSG_PROGRESS, intervalTime);
                                        }
                                    }

                                    @Override
                                    public void onFailure() {

                                    }
                                });
                                break;
                            default:
                                break;
                        }

                        return null;
                    }
                }))
                .show();
    }

    private void showRealNameClose() {
       BasePopupView closeDialog = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new RealNameAuthCloseDialog(this, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer type) {
                        return handleClose(type);
                    }

                    public Unit handleClose(Integer type) {
                        // Type 0 closes the screen and exits the process. Any other value returns
                        // without action here.
                        switch (type) {
                            case 0:
                                finish();
                                System.exit(0);
                                break;
                        }
                        return null;
                    }
                }));
        closeDialog.show();
    }
}
