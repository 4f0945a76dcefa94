/*
 * Shows a screen with a banner ad and an interstitial ad, then after 2000 ms opens Activitypage5
 * and finishes, while back leads to Activitypage4. During onCreate the interstitial loads first,
 * then the banner. The banner id, the interstitial id and the package name must match encoded
 * constants, or StringDecoder.forceCrash ends the process. A handler task runs openNextScreen and
 * only afterwards shows the interstitial or starts loading it. onDestroy removes that task if it
 * has not run yet.
 */
package uk.syvavex.eyoo.com;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class En4to5 extends AppCompatActivity {

    /**
     * Holds the interstitial's request first and then the banner's, since onCreate overwrites it.
     */
    private AdRequest adRequest;
    private InterstitialAd interstitialLoader;


    private ImageView previousImage;
    /**
     * Bound to the looper of the thread that creates the activity; emptied in onDestroy.
     */
    private final Handler handler = new Handler();
    private Toolbar toolbar;

    /**
     * Avoids calling show() before a load finishes; used by the onAdLoaded listener installed in
     * the delayed step.
     */
    private void showInterstitialIfReady() {

        if (interstitialLoader.isLoaded()) {

            interstitialLoader.show();
        }
    }
    public void openNextScreen() {
        // A package name that is not an exact match skips the next screen, while the finish() that
        // follows still runs.
        if(this.getPackageName().compareTo(StringTransform.restore(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz")))==0) {

            Intent nextScreen = new Intent(this, Activitypage5.class);
            startActivity(nextScreen);
        }finish();

    }

    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String yourMessage = String.format(StringDecoder.decode("aHR0cDovL3BsYXkuZ29vZ2xlLmNvbS9zdG9yZS9hcHBzL2RldGFpbHM/aWQ9") + getPackageName());
        // The subject is decoded after unscramble; swapping the helper order would give a
        // different string.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, StringDecoder.decode(StringTransform.unscramble("VHymZYOmJFSwe36tc3GlJGSpbYNhRYCxcHmkZYSqc35hPh>>")));

        sendIntent.putExtra(Intent.EXTRA_TEXT, yourMessage);
        startActivity(Intent.createChooser(sendIntent, "Share using"));

    }

    public void rateApp() {

        Intent callRate = new Intent(Intent.ACTION_VIEW);
        // The package name is appended to a decoded prefix and opened as a Uri with ACTION_VIEW;
        // with no handling app, ActivityNotFoundException is thrown.
        callRate.setData(Uri.parse(String.format(StringDecoder.decode(StringTransform.unscramble("bIS1dEpwM4CtZYlv[3:w[3ymMnOwcT:{eH:z[T:idIC{M3SmeHGqcIN0 bXR:"))+ getPackageName())));
        startActivity(callRate);

    }

    /**
     * super is not called, so back always starts Activitypage4 and closes this screen.
     */
    @Override
    public void onBackPressed() {
        // finish() closes this activity, and onDestroy removes its delayed task.
        Intent nextScreen = new Intent(this, Activitypage4.class);
        startActivity(nextScreen);
        finish();


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityencoure);
        interstitialLoader = new InterstitialAd(this);
        // The interstitial id comes from unscramble then decode, matching the comparison in the
        // check below; changing one side alone triggers the crash.
        interstitialLoader.setAdUnitId(StringDecoder.decode(StringTransform.unscramble("Z3FuZYCxMYC2Zj12OEB4PUJxPUJyOEl1N{B3M{ZxOEN4O{V5PUh>")));

// Create an ad request.
        adRequest = new AdRequest.Builder().build();

// Load ads into Interstitial Ads
        interstitialLoader.loadAd(adRequest);
        // Each close starts a new load until the delayed step replaces this listener.
        interstitialLoader.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialLoader.loadAd(new AdRequest.Builder().build());
            }
        });



        toolbar = findViewById(R.id.toolbarEnc);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        toolbar.inflateMenu(R.menu.menu_main);

        AdView mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Integrity check: crash when it fails
        if (mAdView.getAdUnitId().compareTo(StringTransform.restore(StringDecoder.decode("aWczZ3Z2M3Z7aDM7OjY9Pzg2Pzg3Oj86OTY8NT89PD05Pz46Pjs=")))!=0
                || interstitialLoader.getAdUnitId().compareTo(StringDecoder.decode(StringTransform.unscramble("Z3FuZYCxMYC2Zj12OEB4PUJxPUJyOEl1N{B3M{ZxOEN4O{V5PUh>")))!=0
                || this.getPackageName().compareTo(StringTransform.restore(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz")))!=0)
        {
            // forceCrash dereferences a null String, throwing NullPointerException, so the delayed
            // step is never posted after a mismatch.
            StringDecoder.forceCrash();
        }

        // Runs once, 2000 ms after onCreate, unless onDestroy removes it first.
        handler.postDelayed(new Runnable() {
            public void run() {

                // execute code after 2 seconds
                // Start next screen

                openNextScreen();
                // Shadows the field; this request is sent only in the not-yet-loaded branch.
                AdRequest adRequest = new AdRequest.Builder().build();
                if (interstitialLoader.isLoaded()) {

                    interstitialLoader.show();
                } else {
                    interstitialLoader.loadAd(adRequest);

                    // Overwrites the onAdClosed listener, so closing the ad after this point
                    // starts no reload.
                    interstitialLoader.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            showInterstitialIfReady();

                        }
                    });

                }


            }

        }, 2000);


        previousImage = findViewById(R.id.encroure_pre);
        previousImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // A null token clears every queued callback, so the delayed step cannot fire on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {



        // A package mismatch crashes here; otherwise menu_main is inflated and true lets the menu
        // show.
        if(this.getPackageName().compareTo(StringDecoder.decode(StringTransform.unscramble("eXtvZXuoMnW6c39vZ3:u")))!=0)
            StringDecoder.forceCrash();
        else      getMenuInflater().inflate(R.menu.menu_main, menu);



        return true;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int idx = item.getItemId();
        if (idx == R.id.share) {
            shareApp();
        } else if (idx == R.id.rate) {
            rateApp();
        } else {
            // Unhandled ids fall through to the superclass, whose result is returned.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
