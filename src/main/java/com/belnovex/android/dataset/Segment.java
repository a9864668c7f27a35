/*
 * Gathers one set of segment attribute values as private String fields, each filled through its
 * own setter and read by no code in this class. Most field names are spelled exactly like the key
 * values in SegmentAttribution, with the consent fields adagappush, adagemail and adagtext set
 * through setAdAgreePush, setAdAgreeEmail and setAdAgreeSms. Values that look numeric or like
 * dates, such as point, mileage and signup_date, are kept as text, so nothing is parsed or
 * range-checked here.
 */
package com.belnovex.android.dataset;

public class Segment {
    /**
     * Each field stays null until its setter is called, and calling the setter again replaces the
     * value.
     */
    private String identity, name, email, hp, adagappush, adagemail, adagtext, birth_date, grade, adid, gender, area, age, ischild, device_model, job;
    private String point, mileage, login_date, signup_date, marriage_date;
    private String url, etc0, etc1, etc2, etc3, etc4, etc5;

    public void setAdAgreeEmail(String adAgreeEmail) {
        this.adagemail = adAgreeEmail;
    }

    public void setAdAgreePush(String adAgreePush) {
        this.adagappush = adAgreePush;
    }

    public void setAdAgreeSms(String adAgreeSms) {
        this.adagtext = adAgreeSms;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirthDate(String birthDate) {
        this.birth_date = birthDate;
    }

    public void setChild(String isChild) {
        // String.valueOf turns a null argument into the text "null", so unlike most setters this
        // field never holds null after the call; setJob does the same.
        this.ischild = String.valueOf(isChild);
    }

    public void setDeviceModel(String deviceModel) {
        this.device_model = deviceModel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEtc0(String etc) {
        this.etc0 = etc;
    }

    public void setEtc1(String etc) {
        this.etc1 = etc;
    }

    public void setEtc2(String etc) {
        this.etc2 = etc;
    }

    public void setEtc3(String etc) {
        this.etc3 = etc;
    }

    public void setEtc4(String etc) {
        this.etc4 = etc;
    }

    public void setEtc5(String etc) {
        this.etc5 = etc;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setJob(String job) {
        this.job = String.valueOf(job);
    }

    public void setLoginDate(String loginDate) {
        this.login_date = loginDate;
    }

    public void setMarriageDate(String marriageDate) {
        this.marriage_date = marriageDate;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setSignUpDate(String signUpDate) {
        this.signup_date = signUpDate;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
