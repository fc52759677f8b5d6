/*
 * Asks a remote update service whether a newer build of the running app exists and, if one is
 * offered, downloads the package and opens the system installer. doInBackground gathers package
 * version, screen size, density, orientation and language, then calls the web service helper,
 * which yields an UpdateInfo. onPostExecute reads the isUpdate flag that doInBackground set and
 * shows an update dialog. Confirming the dialog starts an inner task that downloads the package
 * into app file storage and reports percent progress through the notification built by
 * downloadNotification. The outer and inner tasks share state through instance fields such as
 * locale, upInfo, resultText and the notification fields. When no update is found, nextIntent is
 * started if it is set.
 */
package com.ixbelio.android.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.ixbelio.android.library.tools.UpdateInfo;
import com.ixbelio.android.library.ws.AndroidUpdateWebServiceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.apache.http.params.BasicHttpParams;

/**
 * Without this, the deprecated platform calls used below would raise warnings; these include the
 * Notification constructor, setLatestEventInfo, Build.VERSION.SDK and the Display width and height
 * getters.
 */
@SuppressWarnings("deprecation")
public class Updater extends
		AsyncTask<String, String, String> {
	/**
	 * These are filled from the package manager in doInBackground and sent to the update service.
	 * Being static, they are shared by every Updater instance.
	 */
	private static String packageName;
	private static int versionCode;
	private static String versionName;

	/**
	 * doInBackground sets this flag and onPostExecute reads it; AsyncTask runs onPostExecute only
	 * after doInBackground returns.
	 */
	boolean isUpdate = false;
	UpdateInfo upInfo = null;
	/**
	 * A value of 0 selects the Turkish texts and the "tr" code, and 1 selects English and "en".
	 * Each step sets it to 1 only when the default language is "en" and never sets it back to 0.
	 */
	int locale = 0;

	Context context = null;
	Activity activity = null;
	boolean isProd;
	/**
	 * This field is static and every constructor assigns it, so the most recently constructed
	 * Updater decides the name used for the file path and the texts of all instances.
	 */
	private static String appName;
	/**
	 * This intent is started, and the activity finished, only when no update is offered.
	 */
	Intent nextIntent = null;

	String userAgent;
	/**
	 * An empty value after the download means success and leads to the install. Any other value is
	 * the message shown in the error dialog.
	 */
	String resultText = "";

	/* Notification */
	NotificationManager notificationManager;
	Notification notification;
	CharSequence contentTitle, contentText, tickerText;
	PendingIntent contentIntent;
	/**
	 * notify and cancel use the same id, so each progress update replaces the same notification
	 * and the install step removes it.
	 */
	int HELLO_ID = 1;
	int icon;
	long time;

	/**
	 * With this constructor userAgent stays null and is passed to the service as null.
	 */
	public Updater(Context _context, Activity _activity, boolean _isProd, String _appName) {
		context = _context;
		activity = _activity;
		isProd = _isProd;
		this.appName = _appName;
		Log.e("Updater", "Context context, Activity activity, boolean isProd,String appName");
	}

	public Updater(Context _context, Activity _activity, boolean _isProd, String _appName, String _userAgent) {
		context = _context;
		activity = _activity;
		isProd = _isProd;
		this.appName = _appName;
		this.userAgent = _userAgent;
		Log.e("Updater", "Context context, Activity activity, boolean isProd,String appName,String userAgent");
	}

	public Updater(Context _context, Activity _activity, boolean _isProd, String _appName, String _userAgent,
			Intent _nextIntent) {
		context = _context;
		activity = _activity;
		isProd = _isProd;
		this.appName = _appName;
		this.userAgent = _userAgent;
		this.nextIntent = _nextIntent;
		Log.e("Updater", "Context context, Activity activity, boolean isProd,String appName,String userAgent,Intent nextIntent");
	}

	/**
	 * This must run before the inner task's progress updates, because they reuse notification,
	 * contentTitle and contentIntent from here. Tapping the notification opens the package file
	 * with the installer MIME type.
	 */
	public void downloadNotification() {
		if (Locale.getDefault().getLanguage().equals("en"))
			locale = 1;
		
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		icon = 0;
		tickerText = (locale == 0 ? "Yükleniyor..." : "Downloading...");
		time = System.currentTimeMillis();
		notification = new Notification(icon, tickerText, time);
		contentTitle = (locale == 0 ? appName + " güncelleme bulundu" : appName + "  has new updates");
		contentText = (locale == 0 ? "0% tamamlandı" : "0% completed");
		Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
		// The download, this intent and the install intent all use the path appName.trim() +
		// ".apk", so all three must stay in step.
		Uri uri = Uri.fromFile(context.getFileStreamPath(appName.trim() + ".apk"));
		notificationIntent.setDataAndType(uri, "application/vnd.android.package-archive");
		contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		notificationManager.notify(HELLO_ID, notification);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(String s) {
		Log.e("Updater", "onPostExecute START");
		super.onPostExecute(s);
		Log.e("gecti", "1");
		if (Locale.getDefault().getLanguage().equals("en"))
			locale = 1;
		Log.e("gecti", "2");
		// isUpdate is also false when the service returned null, so that case takes the nextIntent
		// branch.
		if (isUpdate) {
			Log.e("Updater", "onPostExecute ISUPDATE");
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// The dialog cannot be cancelled, so Ok is the only way out. The message and title
			// come from upInfo in the language chosen by locale.
			builder.setMessage(locale == 0 ? upInfo.getInfoMessage() : upInfo.getInfoMessageEn()).setTitle(locale == 0 ? upInfo.getInfoMessageTitle() : upInfo.getInfoMessageTitleEn()).setCancelable(false).setPositiveButton(locale == 0 ? "Tamam" : "Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					Log.e("Updater", "onPostExecute ONCLICK ISLEMI");
					// This inner task performs the download. Its callbacks run on the outer
					// instance's fields, so locale, upInfo and resultText are shared.
					new AsyncTask<Void, String, Void>() {
						ProgressDialog dialog;
						boolean getContentUrlStatus = false;

						@Override
						protected void onPreExecute() {
							Log.e("Updater", "onPostExecute downloadNotification");
							downloadNotification();
						}

						@Override
						protected void onPostExecute(Void result) {
							Log.e("Updater", "onPostExecute onPostExecute::appName+" + appName.trim());
							// resultText is still empty only if no error path set it, so the
							// downloaded file is handed to the installer.
							if (resultText.equals("")) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								Uri uri = Uri.fromFile(context.getFileStreamPath(appName.trim() + ".apk"));
								intent.setDataAndType(uri, "application/vnd.android.package-archive");
								notificationManager.cancel(HELLO_ID);
								activity.startActivity(intent);
							} else {
								// On error the message is shown and the activity is finished after
								// Ok.
								AlertDialog.Builder builder = new AlertDialog.Builder(context);
								builder.setMessage(resultText).setCancelable(true).setPositiveButton(locale == 0 ? "Tamam" : "Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										activity.finish();
									}
								});
								AlertDialog alert = builder.create();
								alert.show();
							}
						}

						@Override
						protected void onProgressUpdate(String... progress) {
							Log.e("Updater", "onPostExecute onProgressUpdate");
							super.onProgressUpdate(progress);
							String compText;
							if (locale == 0)
								compText = "% tamamlandı";
							else
								compText = "% completed";

							// For example, the string "42" gives "42% completed" in English.
							contentText = String.valueOf(Integer.parseInt(progress[0])) + compText;
							
							// The completion text replaces the percent once "100" arrives. That
							// value is always published after the read loop.
							if(progress[0].equals("100")){
								contentText = (locale == 0) ? "İndirme işlemi başarılı." : "Download process successful"; 
							}
							
							notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
							notificationManager.notify(HELLO_ID, notification);
						}

						@Override
						protected Void doInBackground(Void... params) {
							Log.e("doInBackground", "doInBackgrounddoInBackground::upInfo.getPackageUrl()::" + upInfo.getPackageUrl());
							try {
								// The download runs only while external storage is mounted;
								// otherwise resultText gets the storage message for the post step.
								String state = Environment.getExternalStorageState();
								if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
									URL url = new URL(upInfo.getPackageUrl());
									HttpURLConnection c = (HttpURLConnection) url.openConnection();
									c.setRequestMethod("GET");
									c.connect();
									// This is -1 when the server sends no length. In that case the
									// loop publishes nothing and only the final "100" reaches the
									// notification.
									int lengthOfFile = c.getContentLength();
									File testFile;
									File outputFile;

									// The package goes to the app's own files: only the app can write it, and the
									// installer can read it.
									testFile = context.getFileStreamPath(appName.trim() + ".apk");
									// Any previous package file is removed before the new one is
									// written.
									if (testFile.exists())
										testFile.delete();
									outputFile = context.getFileStreamPath(appName.trim() + ".apk");
									FileOutputStream fos = context.openFileOutput(outputFile.getName(), Context.MODE_WORLD_READABLE);
									InputStream is = null;
									try {
										is = c.getInputStream();
										byte[] buffer = new byte[1024];
										int len1 = 0;
										long total = 0;
										while ((len1 = is.read(buffer)) != -1) {
											total += len1;
											// A value is published only when the integer percent
											// changes within this chunk. For example, with a
											// length of 10000, a total going from 2048 to 3072
											// gives 20 before and 30 after, so "30" is published.
											// total is a long, so total * 100 stays in range for
											// large files.
											if (lengthOfFile > 0 && (total * 100) / lengthOfFile != ((total - len1) * 100) / lengthOfFile)
												publishProgress("" + (int) ((total * 100) / lengthOfFile));
											fos.write(buffer, 0, len1);
										}
										publishProgress("100");
									} finally {
										fos.close();
										if (is != null)
											is.close();
										c.disconnect();
									}
								} else {
									if (locale == 0) {
										resultText = "Sd kart yok ya da sistem yazma iznine sahip değil.";
									} else {
										resultText = "No SD card or the system does not have permission to write.";
									}
								}
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								if (locale == 0) {
									resultText = "Sd kart yok ya da sistem yazma iznine sahip değil.";
								} else {
									resultText = "No SD card or the system does not have permission to write.";
								}
								e.printStackTrace();
							}
							return null;
						}
					}.execute();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			System.out.println("UPDATE YOKKKKKKKK");
			// With no update, control moves straight on to the next screen if one was given.
			if (nextIntent != null) {
				System.out.println("NEXTINTENT NOT NULLLLL");
				activity.startActivity(nextIntent);
				activity.finish();
			}
		}
	}

	@Override
	protected String doInBackground(String... url) {
		Log.e("Updater", "doInBackground");
		if (Locale.getDefault().getLanguage().equals("en"))
			locale = 1;
		PackageManager manager = context.getPackageManager();
		try {
			// If the lookup fails, the static fields keep their earlier values, which are null and
			// 0 on the first run.
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			packageName = info.packageName;
			versionCode = info.versionCode;
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		new BasicHttpParams();
		Log.e("burayada geldi", "params");

		android.view.Display getOrient = activity.getWindowManager().getDefaultDisplay();
		String screenOrientation = "";

		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Portrait and landscape map directly. Any other value leaves screenOrientation empty
		// until the checks below.
		int orientation = activity.getResources().getConfiguration().orientation;
		// Sometimes you may get undefined orientation Value is 0 
		// simple logic solves the problem compare the screen
		// X,Y Co-ordinates and determine the Orientation in such cases
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			screenOrientation = "portrait";
			Log.e("updater", "orientation::" + orientation);
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			screenOrientation = "landscape";
			Log.e("updater", "orientation::" + orientation);
		}

		// if the orientation returned by getOrient is undefined then compare
		// Width and height of screen to determine the orientation
		if (orientation == Configuration.ORIENTATION_UNDEFINED) {
			Configuration config = activity.getResources().getConfiguration();
			orientation = config.orientation;
			Log.e("updater", "orientation:: ORIENTATION_UNDEFINED" + orientation);
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				screenOrientation = "portrait";
				Log.e("updater", "orientation::" + orientation);
			} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				screenOrientation = "landscape";
				Log.e("updater", "orientation::" + orientation);
			}
			if (orientation == Configuration.ORIENTATION_UNDEFINED) {
				if (getOrient.getWidth() == getOrient.getHeight()) {

				} else {
					if (getOrient.getWidth() < getOrient.getHeight()) {
						screenOrientation = "portrait";
					} else {
						screenOrientation = "landscape";
					}
				}
			}
		}
		// Portrait is the fallback whenever none of the checks above could decide.
		if (screenOrientation.equals("")) {
			screenOrientation = "portrait";
		}
		Log.e("Updater", "doInBackground :: packageName::" + packageName + "::versionCode::" + versionCode + "::userAgent::" + userAgent + "::getOrient.getHeight()::" + getOrient.getHeight() + "::getOrient.getWidth()::" + getOrient.getWidth() + "::screenOrientation::" + screenOrientation + "::locale::" + locale + "Build.VERSION.SDK::" + Build.VERSION.SDK);
		// This blocking network call sends the device height, width, density, orientation,
		// language code, SDK level, model and brand, and returns an UpdateInfo or null.
		upInfo = AndroidUpdateWebServiceHelper.getContentUpdateInfo(appName, packageName, versionCode, isProd, userAgent, getOrient.getHeight(), getOrient.getWidth(), metrics.densityDpi, screenOrientation, locale == 0 ? "tr" : "en", Integer.parseInt(Build.VERSION.SDK), Build.MODEL, Build.BRAND);
		if (upInfo != null) {
			Log.e("upInfo", "upInfo::" + upInfo.isHaveUpdate());
			Log.e("sunucuversion:", upInfo.getVersionCode() + "");
			if (upInfo.isHaveUpdate())
				isUpdate = true;
			else
				isUpdate = false;
		} else
			isUpdate = false;

		// The return value is not used; the outcome reaches onPostExecute through isUpdate and
		// upInfo.
		return null;
	}

	@Override
	public void onProgressUpdate(String... progress) {
		super.onProgressUpdate(progress);
	}
}
