/*
 * Plain holder for the strings of an issue response, bound to its owning License when it is built;
 * License.getResponse returns its response field. The public constants spell the same camel-case
 * names as the fields.
 */
package com.dalleria.license;

final class LicenseResponse {
	public static final String PRODUCT_NAME="productName";
	public static final String PRODUCT_VERSION="productVersion";
	public static final String SITE_CODE="siteCode";
	public static final String APP_ID="appId";
	public static final String LICENSE_CODE="licenseCode";
	public static final String OS_TYPE="osType";
	public static final String LOG_TYPE="logType";
	protected String productVersion;
	protected String siteCode;
	protected String appId;
	protected String licenseCode;
	protected String osType;
	protected String logType;
	protected String response; 
	final License owner;
	LicenseResponse(License o){
		owner=o;
	}
}
