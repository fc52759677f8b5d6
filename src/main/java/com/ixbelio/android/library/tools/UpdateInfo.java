/*
 * Holds one update-check result in mutable fields: whether an update exists, an integer error
 * code, the target package name and version code, two variants each of a title and a message (one
 * suffixed En), and a package URL. The getters and setters pass values straight through. The full
 * constructor fills all nine fields in declaration order, and the web service helper builds
 * instances this way from a reply.
 */
package com.ixbelio.android.library.tools;

public class UpdateInfo {

    /**
     * Fields have package access, so classes in this package can read or write them without going
     * through the accessors.
     */
    boolean haveUpdate;
    /**
     * Held as an int code rather than text; the service helper stores 0 when the reply has no
     * value for it.
     */
    int errorMessage;
    String packageName;
    int versionCode;
    String infoMessageTitle;
    String infoMessageTitleEn;
    String infoMessage;
    String infoMessageEn;
    String packageUrl;

	public boolean isHaveUpdate() {
		return haveUpdate;
	}

	public void setHaveUpdate(boolean haveUpdate) {
		this.haveUpdate = haveUpdate;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getInfoMessageTitle() {
		return infoMessageTitle;
	}

	public void setInfoMessageTitle(String infoMessageTitle) {
		this.infoMessageTitle = infoMessageTitle;
	}

	public String getInfoMessageTitleEn() {
		return infoMessageTitleEn;
	}

	public void setInfoMessageTitleEn(String infoMessageTitleEn) {
		this.infoMessageTitleEn = infoMessageTitleEn;
	}

	public String getInfoMessage() {
		return infoMessage;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}

	public String getInfoMessageEn() {
		return infoMessageEn;
	}

	public void setInfoMessageEn(String infoMessageEn) {
		this.infoMessageEn = infoMessageEn;
	}

	public String getPackageUrl() {
		return packageUrl;
	}

	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}

	public int getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(int errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Arguments follow field declaration order, with errorMessage second and versionCode fourth.
	 * Callers pass them by position, so swapping two String or two int arguments still compiles.
	 */
	public UpdateInfo(boolean haveUpdate, int errorMessage, String packageName,
			int versionCode, String infoMessageTitle,
			String infoMessageTitleEn, String infoMessage,
			String infoMessageEn, String packageUrl) {
		super();
		this.haveUpdate = haveUpdate;
		this.errorMessage = errorMessage;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.infoMessageTitle = infoMessageTitle;
		this.infoMessageTitleEn = infoMessageTitleEn;
		this.infoMessage = infoMessage;
		this.infoMessageEn = infoMessageEn;
		this.packageUrl = packageUrl;
	}

	/**
	 * Leaves every field at its Java default: false, 0, and null for the Strings, unlike the
	 * helper, which puts in empty strings.
	 */
	public UpdateInfo() {
		super();
	}
    
    

}
