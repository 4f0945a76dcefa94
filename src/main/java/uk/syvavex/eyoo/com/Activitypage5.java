/*
 * Runs one screen of a page sequence. onCreate sets three label texts from encoded constants,
 * starts an interstitial and a banner loading, checks both ad unit ids and the package name
 * against encoded values, and wires the click handlers. The page5_cnt image moves on to
 * Activitypage6 and then shows or loads the interstitial. The id layout and the three labels open
 * Activitypage7 or Encoure, with the choice read from the shared static Constants. The toolbar
 * menu offers share and rate actions built from the package name, and navigateNext and
 * onBackPressed both end with finish(), so each page replaces this one instead of stacking on it.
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
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One page of a chained flow. onCreate loads a banner and an interstitial and calls
 * StringDecoder.forceCrash if the package name or an ad unit id differs from its encoded constant.
 */
public class Activitypage5 extends android.support.v7.app.AppCompatActivity {
    private Toolbar toolbar;
    /**
     * One instance per activity, shared by onCreate, the page5_cnt click handler and
     * showInterstitialAd; it holds at most one active AdListener at a time.
     */
    private InterstitialAd interstitialAd;
    private TextView chatsText, statusText, callsText;
    private ConstraintLayout idLayout;
    private ImageView cntImage;
    /**
     * Reassigned in onCreate: first used for the interstitial load, then overwritten by the banner
     * request.
     */
    private AdRequest adRequest;

    /**
     * Calls show() only when isLoaded() returns true. Otherwise nothing happens, and no new load
     * is started here.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Starts Activitypage6 only when the package name equals the decoded constant. finish() runs
     * either way, so on a mismatch the page simply closes with no successor.
     */
    public void navigateNext() {
        if (getPackageName().compareTo(StringTransform.unscramble(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz"))) == 0) {
            startActivity(new Intent(Activitypage5.this, Activitypage6.class));
        }
        finish();
    }

    /**
     * The shared text is a decoded prefix followed by getPackageName(), so the link always follows
     * the installed package. The subject is a separate decoded constant, and the chooser makes the
     * user pick the target app each time.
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
     * The view URI is a decoded prefix plus getPackageName(); a renamed package yields a different
     * target.
     */
    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(StringDecoder.decode(StringTransform.unmask("bIS1dEpwM4CtZYlv[3:w[3ymMnOwcT:{eH:z[T:idIC{M3SmeHGqcIN0 bXR:")) + getPackageName()))));
    }

    /**
     * super is not called: Back starts a new Activitypage4 and closes this page.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Activitypage5.this, Activitypage4.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, or those lookups return null and the setText
        // calls below throw.
        setContentView(R.layout.activitypage5);

        chatsText = findViewById(R.id.page5_chats);
        // Each label's text goes through StringTransform and StringDecoder in the nesting order
        // shown. The order differs between labels, so it has to be kept exactly as written.
        chatsText.setText(StringTransform.unmask(StringDecoder.decode("RElCVVQ=")));

        callsText = findViewById(R.id.page5_calls);
        callsText.setText(StringDecoder.decode(StringTransform.unmask("R1GNUGN>")));

        statusText = findViewById(R.id.page5_status);
        statusText.setText(StringTransform.unmask(StringDecoder.decode("VFVCVVZU")));

        interstitialAd = new InterstitialAd(this);
        // The integrity check below compares this id against a separately encoded literal, so
        // editing only one of the two ends in StringDecoder.forceCrash.
        interstitialAd.setAdUnitId(StringDecoder.decode(StringTransform.unmask("Z3FuZYCxMYC2Zj12OEB4PUJxPUJyOEl1N{B3M{ZxOEN4O{V5PUh>")));
        adRequest = new AdRequest.Builder().build();
        // The load is started before the listener is attached. The listener only reacts to
        // closing, so the load's timing makes no difference to it.
        interstitialAd.loadAd(adRequest);
        // The page5_cnt click handler calls setAdListener again, which replaces this listener, so
        // the reload in onAdClosed() only applies until then.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        toolbar = findViewById(R.id.toolbarEnc);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("");
        toolbar.inflateMenu(R.menu.menu_main);

        AdView mAdView = this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The banner's ad unit id is not set in this method. getAdUnitId() in the check below
        // reads whatever the view already carries.
        mAdView.loadAd(adRequest);
        // Integrity check: ad unit ids and package name must match the expected values
        if ((mAdView.getAdUnitId().compareTo(StringDecoder.decode(StringTransform.unmask("Z3FuZYCxMYC2Zj12OEB4PUJxPUJyOEl1N{B3M{l4Okd{PUh1PEV>"))) != 0) || (interstitialAd.getAdUnitId().compareTo(StringTransform.unmask(StringDecoder.decode("ZGIuYnFxLnF2Yy42NTE4OjMxOjMyNTo1NDE3MDcxNTQ4ODY5Ojk="))) != 0) || (getPackageName().compareTo(StringTransform.unscramble(StringDecoder.decode("e3E0Z3FtNGt/dXU0aXVz"))) != 0)) {
            StringDecoder.forceCrash();
        }
        cntImage = findViewById(R.id.page5_cnt);
        cntImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the ad logic, so the next page has already been started and
                // this one is finishing when show() or loadAd() is called.
                navigateNext();
                // This local request shadows the adRequest field, so the field keeps the banner's
                // request.
                AdRequest adRequest = new AdRequest.Builder().build();
                // If an ad is ready it is shown at once. Otherwise a new load starts, and the
                // listener below shows the ad when that load completes.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    interstitialAd.loadAd(adRequest);
                    // Replaces the onCreate listener. Only this listener's onAdLoaded() callback leads to
                    // showInterstitialAd.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            showInterstitialAd();
                        }
                    });
                }
            }
        });
        idLayout = findViewById(R.id.page5_id1);
        idLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activitypage7's button sets Constants.pressedTwice: false on its first press and
                // true from the second press on. After that, this layout opens Encoure instead of
                // Activitypage7.
                if (!Constants.pressedTwice) {
                    Intent intent = new Intent(Activitypage5.this, Activitypage7.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Activitypage5.this, Encoure.class);
                    startActivity(intent);
                }
            }
        });
        // The same view id as the lookup above, so this returns the same TextView and only adds a
        // click listener to it.
        chatsText = findViewById(R.id.page5_chats);
        chatsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activitypage5.this, Encoure.class);
                startActivity(intent);
            }
        });
        statusText = findViewById(R.id.page5_status);
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activitypage5.this, Encoure.class);
                startActivity(intent);
            }
        });
        callsText = findViewById(R.id.page5_calls);
        callsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activitypage5.this, Encoure.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This check unmasks and then decodes its own literal, unlike the unscramble path in
        // navigateNext. The menu is inflated only when it matches.
        if ((getPackageName().compareTo(StringDecoder.decode(StringTransform.unmask("eXtvZXuoMnW6c39vZ3:u"))) != 0)) {
            // Deliberate crash when the package name does not match
            ((String) null).getBytes();
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and rate count as consumed. Any other item id is passed to the superclass, and its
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
