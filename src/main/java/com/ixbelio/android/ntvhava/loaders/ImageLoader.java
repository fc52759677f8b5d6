package com.ixbelio.android.ntvhava.loaders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixbelio.android.ntvhava.utils.ImageUtil;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images off the main thread and keeps them in memory. The stub image shows until the
 * download ends; the bitmap is bound only if the view's tag still holds its URL, since list rows are
 * reused for other URLs meanwhile.
 */
public class ImageLoader {

	private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final Activity activity, final ImageView imageView, int stubResId) {
		Bitmap cached = cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(stubResId);
		executor.submit(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap;
				try {
					bitmap = ImageUtil.getImageBitmap(new URL(url));
				} catch (Exception e) {
					return;
				}
				if (bitmap == null) return;
				cache.put(url, bitmap);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
