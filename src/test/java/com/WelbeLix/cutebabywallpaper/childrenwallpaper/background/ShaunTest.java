/*
 * Tests the launcher activity shaun end to end under Robolectric: settings loading, the gallery
 * and preview, Set, Save, Share and the gallery ad. Each test starts the app anew. Tests that
 * write files grant storage first; the denied case answers the Dexter permission screen instead.
 * Expected names and texts come from the loaded preferences. Images are compared to the drawable
 * named in R.array.saket at the same position, by top-left pixel or by height or width.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShaunTest {

    /**
     * Both storage permissions, granted to the application before start in the save and share
     * tests.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The wallpaper named at this position of R.array.saket. */
    private static Bitmap wallpaper(shaun activity, int position) {
        // Maps a position to its name in R.array.saket, then to the drawable of that name, and
        // decodes that drawable as the expected image.
        String name = activity.getResources().getStringArray(R.array.saket)[position];
        int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    private static File savedFile(shaun activity, int position) {
        // The expected file name joins "mains" with spaces removed, "bypass", the wallpaper name
        // and "damaged", under the public Downloads folder.
        String name = App.setting("mains").replace(" ", "") + App.setting("bypass")
                + activity.getResources().getStringArray(R.array.saket)[position] + App.setting("damaged");
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void startLoadsSettingsShowsTheGalleryAndPreviewsTheSelectedWallpaper() {
        shaun activity = App.start().get();
        // A non-empty "marble" shows the settings resource was stored in preferences during start;
        // "affinity21" must parse as a full slot config with a unit id.
        assertFalse(App.setting("marble").isEmpty());
        assertFalse(new SlotConfig(App.setting("affinity21")).adUnitId.isEmpty());

        SpinnerAdapter adapter = ((Gallery) activity.findViewById(R.id.sons)).getAdapter();
        // The gallery has one view per entry of R.array.removes, and each view has a drawable.
        assertEquals(activity.getResources().getStringArray(R.array.removes).length, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertNotNull(((ImageView) adapter.getView(i, null, null)).getDrawable());
        }
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.buffers)).getDrawable()).getBitmap();
        // The preview shows wallpaper 0, compared by its top-left pixel.
        assertEquals(wallpaper(activity, 0).getPixel(0, 0), preview.getPixel(0, 0));
    }

    @Test
    public void setMakesTheSelectedWallpaperTheSystemWallpaper() {
        shaun activity = App.start().get();
        ((Gallery) activity.findViewById(R.id.sons)).setSelection(1);
        // Set is clicked after selecting position 1, so the system wallpaper must match wallpaper
        // 1.
        activity.findViewById(R.id.massacre).performClick();

        Bitmap system = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(wallpaper(activity, 1).getPixel(0, 0), system.getPixel(0, 0));
        // After Set, "newton" holds the same text as "shams", and the after-action screen gastric
        // is started.
        assertEquals(App.setting("shams"), App.setting("newton"));
        assertEquals(gastric.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesTheJpegUnderDownloadsOnceStorageIsGranted() {
        // Storage is granted before start, so Save needs no permission screen and writes the file
        // straight away.
        shadowOf(App.app()).grantPermissions(STORAGE);
        shaun activity = App.start().get();
        ((Gallery) activity.findViewById(R.id.sons)).setSelection(2);
        activity.findViewById(R.id.potato).performClick();
        App.idle();

        File file = savedFile(activity, 2);
        // Heights are compared rather than pixels, since JPEG encoding can change pixel values.
        assertEquals(wallpaper(activity, 2).getHeight(), BitmapFactory.decodeFile(file.getPath()).getHeight());
        // After Save, "newton" holds "stacy" followed by the saved file name.
        assertEquals(App.setting("stacy") + file.getName(), App.setting("newton"));
        assertEquals(gastric.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWritesNothingWhenStorageIsDenied() {
        // Storage is not granted here, so Save starts Dexter's permission activity.
        shaun activity = App.start().get();
        activity.findViewById(R.id.potato).performClick();
        App.idle();

        // The Dexter activity is built and every permission it asked for is answered as denied.
        DexterActivity dexter = App.<DexterActivity>next(activity).get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        App.idle();

        // After the denial no file exists for position 0 and "newton" stays empty.
        assertFalse(savedFile(activity, 0).exists());
        assertEquals("", App.setting("newton"));
    }

    @Test
    public void shareOffersTheInsertedJpegToAChooser() throws Exception {
        shadowOf(App.app()).grantPermissions(STORAGE);
        shaun activity = App.start().get();
        // Share uses the default selection, position 0.
        activity.findViewById(R.id.side).performClick();
        App.idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(App.setting("vase"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a MediaStore images URI, and reading it back decodes to an image as
        // wide as wallpaper 0.
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        try (InputStream jpeg = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(wallpaper(activity, 0).getWidth(), BitmapFactory.decodeStream(jpeg).getWidth());
        }
        // The first insert through the content resolver records mime type image/jpeg.
        assertEquals("image/jpeg", shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
    }

    @Test
    public void theThirtyThirdThumbnailViewAsksForTheGalleryAd() {
        ActivityController<shaun> controller = App.start();
        shaun activity = controller.get();
        controller.pause().resume();
        prove.adsEnabled = true;
        App.idle();
        SpinnerAdapter adapter = ((Gallery) activity.findViewById(R.id.sons)).getAdapter();
        String slot = App.setting("valentine");
        // Thirty-two getView calls leave the "valentine" slot at zero shows; the thirty-third
        // makes it show once and become the last shown slot.
        for (int view = 1; view <= 32; view++) {
            // Position 0 is used every time, so the calls are what count, not which thumbnails are
            // viewed.
            adapter.getView(0, null, null);
        }
        App.idle();
        assertEquals(0, prove.dailyShows(activity, slot));
        adapter.getView(0, null, null);
        App.idle();
        assertEquals(1, prove.dailyShows(activity, slot));
        assertEquals(slot, prove.lastShownSlot());
    }
}
