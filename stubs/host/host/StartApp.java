// The start example (README's second command), the hosts' part and no more: Robolectric, the Android host, launches the
// launcher activity with the backend stand-in running and follows each started activity through the first run; then,
// as the Unity game, it calls the bridge and prints what comes back. Each screen reached is printed (class, visible
// texts) and saved as target/screens/NN-name.png. Not a test (surefire's patterns skip it): -Dtest=StartApp runs it.
package host;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braravia.helper.*;
import com.braravia.network.GameRequest;
import com.braravia.utils.TrackManager;
import com.game.home.activity.HomeSplashActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class StartApp {
    private ActivityController<? extends Activity> top;
    private int shot, seenMessages;

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launch(launcher.setClass(RuntimeEnvironment.getApplication(), HomeSplashActivity.class));
        follow();                                   // first run: the splash hands on to the agreement screen
        screen("agreement");
        top.get().findViewById(com.home.activity.R.id.agree_btn).performClick();
        follow();                                   // the splash again: config from the server, splash ad
        idle(500);
        screen("splash");
        ViewGroup ad = top.get().findViewById(com.home.activity.R.id.ad_splash_content);
        run(() -> ad.getChildCount() > 0 || started(), 5000);
        screen("splash-ad");
        run(this::started, 90_000);
        follow();                                   // GameActivity under the Unity stand-in
        idle(500);
        screen("game");

        System.out.println("== the game calls the bridge");
        call("PlatformHelper.getData()", PlatformHelper.getData());
        call("PlatformHelper.getUserInfo()", PlatformHelper.getUserInfo());
        call("PlatformHelper.getGameData()", PlatformHelper.getGameData());
        TrackManager.track("[\"game_start\"]");
        call("TrackManager.track([\"game_start\"])", null);
        AdManager.showVideo("20010");
        idle(300);
        screen("video-ad");
        idle(2000);
        call("AdManager.showVideo(\"20010\")", null);
        String[] answer = new String[1];
        new GameRequest().requestGameInfo(new GameRequest.IRequestCallback() {
            public void onSuccess(String data, int code, String msg) { answer[0] = "onSuccess " + code + " " + data; }
            public void onFailed(boolean fromServer, int code, String msg) { answer[0] = "onFailed " + code + " " + msg; }
        });
        run(() -> answer[0] != null, 5000);
        call("GameRequest.requestGameInfo()", answer[0]);
        PlatformHelper.goSignIn();
        idle(2000);
        call("PlatformHelper.goSignIn()", null);
        screen("sign-in");
        for (Dialog d : dialogs()) d.dismiss();
        PlatformHelper.goWithdraw("1");
        idle(2000);
        call("PlatformHelper.goWithdraw(\"1\")", null);
        screen("withdraw");
    }

    /** Runs the main looper in 100 ms steps of its clock, letting real time pass for HTTP answers, until done. */
    private static void run(BooleanSupplier done, long clockMs) throws InterruptedException {
        for (long t = 0; t < clockMs && !done.getAsBoolean(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static void idle(long clockMs) throws InterruptedException {
        run(() -> false, clockMs);
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private boolean started() {
        return app().peekNextStartedActivity() != null;
    }

    /** Starts the activity the app asked for, as the launcher would; the one below stops, or goes if finishing. */
    private void follow() throws Exception {
        run(this::started, 5000);
        launch(Objects.requireNonNull(app().getNextStartedActivity(), "no activity started"));
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        ActivityController<? extends Activity> below = top;
        if (below != null) below.pause();
        top = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) below.destroy();
        }
        System.out.println("-> started " + top.get().getClass().getName());
        idle(200);
    }

    private void call(String what, Object returned) throws InterruptedException {
        idle(300);
        System.out.println(what + (returned != null ? " returned " + returned : ""));
        while (seenMessages < UnityPlayer.messages.size()) {
            String[] m = UnityPlayer.messages.get(seenMessages++);
            System.out.println("   UnitySendMessage(" + m[0] + ", " + m[1] + ", " + m[2] + ")");
        }
        System.out.println("   on top: " + top.get().getClass().getSimpleName() + " + " + dialogs().size() + " dialog(s)");
    }

    private static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) showing.add(d);
        return showing;
    }

    /** Prints the top activity and the dialogs over it, and draws them in order into one phone-sized PNG. */
    private void screen(String name) throws IOException {
        View decor = top.get().getWindow().getDecorView();
        int w = decor.getResources().getDisplayMetrics().widthPixels, h = decor.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        System.out.println("== screen " + name + ": " + top.get().getClass().getName() + " texts: " + texts(decor, new ArrayList<>()));
        decor.draw(canvas);
        for (Dialog d : dialogs()) {
            View v = d.getWindow().getDecorView();
            System.out.println("   dialog " + owner(d, v) + " texts: " + texts(v, new ArrayList<>()));
            canvas.save();
            canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f); // a window smaller than the screen is centred
            v.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    /** The popup (XPopup stand-in) or DialogFragment that shows the dialog, else the dialog's class. */
    private String owner(Dialog d, View decor) {
        if (decor.findViewById(android.R.id.content) instanceof ViewGroup g && g.getChildCount() > 0
                && g.getChildAt(0) instanceof BasePopupView p) return p.getClass().getName();
        for (Fragment f : ((FragmentActivity) top.get()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment df && df.getDialog() == d) return f.getClass().getName();
        }
        return d.getClass().getName();
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView t && t.getText().length() > 0) out.add(t.getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        return out;
    }
}
