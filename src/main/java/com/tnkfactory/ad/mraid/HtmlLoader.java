/*
 * Fetches an HTML page by URL, using a file cache in a "tnkad" folder under the app cache
 * directory. The cache file is named after the URL's last path segment. load derives that name and
 * resolves the cache file. readHtml then either returns the cached text or downloads the page and
 * rewrites the file. Errors are logged and yield null instead of being thrown.
 */
package com.tnkfactory.ad.mraid;

import android.content.Context;
import android.util.Log;

import com.tnkfactory.ad.FileUtils;
import com.tnkfactory.ad.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HtmlLoader {

    public static String load(Context context, String url, String charset, long cachingTime) {

        String fileName = getFileName(url);

        if (fileName == null) {
            return null;
        }

        // This returns null if building the path throws. readHtml then fails on cacheFile and
        // returns null through its catch block.
        File cacheFile = getCacheFile(context, fileName);

        return readHtml(cacheFile, url, charset, cachingTime);

    }

    private static File getCacheFile(Context context, String fileName) {

        File cacheFile = null;

        try {

            File cacheDir = context.getCacheDir();
            cacheDir = new File(cacheDir, "tnkad");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            cacheFile = new File(cacheDir, fileName);

        } catch (Exception e) {
            Log.e("tnkad", "loadHtml GICF " + e.toString());
        }

        return cacheFile;
    }

    private static String readHtml(File cacheFile, String url, String charset, long cachingTime) {

        long cacheTime = 0;
        StringBuilder sb = new StringBuilder();

        try {

            // A missing or zero-length file counts as no cache, because it leaves cacheTime at 0.
            if (cacheFile.exists() && cacheFile.length() > 0) {
                cacheTime = cacheFile.lastModified();
            } else {
                cacheTime = 0;
            }

            // 캐시가 있으면 그걸 읽는다
            if (cacheTime != 0 && cacheTime >= cachingTime) {

                // The cache is used only when the file's lastModified, in epoch milliseconds, is
                // at or after cachingTime. With cachingTime 0, any non-empty cached file is read.
                // A future timestamp forces a download every time.
                BufferedReader br = new BufferedReader(new FileReader(cacheFile));
                String strline = null;
                while ((strline = br.readLine()) != null) {
                    sb.append(strline).append("\n");
                }
                br.close();

                return sb.toString();

            } else {

                URL u = new URL(url);
                URLConnection con = u.openConnection();
                // Timeouts are in milliseconds: 7 seconds to connect and 10 seconds for each read.
                con.setConnectTimeout(7000);
                con.setReadTimeout(10000);
                // The download is decoded with the charset that load() was given.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), charset))) {
                    String inputLine;
                    while ((inputLine = br.readLine()) != null) {
                        sb.append(inputLine).append("\n");
                    }
                }
                String html = sb.toString();

                // Written with the platform default encoding, which the cache read above uses too.
                // Lines are rejoined with "\n", so original line endings are lost.
                FileUtils.writeBytes(html.getBytes(), cacheFile);

                return html;

            }

        } catch (Exception e) {
            Logger.e("readHtml : " + e.toString());
        } catch (AssertionError e) {
            // AssertionError is not an Exception, so it needs its own catch. Both paths log the
            // error and fall through to return null.
            Logger.e("readHtml : " + e.toString());
        }

        return null;
    }

    private static String getFileName(String url) {

        try {

            if (url != null && url.length() > 0) {
                return url.substring(url.lastIndexOf("/") + 1);
            }

        } catch (Exception e) {
            Logger.e("loadHtml GFFU " + url + " : " + e.toString());
        }

        return null;
    }
}
