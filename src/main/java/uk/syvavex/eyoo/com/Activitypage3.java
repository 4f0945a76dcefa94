/*
 * Shows page 3. Its button starts Activitypage4, and the previous image and the back key both
 * start Activitypage2. Each path calls finish, so only the newly started page stays open.
 */
package uk.syvavex.eyoo.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Page 3 of the chain. Its button opens Activitypage4; back and the previous image open
 * Activitypage2.
 */
public class Activitypage3 extends android.support.v7.app.AppCompatActivity {
    private ImageView previousButton;
    private Button nextButton;

    public void navigateNext() {
        startActivity(new Intent(Activitypage3.this, Activitypage4.class));
        finish();
    }

    /**
     * An explicit intent is needed here because Activitypage2 finished when it opened this page,
     * leaving nothing on the back stack to return to.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Activitypage3.this, Activitypage2.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitypage3);
        nextButton = findViewById(R.id.page3_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateNext();
            }
        });
        previousButton = findViewById(R.id.page3_pre);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image reuses onBackPressed, so the on-screen and hardware back take the same
                // path and a new back target needs changing in one place only.
                onBackPressed();
            }
        });
    }
}
