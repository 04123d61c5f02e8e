/*
 * Activity that calls the superclass on creation, passes MODE_NIGHT_YES to a static
 * AppCompatDelegate method, then hands itself and a stored composable lambda onward.
 */
package com.obtatro.ai.gemini.sample;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDelegate;

public final class PhotoActivity extends ComponentActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      AppCompatDelegate.U(AppCompatDelegate.MODE_NIGHT_YES);
      c.e_2.b(this, null, ComposableSingletons$PhotoActivityKt.INSTANCE.getLambda_1$app_release(), 1, (Object) null);
   }
}
