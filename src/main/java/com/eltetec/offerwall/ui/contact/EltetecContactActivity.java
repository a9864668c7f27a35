/*
 * A support-contact screen that loads the user's joined ads, collects a question type, an optional
 * ad, a name, a phone number, an email address, the question text and a terms agreement, and then
 * submits them. onCreate restores or builds UserInfo and CsInfo, picks a layout from the
 * orientation and ticket flags, and then starts the ad-list load before wiring the views. The
 * ad-list load and the submission share one CsLoader callback. The submitting flag tells onError
 * which request failed, so a failed submit keeps the screen open while a failed load closes it.
 * csInfo is the shared state: the ad list lands in it, validateInput copies the accepted fields
 * into it, and setupFooter sends it.
 */
package com.eltetec.offerwall.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.listener.DebouncedClickListener;
import com.eltetec.offerwall.error.ErrorMessageResolver;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.model.cs.CsAd;
import com.eltetec.offerwall.model.cs.CsInfo;
import com.eltetec.offerwall.device.UserInfo;
import com.eltetec.offerwall.ui.StandardActivity;
import com.eltetec.offerwall.ui.history.EltetecHistoryActivity;
import com.eltetec.offerwall.ui.history.EltetecHistoryLandScapeActivity;
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketHistoryActivity;
import com.eltetec.offerwall.utils.loader.CsLoader;

import java.util.ArrayList;

public class EltetecContactActivity extends StandardActivity {

  private final static String TAG = EltetecContactActivity.class.getSimpleName();
  /**
   * Passed only when a non-ticket history screen is started for a result; onActivityResult closes
   * this screen when that history screen returns RESULT_OK.
   */
  private final static int REQUEST_CODE = 326;

  private UserInfo userInfo;
  private TextView questionTypeView;
  private EditText nameInput;
  private EditText phoneInput;
  private EditText emailInput;
  private EditText questionInput;
  private ImageView termCheckIcon;

  private CsInfo csInfo;

  /**
   * Set only by the ad picker; if it is still empty at validation, csInfo receives the literal
   * string "null" instead.
   */
  private String adId;
  private TextView adView;

