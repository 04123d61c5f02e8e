/*
 * Shows the contacts of the user given by userId as a list fed live by a FirebaseRecyclerAdapter
 * over the path "friend/" plus userId, each row with name, avatar and the latest message of the
 * room shared with that contact. onCreate reads userId and two flags from the launching intent,
 * may open a chat or look up a friend at once, then sohbetler builds the adapter. Tapping a row
 * opens ChatActivity, tapping its avatar opens the profile, and a long press offers removal. The
 * activity, the adapter, userId and listFriendID sit in static fields that outlive this instance,
 * and onDestroy clears the ones that still point at it.
 */
package com.bratelix.onur.Asistanim.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.bratelix.onur.Asistanim.chat.data.ChatListClassMain;
import com.bratelix.onur.Asistanim.chat.data.StaticConfig;
import com.bratelix.onur.Asistanim.chat.model.Sohbet;
import com.bratelix.onur.Asistanim.ToolbarHelper;
import com.calvivel.socialcomponents.main.profile.ProfileActivity;
import com.calvivel.socialcomponents.utils.GlideApp;
import com.calvivel.socialcomponents.utils.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class ChatMain extends AppCompatActivity {
    private DatabaseReference mUserDatabase;
    private RecyclerView mResultList;
    /**
     * Static so the click listeners in onCreateViewHolder can read rows through it; onDestroy
     * resets it only when it is still the adapter of this activity's list.
     */
    private static FirebaseRecyclerAdapter<Sohbet, UsersViewHolder> firebaseRecyclerAdapter;
    public ChatListClassMain.ChatListClass chatListClass = new ChatListClassMain.ChatListClass();
    public ActionBar actionBar;
    /**
     * Holds the activity itself, not the application; dialogs and string lookups go through it, so
     * it is null once this activity is destroyed.
     */
    private static Context contextOfApplication;
    /**
     * Set from the "userId" intent extra in onCreate and needed by openChat, sohbetler and every
     * room id computed here, so it must be set before any of them run.
     */
    public static String userId;
    /**
     * Reset to empty in each onCreate, then grows by one entry on every row bind, so an id appears
     * again each time its row is rebound.
     */
    public static ArrayList<String> listFriendID;

    public static Context getContextOfApplication() {
        return contextOfApplication;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.asistan.AsistanPro.R.layout.chat_frag_arkadaslar);
        // Must come before openChat, which reads strings through getContextOfApplication.
        contextOfApplication = this;
        mUserDatabase = FirebaseDatabase.c().f();
        mResultList = (RecyclerView) findViewById(com.asistan.AsistanPro.R.id.result_list);
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.w(true);
            ToolbarHelper.setupActionBar(this, actionBar);
        }
        // getInstance is called with the application context before openChat can touch
        // ChatListClass.dialogWait.
        ChatListClassMain.ChatListClass chatListClass = new ChatListClassMain.ChatListClass();
        chatListClass.getInstance(getApplicationContext());
        Intent intent = getIntent();
        if(intent != null) {
            userId = intent.getStringExtra("userId");
            String friendName = intent.getStringExtra("friendName");
            // getExtras is required to be non-null, so an intent with no extras throws here; a
            // missing key reads as false.
            boolean bildirimden = Objects.requireNonNull(getIntent().getExtras()).getBoolean("Bildirimden");
            boolean Profilden = Objects.requireNonNull(getIntent().getExtras()).getBoolean("profilden");
            // Runs before the list is built, so the chat can open while this screen is still
            // starting.
            if(bildirimden) {
                openChat(friendName);
            }
            if(Profilden) {
                ChatListClassMain.ChatListClass.findFrendID(friendName);
            }
        }
        mResultList.setHasFixedSize(true);
        mResultList.setLayoutManager(new LinearLayoutManager(this));
        // Cleared here, before sohbetler starts the adapter that fills it.
        listFriendID = new ArrayList<>();
        sohbetler();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the home button the back action runs, and the item is still passed to super
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's database listening so no more rows are bound after the activity is
        // gone.
        if (mResultList.getAdapter() instanceof FirebaseRecyclerAdapter) {
            ((FirebaseRecyclerAdapter<?, ?>) mResultList.getAdapter()).stopListening();
        }
        // Only cleared when it is this activity's adapter, so a newer instance keeps its own
        // reference.
        if (firebaseRecyclerAdapter == mResultList.getAdapter()) {
            firebaseRecyclerAdapter = null;
        }
        if (contextOfApplication == this) {
            contextOfApplication = null;
        }
    }
    /**
     * Shows a non-cancelable wait dialog, registers a one-shot listener with the query built from
     * "profiles", "username" and friendName, and dismisses the dialog in both the data and the
     * cancel callback.
     */
    public void openChat(String friendName){
        ChatListClassMain.ChatListClass.dialogWait.i(ChatMain.getContextOfApplication().getString(com.asistan.AsistanPro.R.string.yukleniyor3));
        ChatListClassMain.ChatListClass.dialogWait.setCancelable(false);
        ChatListClassMain.ChatListClass.dialogWait.show();
        mUserDatabase.z("profiles").o("username").j(friendName).c(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (ChatListClassMain.ChatListClass.dialogWait.isShowing()) {
                    ChatListClassMain.ChatListClass.dialogWait.dismiss();
                }
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // When the snapshot holds nothing no chat is opened and only the dialog is closed.
                if (snapshot.h() != null) {
                    HashMap mapRecord = (HashMap) snapshot.h();
                    // The result is a map keyed by friend id; only the first key is used, so with
                    // several matches which one wins depends on the map's iteration order.
                    String idFriend = mapRecord.keySet().iterator().next().toString();
                    mapRecord = (HashMap) mapRecord.get(idFriend);
                    // The smaller id in string order goes first, so both users get the same room:
                    // for userId "b" and friend "a" the key is "ab", and for userId "a" and friend
                    // "b" it is also "ab", giving String.valueOf("ab".hashCode()) = "3105".
                    String roomId = String.valueOf((idFriend.compareTo(userId) > 0)
                            ? (userId + idFriend).hashCode()
                            : (idFriend + userId).hashCode());
                    // Throws if the chosen key has no nested record.
                    String friendName = (String) Objects.requireNonNull(mapRecord).get("username");
                    String photoUrl = (String) mapRecord.get("photoUrl");
                    Intent intentss = new Intent(ChatMain.this, ChatActivity.class);
                    intentss.putExtra(StaticConfig.INTENT_KEY_CHAT_FRIEND, friendName);
                    intentss.putExtra(StaticConfig.INTENT_KEY_CHAT_ID, idFriend);
                    intentss.putExtra(StaticConfig.INTENT_KEY_CHAT_ROOM_ID, roomId);
                    intentss.putExtra(StaticConfig.INTENT_KEY_CHAT_AVATA, photoUrl);
                    startActivity(intentss);
                }
                // Checked with isShowing so a dialog already closed is not dismissed twice.
                if (ChatListClassMain.ChatListClass.dialogWait.isShowing()) {
                    ChatListClassMain.ChatListClass.dialogWait.dismiss();
                }
            }
        });
    }
    private void openProfileActivity(String ID) {
        Intent intents = new Intent(this, ProfileActivity.class);
        intents.putExtra("ProfileActivity.USER_ID_EXTRA_KEY", ID);
        // Started for a result with request code 22; this class does not override
        // onActivityResult.
        startActivityForResult(intents, 22);
    }
    /**
     * Inner so it can reach the activity's helpers; messageRef and messageListener tie each row to
     * one room listener at a time.
     */
    public class UsersViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView user_name;
        ImageView user_image;
        ProgressBar progressBar;
        // The last-message listener of the room this row shows, removed when the row is bound again.
        DatabaseReference messageRef;
        ChildEventListener messageListener;

        UsersViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            user_image = (ImageView) mView.findViewById(com.asistan.AsistanPro.R.id.profile_image);
            user_name = (TextView) mView.findViewById(com.asistan.AsistanPro.R.id.name_text);
            progressBar = (ProgressBar) mView.findViewById(com.asistan.AsistanPro.R.id.progressBar);
        }
        /**
         * Views are looked up again here though the constructor already did so, and a non-null URL
         * is loaded twice: once plain, then through ImageUtil with a listener that hides the
         * progress bar.
         */
        void setDetails(Context ctx, String userName, String userImage) {
            user_name = (TextView) mView.findViewById(com.asistan.AsistanPro.R.id.name_text);
            user_image = (ImageView) mView.findViewById(com.asistan.AsistanPro.R.id.profile_image);

            user_name.setText(userName);

            if(userImage != null){
                Glide.with(ctx)
                       .load(userImage)
                       .into(user_image);
            }
            else {
                user_image.setImageResource(com.asistan.AsistanPro.R.drawable.ic_stub);
            }

            if(userImage != null){
                ImageUtil.loadImage(GlideApp.with(ctx), userImage, user_image, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        // Returning false lets Glide still put the failure placeholder or image
                        // into the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                });

            }else {
                // Without a URL there is nothing to wait for, so the spinner is hidden and the
                // stub drawable shown.
                progressBar.setVisibility(View.GONE);
                user_image.setImageResource(com.asistan.AsistanPro.R.drawable.ic_stub);
            }
        }
        /**
         * Today's messages show the time, for example "14:05"; older ones show the abbreviated
         * month and day.
         */
        void setMesaj(long timestamp, String last_message) {
            TextView tsss = (TextView) mView.findViewById(com.asistan.AsistanPro.R.id.saat);
            TextView msg = (TextView) mView.findViewById(com.asistan.AsistanPro.R.id.son_mesaj);
            String dataString = new SimpleDateFormat("EEE, d MMM yyyy").format(new Date(timestamp));
            // Same-day is decided by comparing both dates formatted with the default locale and
            // time zone, not by a day count.
            if (new SimpleDateFormat("EEE, d MMM yyyy").format(new Date(System.currentTimeMillis())).equals(dataString)) {
                tsss.setText(new SimpleDateFormat("HH:mm").format(new Date(timestamp)));
            } else {
                tsss.setText(new SimpleDateFormat("MMM d").format(new Date(timestamp)));
            }
            msg.setText(removeNewLinesDividers(last_message));
        }
    }
    /**
     * Cuts to 300 characters before replacing newlines with spaces and trimming, so "hi\nthere "
     * becomes "hi there"; path must not be null.
     */
    private String removeNewLinesDividers(String path) {
        return path.substring(0, Math.min(path.length(), 300)).replaceAll("\n", " ").trim();
    }
    /**
     * Creates and starts the adapter with rows mapped to Sohbet and attaches it to the list; it
     * keeps listening until onDestroy stops it.
     */
    private void sohbetler() {
        DatabaseReference mRef = mUserDatabase.z("friend/" + userId);
        FirebaseRecyclerOptions.Builder<Sohbet> builder = new FirebaseRecyclerOptions.Builder<Sohbet>();
        FirebaseRecyclerOptions<Sohbet> options =
                builder.setQuery(mRef, Sohbet.class)
                        .build();

        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Sohbet, UsersViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull final UsersViewHolder viewHolder, int i, @NonNull final Sohbet model) {
                int position = i;
                // The row's id comes from the adapter item at this position rather than from
                // model.
                final String user_id = getItem(position).id;
                listFriendID.add(user_id);
                // A row whose id is null is left showing whatever it was last bound with.
                if(user_id != null){
                    String roomId = String.valueOf((user_id.compareTo(userId) > 0)
                            ? (userId + user_id).hashCode()
                            : (user_id + userId).hashCode());
                    viewHolder.setDetails(getApplicationContext(), model.username, model.photoUrl);
                    // A recycled row still carries the listener of its previous room; removing it
                    // first stops old messages from overwriting this row's text.
                    if (viewHolder.messageListener != null) {
                        viewHolder.messageRef.removeEventListener(viewHolder.messageListener);
                    }
                    viewHolder.messageRef = mUserDatabase.z("message/" + roomId);
                    // The value returned here is kept so the next bind of this holder can pass it
                    // to removeEventListener.
                    viewHolder.messageListener = viewHolder.messageRef.a(new ChildEventListener() {
                        @Override
                        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
                            // Each added child overwrites the row's time and text, so the row ends
                            // up showing the last child delivered.
                            if (dataSnapshot.h() != null) {
                                HashMap mapMessage = (HashMap) dataSnapshot.h();
                                String sonMesaj = (String) mapMessage.get("text");
                                // Needs a "timestamp" stored as a long; a missing one fails the
                                // unboxing.
                                long times = (long) mapMessage.get("timestamp");

                                viewHolder.setMesaj(times, sonMesaj);

                            }
                        }

                        @Override
                        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {
                        }

                        @Override
                        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                        }

                        @Override
                        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                        }
                    });

                }
            }
            @NonNull
            @Override
            public UsersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // Listeners are set once per holder here and read the current position on each
                // event, so a recycled holder acts on the row it now shows.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(com.asistan.AsistanPro.R.layout.chat_friend_list, viewGroup, false);
                final UsersViewHolder viewHolder = new UsersViewHolder(view);
                //Click listener for single item
                viewHolder.mView.setOnClickListener(view1 -> {
                    // NO_POSITION means the row is being removed or not yet laid out, so the click
                    // is ignored.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Sohbet clickedItem = firebaseRecyclerAdapter.getItem(position);
                        Intent intent = new Intent(ChatMain.this, ChatActivity.class);
                        intent.putExtra(StaticConfig.INTENT_KEY_CHAT_FRIEND, clickedItem.username);
                        intent.putExtra(StaticConfig.INTENT_KEY_CHAT_ID, clickedItem.id);
                        // Same ordering as in openChat, so the room matches the one both users
                        // open.
                        String roomId = String.valueOf(clickedItem.id.compareTo(userId) > 0
                                ? (userId + clickedItem.id).hashCode()
                                : (clickedItem.id + userId).hashCode());
                        intent.putExtra(StaticConfig.INTENT_KEY_CHAT_ROOM_ID, roomId);
                        intent.putExtra(StaticConfig.INTENT_KEY_CHAT_AVATA, clickedItem.photoUrl);
                        startActivity(intent);
                    }
                });

                // profil Activity
                viewHolder.user_image.setOnClickListener(view1 -> {
                    // Tapping the avatar opens the profile instead of the chat.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Sohbet clickedItem = firebaseRecyclerAdapter.getItem(position);
                        openProfileActivity(clickedItem.id);
                    }
                });

                // ArkadasSil
                viewHolder.mView.setOnLongClickListener(view2 -> {
                    // Returning false here leaves the long press unconsumed.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    // The item is captured now, so OK acts on this row even if the list changes
                    // while the dialog is open.
                    final Sohbet clickedItem = firebaseRecyclerAdapter.getItem(position);
                    final String username = clickedItem.username;
                    // Built on the activity held in contextOfApplication, so it is used while this
                    // activity is alive.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChatMain.getContextOfApplication());
                    builder.p(ChatMain.getContextOfApplication().getString(com.asistan.AsistanPro.R.string.listeden_kaldir));
                    builder.i(username + ChatMain.getContextOfApplication().getString(com.asistan.AsistanPro.R.string.kisi_kalonay));
                    // On OK the dialog closes, a non-cancelable removing dialog appears, and
                    // deleteFriend gets the row's id.
                    builder.l(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        // The friend id is the one of the row that was long pressed.
                        String user_id = clickedItem.id;
                        ChatListClassMain.ChatListClass.dialogWaitDeleting.i(ChatMain.getContextOfApplication().getString(com.asistan.AsistanPro.R.string.kaldiriliyor));
                        ChatListClassMain.ChatListClass.dialogWaitDeleting.setCancelable(false);
                        ChatListClassMain.ChatListClass.dialogWaitDeleting.show();
                        ChatListClassMain.ChatListClass.deleteFriend(user_id);
                    });
                    builder.j(android.R.string.cancel, (dialog, which) -> dialog.dismiss());

                    builder.r();

                    // Consuming the long press stops the normal click from also opening the chat.
                    return true;
                });
                return viewHolder;
            }
        };
        // Listening starts before the adapter is attached, and each snapshot under the path
        // becomes a row.
        firebaseRecyclerAdapter.startListening();
        mResultList.setAdapter(firebaseRecyclerAdapter);
    }

}
