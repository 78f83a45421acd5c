package com.mm.michat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.mm.michat.login.entity.UserSession;
import com.mm.michat.server.ApiServer;
import com.tencent.TIMManager;
import com.tencent.callsdk.ILVCallManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DeepLinkHandler;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a phone does, against the stand-in API server on this machine: the
 * Application from the manifest, then the launcher or the activity named by -Dactivity=..., with
 * -Dextra.NAME=value string extras and -Dextrai.NAME=123 int extras (as `am start` would);
 * -Duser=ID starts with that user's session, -Dmessage=PEER:TEXT delivers an IM text from PEER
 * before any screen opens and prints the notifications, -Dlink=in://... hands a link to the app's
 * router from that screen and opens what it starts, -Dcall=PEER has PEER place a video call to this
 * user and opens the screen the app starts for it. Prints
 * the screen's visible texts and writes target/screen-NAME.png. Not named *Test, so `mvn test`
 * skips it; run it with `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = TestServer.start();
        String user = System.getProperty("user");
        if (user != null) {
            // The session a past login on this phone left behind.
            UserSession.setUserid(user);
            UserSession.setUsersig("sig-" + user);
            UserSession.saveSession();
        }
        startServices();
        String message = System.getProperty("message");
        if (message != null) {
            // A text from PEER reaches the IM session while no screen is open, as a push would.
            idle();
            TIMMessage msg = new TIMMessage();
            TIMTextElem text = new TIMTextElem();
            text.setText(message.substring(message.indexOf(':') + 1));
            msg.addElement(text);
            msg.setSender(message.substring(0, message.indexOf(':')));
            TIMManager.getInstance().deliverIncoming(msg);
            idle();
            NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                System.out.println("== notification " + shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText());
            }
        }
        String name = System.getProperty("activity", "com.mm.michat.home.ui.activity.HomeActivity");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            if (key.startsWith("extra.")) {
                intent.putExtra(key.substring(6), e.getValue().toString());
            } else if (key.startsWith("extrai.")) {
                intent.putExtra(key.substring(7), Integer.parseInt(e.getValue().toString()));
            }
        }
        String link = System.getProperty("link");
        String call = System.getProperty("call");
        if (link != null || call != null) {
            Activity from = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            if (link != null) {
                // The link is handed to the app's router from the screen named above, as a tap would.
                DeepLinkHandler.handleUrl(link, from);
            } else {
                // PEER calls this user (video) with its own profile, as the caller's app sends it.
                ILVCallManager.getInstance().notifyIncoming(call, 2, server.getUser(call).toString());
            }
            idle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                System.out.println("== no screen opened");
                return;
            }
            if (intent.getComponent() == null) {
                intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            }
            if (intent.getComponent() == null) {
                // A system settings page or a browser: nothing of this app's to show.
                System.out.println("== handed to the system: " + intent);
                return;
            }
            name = intent.getComponent().getClassName();
            System.out.println("== opened " + name);
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        // The screen's own timers (a call's running time) get two seconds, as on a phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    /** Runs the services the app started, as the system would; one bound by another gets its binder. */
    private static void startServices() throws Exception {
        List<ServiceController<? extends Service>> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            ServiceController<? extends Service> c = Robolectric.buildService(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next).create();
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent().setComponent(next.getComponent()), next.getComponent(), c.get().onBind(next));
            started.add(c);
        }
        for (ServiceController<? extends Service> c : started) {
            c.startCommand(0, 1);
            System.out.println("== service " + c.get().getClass().getName());
        }
    }

    /** Lets the server's replies and the main looper's work settle. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
