/*
 * Shows page 4. The button starts En4to5, and the previous image or the back key starts
 * Activitypage3, finishing this activity each time so the chain keeps one page open.
 */
package uk.syvavex.eyoo.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Page 4 of the chain. Its button opens En4to5; back and the previous image open
 * Activitypage3.
 */
public class Activitypage4 extends android.support.v7.app.AppCompatActivity {
    private ImageView previousButton;
    private Button nextButton;

    /**
     * Leaves the Activitypage chain for En4to5. ScreensTest expects back from En4to5 to start
     * Activitypage4 again, since this page is gone after finish.
     */
    public void navigateNext() {
        startActivity(new Intent(Activitypage4.this, En4to5.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Activitypage4.this, Activitypage3.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitypage4);
        nextButton = findViewById(R.id.page4_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateNext();
            }
        });
        // If page4_pre is missing from the activitypage4 layout, findViewById returns null and
        // setOnClickListener throws during onCreate.
        previousButton = findViewById(R.id.page4_pre);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
