/*
 * Shows page 2 and links it both ways. The button starts En2to3, while the previous image and the
 * back key both start Activitypage1. Every move finishes this activity, so the new screen replaces
 * this one instead of stacking on top of it.
 */
package uk.syvavex.eyoo.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Page 2 of the chain. Its button opens En2to3; back and the previous image open
 * Activitypage1.
 */
public class Activitypage2 extends android.support.v7.app.AppCompatActivity {
    private ImageView previousButton;
    private Button nextButton;

    public void navigateNext() {
        startActivity(new Intent(Activitypage2.this, En2to3.class));
        finish();
    }

    /**
     * Replaces the default pop of the back stack. Activitypage1 finished itself on the way here,
     * so nothing sits below this page and a new Activitypage1 has to be started instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Activitypage2.this, Activitypage1.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitypage2);
        nextButton = findViewById(R.id.page2_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateNext();
            }
        });
        previousButton = findViewById(R.id.page2_pre);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
