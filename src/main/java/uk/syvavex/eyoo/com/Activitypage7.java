/*
 * Runs the page that updates the shared Constants flags. onCreate sets two label texts from
 * encoded constants, loads an interstitial and a banner, and crashes through
 * StringDecoder.forceCrash if either ad unit id or the package name differs from its encoded
 * value. The button changes Constants.counter and Constants.pressedTwice, which Activitypage5 and
 * Activitypage6 later read to choose between their next page and Encoure. It then returns to
 * Activitypage5 through navigateNext, shows or loads the interstitial, and opens the rating view.
 * Back and previousButton both lead to Activitypage5, and the menu offers share and rate.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Page whose button updates Constants.counter and Constants.pressedTwice, returns to Activitypage5
 * and then opens the store rating view.
 */
public class Activitypage7 extends android.support.v7.app.AppCompatActivity {
    private Toolbar toolbar;
    private ImageView previousButton;
    private Button nextButton;
    /**
     * Shared by onCreate, the button handler and showInterstitialAd; each setAdListener call
     * replaces the one before.
     */
    private InterstitialAd interstitialAd;
    private TextView firstText, secondText;

    private AdRequest adRequest;

    /**
     * Reached only from onAdLoaded, so it shows the ad that has just finished loading; when
     * isLoaded() is false, nothing happens.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts Activitypage5 only when the package name matches the decoded constant. finish() runs
     * regardless.
     */
    public void navigateNext() {
        if (getPackageName().compareTo(StringTransform.unscramble(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz"))) == 0) {
            startActivity(new Intent(Activitypage7.this, Activitypage5.class));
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
     * The URI is built from a decoded prefix plus getPackageName(). The button handler also calls
     * this after navigateNext.
     */
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(StringDecoder.decode(StringTransform.unmask("bIS1dEpwM4CtZYlv[3:w[3ymMnOwcT:{eH:z[T:idIC{M3SmeHGqcIN0 bXR:")) + getPackageName()))));
    }

    @Override
    public void onBackPressed() {
        // super is not called: Back starts a new Activitypage5 and closes this page.
        Intent intent = new Intent(Activitypage7.this, Activitypage5.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls, or they return null and setText throws.
        setContentView(R.layout.activitypage7);
        firstText = findViewById(R.id.textView8);
        // Each label's text is nested through StringTransform and StringDecoder in the order
        // shown. The order differs between the two labels and must not be swapped.
        firstText.setText(StringTransform.unmask(StringDecoder.decode("QmR1andidWpwbyFPZmRmdHRic3o=")));
        secondText = findViewById(R.id.textView9);
        secondText.setText(StringDecoder.decode(StringTransform.unmask("WHiqdzCmeHGx[TCqdzCv[XOmd4Oidol>")));
        interstitialAd = new InterstitialAd(this);
        // Keep in step with the constants in the integrity condition below, or launch reaches
        // StringDecoder.forceCrash.
        interstitialAd.setAdUnitId(StringDecoder.decode(StringTransform.unmask("Z3FuZYCxMYC2Zj12OEB4PUJxPUJyOEl1N{B3M{ZxOEN4O{V5PUh>")));
        adRequest = new AdRequest.Builder().build();
        // The load starts before the listener is attached. That listener only handles closing, so
        // the load's timing does not affect it.
        interstitialAd.loadAd(adRequest);
        // Replaced by the setAdListener call in the button handler, after which the reload in
        // onAdClosed() no longer runs.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        toolbar = findViewById(R.id.toolbar7);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("");
        // Clears the title so only the toolbar's menu and content show.
        toolbar.inflateMenu(R.menu.menu_main);
        AdView mAdView = this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner's ad unit id comes from the view itself, and getAdUnitId() in the check below
        // reads it back.
        mAdView.loadAd(adRequest);
        // Integrity check: ad unit ids and package name must match the expected values
        if ((mAdView.getAdUnitId().compareTo(StringDecoder.decode(StringTransform.unmask("Z3FuZYCxMYC2Zj12OEB4PUJxPUJyOEl1N{B3M{l4Okd{PUh1PEV>"))) != 0) || (interstitialAd.getAdUnitId().compareTo(StringTransform.unmask(StringDecoder.decode("ZGIuYnFxLnF2Yy42NTE4OjMxOjMyNTo1NDE3MDcxNTQ4ODY5Ojk="))) != 0) || (getPackageName().compareTo(StringTransform.unscramble(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz"))) != 0)) {
            StringDecoder.forceCrash();
        }
        nextButton = findViewById(R.id.page7_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // counter is read before it is set. On a first press counter is 0, so pressedTwice
                // stays false and counter becomes 1. On the next press counter is already 1, so
                // pressedTwice becomes true.
                Constants.pressedTwice = false;
                if (Constants.counter == 1) {
                    Constants.pressedTwice = true;
                }
                // Always left at 1 after a press, so from the second press onward every later
                // press sets pressedTwice to true.
                Constants.counter = 1;
                // finish() inside navigateNext does not stop this handler; the ad logic and
                // rateApp below still run on the finishing activity.
                navigateNext();
                AdRequest adRequest = new AdRequest.Builder().build();
                // A ready ad is shown at once; otherwise a load starts and onAdLoaded shows it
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
                // Runs after the interstitial show or load request, so the rating view is started
                // last in this handler.
                rateApp();
            }
        });
        previousButton = findViewById(R.id.page7_pre);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes through the overridden onBackPressed, so the button and the system Back key
                // both start Activitypage5.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Decodes its own literal with unmask and then decode, a different path from the
        // unscramble check in navigateNext. The menu is inflated only on a match.
        if ((getPackageName().compareTo(StringDecoder.decode(StringTransform.unmask("eXtvZXuoMnW6c39vZ3:u"))) != 0)) {
            // Deliberate crash when the package name does not match
            ((String) null).getBytes();
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and rate are consumed here; other ids are passed to the superclass and its result
        // is returned.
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
