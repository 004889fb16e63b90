/*
 * Shows wallpapers in a horizontal Gallery of thumbnails. Selecting an item decodes the matching
 * full image off the UI thread into a preview, and three buttons set it as the wallpaper, save it
 * as a JPEG under Downloads, or share it. Gallery positions index both thumbnailIds and
 * wallpaperIds, which loadResourceIds fills from two name arrays. onCreate runs
 * SettingsLoader.load first, because the resource type, JPEG quality, file name parts and the
 * strings passed to prove all come from the preferences it fills. The adapter counts thumbnail
 * binds and calls prove.showInterstitial at a threshold.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class shaun extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Supplies one ImageView per thumbnail; both the item id and the item are just the position.
     */
    private class ImageAdapter extends BaseAdapter {

        shaun owner;

        private LayoutInflater inflater;

        ImageAdapter(shaun owner) {
            this.owner = null;
            this.owner = owner;
            this.inflater = owner.getLayoutInflater();
        }

        @Override // android.widget.Adapter
        public long getItemId(int i) {
            return i;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View view, ViewGroup viewGroup) {
            ImageView imageView;
            // getView runs each time the gallery binds a thumbnail, so viewCount counts binds, not
            // distinct images.
            shaun.this.viewCount++;
            // Calls showInterstitial after enough thumbnail views; the threshold is lower once it has run
            if ((shaun.this.adShownCount == 0 && this.owner.viewCount > 32) || (shaun.this.adShownCount != 0 && this.owner.viewCount > 25)) {
                prove.showInterstitial(shaun.this.activity, shaun.this.valentine, shaun.this.affinity11, shaun.this.hectares, shaun.this.affinity12, shaun.this.hectares2, shaun.this.affinity13);
                // Example: while adShownCount is 0, the 33rd bind triggers the call. After this
                // reset and the increment, every 26th bind does, and onResume also zeroes
                // viewCount.
                this.owner.viewCount = 0;
                shaun.this.adShownCount++;
            }
            // A recycled view is reused, so the root of the layout mahavir must be an ImageView or
            // the cast fails.
            if (view == null) {
                imageView = (ImageView) this.inflater.inflate(R.layout.mahavir, viewGroup, false);
            } else {
                imageView = (ImageView) view;
            }
            // position indexes thumbnailIds, which also sizes getCount, so it stays in range.
            int intValue = ((Integer) this.owner.thumbnailIds.get(position)).intValue();
            imageView.setImageResource(intValue);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("judgments", String.format("slac", Integer.valueOf(intValue), Integer.valueOf(position)));
            }
            return imageView;
        }

        @Override // android.widget.Adapter
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return this.owner.thumbnailIds.size();
        }
    }

    /**
     * Decodes the full-size image for one gallery position on a background thread and hands it to
     * the preview. The task is kept in currentTask so that a newer selection or onDestroy can
     * cancel it.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

        shaun owner = null;
        BitmapFactory.Options mOptions;

        ImageLoadTask(shaun owner) {
            this.owner = owner;
            this.mOptions = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour at four bytes per pixel, which is why a decode may run
            // out of memory below.
            this.mOptions.inDither = false;
            this.mOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }


        /**
         * requestCancelDecode asks a decode already running inside BitmapFactory to stop, and
         * cancel(true) marks the task cancelled and interrupts its thread. Both are needed because
         * the decode call itself does not check isCancelled.
         */
        void cancelDecoding() {
            this.mOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... positions) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(this.owner.getResources(), ((Integer) this.owner.wallpaperIds.get(positions[0].intValue())).intValue(), this.mOptions);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // A bitmap that finishes after cancellation is recycled at once instead of
                // replacing the preview.
                if (isCancelled() || this.mOptions.mCancel) {
                    bitmap.recycle();
                    return;
                }
                // The old bitmap is recycled only here, right before the ImageView gets the new
                // one, so the view never draws a recycled bitmap.
                if (this.owner.currentBitmap != null) {
                    this.owner.currentBitmap.recycle();
                }
                ImageView imageView = this.owner.previewView;
                imageView.setImageBitmap(bitmap);
                this.owner.currentBitmap = bitmap;
                Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();
                // currentTask is cleared only after a bitmap is shown. A null result leaves it
                // pointing at the finished task, which the status checks treat as done.
                this.owner.currentTask = null;
            }
        }
    }


    /**
     * Thumbnail binds since the last interstitial or resume, compared against the thresholds in
     * getView.
     */
    int viewCount;
    /**
     * Number of interstitials shown; after the first one, the bind threshold drops from 32 to 25.
     */
    long adShownCount;
    String affinity11;
    String affinity12;
    String affinity13;
    AppCompatActivity activity;
    Activity activeActivity;
    String appName;


    String colon;


    SharedPreferences.Editor editor;
    String emptyDefault;

    String furry;
    private Gallery gallery;
    String hectares;
    String hectares2;


    String packagePrefix;

    String resourceType;
    /**
     * Counts onResume calls so that the first one, which follows onCreate, can be told apart.
     */
    long resumeCount;


    /**
     * JPEG quality from the "advises" preference, used by saveBitmap and shareBitmap;
     * Bitmap.compress expects a value from 0 to 100.
     */
    int quality;
    SharedPreferences prefs;
    String sungDefault;
    /**
     * When true, onItemSelected cancels a running decode without starting a new one.
     */
    boolean suppressLoad;
    String thumbnail;


    String valentine;


    /**
     * The bitmap currently shown in previewView, kept so that it can be recycled when it is
     * replaced.
     */
    private Bitmap currentBitmap = null;

    private ImageLoadTask currentTask = null;

    private ImageView previewView = null;

    private ArrayList<Integer> wallpaperIds = null;

    private ArrayList<Integer> thumbnailIds = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        this.resumeCount = 0;
        this.adShownCount = 0;
        this.viewCount = 0;
        this.prefs = getSharedPreferences("mooreemergence", 0);
        // load fills the "mooreemergence" preferences from a raw resource, so it must run before
        // any of the reads below.
        SettingsLoader.load(this);
        this.affinity11 = this.prefs.getString("affinity11", this.emptyDefault);
        this.affinity12 = this.prefs.getString("affinity12", this.emptyDefault);
        this.affinity13 = this.prefs.getString("affinity13", this.emptyDefault);
        this.valentine = this.prefs.getString("valentine", this.emptyDefault);
        this.hectares = this.prefs.getString("hectares", this.emptyDefault);
        this.hectares2 = this.prefs.getString("hectares", this.emptyDefault);
        // This runs after the six values above are read, because loadInterstitial receives them as
        // arguments.
        prove.startSession(this);
        prove.loadInterstitial(this, this.valentine, this.affinity11, this.hectares, this.affinity12, this.hectares2, this.affinity13, false);
        this.editor = this.prefs.edit();
        // Every read from here on falls back to this empty string when a key is missing.
        this.emptyDefault = "";
        this.sungDefault = this.prefs.getString("sung", "");
        this.thumbnail = this.prefs.getString("thumbnail", this.emptyDefault);
        this.colon = this.prefs.getString("colon", this.emptyDefault);
        this.furry = this.prefs.getString("furry", this.emptyDefault);
        this.appName = this.prefs.getString("mains", this.emptyDefault);
        // Spaces are removed so the app name can start a file name; for example, "My App" becomes
        // "MyApp".
        this.packagePrefix = this.appName.replace(" ", "");
        this.resourceType = this.prefs.getString("peru", this.emptyDefault);
        // Integer.parseInt throws NumberFormatException if "advises" is absent and "sung" is not a
        // number, which stops onCreate.
        this.quality = Integer.parseInt(this.prefs.getString("advises", this.sungDefault));
        this.editor = this.prefs.edit();
        // Copying thumbnail into "anita" gives onResume a value to read on later resumes.
        this.editor.putString("anita", this.thumbnail);
        // "clinical" counts activity creations, starting from 0 when the key is missing.
        this.editor.putLong("clinical", this.prefs.getLong("clinical", 0) + 1);
        this.editor.apply();
        this.prefs = getSharedPreferences("mooreemergence", 0);
        setContentView(R.layout.solved);
        this.thumbnailIds = new ArrayList<>(24);
        this.wallpaperIds = new ArrayList<>(24);
        // This call needs resourceType, read from "peru" above, as the type for getIdentifier.
        loadResourceIds(getResources(), getApplication().getPackageName(), R.array.saket, R.array.removes);
        setContentView(R.layout.solved);
        this.gallery = (Gallery) findViewById(R.id.sons);
        // The adapter reads thumbnailIds, so it is set only after loadResourceIds has filled the
        // lists.
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected fires once the gallery settles, so a
        // decode is not started for each item that flies past.
        this.gallery.setCallbackDuringFling(false);
        findViewById(R.id.massacre).setOnClickListener(this);
        findViewById(R.id.potato).setOnClickListener(this);
        findViewById(R.id.side).setOnClickListener(this);
        this.previewView = (ImageView) findViewById(R.id.buffers);
    }

    /**
     * Resolves each name to a resource id of type resourceType and drops names that resolve to 0.
     * For example, with names a, b, c and b missing, position 1 maps to c.
     */
    private void loadResourceIds(Resources resources, String packageName, int wallpaperNamesId, int thumbnailNamesId) {
        for (String name : resources.getStringArray(wallpaperNamesId)) {
            int identifier = resources.getIdentifier(name, this.resourceType, packageName);
            if (identifier != 0) {
                this.wallpaperIds.add(Integer.valueOf(identifier));
            }
        }
        for (String name : resources.getStringArray(thumbnailNamesId)) {
            int identifier2 = resources.getIdentifier(name, this.resourceType, packageName);
            if (identifier2 != 0) {
                this.thumbnailIds.add(Integer.valueOf(identifier2));
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.massacre) {
            int selectedItemPosition = this.gallery.getSelectedItemPosition();
            // try-with-resources closes the raw stream whether setWallpaper succeeds or throws.
            try (InputStream wallpaperStream = getResources().openRawResource(this.wallpaperIds.get(selectedItemPosition).intValue())) {
                setWallpaper(wallpaperStream);
                // -1 is Activity.RESULT_OK.
                setResult(-1);
            } catch (IOException e) {
                Log.e("review", e.getMessage());
            }
            // These preference updates and the start of gastric run even when setting the
            // wallpaper threw.
            this.editor = this.prefs.edit();
            this.editor.putString("newton", this.prefs.getString("shams", this.emptyDefault));
            // "partisan" and "bowman" are both incremented on each set, starting from 0 when
            // missing.
            this.editor.putLong("partisan", this.prefs.getLong("partisan", 0) + 1);
            this.editor.putLong("bowman", this.prefs.getLong("bowman", 0) + 1);
            this.editor.apply();
            this.prefs = getSharedPreferences("mooreemergence", 0);
            startActivity(new Intent(this, gastric.class));
        } else if (id == R.id.potato) {
            // stringArray is indexed by the same position as wallpaperIds, so the file name
            // matches the image only while every wallpaper name resolved.
            final String[] stringArray = getResources().getStringArray(R.array.saket);
            final int selectedItemPosition2 = this.gallery.getSelectedItemPosition();
            final int intValue = this.wallpaperIds.get(selectedItemPosition2).intValue();
            // The image is decoded here, before permissions are requested, so the listener can
            // later save it without touching resources.
            final Bitmap decodeStream = BitmapFactory.decodeStream(this.activity.getResources().openRawResource(intValue));
            String string = this.prefs.getString("bypass", this.emptyDefault);
            String string2 = this.prefs.getString("damaged", this.emptyDefault);
            // The file name is packagePrefix, then "bypass", then the wallpaper name, then
            // "damaged". With "MyApp", "_", "w1" and ".jpg" it is "MyApp_w1.jpg".
            final String identities = this.packagePrefix + string + stringArray[selectedItemPosition2] + string2;
            Dexter.withContext(this.activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        // A failed save returns early, so "newton" is not stored and gastric does
                        // not start. If permission is denied, nothing happens either.
                        if (!shaun.this.saveBitmap(decodeStream, identities, "")) {
                            return;
                        }
                        AppCompatActivity activity = shaun.this.activity;
                        // "newton" gets the "stacy" value followed by the saved file name.
                        activity.getSharedPreferences("mooreemergence", 0).edit().putString("newton", shaun.this.prefs.getString("stacy", shaun.this.emptyDefault) + identities).apply();
                        activity.startActivity(new Intent(activity, gastric.class));
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Continuing the request lets the system dialog appear instead of stopping at
                    // the rationale step.
                    permissionToken.continuePermissionRequest();
                }
            }).check();
        } else if (id == R.id.side) {
            // The bitmap is decoded before the permission check so the listener only has to share
            // it.
            final Bitmap decodeStream2 = BitmapFactory.decodeStream(this.activity.getResources().openRawResource(this.wallpaperIds.get(this.gallery.getSelectedItemPosition()).intValue()));
            Dexter.withContext(this.activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        shaun.this.shareBitmap(decodeStream2);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }
            }).check();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A finished task needs no cancel. Any other task is cancelled so it does not update the
        // preview of a destroyed activity.
        if (this.currentTask != null && this.currentTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.currentTask.cancel(true);
            this.currentTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long l) {
        // Cancelling the earlier decode first means only the newest selection's bitmap reaches the
        // preview.
        if (this.currentTask != null && this.currentTask.getStatus() != AsyncTask.Status.FINISHED) {
            this.currentTask.cancelDecoding();
        }
        if (!this.suppressLoad) {
            this.currentTask = (ImageLoadTask) new ImageLoadTask(this).execute(Integer.valueOf(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        String string;
        this.resumeCount++;
        // Resetting here restarts the interstitial bind count on every return to the activity.
        this.viewCount = 0;
        // On the first resume, onCreate has just called loadInterstitial, so it is skipped. The "" default
        // means later resumes always call it.
        if (this.resumeCount > 1) {
            string = getSharedPreferences("mooreemergence", 0).getString("anita", "");
        } else {
            string = null;
        }
        if (string != null) {
            prove.loadInterstitial(this, this.valentine, this.affinity11, this.hectares, this.affinity12, this.hectares2, this.affinity13, false);
        }
    }

    private void shareBitmap(Bitmap bitmap) {
        // "vase" is the chooser title; it is empty if the key is missing.
        String string = getSharedPreferences("mooreemergence", 0).getString("vase", "");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", "title");
        contentValues.put("mime_type", "image/jpeg");
        // The MediaStore row is created before the JPEG is written. If compress reports failure,
        // the method returns and the row stays without a share.
        Uri insert = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            // If insert returned null, this throws; the exception is printed and no share starts.
            OutputStream openOutputStream = getContentResolver().openOutputStream(insert);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, openOutputStream);
            openOutputStream.close();
            if (!written) {
                return;
            }
        } catch (Exception e) {
            System.err.println(e.toString());
            return;
        }
        // The share sends the content Uri of the new MediaStore row, not a file path.
        intent.putExtra(Intent.EXTRA_STREAM, insert);
        startActivity(Intent.createChooser(intent, string));
    }

    /**
     * Writes the bitmap as JPEG under public Downloads, plus subFolder if it is not blank. An
     * existing file with the same name is deleted first. Returns false when it was not written.
     */
    private boolean saveBitmap(Bitmap bitmap, String fileName, String subFolder) {
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // A null, empty or blank subFolder keeps the file directly in Downloads; the callers here
        // pass "".
        if (!(subFolder == null || subFolder.equals("") || subFolder.trim().equals(""))) {
            absolutePath = absolutePath + "/" + subFolder;
        }
        File file = new File(absolutePath);
        try {
            if (!file.exists()) {
                // The mkdirs result is not checked. If the folder cannot be made, the
                // FileOutputStream below throws and the method returns false.
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File file2 = new File(file, fileName);
            if (file2.exists()) {
                // Deleting first makes the save replace an older file of the same name.
                file2.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The return value is compress's own report, so true means the JPEG encoder wrote to
            // the stream.
            return written;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }
}
