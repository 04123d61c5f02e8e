/*
 * Runs the main screen: a drawer with a menu, a toolbar, and a tab strip bound to a ViewPager
 * whose selected tab also sets the search field's hint. onCreate reads two notification flags from
 * the launch intent, builds the DrawerHolder, loads the profile, and may forward straight to the
 * chat screen or to a post's details. loadProfile fills public static user fields that the menu
 * header reads through handleHeader, once right away and again when the profile callback arrives.
 * Views, the drawer holder and the activity itself sit in static fields so static helpers can
 * reach them, which works only after onCreate has run.
 */
package com.calvivel.socialcomponents.main.main;

import android.app.ActivityOptions;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.asistan.AsistanPro.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bratelix.onur.Asistanim.chat.data.StaticConfig;
import com.bratelix.onur.Asistanim.chat.ui.ChatMain;
import com.calvivel.socialcomponents.base.activity.BasePresenterActivity;
import com.calvivel.socialcomponents.main.postDetails.PostDetailsActivity;
import com.calvivel.socialcomponents.main.profile.ProfileActivity;
import com.calvivel.socialcomponents.main.profile.DrawerPresenter;
import com.calvivel.socialcomponents.main.profile.DrawerView;
import com.calvivel.socialcomponents.managers.FollowManager;
import com.calvivel.socialcomponents.managers.ProfileManager;
import com.calvivel.socialcomponents.managers.listeners.ProfileSingleValueListener;
import com.calvivel.socialcomponents.model.Profile;
import com.calvivel.socialcomponents.utils.LogUtil;
import com.calvivel.socialcomponents.utils.LogoutHelper;
import com.calvivel.socialcomponents.views.DuoDrawerLayout;
import com.calvivel.socialcomponents.views.DuoMenuView;
import com.calvivel.socialcomponents.widgets.DuoDrawerToggle;

import java.util.Objects;

public class DrawerActivity extends BasePresenterActivity<DrawerView, DrawerPresenter> implements DuoMenuView.OnMenuClickListener, GoogleApiClient.OnConnectionFailedListener {

    @Override
    public DrawerPresenter createPresenter() {
        // Reuses the presenter already held by the base class, so only the first call builds a
        // DrawerPresenter.
        return presenter == null ? new DrawerPresenter(this) : (DrawerPresenter) presenter;
    }

    public String currentTitle;
    public static ListenerRegistry listenerRegistry;
    /**
     * Both flags come from boolean extras in onCreate. A missing key reads as false, so no
     * forwarding happens.
     */
    private boolean fromNotification;
    private boolean fromNotificationPost;
    private ProfileManager profileManager;
    /**
     * Static so closeDrawerDelayed can reach the drawer. It is null until onCreate builds it.
     */
    private static DrawerHolder drawerHolder;
    private TabLayout tabLayout;
    private DuoMenuView menuView;
    private PopupWindow logoutPopup;
    public static ImageView searchButton;
    public static EditText searchField;
    public static ViewPager viewPager;
    /**
     * Set true in onCreate and onResume and false on back press.
     */
    public static boolean isVisible = true;

    /**
     * Holds this activity, not the Application object. getContextOfApplication returns null before
     * onCreate, and openProfileActivity casts it to BasePresenterActivity.
     */
    private static Context appContext;

    public static class ListenerRegistry {
        public void register(Listener listener) {
        }

