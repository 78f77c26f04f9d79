/*
 * Base for the secondary tab screens: each subclass passes the id of its own navigation item, and
 * onCreate inflates the shared activity_tab layout and marks that item. A tap on another item is
 * mapped to a screen class by screenOf, which is started in place of this one. The itemId field is
 * the only state, fixed at construction.
 */
package color.mixer.rgb;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Screen of one bottom navigation tab. It shows the navigation with its own item selected and switches tabs
 * as ColorMixerActivity does: with no animation, finishing the screen it leaves.
 */
public abstract class TabActivity extends AppCompatActivity {

    private final int itemId;

    TabActivity(int itemId) {
        this.itemId = itemId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        // The selection is set before the listener is attached, so marking the screen's own item
        // does not fire the listener and start a screen.
        bottomNavigationView.setSelectedItemId(itemId);
        bottomNavigationView.setOnItemSelectedListener(item -> {
            // Reselecting the current item does nothing, so a tap on the active tab neither
            // restarts nor finishes this screen.
            if (item.getItemId() != itemId) {
                startActivity(new Intent(getApplicationContext(), screenOf(item.getItemId())));
                overridePendingTransition(0, 0);
                finish();
            }
            // Returning true lets the navigation show the tapped item as selected.
            return true;
        });
    }

    private static Class<?> screenOf(int itemId) {
        switch (itemId) {
            case R.id.item_converter:
                return ConvertorActivity.class;
            case R.id.item_dec:
                return ColorMixerDecActivity.class;
            case R.id.item_picker:
                return ImageColorActivity.class;
            // Any id not listed, item_hex among them, goes to the mixer.
            default:
                return ColorMixerActivity.class;
        }
    }
}
