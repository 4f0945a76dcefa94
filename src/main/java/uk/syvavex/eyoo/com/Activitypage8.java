/*
 * Runs the page whose button leads to Activitypage1. onCreate loads an interstitial and a banner,
 * checks both ad unit ids and the package name against encoded constants, and calls
 * StringDecoder.forceCrash if any differs. The button calls navigateNext, which starts
 * Activitypage1 and finishes this page, and then shows or loads the interstitial. No onBackPressed
 * override is shown, so previousButton and Back use the AppCompatActivity default. The menu offers
 * share and rate actions built from the package name.
 */
package uk.syvavex.eyoo.com;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activitypage8 extends android.support.v7.app.AppCompatActivity {
    private Toolbar toolbar;
    private ImageView previousButton;
    private Button nextButton;
    /**
     * Shared by onCreate, the button handler and showInterstitialAd; a later setAdListener call
     * replaces the earlier listener.
     */
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;

    /**
     * Called only from onAdLoaded, where isLoaded() guards the show() call.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts Activitypage1 only when the package name equals the decoded constant, and calls
     * finish() on both outcomes.
     */
    public void navigateNext() {

        if (getPackageName().compareTo(StringTransform.unscramble(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz"))) == 0) {
            startActivity(new Intent(Activitypage8.this, Activitypage1.class));
        }
        finish();
    }

    /**
     * The share text is a decoded prefix joined to getPackageName(), and the subject is a separate
     * decoded constant.
     */
    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String msg = String.format(StringDecoder.decode("aHR0cDovL3BsYXkuZ29vZ2xlLmNvbS9zdG9yZS9hcHBzL2RldGFpbHM/aWQ9") + getPackageName());
        intent.putExtra(Intent.EXTRA_SUBJECT, StringDecoder.decode(StringTransform.unmask("VHymZYOmJFSwe36tc3GlJGSpbYNhRYCxcHmkZYSqc35hPh>>")));
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(intent, "Share using"));
    }

    /**
     * The view URI follows getPackageName(), so a renamed package points elsewhere.
     */
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(StringDecoder.decode(StringTransform.unmask("bIS1dEpwM4CtZYlv[3:w[3ymMnOwcT:{eH:z[T:idIC{M3SmeHGqcIN0 bXR:")) + getPackageName()))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must come before findViewById, or the toolbar, banner and button lookups return null.
        setContentView(R.layout.activitypage8);
        interstitialAd = new InterstitialAd(this);
        // Keep in step with the integrity condition below. A change here alone reaches
        // StringDecoder.forceCrash on launch.
        interstitialAd.setAdUnitId(StringTransform.unmask(StringDecoder.decode("ZGIuYnFxLnF2Yy42NTE4OjMxOjMyNTo1NDE3MDcxNTQ4ODY5Ojk=")));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The button handler's setAdListener replaces this listener, ending the reload in
        // onAdClosed().
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        toolbar = findViewById(R.id.toolbar8);
        // setSupportActionBar comes first, because getSupportActionBar returns null until an
        // action bar is set; hence the guard before setTitle.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("");
        toolbar.inflateMenu(R.menu.menu_main);
        AdView mAdView = this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner's ad unit id is carried by the view itself and read back by getAdUnitId() in
        // the check below.
        mAdView.loadAd(adRequest);
        // Integrity check: ad unit ids and package name must match the expected values
        if ((mAdView.getAdUnitId().compareTo(StringTransform.unscramble(StringDecoder.decode("aWczZ3Z2M3Z7aDM7OjY9Pzg2Pzg3Oj86OTY8NT89PD05Pz46Pjs="))) != 0) || (interstitialAd.getAdUnitId().compareTo(StringDecoder.decode(StringTransform.unmask("Z3FuZYCxMYC2Zj12OEB4PUJxPUJyOEl1N{B3M{ZxOEN4O{V5PUh>"))) != 0) || (getPackageName().compareTo(StringTransform.unscramble(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz"))) != 0)) {
            StringDecoder.forceCrash();
        }
        nextButton = findViewById(R.id.page8_button1);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs before the ad logic, so Activitypage1 is already started and this page is
                // finishing when show() or loadAd() is called.
                navigateNext();
                AdRequest adRequest = new AdRequest.Builder().build();
                // A ready ad is shown at once; otherwise a new load starts and onAdLoaded shows it
                // when the load completes.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    interstitialAd.loadAd(adRequest);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            showInterstitialAd();
                        }
                    });

                }

            }
        });

        previousButton = findViewById(R.id.page8_pre);


        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This class does not override onBackPressed, so the default AppCompatActivity
                // behaviour closes this page and returns to whatever lies below it in the task.
                onBackPressed();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Decodes a separate literal with unmask and then decode, unlike the unscramble check in
        // navigateNext. The menu is inflated only on a match.
        if ((getPackageName().compareTo(StringDecoder.decode(StringTransform.unmask("eXtvZXuoMnW6c39vZ3:u"))) != 0)) {
            // Deliberate crash when the package name does not match
            ((String) null).getBytes();
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and rate are consumed here; any other id is handed to the superclass, and its
        // result is returned.
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.share) {
            shareApp();
        } else if (id == R.id.rate) {
            rateApp();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
