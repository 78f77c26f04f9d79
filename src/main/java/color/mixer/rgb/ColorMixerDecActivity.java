/*
 * Bottom-tab screen for item_dec; TabActivity does all the work.
 */
package color.mixer.rgb;

public class ColorMixerDecActivity extends TabActivity {

    public ColorMixerDecActivity() {
        super(R.id.item_dec);
    }
}
