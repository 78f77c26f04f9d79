/*
 * Shows an RGB colour mixer where three seek bars, each limited to 0–255, set the shared red,
 * green and blue fields, and the result is painted on a large button and labelled as a six-digit
 * hex code. onCreate wires the toolbar, the bottom navigation, the views and the listeners, then
 * draws the starting colour (black) itself. Each bar's listener updates one channel, repaints the
 * mixed colour, rebuilds the label and tints that channel's swatch. Tapping the colour button
 * picks random channels and pushes them through the bars, so the listeners do the redrawing. A
 * banner ad sits in a card that stays hidden until an ad loads.
 */
package color.mixer.rgb;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Random;

public class ColorMixerActivity extends AppCompatActivity {

    /**
     * Current channel values, always kept in 0..255 by the seek bar maximum or by nextInt(256);
     * every listener reads all three.
     */
    int red = 0;
    int green = 0;
    int blue = 0;

    /**
     * Scratch padding strings: set to "0" just before a label is built and cleared right after.
     */
    String additionRed = "";
    String additionGreen = "";
    String additionBlue = "";

    TextView b_red, b_green, b_blue, tv_color_label;
    SeekBar sb_red, sb_green, sb_blue;
    Button b_output_color;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colormixer);

        loadBanner();

        Toolbar mToolBar = findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolBar);
        // Copies the action bar title into the toolbar's own TextView, then clears the default
        // title so it is not drawn twice.
        TextView mTextView = mToolBar.findViewById(R.id.my_toolbar_title);
        mTextView.setText(getSupportActionBar().getTitle());
        getSupportActionBar().setTitle(null);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        // The selection is set before the listener is attached, so it does not trigger navigation
        // back to this screen.
        bottomNavigationView.setSelectedItemId(R.id.item_hex);
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){
                    case R.id.item_hex:
                        break;
                    // Each other tab opens its screen and finishes this one with no transition
                    // animation, so tabs replace each other rather than stacking up.
                    case R.id.item_converter:
                        startActivity(new Intent(getApplicationContext(),ConvertorActivity.class));
                        overridePendingTransition(0,0);
                        finish();
                        break;
                    case R.id.item_dec:
                        startActivity(new Intent(getApplicationContext(),ColorMixerDecActivity.class));
                        overridePendingTransition(0,0);
                        finish();
                        break;
                    case R.id.item_picker:
                        startActivity(new Intent(getApplicationContext(),ImageColorActivity.class));
                        overridePendingTransition(0,0);
                        finish();
                        break;
                }
                // Returning true for every item, including the current one, keeps the tapped item
                // shown as selected.
                return true;
            }
        });

        b_output_color = findViewById(R.id.b_output_color);
        b_output_color.setBackgroundColor(Color.argb(255, red, green, blue));

        tv_color_label = findViewById(R.id.tv_color_label);
        // Integer.toHexString gives one digit below 16, so a "0" is added to keep two digits per
        // channel; for example red 10 gives "a", which becomes "0a".
        if (red < 16){
            additionRed = "0";
        }
        if (green < 16){
            additionGreen = "0";
        }
        if (blue < 16){
            additionBlue = "0";
        }
        tv_color_label.setText("#" + additionRed + Integer.toHexString(red) + additionGreen + Integer.toHexString(green) + additionBlue + Integer.toHexString(blue));
        // The padding is cleared so that a later value of 16 or more is not given a stale leading
        // zero.
        additionRed = ""; additionGreen = ""; additionBlue = "";

        b_red = findViewById(R.id.b_red);
        b_green = findViewById(R.id.b_green);
        b_blue = findViewById(R.id.b_blue);

        b_red.setBackgroundColor(Color.argb(255, red, 0, 0));
        b_green.setBackgroundColor(Color.argb(255, 0, green, 0));
        b_blue.setBackgroundColor(Color.argb(255, 0, 0, blue));

        sb_red = findViewById(R.id.sb_red);
        sb_green = findViewById(R.id.sb_green);
        sb_blue = findViewById(R.id.sb_blue);

        sb_red.setMax(255);
        sb_green.setMax(255);
        sb_blue.setMax(255);

        // The listeners are not attached yet, so these calls do not redraw anything; the label and
        // colours above are drawn by hand for that reason.
        sb_red.setProgress(red);
        sb_green.setProgress(green);
        sb_blue.setProgress(blue);

        sb_red.setOnSeekBarChangeListener(seek_red);
        sb_green.setOnSeekBarChangeListener(seek_green);
        sb_blue.setOnSeekBarChangeListener(seek_blue);

        // Tapping the colour picks three random channels from 0..255.
        b_output_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                red = random.nextInt(256);
                green = random.nextInt(256);
                blue = random.nextInt(256);

                // Moving the bars fires their listeners whenever the value changes, and those
                // listeners repaint the colour, the label and the swatches.
                sb_red.setProgress(red);
                sb_green.setProgress(green);
                sb_blue.setProgress(blue);
            }
        });
    }

    /**
     * Field initialisers run before onCreate, but the views this listener uses are only read when
     * it fires, after onCreate has assigned them.
     */
    private SeekBar.OnSeekBarChangeListener seek_red = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Updates only red, then rebuilds the whole label from all three channels, so the
            // other two digit pairs are padded again here too.
            red = progress;
            b_output_color.setBackgroundColor(Color.argb(255, red, green, blue));
            if (red < 16){
                additionRed = "0";
            }
            if (green < 16){
                additionGreen = "0";
            }
            if (blue < 16){
                additionBlue = "0";
            }
            tv_color_label.setText("#" + additionRed + Integer.toHexString(red) + additionGreen + Integer.toHexString(green) + additionBlue + Integer.toHexString(blue));
            additionRed = ""; additionGreen = ""; additionBlue = "";
            // Only the red swatch changes here; the green and blue swatches keep their own
            // listeners' last colour.
            b_red.setBackgroundColor(Color.argb(255, red, 0, 0));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Same steps as the red listener, but for the green channel and the green swatch.
     */
    private SeekBar.OnSeekBarChangeListener seek_green = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            green = progress;
            b_output_color.setBackgroundColor(Color.argb(255, red, green, blue));
            if (red < 16){
                additionRed = "0";
            }
            if (green < 16){
                additionGreen = "0";
            }
            if (blue < 16){
                additionBlue = "0";
            }
            tv_color_label.setText("#" + additionRed + Integer.toHexString(red) + additionGreen + Integer.toHexString(green) + additionBlue + Integer.toHexString(blue));
            additionRed = ""; additionGreen = ""; additionBlue = "";
            b_green.setBackgroundColor(Color.argb(255, 0, green, 0));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Same steps as the red listener, but for the blue channel and the blue swatch.
     */
    private SeekBar.OnSeekBarChangeListener seek_blue = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            blue = progress;
            b_output_color.setBackgroundColor(Color.argb(255, red, green, blue));
            if (red < 16){
                additionRed = "0";
            }
            if (green < 16){
                additionGreen = "0";
            }
            if (blue < 16){
                additionBlue = "0";
            }
            tv_color_label.setText("#" + additionRed + Integer.toHexString(red) + additionGreen + Integer.toHexString(green) + additionBlue + Integer.toHexString(blue));
            additionRed = ""; additionGreen = ""; additionBlue = "";
            b_blue.setBackgroundColor(Color.argb(255, 0, 0, blue));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId() == R.id.item_policy) {
            Intent policy = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://colormixer.example/Documents/privacy.html"));
            startActivity(policy);
            return true;
        }

        // Resets the stored consent state, then restarts the app at SplashActivity and closes this
        // screen.
        if (item.getItemId() == R.id.item_consent){
            UserMessagingPlatform.getConsentInformation(getApplicationContext()).reset();
            startActivity(new Intent(getApplicationContext(),SplashActivity.class));
            finish();
            return true;
        }

        // About opens on top of this screen without finishing it, so Back returns here.
        if (item.getItemId() == R.id.item_about){
            startActivity(new Intent(getApplicationContext(),AboutActivity.class));
            return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);

    }

    public void loadBanner(){
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        CardView card_ads = findViewById(R.id.card_ads);
        // The card starts hidden, so an empty ad slot is never shown. If no ad loads, it stays
        // hidden.
        card_ads.setVisibility(View.GONE);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the card once an ad has loaded.
                card_ads.setVisibility(View.VISIBLE);
            }
        });
    }

}