  /**
   * Flipped by each tap on the terms row and reset to false in onCreate. It is not saved with the
   * instance state, which matches setupViews always drawing the icon unchecked.
   */
  private boolean termAgreed;
  /**
   * Set in setupFooter and cleared only in onError, so it marks a registration request as the one
   * in flight.
   */
  private boolean submitting;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The ticket history is opened with startActivity and never reports here; only the two
    // result-started history screens can close this one.
    if (requestCode == REQUEST_CODE) {
      if (resultCode == RESULT_OK) {
        finish();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    termAgreed = false;

    // On recreation, both objects come from the bundle written by onSaveInstanceState, and the
    // intent is not read again.
    if (savedInstanceState != null) {
      userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
      csInfo = (CsInfo) savedInstanceState.getSerializable("csInfo");
    } else {
      Intent intent = getIntent();
      if (intent != null) {
        userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
      }
      csInfo = new CsInfo();
    }

    // onSaveInstanceState skips a null csInfo, so a restored bundle may lack it; a fresh CsInfo
    // keeps every later csInfo call non-null.
    if (csInfo == null) {
      csInfo = new CsInfo();
    }

    // Finishing before setContentView means setupViews and loadCsInfo never run without a user,
    // because both dereference userInfo.
    if (userInfo == null) {
      showToastRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
      finish();
      return;
    }

    if (userInfo.getViewInfo().isFullScreen()) {
      // requestWindowFeature has to be called before setContentView, so the full-screen setup must
      // come ahead of the layout choice.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Portrait picks between the normal and ticket layouts; landscape always uses the single
    // landscape layout, whatever the ticket flag says.
    if (userInfo.getViewInfo().isPortrait()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      if (!userInfo.getViewInfo().isTicketOfferwall()) {
        setContentView(getResources().getIdentifier("activity_eltetec_contact", "layout", getPackageName()));
      } else {
        setContentView(getResources().getIdentifier("activity_eltetec_contact_ticket", "layout", getPackageName()));
      }
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
      setContentView(getResources().getIdentifier("activity_eltetec_contact_landscape", "layout", getPackageName()));
    }

    // The ad-list request starts before the views are wired, and its callback later fills csInfo's
    // ad list, which validation and the ad picker read.
    loadCsInfo();
    setupViews();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (userInfo != null) {
      outState.putSerializable("userInfo", userInfo);
    }
    if (csInfo != null) {
      outState.putSerializable("csInfo", csInfo);
    }
  }

  /**
   * Checks run in a fixed order and stop at the first failure with a toast. Each accepted value is
   * written into csInfo as it passes, so a failed run can leave earlier fields updated while later
   * ones keep their old values. It returns true only when every check passes.
   */
  private boolean validateInput() {
    String questionType = questionTypeView.getText().toString();
    // The type view still showing the type1 string counts as no type chosen, so it is rejected
    // before anything is stored.
    if (questionType.equals(getString(getResources().getIdentifier("eltetec_offerwall_question_type1", "string", getPackageName())))) {
      showToastRes(getResources().getIdentifier("eltetec_please_select_type", "string", getPackageName()), Toast.LENGTH_SHORT);
      return false;
    }
    csInfo.setQuestionType(questionType);

    // Choosing type2 requires at least one loaded ad. For example, if the load returned null or
    // zero ads, type2 can never pass this check.
    if (questionType.equals(getString(getResources().getIdentifier("eltetec_offerwall_question_type2", "string", getPackageName()))) && (csInfo.getAdList() == null || csInfo.getAdList().size() <= 0)) {
      showToastRes(getResources().getIdentifier("eltetec_offerwall_question_joined_ad_not_found", "string", getPackageName()), Toast.LENGTH_SHORT);
      return false;
    }

    // With type2 chosen and ads available, an ad view still showing its default prompt text means
    // no ad was picked. Other types skip this check, so their ad selection is optional.
    if (adView.getText().toString().equals(getString(getResources().getIdentifier("eltetec_offerwall_question_ad", "string", getPackageName()))) && csInfo.getAdList() != null && csInfo.getAdList().size() > 0 && questionType.equals(getString(getResources().getIdentifier("eltetec_offerwall_question_type2", "string", getPackageName())))) {
      showToastRes(getResources().getIdentifier("eltetec_please_select_ad", "string", getPackageName()), Toast.LENGTH_SHORT);
      return false;
    }

    if (TextUtils.isEmpty(adId)) {
      csInfo.setAdId("null");
    } else {
      csInfo.setAdId(adId);
    }

    String name = nameInput.getText().toString();
    if (TextUtils.isEmpty(name)) {
      showToastRes(getResources().getIdentifier("eltetec_please_insert_name", "string", getPackageName()), Toast.LENGTH_SHORT);
      return false;
    }
    csInfo.setName(name);

    String phone = phoneInput.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      showToastRes(getResources().getIdentifier("eltetec_please_insert_phone", "string", getPackageName()), Toast.LENGTH_SHORT);
      return false;
    }
    csInfo.setPhone(phone);

    String email = emailInput.getText().toString();
    if (TextUtils.isEmpty(email)) {
      showToastRes(getResources().getIdentifier("eltetec_please_insert_email", "string", getPackageName()), Toast.LENGTH_SHORT);
      return false;
    }
    csInfo.setEmail(email);

    String question = questionInput.getText().toString();
    if (TextUtils.isEmpty(question)) {
      showToastRes(getResources().getIdentifier("eltetec_please_insert_question", "string", getPackageName()), Toast.LENGTH_SHORT);
      return false;
    }
    csInfo.setQuestion(question);

    // The terms agreement is checked last, so the user sees the missing-field toasts before this
    // one.
    Logger.debug(TAG, "agree_term=" + termAgreed);
    if (!termAgreed) {
      showToastRes(getResources().getIdentifier("eltetec_please_agree_term", "string", getPackageName()), Toast.LENGTH_SHORT);
      return false;
    }

    return true;
  }

  /**
   * A single callback serves both CsLoader requests, which is why onError needs the submitting
   * flag to tell them apart.
   */
  private final CsLoader.CsCallback loadCallback = new CsLoader.CsCallback() {
    @Override
    public void onError(int errorCode, String message) {
      Logger.error(TAG, "onError : code=" + errorCode + ", message=" + message);
      dismissProgress();
      String errorMessage = new ErrorMessageResolver(EltetecContactActivity.this).getErrorMessage(errorCode, message);
      if (errorMessage != null) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
      }
      // A failed submission clears the flag and stays on the form so the user can retry. A failed
      // ad-list load finishes the screen instead.
      if (submitting) {
        submitting = false;
        return;
      }
      finish();
    }

    @Override
    public void onCsAdList(ArrayList<CsAd> csAds) {
      dismissProgress();
      // A null list leaves csInfo's previous ad list in place, and no toast is shown for it.
      if (csAds != null) {
        Logger.debug(TAG, "onReceiveCSAdList : size=" + csAds.size());
        csInfo.setAdList(csAds);
      }
    }

    @Override
    public void onSuccess() {
      Logger.debug(TAG, "onSuccess");
      dismissProgress();
      showToastRes(getResources().getIdentifier("eltetec_offerwall_question_complete", "string", getPackageName()), Toast.LENGTH_SHORT);
      finish();
    }
  };


