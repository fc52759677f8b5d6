/*
 * Sends one SOAP 1.1 request to a fixed endpoint, passing app and device details as named
 * properties, and maps the first object of the reply onto an UpdateInfo. Control runs from
 * building the request, through the HTTP call, to reading bodyIn. Each failure along that path
 * ends in a null result rather than an exception, so callers must check for null.
 */
package com.ixbelio.android.library.ws;

import android.util.Log;

import com.ixbelio.android.library.tools.UpdateInfo;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;
import org.xmlpull.v1.XmlPullParserException;

public class AndroidUpdateWebServiceHelper {

	private static final String NAMESPACE = "http://update.android.vendor.example";
	private static final String URL = "http://ws.vendor.example/services/AndroidUpdateProcedureFacade?wsdl";

	private final int LOCALE_TR = 1;
	private final int LOCALE_EN = 2;
	int locale = LOCALE_TR;
	
	/**
	 * Blocks the calling thread until the transport call returns, because the HTTP call is made
	 * synchronously within this method.
	 */
	public static UpdateInfo getContentUpdateInfo(String appName, String packageName, int versionCode, boolean isProd,String userAgent, int screenHeight, int screenWidth, int screenDensity, String scOrientation,String language,int osVersion, String model,String brand) {
		UpdateInfo upInfo = null;

		/*
		 * appName packageName versionCode isProd userAgent screenHeight
		 * screenWidth screenDensity scOrientation language osVersion model
		 * brand
		 */
		try {
			String METHOD_NAME = "getContentUpdate";
			// Joins the namespace and the method name with a slash, giving the action URI that
			// ends in "/getContentUpdate".
			String SOAP_ACTION = NAMESPACE + '/' + METHOD_NAME;

			SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			// Property names must match the service's parameter names; they are added in the same
			// order as this method's parameters.
			request.addProperty("appName", appName);
			request.addProperty("packageName", packageName);
			request.addProperty("versionCode", versionCode);
			request.addProperty("isProd", isProd);
			request.addProperty("userAgent", userAgent);
			request.addProperty("screenHeight", screenHeight);
			request.addProperty("screenWidth", screenWidth);
			request.addProperty("screenDensity", screenDensity);
			request.addProperty("scOrientation", scOrientation);
			request.addProperty("language", language);
			request.addProperty("osVersion", osVersion);
			request.addProperty("model", model);
			request.addProperty("brand", brand);

			envelope.bodyOut = request;
			Log.e("DevicesWebServiceHelper::insertMemberDeviceSignIn::request ",request.toString());
			envelope.setOutputSoapObject(request);

			
			AndroidHttpTransport androidHttpTransport = new AndroidHttpTransport(URL);
			
			// Transport and parse errors are printed, not rethrown, so execution falls through to
			// reading bodyIn; if no reply body was parsed, it is null and the method returns null.
			try {
				androidHttpTransport.call(SOAP_ACTION, envelope);
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (XmlPullParserException e1) {
				e1.printStackTrace();
			}
			// If bodyIn holds anything other than a SoapObject, this cast throws and the outer
			// catch turns that into a null result.
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			if (resultsRequestSOAP == null) {
				upInfo = null;
			} else {
				Log.e("DevicesWebServiceHelper::insertMemberDeviceSignIn::response: ",envelope.bodyIn.toString());
				Log.e("DevicesWebServiceHelper::insertMemberDeviceSignIn::response:",	"resultsRequestSOAP.getPropertyCount() : "+ resultsRequestSOAP.getPropertyCount());
				try {
					// Only the first returned object is read.
					int i = 0;
					if (i < resultsRequestSOAP.getPropertyCount()) {
						// Throws if the first property is a plain value rather than an object; the
						// inner catch prints the error and upInfo stays null.
						SoapObject logObject = (SoapObject) resultsRequestSOAP.getProperty(i);
						if (logObject == null) {
							upInfo = null;
						} else {
							Object errorMessage = logObject.getProperty("errorMessage");
							Object haveUpdate = logObject.getProperty("haveUpdate");
							Object infoMessage = logObject.getProperty("infoMessage");
							Object infoMessageEn = logObject.getProperty("infoMessageEn");
							Object infoMessageTitle = logObject.getProperty("infoMessageTitle");
							Object infoMessageTitleEn = logObject.getProperty("infoMessageTitleEn");
							Object packageName2 = logObject.getProperty("packageName");
							Object packageUrl = logObject.getProperty("packageUrl");
							Object versionCode2 = logObject.getProperty("versionCode");
							// Each missing value gets a default: false, 0 or an empty string.
							// Booleans parse case-insensitively, so "TRUE" gives true and "yes"
							// gives false. A non-numeric errorMessage or versionCode such as "1.0"
							// makes parseInt throw, which leaves upInfo null.
							upInfo = new UpdateInfo(
									(haveUpdate == null ? false : Boolean.parseBoolean(haveUpdate.toString())),
									(errorMessage == null ? 0 : Integer.parseInt(errorMessage.toString())),
									(packageName2 == null ? "" : packageName2.toString()),
									(versionCode2 == null ? 0 : Integer.parseInt(versionCode2.toString())),
									(infoMessageTitle == null ? "" : infoMessageTitle.toString()),
									(infoMessageTitleEn == null ? "" : infoMessageTitleEn.toString()),
									(infoMessage == null ? "" : infoMessage.toString()),
									(infoMessageEn == null ? "" : infoMessageEn.toString()),
									(packageUrl == null ? "" : packageUrl.toString()) 
									);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			// Any other failure while building or sending the request also yields null.
			upInfo = null;
		}

		return upInfo;
	}
}
