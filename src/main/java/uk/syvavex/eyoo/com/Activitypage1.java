/*
 * Inflates the first page and wires its button to navigateNext, which starts Activitypage2 and
 * then finishes this activity.
 */
package uk.syvavex.eyoo.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * First page of the chain and the launcher. Its button opens Activitypage2.
 */
public class Activitypage1 extends android.support.v7.app.AppCompatActivity {
    private Button nextButton;

    /**
     * finish() drops this page from the back stack, so getting back here depends on Activitypage2
     * starting a new Activitypage1.
     */
    public void navigateNext() {
        startActivity(new Intent(Activitypage1.this, Activitypage2.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitypage1);
        // The lookup must follow setContentView, because until the layout is inflated findViewById
        // finds no button and the next line would throw.
        nextButton = findViewById(R.id.page1_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateNext();
            }
        });
    }
}