  /**
   * Shows the progress indicator until the callback's dismissProgress runs in any of the three
   * outcomes.
   */
  private void loadCsInfo() {
    showProgress();
    new CsLoader(this, loadCallback).requestCsAdList(userInfo);
  }

  /**
   * Hides the soft keyboard for each of the four input fields, since any one of them may hold
   * focus. Failures are printed and swallowed so that a click handler still goes on to its
   * navigation or dialog.
   */
  private void hideKeyboard() {
    try {
      InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      if (manager != null) {
        manager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
        manager.hideSoftInputFromWindow(questionInput.getWindowToken(), 0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * All three methods are empty, so attaching this watcher to the inputs has no effect on
   * validation or state.
   */
  private final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  /**
   * Must run after setContentView and after userInfo is known, because every view is looked up by
   * a resource name in the current layout.
   */
  private void setupViews() {
    // Non-ticket layouts have their own header with a back row, while the ticket layout gets its
    // title through setTicketTitle.
    if (!userInfo.getViewInfo().isTicketOfferwall()) {
      RelativeLayout header = findViewById(getResources().getIdentifier("layout_contact_header", "id", getPackageName()));
      header.setBackgroundColor(userInfo.getViewInfo().getThemeColor());
      LinearLayout backLayout = findViewById(getResources().getIdentifier("layout_contact_back", "id", getPackageName()));
      backLayout.setOnClickListener(new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
          hideKeyboard();
          finish();
        }
      });
    } else {
      setTicketTitle(userInfo.getViewInfo().getThemeColor(), getString(getResources().getIdentifier("eltetec_offerwall_question_title", "string", getPackageName())));
    }

    TextView contentView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_content", "id", getPackageName()));
    // Html.FROM_HTML_MODE_LEGACY is only available from API level 24.
    contentView.setText(Html.fromHtml(getString(getResources().getIdentifier("eltetec_offerwall_question_content2", "string", getPackageName())), Html.FROM_HTML_MODE_LEGACY));

    ImageView check1ImageView = findViewById(getResources().getIdentifier("eltetec_offerwall_question_check1", "id", getPackageName()));
    check1ImageView.setColorFilter(userInfo.getViewInfo().getThemeColor(), PorterDuff.Mode.SRC_IN);
    ImageView check2ImageView = findViewById(getResources().getIdentifier("eltetec_offerwall_question_check2", "id", getPackageName()));
    check2ImageView.setColorFilter(userInfo.getViewInfo().getThemeColor(), PorterDuff.Mode.SRC_IN);
    ImageView check3ImageView = findViewById(getResources().getIdentifier("eltetec_offerwall_question_check3", "id", getPackageName()));
    check3ImageView.setColorFilter(userInfo.getViewInfo().getThemeColor(), PorterDuff.Mode.SRC_IN);

    TextView historyView = findViewById(getResources().getIdentifier("text_eltetec_question_history", "id", getPackageName()));
    // The cast assumes the layout gives this view a GradientDrawable background; any other
    // drawable type throws a ClassCastException here.
    final GradientDrawable historyDrawable = (GradientDrawable) historyView.getBackground();
    historyDrawable.setColor(userInfo.getViewInfo().getThemeColor());
    historyView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        hideKeyboard();
        openHistory();
      }
    });

    TextView warningView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_warning", "id", getPackageName()));
    warningView.setText(Html.fromHtml(getString(getResources().getIdentifier("eltetec_offerwall_question_warning", "string", getPackageName())), Html.FROM_HTML_MODE_LEGACY));

