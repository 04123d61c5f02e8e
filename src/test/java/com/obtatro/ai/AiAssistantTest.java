/*
 * Robolectric tests for the AI assistant: AskGeminiButton and AISplash lead to GeminiMain, whose
 * Compose screens for chat, document analysis, image editing and photo reasoning are driven
 * through ComposeNodes. gemini() builds the splash, settles the UI dispatcher twice so the
 * splash's delayed start runs, then builds GeminiMain from the intent the splash started and keeps
 * its controller so close() can tear it down. pick() answers the activity's latest
 * start-for-result with a file Uri written by file(). The nested providers serve one document's
 * name and size, or no row at all.
 */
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

import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.obtatro.AskGeminiButton;
import com.obtatro.ai.gemini.sample.GeminiMain;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class AiAssistantTest {

    /**
     * The controller of the running GeminiMain, or null when a test built none.
     */
    private ActivityController<GeminiMain> gemini;

    /** Compose's UI dispatcher is one per JVM: leave no frame or task of this test queued for the next. */
    @After
    public void close() {
        // Tests that never called gemini() leave this null.
        if (gemini != null) gemini.pause().stop().destroy();
        settle();
    }

    /** The splash, entered as the AI buttons enter it (with or without a question), then GeminiMain as it starts it. */
    private GeminiMain gemini(String question) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AISplash.class);
        // A null question adds no extra, while an empty string is sent as an empty question.
        if (question != null) intent.putExtra("question", question);
        AISplash splash = Robolectric.buildActivity(AISplash.class, intent).setup().get();
        settle();
        // Two rounds are needed: after setup the splash has started nothing, and it starts
        // GeminiMain only once its delay has run.
        settle();
        gemini = Robolectric.buildActivity(GeminiMain.class, shadowOf(splash).getNextStartedActivity()).setup();
        settle();
        return gemini.get();
    }

    private static void pick(Activity activity, Uri uri) {
        // Takes the picker intent from the queue and returns RESULT_OK with the Uri as data, as a
        // file picker would.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    private static Uri file(String name, byte[] bytes) throws Exception {
        // A new temp folder for each file, so equal names never collide.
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
        // The button reads its question from the view with this id, as the expected "Explain this
        // result: 42 kPa" shows.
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
        // The splash starts nothing until the dispatcher is settled.
        assertNull(shadowOf(splash).getNextStartedActivity());
        settle();
        settle();
        Intent toGemini = shadowOf(splash).getNextStartedActivity();
        assertEquals(GeminiMain.class.getName(), toGemini.getComponent().getClassName());
        assertEquals("Explain this result: 42 kPa", toGemini.getStringExtra("question"));
        // The splash finishes itself once it has started GeminiMain.
        assertTrue(splash.isFinishing());

        // the home screen's AI button starts the splash with no question
        AISplash plain = Robolectric.buildActivity(AISplash.class, new Intent(host, AISplash.class)).setup().get();
        settle();
        settle();
        assertFalse(shadowOf(plain).getNextStartedActivity().hasExtra("question"));

        // a splash left before its delay opens nothing
        AISplash left = Robolectric.buildActivity(AISplash.class, new Intent(host, AISplash.class)).setup().pause().stop().destroy().get();
        settle();
        settle();
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void chatSendsTheQuestionThenTypedMessages() {
        ComposeNodes ui = new ComposeNodes(gemini("What is the boiler power?"));
        // the release App Check provider is installed at start
        assertTrue(FirebaseAppCheck.getInstance().getInstalledAppCheckProviderFactory() instanceof PlayIntegrityAppCheckProviderFactory);
        String text = ui.text();
        // The question is counted as 5 words in the reply of turn 1.
        assertTrue(text, text.contains("\"What is the boiler power?\": 5 words."));
        assertTrue(text, text.contains("turn 1)"));

        ui.type("Pump head");
        ui.click("Send");
        text = ui.text();
        assertTrue(text, text.contains("\"Pump head\": 2 words."));
        assertTrue(text, text.contains("turn 2)"));
        // No third turn, so the first question was sent only once.
        assertFalse(text, text.contains("turn 3)"));
    }

    @Test
    public void chatShowsTheModelsError() {
        ComposeNodes ui = new ComposeNodes(gemini(""));
        // An empty question yields the model's error text in the chat.
        assertTrue(ui.text().contains("empty text parameter"));
    }

    @Test
    public void chatNavigatesToEachScreenAndBack() {
        GeminiMain activity = gemini(null);
        ComposeNodes ui = new ComposeNodes(activity);
        String[] titles = {"Image editor", "Ask about the document", "Image analysis"};
        for (int i = 0; i < 3; i++) {
            // Unlabelled buttons 3, 2 and 1 open the image editor, document and image analysis
            // screens in that order.
            ui.clickUnlabelled(3 - i);
            assertTrue(ui.text(), ui.text().contains(titles[i]));
            activity.getOnBackPressedDispatcher().onBackPressed();
            settle();
            // Back returns to the chat, whose input shows Message.
            assertTrue(ui.text().contains("Message"));
        }
    }

    @Test
    public void documentAnalysisAnswersAndReportsEmptyAndOversizedFiles() throws Exception {
        GeminiMain activity = gemini(null);
        ComposeNodes ui = new ComposeNodes(activity);
        ui.clickUnlabelled(2);

        ui.click("ATTACH");
        // Two newline characters, the last one trailing, make 3 lines; the text holds 7 words.
        pick(activity, file("notes.txt", "Boiler room\nThe boiler heats the water.\n".getBytes()));
        ui.type("Summarise");
        ui.click("Send");
        String text = ui.text();
        assertTrue(text, text.contains("Document (text/plain): 3 lines, 7 words"));
        assertTrue(text, text.contains("it begins \"Boiler room\"; most used: boiler"));

        ui.click("ATTACH");
        pick(activity, file("empty.txt", new byte[0]));
        ui.type("Summarise");
        ui.click("Send");
        // An empty file gets the empty-response message instead of an analysis.
        assertTrue(ui.text(), ui.text().contains("Empty response from AI"));

        // Registers the provider under the authority the next Uri uses.
        Robolectric.setupContentProvider(BigDocument.class, "ai.test.docs");
        ui.click("ATTACH");
        pick(activity, Uri.parse("content://ai.test.docs/big.pdf"));
        // 21 MB exceeds the 20 MB limit, so the document is refused as soon as it is picked.
        assertTrue(ui.text(), ui.text().contains("The document is larger than 20 MB"));

        // a provider with no row for the document: the card shows it with no name and 0 KB
        Robolectric.setupContentProvider(UnlistedDocument.class, "ai.test.unlisted");
        // Clears the refused document before the next pick.
        ui.click("Clear");
        ui.click("ATTACH");
        pick(activity, Uri.parse("content://ai.test.unlisted/notes.txt"));
        assertTrue(ui.text(), ui.text().contains(" - 0 KB"));
    }

    @Test
    public void imageEditorGeneratesEditsAndUndoesAndRedoes() throws Exception {
        ComposeNodes ui = new ComposeNodes(gemini(null));
        ui.clickUnlabelled(3);
        ui.type("a red pump");
        ui.click("Generate");
        assertTrue(ui.text(), ui.text().contains("\"a red pump\": 3 words."));
        // After the first generation there is nothing to undo.
        assertFalse(ui.enabled("Undo"));

        ui.type("darker");
        ui.click("Edit");
        // The edit returns a 256x256 image and enables Undo.
        assertTrue(ui.text().contains("Image 256x256"));
        assertTrue(ui.enabled("Undo"));
        assertFalse(ui.enabled("Redo"));

        // Undo and Redo swap availability on each step.
        ui.click("Undo");
        assertFalse(ui.enabled("Undo"));
        assertTrue(ui.enabled("Redo"));
        ui.click("Redo");
        assertTrue(ui.enabled("Undo"));

        // a picked file that is no image: as on a device, it decodes to nothing
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Browse, then Select an image, opens the image picker.
        ui.click("Browse");
        ui.click("Select an image");
        pick(gemini.get(), file("broken.png", "not an image".getBytes()));
        ui.type("darker");
        ui.click("Edit");
        // The undecodable file yields the load error instead of an edit.
        assertTrue(ui.text(), ui.text().contains("Could not load the selected image"));
    }

    @Test
    public void photoReasoningAnswersAboutTheImage() throws Exception {
        GeminiMain activity = gemini(null);
        ComposeNodes ui = new ComposeNodes(activity);
        ui.clickUnlabelled(1);
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the average colour stays exactly #FF0000.
        red.compress(Bitmap.CompressFormat.PNG, 100, png);

        ui.click("Add image");
        pick(activity, file("red.png", png.toByteArray()));
        ui.type("What colour is it?");
        ui.click("Send");
        // The reply names the image's size and average colour.
        assertTrue(ui.text(), ui.text().contains("Image 8x8, average colour #FF0000."));
    }

    /** A document whose provider reports 21 MB. */
    public static class BigDocument extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // 21L keeps the product a long: 21 * 1024 * 1024 = 22,020,096 bytes.
            c.addRow(new Object[] {"big.pdf", 21L * 1024 * 1024});
            return c;
        }
        /**
         * The MIME type answered for every Uri.
         */
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Insert, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A document its provider has no row for. */
    public static class UnlistedDocument extends BigDocument {
        /**
         * The cursor has both columns but no row, so the document's name and size cannot be read
         * from it.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        }
    }
}
