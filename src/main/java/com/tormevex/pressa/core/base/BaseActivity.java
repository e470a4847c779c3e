package com.tormevex.pressa.core.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    /**
     * Pins the font scale to 1 so the layout ignores the system font size setting.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Resources resources = newBase != null ? newBase.getResources() : null;
        Configuration newConfig = new Configuration(resources != null ? resources.getConfiguration() : null);
        newConfig.fontScale = 1f;
        // Must run before super.attachBaseContext, because applyOverrideConfiguration throws once
        // this activity's resources have been created.
        applyOverrideConfiguration(newConfig);
        super.attachBaseContext(newBase);
    }

}
