/*
 * Draws an icon button that opens a bottom sheet offering a camera photo or a gallery pick, and
 * reports the chosen images through two callbacks. Gallery picks go through a GET_CONTENT launcher
 * that passes each returned URI to onImagePicked. The camera path checks the CAMERA permission and
 * asks for it when missing. It then makes a temporary FileProvider URI in the given directory,
 * keeps it in saveable state and launches TakePicture. On success the photo is copied to the
 * public Pictures folder and media-scanned, the temporary URI goes to onImagePicked, the copy's
 * URI goes to onPhotoTaken, and the temporary file is deleted.
 */
package com.obtatro.ai.gemini.sample.feature.multimodal.components;

import kotlin.Unit;

import collections.CollectionsKt;
import collections.IntIterator;

import io.ByteStreamsKt;
import io.CloseableKt;

import material3.IconButtonKt;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableState;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.SnapshotStateKt;

import unit.Dp;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import compose.ActivityResultRegistryKt;
import compose.ManagedActivityResultLauncher;

import result.ActivityResult;

import contract.RequestPermission;
import contract.StartActivityForResult;
import contract.TakePicture;

import ui.Modifier;

import content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ranges.RangesKt;

public final class MyButtonKt {

    /**
     * Bit 0 of i2 marks file as omitted, bit 1 onImagePicked and bit 2 onPhotoTaken; i carries the
     * caller's change flags, three bits per parameter starting at bit 1.
     */
    public static final void MyImageArea(File file, Function1 onImagePicked, Function1 onPhotoTaken, Composer composer, final int i, final int i2) {
        int i3;
        Composer composer2;
        File file2;
        Function1 function1;
        Function1 function12;
        Composer composer3 = composer.startRestartGroup(-1137523350);
        // For each parameter, i3 records whether it changed: 6, 48 or 384 marks an omitted
        // argument, while 4/2, 32/16 or 256/128 record the composer's changed or unchanged answer
        // when the caller sent no flags.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
            file2 = file;
        } else if ((i & 6) == 0) {
            file2 = file;
            i3 = (composer3.changedInstance(file2) ? 4 : 2) | i;
        } else {
            file2 = file;
            i3 = i;
        }
        int i5 = i2 & 2;
        if (i5 != 0) {
            i3 |= 48;
            function1 = onImagePicked;
        } else if ((i & 48) == 0) {
            function1 = onImagePicked;
            i3 |= composer3.changedInstance(function1) ? 32 : 16;
        } else {
            function1 = onImagePicked;
        }
        int i6 = i2 & 4;
        if (i6 != 0) {
            i3 |= 384;
            function12 = onPhotoTaken;
        } else if ((i & 384) == 0) {
            function12 = onPhotoTaken;
            i3 |= composer3.changedInstance(function12) ? 256 : 128;
        } else {
            function12 = onPhotoTaken;
        }
        // The body is skipped only when the force bit is clear and all three parameters read as
        // unchanged. Example: all passed and each reported unchanged gives i3 = 2|16|128 = 146,
        // and 146 & 147 == 146, so a skipping composer jumps to the group end.
        if ((i3 & 147) != 146 || !composer3.getSkipping()) {
            if (i4 != 0) {
                // With no directory the camera path can never get a URI, because
                // MyImageArea$getTempUri returns null for a null file and both launch sites then
                // do nothing.
                file2 = null;
            }
            if (i5 != 0) {
                // The default callbacks are remembered once, so recompositions reuse the same
                // no-op instance rather than creating a new lambda each time.
                composer3.startReplaceableGroup(-997253334);
                Object objRememberedValue = composer3.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (objRememberedValue == companion.getEmpty()) {
                    // Default callback: ignores the URI
                    objRememberedValue = new Function1() {
                        public final void invoke(Uri it) {
                        }

                        @Override
                        public Object invoke(Object obj) {
                            invoke((Uri) obj);
                            return Unit.INSTANCE;
                        }
                    };
                    composer3.updateRememberedValue(objRememberedValue);
                }
                function1 = (Function1) objRememberedValue;
                composer3.endReplaceableGroup();
            }
            if (i6 != 0) {
                composer3.startReplaceableGroup(-997251350);
                Object objRememberedValue2 = composer3.rememberedValue();
                if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                    // Default callback: ignores the URI
                    objRememberedValue2 = new Function1() {
                        public final void invoke(Uri it) {
                        }

                        @Override
                        public Object invoke(Object obj) {
                            invoke((Uri) obj);
                            return Unit.INSTANCE;
                        }
                    };
                    composer3.updateRememberedValue(objRememberedValue2);
                }
                function12 = (Function1) objRememberedValue2;
                composer3.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1137523350, i3, -1, "com.obtatro.ai.gemini.sample.feature.multimodal.components.MyImageArea (MyButton.kt:40)");
            }
            // The Android Context read from the composition feeds permission checks, FileProvider
            // URIs, the content resolver and the media scan.
            final Context context = (Context) composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Composer.Companion companion2 = Composer.Companion;
            // Holds the temporary camera URI between launching the camera and its result
            // callback. Starts as null. It is saved with the screen's state, so it outlives a
            // rotation while the camera is open.
            final MutableState mutableState = RememberSaveableKt.<Uri>rememberSaveable(new Object[0], null, null, (Function0<MutableState<Uri>>) () -> SnapshotStateKt.mutableStateOf$default(null, null, 2, null), composer3, 0, 6);
            // getUriForFile needs a provider registered under this authority. Example: package
            // "a.b" gives authority "a.b.provider".
            final String str = context.getPackageName() + ".provider";
            StartActivityForResult startActivityForResult = new StartActivityForResult();
            composer3.startReplaceableGroup(-997229304);
            final Function1 function13 = function1;
            final Function1 function14 = function12;
            // Bits 4 to 6 of i3 equal 32 only when onImagePicked was reported changed, so the
            // gallery callback is rebuilt then and otherwise reused from the slot.
            boolean z = (i3 & 112) == 32;
            Object objRememberedValue4 = composer3.rememberedValue();
            if (z || objRememberedValue4 == companion2.getEmpty()) {
                objRememberedValue4 = new Function1() {
                    public final void invoke(ActivityResult result) {
                        ClipData clipData;
                        Uri data;
                        // -1 is Activity.RESULT_OK. A cancelled picker gives any other code and
                        // reports nothing.
                        if (result.getResultCode() == -1) {
                            Intent data2 = result.getData();
                            if (data2 != null) {
                                clipData = data2.getClipData();
                            } else {
                                clipData = null;
                            }
                            // Multiple selections arrive as ClipData, and each item's URI is
                            // passed to onImagePicked in index order; picking three images calls
                            // it three times. The single getData URI is consulted only when there
                            // is no ClipData.
                            if (clipData != null) {
                                Iterable iterableUntil = RangesKt.until(0, clipData.getItemCount());
                                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableUntil, 10));
                                Iterator it = iterableUntil.iterator();
                                while (it.hasNext()) {
                                    Uri uri = clipData.getItemAt(((IntIterator) it).nextInt()).getUri();
                                    function13.invoke(uri);
                                    arrayList.add(Unit.INSTANCE);
                                }
                            } else if (data2 != null && (data = data2.getData()) != null) {
                                function13.invoke(data);
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke((ActivityResult) obj);
                        return Unit.INSTANCE;
                    }
                };
                composer3.updateRememberedValue(objRememberedValue4);
            }
            Function1 function15 = (Function1) objRememberedValue4;
            composer3.endReplaceableGroup();
            final ManagedActivityResultLauncher managedActivityResultLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(startActivityForResult, function15, composer3, 0);
            TakePicture takePicture = new TakePicture();
            composer3.startReplaceableGroup(-997207252);
            // The camera result callback captures onPhotoTaken, onImagePicked, the context and the
            // authority, so a change to any of them rebuilds it.
            boolean z2 = ((i3 & 896) == 256) | composer3.changedInstance(context) | composer3.changed(str) | ((i3 & 112) == 32);
            Object objRememberedValue5 = composer3.rememberedValue();
            if (z2 || objRememberedValue5 == companion2.getEmpty()) {
                objRememberedValue5 = new Function1() {
                    public final void invoke(boolean z3) {
                        // Copies the captured photo into the public Pictures folder and reports both URIs
                        Uri value = (Uri) mutableState.getValue();
                        if (z3 && value != null) {
                            ContentResolver contentResolver = context.getContentResolver();
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            List<String> pathSegments = value.getPathSegments();
                            // The copy's name is the temporary URI's last path segment with ".jpg"
                            // appended, placed in the shared Pictures directory.
                            String lastSegment = (String) CollectionsKt.last(pathSegments);
                            File savedFile = new File(externalStoragePublicDirectory, lastSegment + ".jpg");
                            try {
                                InputStream inputStream = contentResolver.openInputStream(value);
                                if (inputStream != null) {
                                    Throwable inputError = null;
                                    try {
                                        FileOutputStream outputStream = new FileOutputStream(savedFile);
                                        Throwable outputError = null;
                                        try {
                                            ByteStreamsKt.copyTo$default(inputStream, outputStream, 0, 2, null);
                                            Uri savedUri = FileProvider.getUriForFile(context, str, savedFile);
                                            // Both callbacks run before the temporary entry is
                                            // deleted, so onImagePicked still gets the camera URI
                                            // while the content behind it exists, and onPhotoTaken
                                            // gets the FileProvider URI of the public copy.
                                            function13.invoke(value);
                                            function14.invoke(savedUri);
                                            contentResolver.delete(value, null, null);
                                        } catch (Throwable th) {
                                            outputError = th;
                                            throw th;
                                        } finally {
                                            // closeFinally closes the output stream on both normal
                                            // and exceptional exit, adding a close failure as
                                            // suppressed when the copy already threw.
                                            CloseableKt.closeFinally(outputStream, outputError);
                                        }
                                    } catch (Throwable th) {
                                        inputError = th;
                                        throw th;
                                    } finally {
                                        CloseableKt.closeFinally(inputStream, inputError);
                                    }
                                }
                                // The scan lets the media index see the new file. It runs after
                                // the copy block, including when openInputStream returned null and
                                // nothing was written.
                                MediaScannerConnection.scanFile(context, new String[]{savedFile.getAbsolutePath()}, null, null);
                            } catch (IOException e) {
                                Log.e("PhotoSaveError", "Failed to save photo", e);
                                // Without the public copy, the caller still gets the camera's URI.
                                function13.invoke(value);
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Boolean) obj).booleanValue());
                        return Unit.INSTANCE;
                    }
                };
                composer3.updateRememberedValue(objRememberedValue5);
            }
            composer3.endReplaceableGroup();
            final ManagedActivityResultLauncher managedActivityResultLauncherRememberLauncherForActivityResult = ActivityResultRegistryKt.rememberLauncherForActivityResult(takePicture, (Function1) objRememberedValue5, composer3, 0);
            RequestPermission requestPermission = new RequestPermission();
            composer3.startReplaceableGroup(-997151438);
            final File file3 = file2;
            // The permission callback depends on the directory, context, authority and camera
            // launcher, so it is rebuilt when any of them change.
            boolean z4 = composer3.changedInstance(file3) | composer3.changedInstance(context) | composer3.changed(str) | composer3.changedInstance(managedActivityResultLauncherRememberLauncherForActivityResult);
            Object objRememberedValue6 = composer3.rememberedValue();
            if (z4 || objRememberedValue6 == companion2.getEmpty()) {
                objRememberedValue6 = new Function1() {
                    public final void invoke(boolean z5) {
                        // A refusal does nothing. On approval a fresh URI is created and stored
                        // before launching, because the TakePicture callback reads it back from
                        // the state.
                        if (z5) {
                            MutableState<Uri> mutableState2 = mutableState;
                            File file4 = file3;
                            Context context2 = context;
                            mutableState2.setValue(MyButtonKt.MyImageArea$getTempUri(file4, context2, str));
                            Uri value = (Uri) mutableState.getValue();
                            if (value != null) {
                                managedActivityResultLauncherRememberLauncherForActivityResult.launch(value);
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Boolean) obj).booleanValue());
                        return Unit.INSTANCE;
                    }
                };
                composer3.updateRememberedValue(objRememberedValue6);
            }
            composer3.endReplaceableGroup();
            final ManagedActivityResultLauncher managedActivityResultLauncherRememberLauncherForActivityResult2 = ActivityResultRegistryKt.rememberLauncherForActivityResult(requestPermission, (Function1) objRememberedValue6, composer3, 0);
            composer3.startReplaceableGroup(-997139254);
            Object objRememberedValue7 = composer3.rememberedValue();
            if (objRememberedValue7 == companion2.getEmpty()) {
                // Sheet visibility uses plain remembered state, not saveable state, so it starts
                // hidden again after the state is recreated, unlike the camera URI.
                objRememberedValue7 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer3.updateRememberedValue(objRememberedValue7);
            }
            final MutableState mutableState2 = (MutableState) objRememberedValue7;
            composer3.endReplaceableGroup();
            composer3.startReplaceableGroup(-997136863);
            // The sheet and its three actions are composed only while it is visible; each action
            // hides the sheet before doing its work.
            if (isSheetVisible(mutableState2)) {
                composer3.startReplaceableGroup(-997135617);
                Object objRememberedValue8 = composer3.rememberedValue();
                if (objRememberedValue8 == companion2.getEmpty()) {
                    objRememberedValue8 = new Function0() {
                        @Override
                        public Object invoke() {
                            MyButtonKt.setSheetVisible(mutableState2, false);
                            return Unit.INSTANCE;
                        }
                    };
                    composer3.updateRememberedValue(objRememberedValue8);
                }
                composer3.endReplaceableGroup();
                Function0 function0 = (Function0) objRememberedValue8;
                composer3.startReplaceableGroup(-997132162);
                boolean z6 = composer3.changedInstance(context) | composer3.changedInstance(file3) | composer3.changed(str) | composer3.changedInstance(managedActivityResultLauncherRememberLauncherForActivityResult) | composer3.changedInstance(managedActivityResultLauncherRememberLauncherForActivityResult2);
                Object objRememberedValue9 = composer3.rememberedValue();
                if (z6 || objRememberedValue9 == companion2.getEmpty()) {
                    objRememberedValue9 = new Function0() {
                        @Override
                        public Object invoke() {
                            MyButtonKt.setSheetVisible(mutableState2, false);
                            // 0 is PackageManager.PERMISSION_GRANTED. With permission already
                            // held, the camera launches directly. Without it, the request launcher
                            // runs and its callback performs the same URI creation and launch.
                            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                                MutableState<Uri> mutableState3 = mutableState;
                                File file4 = file3;
                                Context context2 = context;
                                mutableState3.setValue(MyButtonKt.MyImageArea$getTempUri(file4, context2, str));
                                Uri mutableValue = (Uri) mutableState.getValue();
                                if (mutableValue != null) {
                                    managedActivityResultLauncherRememberLauncherForActivityResult.launch(mutableValue);
                                }
                            } else {
                                managedActivityResultLauncherRememberLauncherForActivityResult2.launch("android.permission.CAMERA");
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    composer3.updateRememberedValue(objRememberedValue9);
                }
                composer3.endReplaceableGroup();
                Function0 function02 = (Function0) objRememberedValue9;
                composer3.startReplaceableGroup(-997109228);
                boolean z7 = composer3.changedInstance(managedActivityResultLauncher);
                Object objRememberedValue10 = composer3.rememberedValue();
                if (z7 || objRememberedValue10 == companion2.getEmpty()) {
                    objRememberedValue10 = new Function0() {
                        @Override
                        public Object invoke() {
                            MyButtonKt.setSheetVisible(mutableState2, false);
                            // GET_CONTENT with an image MIME type and ALLOW_MULTIPLE lets the user
                            // pick one or more images. The result reaches the callback built for
                            // the StartActivityForResult launcher.
                            Intent intent = new Intent("android.intent.action.GET_CONTENT");
                            intent.setType("image/*");
                            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                            managedActivityResultLauncher.launch(intent);
                            return Unit.INSTANCE;
                        }
                    };
                    composer3.updateRememberedValue(objRememberedValue10);
                }
                composer3.endReplaceableGroup();
                // Passes the dismiss action, the camera action and the gallery action, in that
                // order.
                MyModalBottomSheetKt.MyModalBottomSheet(function0, function02, (Function0) objRememberedValue10, composer3, 6);
            }
            composer3.endReplaceableGroup();
            composer3.startReplaceableGroup(-997098618);
            Object objRememberedValue11 = composer3.rememberedValue();
            if (objRememberedValue11 == companion2.getEmpty()) {
                objRememberedValue11 = new Function0() {
                    @Override
                    public Object invoke() {
                        // This action only opens the sheet, so it captures nothing that changes
                        // and is remembered once without keys.
                        MyButtonKt.setSheetVisible(mutableState2, true);
                        return Unit.INSTANCE;
                    }
                };
                composer3.updateRememberedValue(objRememberedValue11);
            }
            composer3.endReplaceableGroup();
            // The button's content is the shared icon lambda from MyButtonSingletons, with 4 dp of
            // padding around the button.
            IconButtonKt.IconButton((Function0) objRememberedValue11, PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(4)), false, null, null, MyButtonSingletons.INSTANCE.getLambda1(), composer3, 196662, 28);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer2 = composer3;
        } else {
            composer2 = composer3;
            composer2.skipToGroupEnd();
        }
        // The restart scope re-invokes MyImageArea with the same arguments; i | 1 sets the force
        // bit so that run does not skip.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final File file5 = file2;
            final Function1 function16 = function1;
            final Function1 function17 = function12;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                public final void invoke(Composer composer4, int i7) {
                    MyButtonKt.MyImageArea(file5, function16, function17, composer4, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Returns null for a null directory. Otherwise it creates the directory if needed and returns
     * a FileProvider URI for a new name such as image_1700000000000.jpg, built from the current
     * millisecond, so two calls in the same millisecond get the same name.
     */
    private static final Uri MyImageArea$getTempUri(File file, Context context, String str) {
        if (file == null) {
            return null;
        }
        file.mkdirs();
        return FileProvider.getUriForFile(context, str, new File(file, "image_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * Reads the sheet's visibility flag; it pairs with setSheetVisible so callers never touch the
     * boxed Boolean directly.
     */
    private static final boolean isSheetVisible(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void setSheetVisible(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }
}
