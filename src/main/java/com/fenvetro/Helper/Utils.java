package com.fenvetro.Helper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;

public class Utils {

    /**
     * Reads assets/<folder><name>, for example "Tv/" + "Airtel", as a JSON array. A missing or
     * broken file is printed and gives an empty array, so callers see length() 0 and get(0)
     * throws JSONException, which they already catch.
     */
    public static JSONArray getJSONArrayFromFile(Context context, String name, String folder) {
        try {
            InputStream in = context.getAssets().open(folder + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }

    /**
     * Turns a Pronto hex code into "frequency,d1,d2,...". The words are "0000", the carrier word,
     * the once-sequence and repeat-sequence burst-pair counts, then the durations in carrier
     * cycles. For example "0000 006D 0001 0000 0155 00AA" gives "38028,341,170": the carrier is
     * 1000000 / (0x6D * 0.241246) Hz and each duration stays a count of carrier cycles.
     */
    public static String convertProntoHexStringToIntString(String code) {
        String[] words = code.trim().split("\\s+");
        int frequency = (int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246));
        int pairs = Integer.parseInt(words[2], 16) + Integer.parseInt(words[3], 16);
        // Once-sequence then repeat-sequence, two words per burst pair.
        int end = Math.min(words.length, 4 + 2 * pairs);
        StringBuilder result = new StringBuilder(String.valueOf(frequency));
        for (int i = 4; i < end; i++) {
            result.append(',').append(Integer.parseInt(words[i], 16));
        }
        return result.toString();
    }
}
