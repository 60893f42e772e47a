/*
 * Tests the privacy-policy gate by driving the real activities in Robolectric rather than calling
 * Yssm directly. Each test starts from the manifest's launch intent (or, in one case, Yssm alone)
 * and follows started activities through the intents the shadow records, building each one with
 * launch. State passes between screens only through the "person" preferences and the static
 * Yssm.authCallback that SplashActivity sets. Refusal calls System.exit, so that tap runs inside
 * ExitTrap, which reports the status instead of ending the test JVM.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.utils.Constants;
import com.example.carson_ho.webview_demo.utils.SplashActivity;
import com.gxmy.umvcqo.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The privacy-policy flows, from the launcher that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class YssmTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reads the same "person" file SplashActivity checks, so assertions see what Yssm wrote.
     */
    private final SharedPreferences person = context.getSharedPreferences("person", Context.MODE_PRIVATE);

    /**
     * Resolves the class from the intent's component name so any started intent can be followed;
     * setup() runs create, start and resume, so onCreate logic has already acted.
     */
    private Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Activity launcher() throws ClassNotFoundException {
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private Yssm policy(Activity splash) throws ClassNotFoundException {
        // Taking the next started intent also removes it from the shadow's queue, so a later call
        // sees only newer starts.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Yssm.class.getName(), next.getComponent().getClassName());
        return (Yssm) launch(next);
    }

    @Test
    public void firstLaunchShowsThePolicy() throws Exception {
        Activity splash = launcher();
        assertTrue(splash instanceof SplashActivity);

        String text = ((TextView) policy(splash).findViewById(R.id.textView3)).getText().toString();
        assertTrue(text.contains(Constants.Company));
        assertTrue(text.contains(Constants.Email));
        assertTrue(text.contains(Constants.Date));
    }

    @Test
    public void confirmStoresAcceptanceAndMovesOn() throws Exception {
        Activity splash = launcher();
        Yssm yssm = policy(splash);

        yssm.findViewById(R.id.confirm).performClick();

        assertTrue(person.getBoolean("yssm", false));
        // Splash finishes only through the callback it registered, so this proves Yssm reported
        // true to it.
        assertTrue(splash.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(yssm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(yssm.isFinishing());
    }

    @Test
    public void confirmMovesOnWhenNoCallerWaits() throws Exception {
        // As after the process was killed and the policy screen restored on its own.
        Yssm.authCallback = null;
        // Started without SplashActivity, so Yssm must cope with the null callback.
        Yssm yssm = (Yssm) launch(new Intent(context, Yssm.class));

        yssm.findViewById(R.id.confirm).performClick();

        assertTrue(person.getBoolean("yssm", false));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(yssm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuseEndsTheProcessAndStoresNothing() throws Exception {
        Yssm yssm = policy(launcher());

        Integer status = ExitTrap.run(() -> yssm.findViewById(R.id.refuse).performClick());

        assertEquals(Integer.valueOf(0), status);
        assertTrue(yssm.isFinishing());
        // Uses contains rather than getBoolean, so even a stored false would fail.
        assertFalse(person.contains("yssm"));
    }

    @Test
    public void laterLaunchOpensNoPolicy() throws Exception {
        Yssm yssm = policy(launcher());
        yssm.findViewById(R.id.confirm).performClick();

        Activity splash = launch(shadowOf(yssm).getNextStartedActivity());

        // The SplashActivity started by confirm now finds "yssm" true, so it opens nothing and
        // stays alive.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
