/*
 * Robolectric tests check the dialog shown through the banner entry point on a bare activity: a
 * toast and an image appear, the positive button closes it and starts a view intent, and the
 * neutral button closes it without starting anything.
 */
package dk.ku;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class bannerTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and
     * started intents never carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private AlertDialog show() {
        banner.ku(activity);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private AlertDialog click(int which) {
        AlertDialog dialog = show();
        dialog.getButton(which).performClick();
        // Runs queued main-looper work so the dismissal and any started activity are visible
        // before the assertions run.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void showsToastAndImage() {
        AlertDialog dialog = show();
        assertEquals("https://promo-site.example/", ShadowToast.getTextOfLatestToast());
        assertNotNull(((ImageView) shadowOf(dialog).getView()).getDrawable());
    }

    @Test
    public void visitOpensLink() {
        assertFalse(click(DialogInterface.BUTTON_POSITIVE).isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected link has no trailing slash, unlike the toast text.
        assertEquals("https://promo-site.example", intent.getDataString());
    }

    @Test
    public void declineClosesDialog() {
        assertFalse(click(DialogInterface.BUTTON_NEUTRAL).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
