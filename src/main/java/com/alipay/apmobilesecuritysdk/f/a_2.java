/*
 * Stores string values under a key, either through e_2 with an Android Context or, keyed by
 * fileName, as entries of a JSON object. Each value goes through c_2.b on the way in and c_2.e on
 * the way out, both with c_2.a() as the first argument. Every method first checks fileName and key
 * with b.d and does nothing, or returns null, when either check returns true. Any Throwable is
 * caught, so reads give null and writes report nothing. The two fileName-only methods lock on
 * a_2.class so they don't interleave, while the two Context methods take no lock.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import d.b.c.a.a.c.e_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2
{
    public static String a(Context context, String fileName, String key)
    {
        String result = null;
        if ((context != null) && (!d.b.c.a.a.a.b.d(fileName)) && (!d.b.c.a.a.a.b.d(key))) {
            try
            {
                String encrypted = e_2.a(context, fileName, key, "");
                if (d.b.c.a.a.a.b.d(encrypted)) {
                    return null;
                }
                result = d.b.c.a.a.a.a.c_2.e(d.b.c.a.a.a.a.c_2.a(), encrypted);
            }
            catch (Throwable ignored)
            {
            }
        }
        return result;
    }

    public static String a(String fileName, String key)
    {
        synchronized (a_2.class) {
            if ((!d.b.c.a.a.a.b.d(fileName)) && (!d.b.c.a.a.a.b.d(key))) {
                try
                {
                    // Parses the text from b.a(fileName) as a JSON object. A missing key makes
                    // getString throw JSONException, which the catch below turns into null.
                    String content = d.b.c.a.a.c.b.a(fileName);
                    if (d.b.c.a.a.a.b.d(content)) {
                        return null;
                    }
                    String encrypted = new JSONObject(content).getString(key);
                    if (d.b.c.a.a.a.b.d(encrypted)) {
                        return null;
                    }
                    return d.b.c.a.a.a.a.c_2.e(d.b.c.a.a.a.a.c_2.a(), encrypted);
                }
                catch (Throwable ignored)
                {
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * Wraps the single key in a one-entry map for e_2.b. A null context or a failed guard makes
     * this a no-op.
     */
    public static void a(Context context, String fileName, String key, String value)
    {
        if ((!d.b.c.a.a.a.b.d(fileName)) && (!d.b.c.a.a.a.b.d(key)) && (context != null)) {
            try
            {
                String encrypted = d.b.c.a.a.a.a.c_2.b(d.b.c.a.a.a.a.c_2.a(), value);
                Map<String, String> localHashMap = new HashMap<>();
                localHashMap.put(key, encrypted);
                e_2.b(context, fileName, localHashMap);
            }
            catch (Throwable ignored)
            {
            }
        }
    }

    public static void a(String fileName, String key, String value)
    {
        synchronized (a_2.class) {
            if ((!d.b.c.a.a.a.b.d(fileName)) && (!d.b.c.a.a.a.b.d(key))) {
                Throwable error;
                try
                {
                    String content = d.b.c.a.a.c.b.a(fileName);
                    JSONObject localJSONObject = new JSONObject();
                    // Earlier content is kept only when b.g accepts it and it parses. Text that is
                    // not a JSON object falls back to an empty object, so the new key then stands
                    // alone.
                    if (d.b.c.a.a.a.b.g(content)) {
                        try
                        {
                            localJSONObject = new JSONObject(content);
                        }
                        catch (Exception parseError)
                        {
                            localJSONObject = new JSONObject();
                        }
                    }
                    localJSONObject.put(key, d.b.c.a.a.a.a.c_2.b(d.b.c.a.a.a.a.c_2.a(), value));
                    localJSONObject.toString();
                    try
                    {
                        // System.clearProperty throws on an empty name and may throw
                        // SecurityException, so its failure is swallowed here to let the file step
                        // still run.
                        System.clearProperty(fileName);
                    }
                    catch (Throwable ignored)
                    {
                    }
                    if (d.b.c.a.a.c.c_2.b()) {
                        String path = ".SystemConfig" + File.separator + fileName;
                        try
                        {
                            if (d.b.c.a.a.c.c_2.b()) {
                                // The target is <external storage>/.SystemConfig/<fileName>, and
                                // only an existing regular file is deleted, never a directory.
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                if ((file.exists()) && (file.isFile())) {
                                    file.delete();
                                }
                            }
                        }
                        catch (Exception deleteError)
                        {
                            error = deleteError;
                        }
                    }
                }
                catch (Throwable writeError)
                {
                    error = writeError;
                }
                return;
            }
            return;
        }
    }
}
