/*
 * Fills the "mooreemergence" preferences from the raw resource jaguar. load reads the resource as
 * hex text. fromHexXor turns each pair of hex digits back into one character by XOR with a
 * repeating key. Each decoded line's quoted key and value then become a preference string. The key
 * is itself the hex output of toHexXor on two fixed strings, so both helpers must stay in step.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SettingsLoader {

    public static String load(AppCompatActivity activity) {
        SharedPreferences.Editor edit = activity.getSharedPreferences("mooreemergence", 0).edit();
        BufferedReader bufferedReader = null;
        try {
            InputStream inputStream = activity.getResources().openRawResource(R.raw.jaguar);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            // The buffer gets one char per byte that available() reports, and a single read fills
            // it; any chars the read leaves unfilled stay '\0'.
            char[] buffer = new char[inputStream.available()];
            bufferedReader.read(buffer);
            // Closing here and again in finally does no harm, since closing an already closed
            // BufferedReader does nothing.
            bufferedReader.close();
            // Each decoded line holds a quoted key and value: "key" ... "value"
            for (String line : fromHexXor(new String(buffer), toHexXor("com.WelbeLix.cutebabywallpaper.childrenwallpaper.backgroundgoogle", "dnuorgkcab.repapllawnerdlihc.repapllawybabetuc.repapllaWybaB.moc")).split("\n")) {
                // For a line like "k1": "v1", splitting on quotes yields ["", "k1", ": ", "v1"],
                // so index 1 is the key and index 3 the value. Lines with fewer than two quoted
                // strings are skipped, and a repeated key keeps its last value.
                String[] parts = line.split("\"");
                if (parts.length > 3) {
                    edit.putString(parts[1], parts[3]);
                }
            }
            // apply updates the in-memory preferences at once and writes to disk later, so callers
            // can read the new values as soon as load returns.
            edit.apply();
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

    // XORs the text with the (repeated) key and returns the result as two hex digits per character
    private static String toHexXor(String text, String key) {
        // Doubling the key until it is at least as long as the text means index i always finds a
        // key char.
        while (key.length() < text.length()) {
            key = key + key;
        }
        String result = "";
        for (int i = 0; i < text.length(); i++) {
            // Example: 'a' (0x61) XOR 'b' (0x62) gives 3, which prints as "3" and is padded below
            // to "03".
            String hexString = Integer.toHexString(Integer.valueOf(text.charAt(i)).intValue() ^ Integer.valueOf(key.charAt(i)).intValue());
            if (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            if (i == 0) {
                result = hexString;
            } else {
                result = result + hexString;
            }
        }
        return result;
    }

    // Reads two hex digits per character and XORs each with the (repeated) key
    private static String fromHexXor(String hex, String key) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each output char uses one hex pair, so the key needs only half the hex length.
        while (key.length() < hex.length() / 2) {
            key = key + key;
        }
        int i = 0;
        while (i < hex.length()) {
            int next = i + 2;
            // Example: the pair "03" with key char 'b' gives 0x03 ^ 0x62 = 'a', which undoes
            // toHexXor. A pair that is not hex throws NumberFormatException, which load does not
            // catch.
            stringBuilder.append(Character.toString((char) (key.charAt(i / 2) ^ Integer.parseInt(hex.substring(i, next), 16))));
            i = next;
        }
        return stringBuilder.toString();
    }

}
