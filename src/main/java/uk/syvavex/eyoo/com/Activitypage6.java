/*
 * Runs the page after Activitypage5. onCreate loads an interstitial and a banner, compares both ad
 * unit ids and the package name with encoded constants and calls StringDecoder.forceCrash on any
 * mismatch, then wires page6_id1 and previousButton. The page6_id1 branch depends on the static
 * Constants.pressedTwice, which only Activitypage7 sets. In the ad branch, navigateNext starts the
 * next page and finishes this one before the interstitial is shown or loaded. Back and
 * previousButton return to Activitypage5, and the toolbar menu offers share and rate links built
 * from the package name.
 */
package uk.syvavex.eyoo.com;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Page reached from Activitypage5. Its page6_id1 click either continues to Activitypage7 with an
 * interstitial or, once Constants.pressedTwice is true, opens Encoure.
 */
public class Activitypage6 extends android.support.v7.app.AppCompatActivity {
    private Toolbar toolbar;
    private ImageView previousButton;
    /**
     * Shared by onCreate, the page6_id1 handler and showInterstitialAd; each setAdListener call on
     * it replaces the previous listener.
     */
    private InterstitialAd interstitialAd;
    private ConstraintLayout idLayout;
    private AdRequest adRequest;

    private void showInterstitialAd() {
        // Used only from the onAdLoaded callback, where isLoaded() should already be true, so
        // show() runs at most once for each completed load.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts Activitypage7 only when the package name equals the decoded constant. finish() runs
     * on both outcomes, so a mismatch just closes this page.
     */
    public void navigateNext() {
        if (getPackageName().compareTo(StringTransform.unscramble(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz"))) == 0) {
            startActivity(new Intent(Activitypage6.this, Activitypage7.class));
        }
        finish();
    }

    /**
     * The share text is a decoded prefix joined to getPackageName(), and the chooser asks for a
     * target app each time.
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
     * The view URI depends on getPackageName(), so a renamed package opens a different target.
     */
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(StringDecoder.decode(StringTransform.unmask("bIS1dEpwM4CtZYlv[3:w[3ymMnOwcT:{eH:z[T:idIC{M3SmeHGqcIN0 bXR:")) + getPackageName()))));
    }

    @Override
    public void onBackPressed() {
        // super is not called: Back and previousButton both start a new Activitypage5 and close
        // this page.
        Intent intent = new Intent(Activitypage6.this, Activitypage5.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, or the toolbar and view lookups below return null and the
        // calls on them throw.
        setContentView(R.layout.activitypage6);
        interstitialAd = new InterstitialAd(this);
        // Must stay in step with the constants in the integrity condition below, or every launch
        // ends in StringDecoder.forceCrash.
        interstitialAd.setAdUnitId(StringTransform.unscramble(StringDecoder.decode("aWczZ3Z2M3Z7aDM7OjY9Pzg2Pzg3Oj86OTY8NTw2Ojk9PTs+Pz4=")));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The click handler's setAdListener replaces this listener, so the reload in onAdClosed()
        // stops applying after the first click that takes the load path.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // setSupportActionBar must run before getSupportActionBar, which returns null when no
        // action bar is set; hence the null guard.
        toolbar = findViewById(R.id.toolbar6);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("");
        toolbar.inflateMenu(R.menu.menu_main);
        AdView mAdView = this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner view carries its own ad unit id, read back by getAdUnitId() in the check
        // below.
        mAdView.loadAd(adRequest);
        // Integrity check: ad unit ids and package name must match the expected values
        if ((mAdView.getAdUnitId().compareTo(StringTransform.unscramble(StringDecoder.decode("aWczZ3Z2M3Z7aDM7OjY9Pzg2Pzg3Oj86OTY8NT89PD05Pz46Pjs="))) != 0) || (interstitialAd.getAdUnitId().compareTo(StringDecoder.decode(StringTransform.unmask("Z3FuZYCxMYC2Zj12OEB4PUJxPUJyOEl1N{B3M{ZxOEN4O{V5PUh>"))) != 0) || (getPackageName().compareTo(StringTransform.unscramble(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz"))) != 0)) {
            StringDecoder.forceCrash();
        }
        idLayout = findViewById(R.id.page6_id1);
        idLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pressedTwice stays false until Activitypage7's button has been pressed a second
                // time.
                if (!Constants.pressedTwice) {
                    // This runs before the ad logic, so Activitypage7 is already started and this
                    // page is finishing when the interstitial is shown or loaded.
                    navigateNext();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // A ready ad is shown at once; otherwise a new load starts and onAdLoaded
                    // shows it when the load completes.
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
                } else {
                    // In this branch there is no navigateNext call and no finish(), so this page
                    // stays beneath Encoure.
                    Intent intent = new Intent(Activitypage6.this, Encoure.class);
                    startActivity(intent);
                }
            }
        });
        previousButton = findViewById(R.id.page6_pre);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routes through the overridden onBackPressed, so the button and the system Back
                // key share one path.
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Decodes a separate literal with unmask and then decode, unlike the unscramble path in
        // navigateNext. The menu is inflated only when the values match.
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
        // Share and rate are consumed here. Other ids go to the superclass, whose result is
        // returned.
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
