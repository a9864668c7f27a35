/*
 * Holds the text keys for segment attributes such as identity, consent flags, dates, point and
 * mileage totals, a device model and a URL. Each is a public static final String set from a
 * literal, so it is a compile-time constant that the Java compiler copies into every class that
 * uses it. Changing a value here reaches those classes only when they are recompiled too.
 */
package com.belnovex.android.attribution;

public class SegmentAttribution {
    public static final String IDENTITY = "identity";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String HP = "";
    public static final String AD_AGREE_PUSH = "adagappush";
    public static final String AD_AGREE_EMAIL = "adagemail";
    public static final String AD_AGREE_SMS = "adagtext";
    public static final String BIRTH_DATE = "birth_date";
    public static final String GRADE = "grade";
    public static final String ADID = "adid";
    public static final String GENDER = "gender";
    public static final String POINT = "point";
    public static final String AREA = "area";
    public static final String LOGIN_DATE = "login_date";
    public static final String AGE = "age";
    public static final String MILEAGE = "mileage";
    public static final String IS_CHILD = "ischild";
    public static final String DEVICE_MODEL = "device_model";
    public static final String SIGN_UP_DATE = "signup_date";
    public static final String JOB = "job";
    public static final String MARRIAGE_DATE = "marriage_date";

    public static final String ETC0 = "";
    public static final String ETC1 = "";
    public static final String ETC2 = "";
    public static final String ETC3 = "";
    public static final String ETC4 = "";
    public static final String ETC5 = "";
    public static final String URL = "url";
}