    questionTypeView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_type", "id", getPackageName()));
    questionTypeView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        hideKeyboard();
        // Mode 0 opens the question-type list; the chosen text goes straight into
        // questionTypeView, which validateInput then compares against the resource strings.
        showSelectDialog(0);
      }
    });

    adView = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_ad", "id", getPackageName()));
    adView.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        hideKeyboard();
        // With no loaded ads, a toast replaces the picker, so mode 1 is only opened with a
        // non-empty list.
        if (csInfo.getAdList() == null || csInfo.getAdList().size() == 0) {
          showToastRes(getResources().getIdentifier("eltetec_not_found_question_ad", "string", getPackageName()), Toast.LENGTH_SHORT);
        } else {
          showSelectDialog(1);
        }
      }
    });

    nameInput = findViewById(getResources().getIdentifier("edit_eltetec_offerwall_question_name", "id", getPackageName()));
    nameInput.addTextChangedListener(textWatcher);
    phoneInput = findViewById(getResources().getIdentifier("edit_eltetec_offerwall_question_phone", "id", getPackageName()));
    phoneInput.addTextChangedListener(textWatcher);
    emailInput = findViewById(getResources().getIdentifier("edit_eltetec_offerwall_question_email", "id", getPackageName()));
    emailInput.addTextChangedListener(textWatcher);
    questionInput = findViewById(getResources().getIdentifier("edit_eltetec_offerwall_question", "id", getPackageName()));
    questionInput.addTextChangedListener(textWatcher);

    termCheckIcon = findViewById(getResources().getIdentifier("image_eltetec_offerwall_question_term", "id", getPackageName()));
    // Starts in the unchecked grey tint, which matches termAgreed being false after onCreate.
    termCheckIcon.setColorFilter(getResources().getColor(getResources().getIdentifier("eltetec_default_line", "color", getPackageName())), PorterDuff.Mode.SRC_IN);
    LinearLayout termLayout = findViewById(getResources().getIdentifier("layout_eltetec_offerwall_question_term", "id", getPackageName()));
    termLayout.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // Each tap swaps both the icon and its tint, so the visual state always mirrors
        // termAgreed.
        termAgreed = !termAgreed;
        if (termAgreed) {
          termCheckIcon.setImageResource(getResources().getIdentifier("ic_eltetec_check_on", "drawable", getPackageName()));
          termCheckIcon.setColorFilter(userInfo.getViewInfo().getThemeColor(), PorterDuff.Mode.SRC_IN);
        } else {
          termCheckIcon.setImageResource(getResources().getIdentifier("ic_eltetec_check_off", "drawable", getPackageName()));
          termCheckIcon.setColorFilter(getResources().getColor(getResources().getIdentifier("eltetec_default_line", "color", getPackageName())), PorterDuff.Mode.SRC_IN);
        }
      }
    });

    TextView cancelText = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_cancel", "id", getPackageName()));
    cancelText.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        hideKeyboard();
        finish();
      }
    });

    TextView confirmText = findViewById(getResources().getIdentifier("text_eltetec_offerwall_question_confirm", "id", getPackageName()));
    final GradientDrawable confirmDrawable = (GradientDrawable) confirmText.getBackground();
    confirmDrawable.setColor(userInfo.getViewInfo().getThemeColor());
    confirmText.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        hideKeyboard();
        // Submission starts only after every validation check has passed and csInfo holds all the
        // fields.
        if (validateInput()) {
          setupFooter(csInfo);
        }
      }
    });
  }

  private void openHistory() {
    // This is diagnostic output logged at error level.
    Logger.error(TAG, "isTicketOfferwall=" + userInfo.getViewInfo().isTicketOfferwall());
    if (!userInfo.getViewInfo().isTicketOfferwall()) {
      if (userInfo.getViewInfo().isPortrait()) {
        Intent intent = new Intent(this, EltetecHistoryActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivityForResult(intent, REQUEST_CODE);
      } else {
        Intent intent = new Intent(this, EltetecHistoryLandScapeActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivityForResult(intent, REQUEST_CODE);
      }
    } else {
      // The ticket history is started without a request code, so returning from it never closes
      // this screen.
      Intent intent = new Intent(EltetecContactActivity.this, EltetecOfferwallTicketHistoryActivity.class);
      intent.putExtra("userInfo", userInfo);
      startActivity(intent);
    }
  }

  // type 0 lists the question types, any other type lists the joined ads
  private void showSelectDialog(int type) {
    // Both callbacks only update the display views plus adId; csInfo's fields are filled later,
    // inside validateInput.
    ContactSelectDialog.SelectListener listener = new ContactSelectDialog.SelectListener() {

      @Override
      public void onTypeSelected(String questionType) {
        // An empty selection leaves the previous type text in place.
        if (!TextUtils.isEmpty(questionType)) {
          questionTypeView.setText(questionType);
        }
      }

      @Override
      public void onAdSelected(CsAd adData) {
        if (csInfo != null) {
          adId = adData.getAdId();
          adView.setText(adData.getAdName());
        }
      }
    };

    ContactSelectDialog dialog = new ContactSelectDialog(this, listener);
    // The type list needs no data, so null is passed; any other mode receives the loaded ad list.
    if (type == 0) {
      dialog.show(type, null);
    } else {
      dialog.show(type, csInfo.getAdList());
    }
  }

  /**
   * The flag is set before the request goes out, so an error arriving from this request keeps the
   * form open rather than finishing it.
   */
  private void setupFooter(CsInfo csInfo) {
    submitting = true;
    showProgress();
    new CsLoader(this, loadCallback).requestCsRegistration(userInfo, csInfo);
  }
}
