package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gxmy.umvcqo.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: hosts the app in Robolectric as a device would. It launches the
 * launcher activity from the manifest, follows the screen it opens, prints what that screen shows,
 * taps the button named by the first argument (confirm or refuse) and prints what followed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("start.tap", args.length > 0 ? args[0] : "confirm");
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's main looper thread never ends by itself: the host ends here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("started: " + intent.getComponent().getClassName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void run() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        String name = context.getPackageName();
        Activity launcher = start(context.getPackageManager().getLaunchIntentForPackage(name));
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        if (opened == null) {
            System.out.println("no screen opened");
            return;
        }
        Activity screen = start(opened);
        System.out.println(((TextView) screen.findViewById(R.id.textView3)).getText());

        String tap = System.getProperty("start.tap");
        System.out.println("tap: " + tap);
        Integer status = ExitTrap.run(() -> screen.findViewById(context.getResources()
                .getIdentifier(tap, "id", name)).performClick());
        if (status != null) {
            System.out.println("the app ended its process with status " + status);
        }
        System.out.println("stored person/yssm: "
                + context.getSharedPreferences("person", Context.MODE_PRIVATE).getAll().get("yssm"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        System.out.println("next screen: " + (next == null ? "none" : next.getComponent().getClassName()));
        System.out.println("launcher finishing: " + launcher.isFinishing()
                + ", " + screen.getClass().getSimpleName() + " finishing: " + screen.isFinishing());
    }
}
