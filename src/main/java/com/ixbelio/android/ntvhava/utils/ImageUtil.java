package com.ixbelio.android.ntvhava.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Bitmap download helpers built on plain stream copying.
 */
public class ImageUtil {

    private static final String TAG = "NTVHAVA";

    /*
    * Downloading image from given url
    */
    public static Bitmap getImageBitmap(URL url) {
        // Returns null when the download or the decode fails; every exception is logged and
        // swallowed.
        Bitmap bm = null;
        InputStream is = null;
        BufferedOutputStream bos = null;
        try {
            is = new BufferedInputStream(url.openStream());
            ByteArrayOutputStream bytes  = new ByteArrayOutputStream();
            bos = new BufferedOutputStream(bytes);
            // A read error in copy ends the download here, so no truncated bytes are decoded.
            copy(is, bos);
            // Flushing is required before toByteArray, or bytes still held in the buffered wrapper
            // would be missing.
            bos.flush();
            byte[] data = bytes.toByteArray();
            bm = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            Log.e(TAG, "Could not load Bitmap from: " + url, e);
        } finally {
            // Both streams are closed even on failure; closeStream accepts null for a stream that
            // was never opened.
            closeStream(is);
            closeStream(bos);
        }
        return bm;
    }

    private static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                Log.e(TAG, "Could not close stream", e);
            }
        }
    }

    /**
     * Read and write errors reach the caller.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException{
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * Same loop as copy but public; a read or write error reaches the caller, and the output
     * stream is never flushed or closed.
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException
    {
        final int buffer_size=1024;
        byte[] bytes=new byte[buffer_size];

        for(;;)
        {
            int count=is.read(bytes, 0, buffer_size);
            if(count==-1)
                break;
            os.write(bytes, 0, count);
        }
    }
}
