/*
 * Robolectric tests that drive the app's screens inside the JVM: launch through consent into the
 * mixer, mixing by seek bars and by swatch tap, the ad card, bottom-tab switching and the toolbar
 * menu. Each test builds fresh activities through the helpers. It then reads back the intents they
 * queued through shadowOf, whether they are finishing, and view text and background colours.
 * Consent lives in the "consent" shared preferences, which the splash fills and the consent menu
 * item empties.
 */
package color.mixer.rgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorMixerActivityTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity is fully shown
     * before the test acts on it; a null intent gives the default one.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ColorMixerActivity mixer() {
        return start(ColorMixerActivity.class, null);
    }

    /**
     * Pops the next intent the activity started; it is null when none was started, which lets the
     * tab test check that selecting the current tab starts nothing.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Works only when the background is a ColorDrawable; any other drawable fails the cast.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void launcherRunsConsentAndOpensMixer() {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the launcher intent from the app's manifest, proving SplashActivity is the entry
        // point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launch);
        // The consent callbacks ran before setup returned, so the mixer intent is already queued.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ColorMixerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ColorMixerActivity mixer = start(ColorMixerActivity.class, next);
        assertEquals("Color Mixer", ((TextView) mixer.findViewById(R.id.my_toolbar_title)).getText().toString());
        assertNull(mixer.getSupportActionBar().getTitle());
        // All three bars start at zero, so the label reads black.
        assertEquals("#000000", mixer.tv_color_label.getText().toString());
    }

    @Test
    public void seekBarsMixTheColour() {
        ColorMixerActivity mixer = mixer();
        mixer.sb_red.setProgress(10);
        mixer.sb_green.setProgress(255);
        // Red 10 is 0a and green 255 is ff, with blue still 0, giving #0aff00; each channel's
        // button shows that channel alone.
        assertEquals("#0aff00", mixer.tv_color_label.getText().toString());
        assertEquals(Color.rgb(10, 255, 0), color(mixer.b_output_color));
        assertEquals(Color.rgb(10, 0, 0), color(mixer.b_red));
        assertEquals(Color.rgb(0, 255, 0), color(mixer.b_green));

        mixer.sb_red.setProgress(200);
        mixer.sb_blue.setProgress(7);
        // Red 200 is c8 and blue 7 is 07, with green kept at 255, giving #c8ff07.
        assertEquals("#c8ff07", mixer.tv_color_label.getText().toString());
        assertEquals(Color.rgb(0, 0, 7), color(mixer.b_blue));
    }

    @Test
    public void swatchTapMixesARandomColour() {
        ColorMixerActivity mixer = mixer();
        mixer.b_output_color.performClick();
        int red = mixer.sb_red.getProgress(), green = mixer.sb_green.getProgress(), blue = mixer.sb_blue.getProgress();
        // At least one channel must be non-zero after the tap.
        assertTrue(red + green + blue > 0);
        // The label is the lowercase two-digit hex of the three bar positions; for example 1, 2
        // and 3 give #010203.
        assertEquals(String.format("#%02x%02x%02x", red, green, blue), mixer.tv_color_label.getText().toString());
        assertEquals(Color.rgb(red, green, blue), color(mixer.b_output_color));
    }

    @Test
    public void adCardShowsOnceTheBannerHasLoaded() {
        // Only create() runs, and AdView reports the load through a post to the main looper, so
        // the card stays GONE until the looper is idled.
        View card = Robolectric.buildActivity(ColorMixerActivity.class).create().get().findViewById(R.id.card_ads);
        assertEquals(View.GONE, card.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.getVisibility());
    }

    @Test
    public void tabsSwitchScreensAndFinishTheOneLeft() {
        // The null entry matches item_hex, the mixer's own tab: selecting it starts nothing and
        // leaves the mixer running, while every other item starts its screen and finishes the
        // mixer.
        int[] items = {R.id.item_hex, R.id.item_converter, R.id.item_dec, R.id.item_picker};
        Class<?>[] screens = {null, ConvertorActivity.class, ColorMixerDecActivity.class, ImageColorActivity.class};
        for (int i = 0; i < items.length; i++) {
            ColorMixerActivity mixer = mixer();
            ((BottomNavigationView) mixer.findViewById(R.id.bottom_navigation)).setSelectedItemId(items[i]);
            assertEquals(screens[i] == null ? null : screens[i].getName(), started(mixer));
            assertEquals(screens[i] != null, mixer.isFinishing());
        }

        ColorMixerDecActivity dec = start(ColorMixerDecActivity.class, null);
        BottomNavigationView navigation = dec.findViewById(R.id.bottom_navigation);
        // A tab screen must open with its own item selected, and choosing hex returns to the mixer
        // through screenOf's default.
        assertEquals(R.id.item_dec, navigation.getSelectedItemId());
        navigation.setSelectedItemId(R.id.item_hex);
        assertEquals(ColorMixerActivity.class.getName(), started(dec));
        assertTrue(dec.isFinishing());
    }

    @Test
    public void optionsMenuOpensPolicyAboutAndConsent() {
        // Running the splash once stores consent, which the preferences check below relies on.
        start(SplashActivity.class, null);
        ColorMixerActivity mixer = mixer();
        Menu menu = ((Toolbar) mixer.findViewById(R.id.my_toolbar)).getMenu();
        menu.performIdentifierAction(R.id.item_policy, 0);
        Intent policy = shadowOf(mixer).getNextStartedActivity();
        // The policy item hands a view intent with the policy address to another app rather than
        // opening a screen of its own.
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://colormixer.example/Documents/privacy.html", policy.getDataString());

        menu.performIdentifierAction(R.id.item_about, 0);
        // The intent from the About item is started for real; the content view's first child is
        // the TextView that AboutActivity builds.
        ViewGroup about = start(AboutActivity.class, shadowOf(mixer).getNextStartedActivity()).findViewById(android.R.id.content);
        assertEquals("Color Mixer 12.2", ((TextView) about.getChildAt(0)).getText().toString());
        assertFalse(mixer.isFinishing());

        SharedPreferences consent = mixer.getSharedPreferences("consent", Context.MODE_PRIVATE);
        assertFalse(consent.getAll().isEmpty());
        menu.performIdentifierAction(R.id.item_consent, 0);
        // The consent item clears the stored consent, then restarts the splash and finishes the
        // mixer, so the consent flow runs again.
        assertTrue(consent.getAll().isEmpty());
        assertEquals(SplashActivity.class.getName(), started(mixer));
        assertTrue(mixer.isFinishing());
    }
}
