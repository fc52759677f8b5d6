/*
 * Holds advert and lifestyle content parsed by Gson, with each field bound to a JSON key through
 * SerializedName. Image and link URLs come in pairs for each target: iPhone, iPad, web, Android
 * phone and Android tablet. A description, image and text make up the lifestyle entry. Fields are
 * public and also have plain getters and setters, so either form reads the same value.
 */
package com.ixbelio.android.ntvhava.models;

import com.google.gson.annotations.SerializedName;

public class Adverts 
{
	/**
	 * A missing key leaves this false, the Java default.
	 */
	@SerializedName("IsAvailable")
	public boolean isAvailable;
	/**
	 * Each String field stays null when its key is absent from the JSON.
	 */
	@SerializedName("IPhoneImage")
	public String iPhoneImage;
	@SerializedName("IPhoneLinkUrl")
	public String iPhoneLinkUrl;
	@SerializedName("IPadImage")
	public String iPadImage;
	@SerializedName("IPadLinkUrl")
	public String iPadLinkUrl;
	@SerializedName("WebImage")
	public String webImage;
	@SerializedName("WebLinkUrl")
	public String webLinkUrl;
	@SerializedName("AndroidPhoneImage")
	public String androidPhoneImage;
	@SerializedName("AndroidPhoneLinkUrl")
	public String androidPhoneLinkUrl;
	@SerializedName("AndroidTabletImage")
	public String androidTabletImage;
	@SerializedName("AndroidTabletLinkUrl")
	public String androidTabletLinkUrl;
	@SerializedName("LifeStyleDescription")
	public String lifeStyleDescription;
	@SerializedName("LifeStyleImage")
	public String lifeStyleImage;
	@SerializedName("LifeStyleText")
	public String lifeStyleText;
	
	/**
	 * An explicit no-argument constructor lets Gson create instances by calling it.
	 */
	public Adverts()
	{
		
	}
	/**
	 * This method shares its name with the public field, and Java keeps methods and fields apart,
	 * so both compile.
	 */
	public boolean isAvailable() {
		return isAvailable;
	}
	/**
	 * The setter name drops the "is" prefix, so the field isAvailable is written through
	 * setAvailable.
	 */
	public void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}
	public String getiPhoneImage() {
		return iPhoneImage;
	}
	public void setiPhoneImage(String iPhoneImage) {
		this.iPhoneImage = iPhoneImage;
	}
	public String getiPhoneLinkUrl() {
		return iPhoneLinkUrl;
	}
	public void setiPhoneLinkUrl(String iPhoneLinkUrl) {
		this.iPhoneLinkUrl = iPhoneLinkUrl;
	}
	public String getiPadImage() {
		return iPadImage;
	}
	public void setiPadImage(String iPadImage) {
		this.iPadImage = iPadImage;
	}
	public String getiPadLinkUrl() {
		return iPadLinkUrl;
	}
	public void setiPadLinkUrl(String iPadLinkUrl) {
		this.iPadLinkUrl = iPadLinkUrl;
	}
	public String getWebImage() {
		return webImage;
	}
	public void setWebImage(String webImage) {
		this.webImage = webImage;
	}
	public String getWebLinkUrl() {
		return webLinkUrl;
	}
	public void setWebLinkUrl(String webLinkUrl) {
		this.webLinkUrl = webLinkUrl;
	}
	public String getAndroidPhoneImage() {
		return androidPhoneImage;
	}
	public void setAndroidPhoneImage(String androidPhoneImage) {
		this.androidPhoneImage = androidPhoneImage;
	}
	public String getAndroidPhoneLinkUrl() {
		return androidPhoneLinkUrl;
	}
	public void setAndroidPhoneLinkUrl(String androidPhoneLinkUrl) {
		this.androidPhoneLinkUrl = androidPhoneLinkUrl;
	}
	public String getAndroidTabletImage() {
		return androidTabletImage;
	}
	public void setAndroidTabletImage(String androidTabletImage) {
		this.androidTabletImage = androidTabletImage;
	}
	public String getAndroidTabletLinkUrl() {
		return androidTabletLinkUrl;
	}
	public void setAndroidTabletLinkUrl(String androidTabletLinkUrl) {
		this.androidTabletLinkUrl = androidTabletLinkUrl;
	}
	public String getLifeStyleDescription() {
		return lifeStyleDescription;
	}
	public void setLifeStyleDescription(String lifeStyleDescription) {
		this.lifeStyleDescription = lifeStyleDescription;
	}
	public String getLifeStyleImage() {
		return lifeStyleImage;
	}
	public void setLifeStyleImage(String lifeStyleImage) {
		this.lifeStyleImage = lifeStyleImage;
	}
	/**
	 * Returns null if the LifeStyleText key was missing.
	 */
	public String getLifeStyleText() {
		return lifeStyleText;
	}
	public void setLifeStyleText(String lifeStyleText) {
		this.lifeStyleText = lifeStyleText;
	}
}
