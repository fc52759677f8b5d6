/*
 * Drives a home-screen weather widget. The provider starts UpdateService on every broadcast. The
 * service builds RemoteViews with the date, city, temperature, description and an icon, then
 * pushes them to all instances of the widget. With a connection, buildUpdate asks the NTVHava
 * application for the current condition, saves it through Utils and downloads the icon over HTTP;
 * without one, it fills the views from stored widget preferences. Static fields carry state
 * between the provider, the service and the timer threads: time holds the refresh interval,
 * lastStartId the latest start, and hatavarmi whether the last online build failed.
 */
package com.ixbelio.android.ntvhava;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RemoteViews;

import com.ixbelio.android.ntvhava.models.CurrentCondition;
import com.ixbelio.android.ntvhava.utils.InternetConnectionController;
import com.ixbelio.android.ntvhava.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class Widget extends AppWidgetProvider
{

	RemoteViews remoteViews;

	ComponentName kWidget;

	public static ImageButton refresh;
	public WebView webview;
	/**
	 * Set by buildUpdate: false when an online build starts and true when it throws. Every push
	 * path skips the views while it is true, and the offline branch leaves it as it was.
	 */
	static boolean hatavarmi = false;
	public static String HAVADURUMU = "HavaDurumu";
	public static String REFRESH = "Refresh";
	/**
	 * Refresh interval in milliseconds, shared by the provider and the service's hourly timer. It
	 * starts at one hour (3,600,000) and is replaced by loadRefreshTime.
	 */
	public static Integer time = 3600000;
	/**
	 * Latest start id from onStart. The hourly and retry timers build nothing while it is still 0.
	 */
	static int lastStartId = 0;
	public static String baslik = "";
	public static String aciklama = "";
	public static String foto_uri = "";
	static Context con;
	static Resources r;
	static CurrentCondition curWeather;
	private static NTVHava application;
	
	@Override
	public void onUpdate( Context context, AppWidgetManager app, int[] widgets )
	{
		// Runs on every broadcast, because onReceive calls this method first, so each broadcast
		// re-reads the interval and starts the service again.
		loadRefreshTime( context );
		r = context.getResources( );
		context.startService( new Intent( context, UpdateService.class ) );
		super.onUpdate( context, app, widgets );
	}

	/**
	 * Maps the stored setting to milliseconds, e.g. "3 saat" gives 3 * 60 * 60 * 1000 =
	 * 10,800,000. Any other value leaves time at its previous value, which at first is one hour.
	 */
	public static void loadRefreshTime( Context context )
	{
		String timeref = Utils.getWidgetPrefTime( context );
		System.out.println( "timeref == " + timeref );
		if ( timeref.equalsIgnoreCase( "12 saat" ) )
		{
			time = 12 * 60 * 60 * 1000;
		}
		else if ( timeref.equalsIgnoreCase( "6 saat" ) )
		{
			time = 6 * 60 * 60 * 1000;
		}
		else if ( timeref.equalsIgnoreCase( "3 saat" ) )
		{
			time = 3 * 60 * 60 * 1000;
		}
		else if ( timeref.equalsIgnoreCase( "1 saat" ) )
		{
			time = 1 * 60 * 60 * 1000;
		}
	}

	@Override
	public void onReceive( Context context, Intent intent )
	{
		// Every broadcast, whatever its action, first runs onUpdate for all widget ids, which
		// starts UpdateService. The action checks below then add deletion or an immediate refresh.
		// super.onReceive also dispatches the standard widget actions to the callbacks, so an
		// update broadcast reaches onUpdate twice.
		ComponentName thisAppWidget;
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( context );

		thisAppWidget = new ComponentName( context.getPackageName( ), Widget.class.getName( ) );
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds( thisAppWidget );
		onUpdate( context, appWidgetManager, appWidgetIds );
		final String action = intent.getAction( );

		if ( AppWidgetManager.ACTION_APPWIDGET_DELETED.equals( action ) )
		{
			// Falls back to INVALID_APPWIDGET_ID when the extra is absent, and the check below
			// then skips onDeleted.
			final int appWidgetId = intent.getExtras( ).getInt( AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID );
			if ( appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID )
			{
				this.onDeleted( context, new int[ ] { appWidgetId } );
			}
		}
		else if ( action.equalsIgnoreCase( REFRESH ) && (InternetConnectionController.checkInternetConnection( context )) )
		{
			// An empty layout is pushed first, so the widget is blank until the service sends the
			// full views; its refresh button stays wired, so a failed build can be retried.
			RemoteViews views = new RemoteViews( context.getPackageName( ), R.layout.widget );
			// Same component, action and request code 0 as the refresh intent built in
			// buildUpdate, so both resolve to the same PendingIntent.
			views.setOnClickPendingIntent( R.id.btn_refresh, PendingIntent.getBroadcast( context, 0, new Intent( context, Widget.class ).setAction( REFRESH ), 0 ) );
			context.getResources( );

			ComponentName thisWidget = new ComponentName( context, Widget.class );
			// The blank layout is pushed and the service started only when a manager instance is
			// available.
			if ( AppWidgetManager.getInstance( context ) != null )
			{
				AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance( context );
				appWidgetManager2.updateAppWidget( thisWidget, views );
				context.startService( new Intent( context, UpdateService.class ) );
			}

		}
		super.onReceive( context, intent );
	}

	@Override
	public void onDeleted( Context context, int[] widgets )
	{
		super.onDeleted( context, widgets );
	}

	@Override
	public void onEnabled( Context context )
	{

	}

	@Override
	public void onDisabled( Context context )
	{
		Log.e( "deleted", "deleted" );
	}

	/**
	 * Decodes the image at URL with the given options. An IOException from opening the URL is
	 * swallowed and leaves bitmap null.
	 */
	private static Bitmap LoadImage( String URL, BitmapFactory.Options options )

	{
		Bitmap bitmap = null;
		InputStream in = null;
		try
		{

			in = OpenHttpConnection( URL );
			bitmap = BitmapFactory.decodeStream( in, null, options );
			if ( in != null )
				in.close( );
		}
		catch ( IOException e1 )
		{
			// do nothing not suprised to see a few errors here
		}
		return bitmap;
	}

	/**
	 * Returns the response body only for HTTP 200. Any other code, a non-HTTP URL (the cast fails)
	 * or an exception while connecting yields null. Only a malformed URL or a failure in
	 * openConnection is thrown to the caller.
	 */
	private static InputStream OpenHttpConnection( String strURL ) throws IOException
	{
		InputStream inputStream = null;
		URL url = new URL( strURL );
		URLConnection conn = url.openConnection( );

		try
		{
			HttpURLConnection httpConn = ( HttpURLConnection ) conn;
			httpConn.setRequestMethod( "GET" );
			httpConn.connect( );

			if ( httpConn.getResponseCode( ) == HttpURLConnection.HTTP_OK )
			{
				inputStream = httpConn.getInputStream( );
			}
		}
		catch ( Exception ex )
		{
			// do nothing not suprised to see a few errors here
		}
		return inputStream;
	}

	/**
	 * Started service that nothing binds to. onCreate sets up the hourly timer once per instance,
	 * and each onStart builds and pushes fresh views on a worker thread.
	 */
	public static class UpdateService extends Service
	{
		
		@Override
		public void onStart( Intent intent, final int startId )
		{
			System.out.println( "NtvHava :: OnStart" );
			// Stored in the static field so the hourly and retry timers can build with the latest
			// id.
			lastStartId = startId;
			final Context service = this;
			// The build reads the network, so it runs on a thread of its own, off the main thread.
			new Thread( new Runnable( )
			{
				public void run( )
				{
					RemoteViews updateViews = null;
					try
					{
						updateViews = buildUpdate( service, startId );
					}
					catch ( IOException e )
					{
						e.printStackTrace( );
					}
					// Pushes only when the build succeeded. Offline views count as success unless
					// an earlier online build left hatavarmi set.
					if ( hatavarmi != true && updateViews != null )
					{
						if ( AppWidgetManager.getInstance( service ) != null )
						{
							ComponentName thisWidget = new ComponentName( service, Widget.class );
							AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( service );
							appWidgetManager.updateAppWidget( thisWidget, updateViews );
						}

					}
					else if ( !(InternetConnectionController.checkInternetConnection( service )) )
					{
						// Reached only when the build failed or returned nothing and the device is
						// offline. A retry runs at once and then every 60,000 ms.
						Timer t = new Timer( );
						t.scheduleAtFixedRate( new TimerTask( )
						{
							@Override
							public void run( )
							{
								RemoteViews updateViews = null;
								try
								{
									// An offline build leaves hatavarmi as the failed build set
									// it. So the retry pushes only after a connection returns and
									// an online build succeeds.
									if ( lastStartId != 0 )
										updateViews = buildUpdate( service, lastStartId );
								}
								catch ( IOException e )
								{
									e.printStackTrace( );
								}

								ComponentName thisWidget = new ComponentName( service, Widget.class );

								if ( hatavarmi != true && updateViews != null )
								{

									if ( AppWidgetManager.getInstance( service ) != null )
									{
										AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( service );
										appWidgetManager.updateAppWidget( thisWidget, updateViews );
										// The retry timer stops itself after its first successful
										// push; failed attempts keep it running.
										t.cancel( );
									}
								}

							}
						}, 0, 1 * 1 * 1 * 60 * 1000 );

					}
				}
			}, "UpdateService" ).start( );
		}

		/**
		 * Milliseconds counted since the last timed build, advanced by one hour on each tick.
		 */
		int dakikaSayaci = 0;
		Timer timer;

		@Override
		public void onCreate( )
		{
			// Created once per service instance. The hourly ticks run until the service is destroyed.
			timer = new Timer( );
			final Context service = this;
			timer.scheduleAtFixedRate( new TimerTask( )
			{
				@Override
				public void run( )
				{

					loadRefreshTime( service );
					// Example: with time at 6 hours (21,600,000), the sixth tick brings the
					// counter to 21,600,000 and triggers a build. With 1 hour, the first tick at
					// delay 0 already qualifies, but if lastStartId is still 0 the counter is
					// reset without a build.
					dakikaSayaci = dakikaSayaci + (1 * 1 * 60 * 60 * 1000);
					RemoteViews updateViews = null;
					// time is re-read by loadRefreshTime on each tick, so a new setting from the
					// settings screen takes effect without restarting the service.
					if ( dakikaSayaci >= time ) // x dakikada ce guncellemeyi saglasin :)
					{
						dakikaSayaci = 0;
						try
						{
							if ( lastStartId != 0 )
								updateViews = buildUpdate( service, lastStartId );
						}
						catch ( IOException e )
						{
							e.printStackTrace( );
						}

						ComponentName thisWidget = new ComponentName( service, Widget.class );

						if ( hatavarmi != true && updateViews != null )
						{

							if ( AppWidgetManager.getInstance( service ) != null )
							{
							
								AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( service );
								appWidgetManager.updateAppWidget( thisWidget, updateViews );
							}
						}
					}

				}
			}, 0, 1 * 1 * 60 * 60 * 1000 ); // 1 saat
		}

		/**
		 * Returns views in both branches. On the online path an exception is caught, hatavarmi is
		 * set, and the partly filled views are still returned, so callers check hatavarmi before
		 * pushing.
		 */
		private RemoteViews buildUpdate( Context context, int startId ) throws IOException
		{

			// Network reads happen on the caller's thread, the start's own thread or a timer's,
			// and StrictMode is relaxed to let them through.
			if ( Build.VERSION.SDK_INT > 9 )
			{
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder( ).permitAll( ).build( );
				StrictMode.setThreadPolicy( policy );
			}

			// Chooses the data source: the live condition and a downloaded icon when connected,
			// otherwise the stored widget preferences and the logo.
			if ( InternetConnectionController.checkInternetConnection( context ) )
			{

				hatavarmi = false;
				RemoteViews views = new RemoteViews( context.getPackageName( ), R.layout.widget );

				// ====================================================================================================
				// Tarih Formatı ile alakalı işlemler aşağıda yapılır.
				// ====================================================================================================

				String date = now( );
				String delimiter = "\\.";
				// Example: now() gives "05.03.2024 14:30", which splits into "05", "03" and "2024
				// 14:30". The first four characters of the last part are the year and the rest, "
				// 14:30", is the time, so the text reads "05 <March name> 2024, 14:30".
				String[] temp = date.split( delimiter );

				String day = null, month = null, year = null, reftime = null;
				for ( int j = 0; j < temp.length; j++ )
				{
					day = temp[ 0 ];
					month = (getMonthString( context, temp[ 1 ] ));
					year = temp[ 2 ].substring( 0, 4 );
					reftime = temp[ 2 ].substring( 4 );
				}
				views.setTextViewText( R.id.txt_date_time, day + " " + month + " " + year + "," + reftime );

				// ====================================================================================================
				// Tarih formatı sonu.
				// ====================================================================================================

				// ====================================================================================================
				// Widget refresh butonuna function eklenir ve üzerinde işlem yapılır.
				// ====================================================================================================
				Intent intent_refresh = new Intent( context, Widget.class );
				intent_refresh.setAction( REFRESH );
				final PendingIntent pendingIntent_ref = PendingIntent.getBroadcast( context, 0, intent_refresh, 0 );
				views.setOnClickPendingIntent( R.id.btn_refresh, pendingIntent_ref );

				// ====================================================================================================
				// SplashActivity sayfasına yönlendirir.
				// ====================================================================================================

				Intent intent_wheather = new Intent( context, SplashActivity.class );
				final PendingIntent pendingIntent_wheather = PendingIntent.getActivity( context, 0, intent_wheather, 0 );
				// Each of these four views opens SplashActivity through the same PendingIntent.
				views.setOnClickPendingIntent( R.id.ll_settings, pendingIntent_wheather );
				views.setOnClickPendingIntent( R.id.img_logo, pendingIntent_wheather );
				views.setOnClickPendingIntent( R.id.txt_cityname, pendingIntent_wheather );
				views.setOnClickPendingIntent( R.id.img_weather, pendingIntent_wheather );

				// ====================================================================================================
				// Widget "Tarih" kısmına basıldığında WidgetSettingsActivity sayfasına yönlendirir.
				// ====================================================================================================
				Intent intent_settings = new Intent( context, WidgetSettingsActivity.class );
				final PendingIntent pending_intent_settings = PendingIntent.getActivity( context, 0, intent_settings, 0 );
				views.setOnClickPendingIntent( R.id.txt_date_time, pending_intent_settings );
				views.setOnClickPendingIntent( R.id.txt_degistir, pending_intent_settings );

				try
				{
					application = ( NTVHava ) context.getApplicationContext( );
					application.updateCurrentWeather( );
					// The condition comes from the application object, which is refreshed first
					// and then read back.
					curWeather = application.getCurrentWeather( );

					// Güncel hava alınabildiyse widget değerleri kaydedilir.
					if ( curWeather != null )
						Utils.saveWidgetState( context, String.valueOf( curWeather.getTemperature( ).intValue( ) ), curWeather.getWeatherDescription( ), curWeather.getWeatherCode( ), curWeather.isDayLight( ) );

					// The connection is checked again here. When no current condition is
					// available, reading isDayLight below throws into the catch, which sets
					// hatavarmi so the callers discard these views.
					if ( InternetConnectionController.checkInternetConnection( context ) )
					{
						Boolean isdayLightTime = curWeather.isDayLight( );
						System.out.println( "isdayLightTime == " + isdayLightTime );
						if ( isdayLightTime == false )
						{
							views.setImageViewResource( R.id.img_background, R.drawable.back_night );
						}
						else
						{
							views.setImageViewResource( R.id.img_background, R.drawable.back_day );
						}
						views.setTextViewText( R.id.txt_cityname, curWeather.getCityName( ) );
						// intValue drops the fraction, and the saved widget state uses the same
						// whole-number temperature.
						views.setTextViewText( R.id.txt_degree_min, curWeather.getTemperature( ).intValue( ) + "°C" );
						views.setTextViewText( R.id.txt_desc, curWeather.getWeatherDescription( ) );

						BitmapFactory.Options bmOptions;
						bmOptions = new BitmapFactory.Options( );
						// A sample size of 1 decodes the icon at full size.
						bmOptions.inSampleSize = 1;
						Bitmap bm = LoadImage( Utils.getWidgetImageUrl( curWeather.getWeatherCode( ) ), bmOptions );
						views.setImageViewBitmap( R.id.img_weather, bm );

					}

				}
				catch ( Exception e )
				{
					e.printStackTrace( );
					hatavarmi = true;
				}
				return views;
			}
			else
			{
				// ====================================================================================================
				// Widget ayarlardan gelen veriler alınır.
				// ====================================================================================================
				System.out.println( Utils.getWidgetCityPref( context ) );
				System.out.println( Utils.getWidgetPrefDegree( context ) );
				System.out.println( Utils.getWidgetPrefDescription( context ) );

				RemoteViews views = new RemoteViews( context.getPackageName( ), R.layout.widget );

				// ====================================================================================================
				// Widget refresh butonuna function eklenir ve üzerinde işlem yapılır.
				// ====================================================================================================
				Intent intent_refresh = new Intent( context, Widget.class );
				intent_refresh.setAction( REFRESH );
				final PendingIntent pendingIntent_ref = PendingIntent.getBroadcast( context, 0, intent_refresh, 0 );
				views.setOnClickPendingIntent( R.id.btn_refresh, pendingIntent_ref );

				// ====================================================================================================
				// Tarih Formatı ile alakalı işlemler aşağıda yapılır.
				// ====================================================================================================

				String date = now( );
				String delimiter = "\\.";
				String[] temp = date.split( delimiter );

				String day = null, month = null, year = null, reftime = null;
				for ( int j = 0; j < temp.length; j++ )
				{
					day = temp[ 0 ];
					month = (getMonthString( context, temp[ 1 ] ));
					year = temp[ 2 ].substring( 0, 4 );
					reftime = temp[ 2 ].substring( 4 );
				}
				views.setTextViewText( R.id.txt_date_time, day + " " + month + " " + year + "," + reftime );

				// ====================================================================================================
				// Tarih formatı sonu.
				// ====================================================================================================

				Boolean isdayLightTime = Utils.getWidgetIsDayLight( context );
				System.out.println( "isdayLightTime == " + isdayLightTime );
				if ( isdayLightTime == false )
				{
					views.setImageViewResource( R.id.img_background, R.drawable.back_night );
				}
				else
				{
					views.setImageViewResource( R.id.img_background, R.drawable.back_day );
				}

				views.setTextViewText( R.id.txt_cityname, Utils.getWidgetCityPref( context ) );
				views.setTextViewText( R.id.txt_degree_min, Utils.getWidgetPrefDegree( context ) + "°C" );
				views.setTextViewText( R.id.txt_desc, Utils.getWidgetPrefDescription( context ) );

				// No icon is downloaded offline; the logo is shown instead.
				views.setImageViewResource( R.id.img_weather, R.drawable.logo );
				return views;
			}
		}

		@Override
		public void onDestroy( )
		{
			// Stops the hourly timer. Retry timers created in onStart are separate objects and
			// keep their own schedule.
			timer.cancel( );
			new RemoteViews( getPackageName( ), R.layout.widget );
			Log.d( "message", "onDestroy" );
		}

		@Override
		public IBinder onBind( Intent arg0 )
		{
			// Returning null means the service can only be started, not bound.
			return null;
		}

	}

	/**
	 * Turns a numeric month such as "03" (parsed as 3) into its name from string resources. A
	 * number outside 1 to 12 only prints a message and returns the input unchanged, null is
	 * returned as is, and a non-numeric string makes parseInt throw NumberFormatException.
	 */
	public static String getMonthString( Context context, String month )
	{
		con = context;
		if ( month != null )
		{
			switch( Integer.parseInt( month ) )
			{
			case 1:
				month = context.getString( R.string.month_jan );
				break;
			case 2:
				month = context.getString( R.string.month_feb );
				break;
			case 3:
				month = context.getString( R.string.month_mar );
				break;
			case 4:
				month = context.getString( R.string.month_apr );
				break;
			case 5:
				month = context.getString( R.string.month_may );
				break;
			case 6:
				month = context.getString( R.string.month_june );
				break;
			case 7:
				month = context.getString( R.string.month_july );
				break;
			case 8:
				month = context.getString( R.string.month_aug );
				break;
			case 9:
				month = context.getString( R.string.month_sep );
				break;
			case 10:
				month = context.getString( R.string.month_oct );
				break;
			case 11:
				month = context.getString( R.string.month_nov );
				break;
			case 12:
				month = context.getString( R.string.month_dec );
				break;
			default:
				System.out.printf( "%s\n", "Verdiginiz ay gecersiz" );
				break;
			}
		}

		return month;

	}

	/**
	 * Formats the current time in the default time zone as "dd.MM.yyyy HH:mm". buildUpdate relies
	 * on this layout: exactly three dot-separated parts, with a four-digit year at the start of
	 * the third.
	 */
	public static String now( )
	{
		Calendar cal = Calendar.getInstance( );
		SimpleDateFormat curFormater = new SimpleDateFormat( "dd.MM.yyyy HH:mm" );
		return curFormater.format( cal.getTime( ) );
	}

}
