package com.obtatro.ai;

import static com.obtatro.ai.ComposeNodes.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtatro.AskGeminiButton;
import com.obtatro.ai.gemini.sample.GeminiMain;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {

    private static GeminiMain gemini(String question) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (question != null) intent.putExtra("question", question);
        GeminiMain activity = Robolectric.buildActivity(GeminiMain.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void pick(Activity activity, Uri uri) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    private static Uri file(String name, byte[] bytes) throws Exception {
        File f = new File(Files.createTempDirectory("ai").toFile(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void askButtonAndMenuOpenTheSplashWhichStartsGemini() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(host);
        TextView result = new TextView(host);
        result.setId(0x7f090a2d);
        result.setText("42 kPa");
        AskGeminiButton button = new AskGeminiButton(host, null);
        layout.addView(result);
        layout.addView(button);
        host.setContentView(layout);
        button.performClick();
        Intent toSplash = shadowOf(host).getNextStartedActivity();
        assertEquals(AISplash.class.getName(), toSplash.getComponent().getClassName());

        AISplash splash = Robolectric.buildActivity(AISplash.class, toSplash).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        settle();
        settle();
        Intent toGemini = shadowOf(splash).getNextStartedActivity();
        assertEquals(GeminiMain.class.getName(), toGemini.getComponent().getClassName());
        assertEquals(host.getString(0x7f12008d) + "42 kPa", toGemini.getStringExtra("question"));
        assertTrue(splash.isFinishing());

        // the home screen's AI button starts the splash with no question
        AISplash plain = Robolectric.buildActivity(AISplash.class, new Intent(host, AISplash.class)).setup().get();
        settle();
        settle();
        assertFalse(shadowOf(plain).getNextStartedActivity().hasExtra("question"));
    }

    @Test
    public void chatNavigatesToEachScreenAndBack() {
        GeminiMain activity = gemini(null);
        ComposeNodes ui = new ComposeNodes(activity);
        String[] titles = {"Image editor", "Ask about the document", "Image analysis"};
        for (int i = 0; i < 3; i++) {
            ui.clickUnlabelled(3 - i);
            assertTrue(ui.text(), ui.text().contains(titles[i]));
            activity.getOnBackPressedDispatcher().onBackPressed();
            settle();
            assertTrue(ui.text().contains("Message"));
        }
    }
}
