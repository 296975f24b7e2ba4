/*
 * Shows an error screen whose message, button label and button action depend on the ERROR_CODE
 * intent extra. onCreate sets a device-support notice for code 1 or a missing code (-1), and a
 * connectivity notice for code 2. Every button tap then goes through handleAction to performAction
 * with the same code.
 */
package com.evdenia.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.AppContainer;
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;
import com.evdenia.home.landing.DrawerMenuActivity;

public class ErrorActivity extends AppCompatActivity {

    Button actionButton;
    TextView messageView;


    /**
     * Code 1 opens the app in Google Play (rateThisApp); code 2 restarts the landing screen only when
     * the network is available, otherwise it shows the offline toast. Other codes do nothing.
     */
    private void performAction(int errorCode) {
        if (errorCode == 1) {
            Router.getInstance().rateThisApp(this);
        } else if (errorCode == 2) {
            if (AppContainer.getInstance().getConnectivity().isNetworkAvailable()) {
                // finish runs before DrawerMenuActivity starts, so this error screen does not stay
                // behind the landing screen.
                this.finish();
                this.startActivity(new Intent(this, DrawerMenuActivity.class));
            } else {
                Toast.makeText(this, R.string.offline, Toast.LENGTH_LONG).show();
            }
        }
    }

    static void handleAction(ErrorActivity activity, int errorCode) {
        activity.performAction(errorCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        // Declared final so the click listener below can capture it.
        final int errorCode = this.getIntent().getIntExtra("ERROR_CODE", -1);
        messageView = findViewById(R.id.txtErrorMessage);
        actionButton = findViewById(R.id.btnAction);
        // Any other code leaves the layout's own text in place, but the button is still wired to
        // performAction.
        if (errorCode == 1 || errorCode == -1) {
            messageView.setText("This version of our app does not support your device.\n        Please uninstall this version and download our app from Google Play directly.");
            actionButton.setText("Get App from Google Play");
        } else if (errorCode == 2) {
            messageView.setText("Please check your internet connectivity!");
            actionButton.setText("Refresh App");
        }
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorActivity.handleAction(ErrorActivity.this, errorCode);
            }
        });
    }
}
