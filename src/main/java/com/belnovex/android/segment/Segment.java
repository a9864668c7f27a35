/*
 * Collects one customer's profile values as strings, in fields named like the SegmentKey values.
 * Integer setters turn their argument into decimal text, so setAge(30) stores "30". The cart and
 * coupon helpers build nested JSON text with org.json and keep only the latest result, so each
 * call replaces what an earlier call or plain setter stored. Setters take arguments as given, with
 * no range, format or null checks.
 */
package com.belnovex.android.segment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Segment {
	private String name;
	private String email;
	private String gender;
	private String age;
	private String birth_date;
	private String marriage_date;
	private String hp;
	private String adid;
	private String area;
	private String job;
	private String grade;
	private String grade_date;
	private String point;
	private String mileage;
	private String agappush;
	private String adagappush;
	private String adagtext;
	private String adagemail;
	private String signup_date;
	private String firstbuy_date;
	private String buy_date;
	private String firstlaunch_date;
	private String login_date;
	private String device_model;
	private String identity;
	private String ischild;
	private String coupon;
	private String basket;
	
	private String url;
	private String urltitle;
	
	private String extras0;
	private String extras1;
	private String extras2;
	private String extras3;
	private String extras4;
	private String extras5;
	private String extras6;
	private String extras7;
	
	private String extrai0;
	private String extrai1;
	private String extrai2;
	private String extrai3;
	private String extrai4;
	
	/**
	 * Stores {"basket":{"products":[...],"action":1}} as text. The basket field holds one change
	 * at a time, so a later removeCart or setCart overwrites it. If a put fails, the old basket
	 * value stays and only a stack trace is printed.
	 */
	public void addCart(JSONArray products){
		try {	
			JSONObject b = new JSONObject();			
			b.put("products", products);		
			b.put("action", 1);
					
			JSONObject ba = new JSONObject();
			ba.put("basket", b);
			
			this.basket = ba.toString();	
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}
	
	public void removeCart(JSONArray products){
		try {	
			JSONObject b = new JSONObject();			
			b.put("products", products);		
			// Action 2 marks removal, against 1 in addCart; otherwise the shape matches addCart.
			b.put("action", 2);
					
			JSONObject ba = new JSONObject();
			ba.put("basket", b);
			
			this.basket = ba.toString();	
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Any int is accepted, so -1 is stored as "-1".
	 */
	public void setAdAgreeEmail(int ad_agree_email) {	
		this.adagemail = String.valueOf(ad_agree_email);
	}

	public void setAdAgreePush(int ad_agree_push) {		
		this.adagappush = String.valueOf(ad_agree_push);
	}

	public void setAdAgreeSms(int ad_agree_sms) {		
		this.adagtext = String.valueOf(ad_agree_sms);
	}

	public void setAdid(String adid) {		
		this.adid = adid;
	}

	public void setAge(int age) {		
		this.age = String.valueOf(age);
	}

	public void setAgreePush(int agree_push) {		
		this.agappush = String.valueOf(agree_push);
	}

	/**
	 * Area is taken as an int code and stored as its decimal text.
	 */
	public void setArea(int area) {		
		this.area = String.valueOf(area);
	}

	/**
	 * Stores the text verbatim, replacing anything built by addCart or removeCart. Its shape is
	 * not checked.
	 */
	public void setCart(String basket) {		
		this.basket = basket;
	}

	public void setChild(int is_child) {		
		this.ischild = String.valueOf(is_child);
	}

	/**
	 * Wraps the array as {"coupon":{"couponItems":[...]}}. On a JSONException the earlier coupon
	 * value is kept.
	 */
	public void setCoupon(JSONArray couponArr) {
		try {
			JSONObject v = new JSONObject();			
			v.put("couponItems", couponArr);		
					
			JSONObject cv = new JSONObject();
			cv.put("coupon", v);
			
			this.coupon = cv.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Date strings are kept as passed, and no format is enforced.
	 */
	public void setDateOfBirth(String date_of_birth) {	
		this.birth_date = date_of_birth;
	}

	public void setDeviceModel(String device_model) {	
		this.device_model = device_model;
	}

	public void setEmail(String email) {	
		this.email = email;
	}

	/**
	 * The String overloads fill extras0 to extras7, while the int overloads below fill extrai0 to
	 * extrai4. So setExtra0("5") and setExtra0(5) write different fields.
	 */
	public void setExtra0(String extra0) {	
		this.extras0 = extra0;
	}

	public void setExtra1(String extra1) {	
		this.extras1 = extra1;
	}

	public void setExtra2(String extra2) {	
		this.extras2 = extra2;
	}

	public void setExtra3(String extra3) {	
		this.extras3 = extra3;
	}

	public void setExtra4(String extra4) {	
		this.extras4 = extra4;
	}

	public void setExtra5(String extra5) {		
		this.extras5 = extra5;
	}

	public void setExtra6(String extra6) {	
		this.extras6 = extra6;
	}

	public void setExtra7(String extra7) {	
		this.extras7 = extra7;
	}

	public void setFirstLaunchDate(String first_launch_date) {	
		this.firstlaunch_date = first_launch_date;
	}

	public void setFirstPurchasesDate(String first_purchases_date) {	
		this.firstbuy_date = first_purchases_date;
	}

	public void setGender(int gender) {	
		this.gender = String.valueOf(gender);
	}

	public void setGrade(int grade) {	
		this.grade = String.valueOf(grade);
	}

	public void setGradeChangeDate(String grade_change_date) {	
		this.grade_date = grade_change_date;
	}

	public void setIdentity(String identity) {	
		this.identity = identity;
	}

	public void setJob(int job) {	
		this.job = String.valueOf(job);
	}

	public void setLoginDate(String last_login_date) {	
		this.login_date = last_login_date;
	}

	public void setMarriageDate(String marriage_date) {	
		this.marriage_date = marriage_date;
	}

	public void setMileage(int mileage) {	
		this.mileage = String.valueOf(mileage);
	}

	public void setName(String name) {		
		this.name = name;
	}

	/**
	 * Stored in the field keyed by SegmentKey.HP.
	 */
	public void setPhoneNumber(String phone_number) {	
		this.hp = phone_number;
	}

	public void setPoint(int point) {		
		this.point = String.valueOf(point);
	}

	public void setPurchasesDate(String purchases_date) {		
		this.buy_date = purchases_date;
	}

	public void setSignUpDate(String signup_date) {		
		this.signup_date = signup_date;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setUrlTitle(String title) {
		this.urltitle = title;
	}

	/**
	 * Chosen over setExtra0(String) by argument type. setExtra5 to setExtra7 have only the String
	 * form.
	 */
	public void setExtra0(int extra0) {		
		this.extrai0 = String.valueOf(extra0);
	}

	public void setExtra1(int extra1) {		
		this.extrai1 = String.valueOf(extra1);
	}

	public void setExtra2(int extra2) {	
		this.extrai2 = String.valueOf(extra2);
	}

	public void setExtra3(int extra3) {		
		this.extrai3 = String.valueOf(extra3);
	}

	public void setExtra4(int extra4) {	
		this.extrai4 = String.valueOf(extra4);
	}

	/**
	 * Writes the same field as setCoupon(JSONArray), so the raw text replaces any wrapped coupon
	 * stored before.
	 */
	public void setCoupon(String segment_key) {
		this.coupon = segment_key;
	}
}
