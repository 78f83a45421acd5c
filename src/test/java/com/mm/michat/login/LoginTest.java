/*
 * Robolectric tests of quick login and sex choice against the test ApiServer. Each test clicks the
 * commit control and waits until the screen either finishes or shows a toast. Success is checked
 * by reading the server's user record and the session together, and failure by the toast text.
 */
package com.mm.michat.login;

import android.app.Activity;
import android.content.Intent;

import com.mm.michat.TestServer;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.login.ui.activity.ChooseSexActivity;
import com.mm.michat.login.ui.activity.LoginActivity;
import com.mm.michat.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    private static void await(final Activity activity) throws Exception {
        // Returns once the screen finishes on success or any toast appears on failure; each caller
        // asserts which of the two happened.
        waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    private static LoginActivity login(String sex) {
        // hasbindmode N and the given sex are passed as the extras LoginActivity reads when it
        // starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("hasbindmode", "N").putExtra("sex", sex);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void quickLoginFillsSessionAndOpensHome() throws Exception {
        LoginActivity activity = login("1");
        // Quick login registers a user with the sex taken from the intent.
        activity.rbQuciklogin.performClick();
        await(activity);

        assertTrue(activity.isFinishing());
        String userid = UserSession.getUserid();
        assertEquals("1", server.getUser(userid).get("sex").getAsString());
        // The session must hold the same password the server stored for the new user.
        assertEquals(server.getUser(userid).get("pwd").getAsString(), UserSession.getPassword());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void chosenSexIsSentAndKept() throws Exception {
        ChooseSexActivity activity = Robolectric.buildActivity(ChooseSexActivity.class).setup().get();
        // Picking lady must reach the server as sex 2 for the session user.
        activity.rbLady.setChecked(true);
        activity.rbCommit.performClick();
        await(activity);

        assertTrue(activity.isFinishing());
        assertEquals("2", server.getUser(UserSession.getUserid()).get("sex").getAsString());
    }

    @Test
    public void loginErrorShowsItsContent() throws Exception {
        // Sex 3 is outside the accepted values 1 and 2, so the login must fail.
        LoginActivity activity = login("3");
        activity.rbQuciklogin.performClick();
        await(activity);

        assertFalse(activity.isFinishing());
        // The screen stays open and the rejection text is shown unchanged as the toast.
        assertEquals("sex must be 1 or 2", ShadowToast.getTextOfLatestToast());
    }
}