        public interface Listener {

        }
    }
    public static Context getContextOfApplication() {
        return appContext;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called from a
     * thread that has one, such as the main thread. The drawer closes about 100 ms after the call.
     */
    public static void closeDrawerDelayed() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                drawerHolder.drawerLayout.closeDrawer();
            }
        }, 100);
    }

    public GoogleApiClient googleApiClient;

    // Deletes the image titled "sharedVA_" from the media store
    private void deleteSharedImage(){

        Cursor cursor;
        String[] projection = new String[] { MediaStore.Images.ImageColumns._ID };
        Context context = DrawerActivity.getContextOfApplication();
        String selection;

        // Builds the WHERE clause as a literal string, so only rows whose title is exactly
        // sharedVA_ match.
        selection = "title=" + "'" + "sharedVA_" + "'";

        cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,selection,null,null);

        try {
            // No match returns early, and the finally block still closes the cursor. When several
            // rows match, only the first one is deleted.
            if(cursor.getCount()==0){return;
            }

            cursor.moveToFirst();
            int id= cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));

            // Appends the numeric _ID as the last path segment of the external images URI, so id
            // 42 addresses that single image row.
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,Long.valueOf(id));

            context.getContentResolver().delete(uri,null,null);

        } finally {
            cursor.close();
        }
    }

    /**
     * Needs drawerHolder and its toolbar, so onCreate calls this after building the holder.
     * syncState matches the toggle icon to the drawer, which onCreate has just opened.
     */
    private void setupDrawerToggle() {
        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(this,
                drawerHolder.drawerLayout,
                drawerHolder.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawerHolder.drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    private void setupToolbar() {
        setSupportActionBar(drawerHolder.toolbar);
        drawerHolder.toolbar.setTitle("");
    }

    /**
     * finish() does not return early, so the tab and drawer step below still runs. Drawer open on
     * tab 1 switches to tab 0 and stays. Drawer open on tab 0 closes the drawer. Drawer closed
     * finishes and also runs that step.
     */
    @Override
    public void onBackPressed() {

        deleteSharedImage();
        isVisible = false;

        int posViewPager = tabLayout.getSelectedTabPosition();
        if (!drawerHolder.drawerLayout.isDrawerOpen()) {
            finish();
        }

        if(posViewPager != 0) {
            setViewPagerItem(0);
        } else {
            drawerHolder.drawerLayout.closeDrawer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.topluluk_drawer);

        profileManager = new ProfileManager(this);

        if (getIntent() != null) {
            // Requires the launch intent to carry an extras bundle. Without one, requireNonNull
            // throws NullPointerException.
            fromNotification = Objects.requireNonNull(getIntent().getExtras()).getBoolean("Bildirimden");
            fromNotificationPost = Objects.requireNonNull(getIntent().getExtras()).getBoolean("Bildirimden_post");
        }

        RelativeLayout searchLayout = findViewById(R.id.rl_ara);

        // Also serves as the log tag in onConnectionFailed. onSohbetClicked changes it.
        currentTitle = "Gönderi";

        FloatingActionButton fabPost = findViewById(R.id.fab);
        fabPost.setVisibility(View.INVISIBLE);

        appContext = this;
        isVisible = true;
        RelativeLayout MgirisLayout = findViewById(R.id.close);
        // loadProfile calls handleHeader on this, so it must be assigned before loadProfile runs
        // below.
        menuView =  (DuoMenuView) ((DuoDrawerLayout) findViewById(R.id.drawer)).getMenuView();

        //Arama
        searchField = (EditText) findViewById(R.id.search_field);
        //Search Button
        searchButton = findViewById(R.id.search_btn);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Of the three overridden callbacks only c acts. It moves the pager to tab.f() and sets
        // the search hint when that value is 0 or 1; any other value leaves the hint unchanged.
        tabLayout.c(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.Tab tab) {
            }

            @Override
            public void b(TabLayout.Tab tab) {
            }

            @Override
            public void c(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.f());
                if (tab.f()==0){
                    searchField.setHint(getString(R.string.gonderi_ara));
                }else if (tab.f()==1){
                    searchField.setHint(getString(R.string.kullanici_ara));
                }
            }
        });

        // DrawerHolder's field initializers call findViewById, so it must be built after
        // setContentView. The screen then starts with the drawer open.
        drawerHolder = new DrawerHolder();
        drawerHolder.drawerLayout.openDrawer();

        drawerHolder.menuView.setOnMenuClickListener(this);

        loadProfile();
        setupToolbar();
        setupDrawerToggle();
        listenerRegistry = new ListenerRegistry();
        listenerRegistry.register(new ListenerRegistry.Listener() {
        });

        // A chat notification forwards straight to chat. With nobody logged in, it requests login
        // instead.
        if (fromNotification){
            onSohbetClicked(null);
        }


        if(fromNotificationPost){

            Intent intent = getIntent();
            // The post id arrives in the postID extra and is passed on under the key
            // PostDetailsActivity reads, with request code 1.
            final String postKey = intent.getStringExtra("postID");

            Intent postDetailsIntent = new Intent(this, PostDetailsActivity.class);
            postDetailsIntent.putExtra("PostDetailsActivity.POST_ID_EXTRA_KEY", postKey);
            startActivityForResult(postDetailsIntent,1);
        }

    }

    @Override
    public void onGonderilerClicked() {

    }

    /**
     * Static entry point for other screens. It depends on the viewPager that onCreate assigns.
     */
    public static void setViewPagerItem(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Filled by loadProfile, either from the stored profile or with visitor placeholders, and read
     * when the menu header is redrawn.
     */
    public static long adminFlag;
    public static String username;
    public static String status;
    public static String email;
    public static String photoUrl;
    public static String currentUserId;

    @Override
    public void onHeaderClicked() {
        openCurrentUserProfile();
    }

    /**
     * Anchors the full-screen logout popup at the center of the given view. onCikisClicked passes
     * the window's decor view.
     */
    public void cikis(View view) {

        createLogoutPopup().showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onResume() {
        isVisible = true;

        // Reloads on every resume so the header follows logins or logouts that happened on other
        // screens.
        loadProfile();

        super.onResume();
    }

    public void close(View view){
        searchField.setText("");
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // Falls back to a new View when nothing has focus, so getWindowToken is never called on
        // null.
        View v = this.getCurrentFocus();
        {
            if (v == null) {
                v = new View(this);
            }
        }
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * The profile argument is unused, and onCreate passes null. Logged in opens ChatMain with the
     * user id; otherwise login is requested. Both paths close the drawer after the delay.
     */
    @Override
    public void onSohbetClicked(Profile profile) {
        currentTitle = "Sohbet";

        if(isLoggedIn()){
            Intent intent = new Intent(this, ChatMain.class);
            intent.putExtra("userId", Objects.requireNonNull(FirebaseAuth.getInstance().c()).X());
            startActivity(intent);
        }else{
            requestLogin();
        }

        closeDrawerDelayed();
    }

    /**
     * Field initializers run in declaration order, so drawerLayout is found before menuView reads
     * it. A missing toolbar skips setSupportActionBar here, though setupToolbar calls it again
     * without that check.
     */
    private class DrawerHolder {
        private DuoDrawerLayout drawerLayout = findViewById(R.id.drawer);
        private DuoMenuView menuView = (DuoMenuView) drawerLayout.getMenuView();
        private Toolbar toolbar = findViewById(R.id.toolbar);

        DrawerHolder() {

            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }

    }

    @Override
    public void onCikisClicked() {
        View view =getWindow().getDecorView();
        if (isLoggedIn()){
            cikis(view);
        }else{
            requestLogin();
        }
    }

    /**
     * Acts only when googleApiClient has been set; otherwise the start is a plain super call.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (googleApiClient != null) {
            googleApiClient.d();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the listeners these managers registered with this activity as owner. The local
        // profileManager shadows the field, which onCreate built with the constructor rather than
        // getInstance.
        FollowManager followManager = FollowManager.getInstance(this);
        followManager.closeListeners(this);
        ProfileManager profileManager = ProfileManager.getInstance(this);
        profileManager.closeListeners(this);
        if (googleApiClient != null && googleApiClient.k()) {
            googleApiClient.p(this);
            googleApiClient.e();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtil.logDebug(currentTitle, "onConnectionFailed:" + connectionResult);
    }

    /**
     * Builds a new popup on each call and stores it in logoutPopup so both button handlers can
     * dismiss that same instance.
     */
    public PopupWindow createLogoutPopup() {
        logoutPopup = new PopupWindow(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.cikis, null);

        final RelativeLayout cikisLayout = v.findViewById(R.id.cikis_rl);

        TextView cikisText = v.findViewById(R.id.tv);
        cikisText.setText(getString(R.string.logout_onay));

        // Starts the content 1000 pixels to the right of its place and slides it in horizontally
        // over 200 ms.
        TranslateAnimation anim = new TranslateAnimation(1000, 0, 0, 0);

        anim.setDuration(200);

        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation anim) {
                // Re-applies the layout's existing params once the slide ends, which requests a
                // fresh layout at its final position.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cikisLayout.getLayoutParams();
                cikisLayout.setLayoutParams(params);
            }

            public void onAnimationRepeat(Animation anim) {
            }

            public void onAnimationStart(Animation anim) {
            }
        });

        cikisLayout.startAnimation(anim);

        RelativeLayout yes = v.findViewById(R.id.yes);
        RelativeLayout no = v.findViewById(R.id.no);

        logoutPopup.setFocusable(true);
        logoutPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        logoutPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        logoutPopup.setContentView(v);

        // Yes dismisses, signs out, then reloads the profile so the header switches to the visitor
        // placeholders. No only dismisses.
        yes.setOnClickListener(v1 -> {
            logoutPopup.dismiss();
            LogoutHelper.signOut(googleApiClient,DrawerActivity.this);
            loadProfile();
        });

        no.setOnClickListener(v12 -> logoutPopup.dismiss());

        return logoutPopup;
    }

    /**
     * Opens the profile only when a logged-in state also yields a non-null user. A null user does
     * nothing and requests no login.
     */
    public void openCurrentUserProfile() {
        if (isLoggedIn()){
            FirebaseUser user = FirebaseAuth.getInstance().c();
            if (user != null) {
                openProfileActivity(user.X());
            }
        }else{
            requestLogin();
        }

    }

    /**
     * Starts the profile screen with request code 22. With a view, its authorImageView becomes a
     * shared element under the post author transition name; null starts it without a transition.
     */
    public void openProfileActivity(String userId, View v) {

        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("ProfileActivity.USER_ID_EXTRA_KEY", userId);


        if(v != null) {
            View postImage = v.findViewById(R.id.authorImageView);

            startActivityForResult(intent, 22,
                    ActivityOptions.makeSceneTransitionAnimation((BasePresenterActivity) appContext,
                            new Pair<View, String>(postImage, getString(R.string.post_author_image_transition_name))
                    ).toBundle());
        } else {
            startActivityForResult(intent, 22);
        }
    }

    public void openProfileActivity(String userId) {
        openProfileActivity(userId, null);
    }

    public void loadProfile() {
        if(isLoggedIn()) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().c();

            // Logged in but with no current user leaves the static fields and StaticConfig.UID
            // unchanged, so the header shows their earlier values.
            if (firebaseUser != null) {
                currentUserId = firebaseUser.X();
                // Copies the id into StaticConfig.UID for the chat screens.
                StaticConfig.UID = currentUserId;

                // The callback refreshes the header once the profile arrives. Only
                // non-null fields overwrite the statics, so earlier values stay when the profile
                // lacks them.
                profileManager.getProfileSingleValue(currentUserId, new ProfileSingleValueListener<Profile>() {
                    @Override
                    public void onObjectChanged(Profile obj) {
                        if (obj != null) {
                            // adminFlag is overwritten whenever a profile arrives, unlike the text
                            // fields below. A null profile changes nothing but still redraws the
                            // header. onError leaves the header as it stands.
                            adminFlag = obj.isAdmin();

                            if (obj.getUsername() != null) {
                                username = obj.getUsername();
                            }
                            if (obj.getDurum() != null) {
                                status = obj.getDurum();
                            }
                            if (obj.getEmail() != null) {
                                email = obj.getEmail();
                            }
                            if (obj.getPhotoUrl() != null) {
                                photoUrl = obj.getPhotoUrl();
                            }
                        }
                        menuView.handleHeader();
                    }

                    @Override
                    public void onError(String errorText) {
                    }
                });
            }
        } else {
            username = getString(R.string.ziyaretci);
            status = "";
            email = getString(R.string.lutfen_giris);
            photoUrl = "";
        }

        // Updating User Header
        menuView.handleHeader();
    }



}
