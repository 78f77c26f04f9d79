/*
 * Bottom-tab screen for item_converter; TabActivity does all the work.
 */
package color.mixer.rgb;

public class ConvertorActivity extends TabActivity {

    public ConvertorActivity() {
        super(R.id.item_converter);
    }
}
