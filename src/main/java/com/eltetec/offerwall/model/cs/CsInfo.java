package com.eltetec.offerwall.model.cs;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A customer inquiry being written: the joined ads to choose from and the form's
 * values, read back under the request's parameter names (cate = question type,
 * appkey = ad, usr_nm = name, context = question).
 */
public class CsInfo implements Serializable {
    private ArrayList<CsAd> adList;
    private String questionType;
    private String adId;
    private String name;
    private String phone;
    private String email;
    private String question;

    public ArrayList<CsAd> getAdList() {
        return adList;
    }

    public void setAdList(ArrayList<CsAd> adList) {
        this.adList = adList;
    }

    public String getCate() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getAppKey() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getUserName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContext() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
