/*
 * Bottom-tab screen for item_picker; TabActivity does all the work.
 */
package color.mixer.rgb;

public class ImageColorActivity extends TabActivity {

    public ImageColorActivity() {
        super(R.id.item_picker);
    }
}
