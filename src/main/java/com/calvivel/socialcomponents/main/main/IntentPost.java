/*
 * Accepts content shared from other apps and forwards its image, text and title to the post
 * editor, but only once a profile exists. onCreate reads the extras, then checkProfileThenPost
 * either opens the editor or starts login with request code 10001. When login returns,
 * onActivityResult checks the profile again and opens the editor only if a profile now exists.
 */
package com.calvivel.socialcomponents.main.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvivel.socialcomponents.enums.ProfileStatus;
import com.calvivel.socialcomponents.main.login.LoginActivity;
import com.calvivel.socialcomponents.main.post.createPost.CreatePostActivity2;
import com.calvivel.socialcomponents.managers.ProfileManager;

import java.util.Objects;

public class IntentPost extends AppCompatActivity {
    private Uri imageUri;
    private String title;
    private String text;

    private ProfileManager profileManager;

    private void checkProfileThenPost() {

        if (profileManager.checkProfile().equals(ProfileStatus.PROFILE_CREATED)) {
            launchCreatePost();
        } else {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivityForResult(loginIntent, 10001);
        }
    }

    private void launchCreatePost() {
        Intent createPostIntent = new Intent(this, CreatePostActivity2.class);
        // Passes on read access to the shared image URI so the editor can open it.
        createPostIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        createPostIntent.putExtra("aciklama", text);
        createPostIntent.putExtra("imageUri", imageUri);
        createPostIntent.putExtra("baslik",title);
        startActivityForResult(createPostIntent,11);
        // Finishes immediately, so this screen leaves the back stack.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001
                && profileManager.checkProfile().equals(ProfileStatus.PROFILE_CREATED)) {
            launchCreatePost();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        profileManager = ProfileManager.getInstance(this);

        Intent i = getIntent();

        // Throws NullPointerException when the intent has no MIME type. Only image types pick up
        // the EXTRA_STREAM URI.
        if(Objects.requireNonNull(i.getType()).contains("image/")){
            imageUri = i.getParcelableExtra(Intent.EXTRA_STREAM);
        }
        text = i.getStringExtra(Intent.EXTRA_TEXT);
        title = i.getStringExtra(Intent.EXTRA_TITLE);
        String subject = i.getStringExtra("android.intent.extra.SUBJECT");
        // A subject extra takes precedence over EXTRA_TITLE.
        if (subject != null) {
            title = subject;
        }

        checkProfileThenPost();
    }
}
