/*
 * Lists the key names for customer profile values. Every value here is spelled exactly like the
 * matching field name in Segment, so renaming either side breaks the match.
 */
package com.belnovex.android.dataset;

public class SegmentKey {
	/*
	 *  고객정보 KEY
	 */
	public static final String NAME = "name";
	public static final String EMAIL = "email";
	public static final String GENDER = "gender";
	public static final String AGE = "age";
	public static final String BIRTH_DATE = "birth_date";
	public static final String MARRIAGE_DATE = "marriage_date";
	/**
	 * HP is the key for the phone number that Segment.setPhoneNumber stores.
	 */
	public static final String HP = "hp";
	public static final String ADID = "adid";
	public static final String AREA = "area";
	public static final String JOB = "job";
	public static final String GRADE = "grade";
	/**
	 * The constant name and the key differ here: GRADE_CHANGE_DATE maps to "grade_date".
	 */
	public static final String GRADE_CHANGE_DATE = "grade_date";
	public static final String POINT = "point";
	public static final String MILEAGE = "mileage";
	/**
	 * Consent flags. Segment stores them from int arguments as decimal text, so 1 becomes "1".
	 */
	public static final String AGREE_PUSH = "agappush";
	public static final String AD_AGREE_PUSH = "adagappush";
	public static final String AD_AGREE_SMS = "adagtext";
	public static final String AD_AGREE_EMAIL = "adagemail";
	public static final String SIGN_UP_DATE = "signup_date";
	public static final String FIRST_BUY_DATE = "firstbuy_date";
	public static final String BUY_DATE = "buy_date";
	public static final String FIRST_LAUNCH_DATE = "firstlaunch_date";
	public static final String LOGIN_DATE = "login_date";
	public static final String DEVICE_MODEL = "device_model";
	public static final String IDENTITY = "identity";
	public static final String IS_CHILD = "ischild";
	/**
	 * When built by Segment's helpers, coupon and basket are JSON text whose top-level key repeats
	 * this name, such as {"basket":{...}}.
	 */
	public static final String COUPON = "coupon";
	public static final String BASKET = "basket";
	public static final String URL = "url";
	public static final String URL_TITLE = "urltitle";
	
	/**
	 * String extras, filled by Segment.setExtra0 to setExtra7 with a String argument.
	 */
	public static final String EXTRA0 = "extras0";
	public static final String EXTRA1 = "extras1";
	public static final String EXTRA2 = "extras2";
	public static final String EXTRA3 = "extras3";
	public static final String EXTRA4 = "extras4";
	public static final String EXTRA5 = "extras5";
	public static final String EXTRA6 = "extras6";
	public static final String EXTRA7 = "extras7";
	
	/**
	 * Integer extras, filled by the int overloads of Segment.setExtra0 to setExtra4.
	 */
	public static final String EXTRA_INT0 = "extrai0";
	public static final String EXTRA_INT1 = "extrai1";
	public static final String EXTRA_INT2 = "extrai2";
	public static final String EXTRA_INT3 = "extrai3";
	public static final String EXTRA_INT4 = "extrai4";
	
}
