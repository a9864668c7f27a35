package com.quarira.transkey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarira.transkey.crypto2.HmacAlgorithm;
import com.quarira.transkey.crypto3.RsaHybridEncryptor;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Secure keypad laid out inside the host's own screen (TransKeyActivity is the full-screen one).
 *
 * The host passes the keypad options as the extras of an Intent for TransKeyActivity, and its own
 * views: the container that receives the keys, the field that shows the masked input, the scroll
 * view and layout around it, the clear button and the key balloon.
 *
 * A typed key is never kept in clear: it becomes a 16-byte block {keypad type + 1, key index + 1,
 * 14 random bytes} encrypted with the secure key by TransKeyCipher, the block format that
 * TransKeyCipher.getDecryptCipherData reads back through TransKeyActivity's key-code tables.
 * The Intent given to ITransKeyActionListener carries the same extras as the pattern keypad's result.
 */
public class TransKeyCtrl implements View.OnClickListener {
    // Options read from the Intent given to init.
    public static final String EXTRA_KEYPAD_TYPE = "mTK_keypadType";
    public static final String EXTRA_MAX_LENGTH = "mTK_maxLength";
    public static final String EXTRA_MIN_LENGTH = "mTK_minLength";
    public static final String EXTRA_MAX_LENGTH_MESSAGE = "mTK_maxLengthMessage";
    public static final String EXTRA_MIN_LENGTH_MESSAGE = "mTK_minLengthMessage";
    public static final String EXTRA_HINT = "mTK_setHint";
    public static final String EXTRA_CRYPT_ALGORITHM = "mTK_cryptAlgorithm";
    public static final String EXTRA_RSA_PUBLIC_KEY = "mTK_rsaPublicKey";
    // An option (the key to encrypt with) and a result (the key that was used).
    public static final String EXTRA_SECURE_KEY = "mTK_secureKey";
    // Results.
    public static final String EXTRA_DATA_LENGTH = "mTK_dataLength";
    public static final String EXTRA_CIPHER_DATA = "mTK_cipherData";
    public static final String EXTRA_CIPHER_DATA_EX = "mTK_cipherDataEx";
    public static final String EXTRA_RSA_DATA = "mTK_rsa_data_format";
    public static final String EXTRA_CIPHER_DATA_EX_PADDING = "mTK_cipherDataExPadding";

    // Keypad types, as in TransKeyActivity's key-code tables.
    public static final int KEYPAD_TYPE_NUMBER = 4;
    public static final int KEYPAD_TYPE_LOWER = 5;
    public static final int KEYPAD_TYPE_UPPER = 6;
    public static final int KEYPAD_TYPE_SPECIAL = 7;
    public static final int KEYPAD_TYPE_SPECIAL_SHIFT = 8;

    // Values given to ITransKeyActionListenerEx.input.
    public static final int INPUT_KEY = 0;
    public static final int INPUT_BACKSPACE = 1;

    private static final int BLOCK_SIZE = 16;
    private static final int DEFAULT_MAX_LENGTH = 16;
    private static final String MASK_CHAR = "\u25CF";

    // Function keys; character keys carry their index in the key-code table.
    private static final int KEY_BACKSPACE = -1;
    private static final int KEY_DONE = -2;
    private static final int KEY_SHIFT = -3;
    private static final int KEY_SYMBOLS = -4;

    private final Activity activity;
    private final SecureRandom random = new SecureRandom();

    private TransKeyCipher cipher;
    private ITransKeyActionListener listener;
    private ITransKeyActionListenerEx listenerEx;

    private FrameLayout keypadContainer;
    private EditText inputText;
    private HorizontalScrollView inputScroll;
    private LinearLayout inputLayout;
    private ImageButton clearButton;
    private RelativeLayout balloonLayout;

    private int keypadType = KEYPAD_TYPE_NUMBER;
    private int maxLength = DEFAULT_MAX_LENGTH;
    private int minLength;
    private String maxLengthMessage;
    private String minLengthMessage;
    private String hint;
    private String rsaPublicKey;

    private byte[] encryptedData = new byte[0];
    private int inputLength;

    public TransKeyCtrl(Activity activity) {
        this.activity = activity;
    }

    /** Reads the keypad options from the Intent's extras and takes the host's views. */
    public void init(Intent intent, FrameLayout keypadContainer, EditText inputText, HorizontalScrollView inputScroll,
                     LinearLayout inputLayout, ImageButton clearButton, RelativeLayout balloonLayout) {
        Bundle extras = intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle();
        keypadType = extras.getInt(EXTRA_KEYPAD_TYPE, KEYPAD_TYPE_NUMBER);
        maxLength = extras.getInt(EXTRA_MAX_LENGTH, DEFAULT_MAX_LENGTH);
        minLength = extras.getInt(EXTRA_MIN_LENGTH, 0);
        maxLengthMessage = extras.getString(EXTRA_MAX_LENGTH_MESSAGE);
        minLengthMessage = extras.getString(EXTRA_MIN_LENGTH_MESSAGE);
        hint = extras.getString(EXTRA_HINT);
        rsaPublicKey = extras.getString(EXTRA_RSA_PUBLIC_KEY);

        String algorithm = extras.getString(EXTRA_CRYPT_ALGORITHM);
        cipher = new TransKeyCipher(algorithm != null ? algorithm : "SEED");
        byte[] secureKey = extras.getByteArray(EXTRA_SECURE_KEY);
        if (secureKey != null) {
            cipher.setSecureKey(secureKey);
        } else {
            cipher.generateSecureKey();
        }

        this.keypadContainer = keypadContainer;
        this.inputText = inputText;
        this.inputScroll = inputScroll;
        this.inputLayout = inputLayout;
        this.clearButton = clearButton;
        this.balloonLayout = balloonLayout;

        if (inputText != null) {
            // The field only shows the mask: the system keyboard must never open on it.
            inputText.setShowSoftInputOnFocus(false);
            inputText.setInputType(InputType.TYPE_NULL);
            inputText.setCursorVisible(false);
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
        if (balloonLayout != null) {
            balloonLayout.setVisibility(View.GONE);
        }
        clearInput();
    }

    public void setTransKeyListener(ITransKeyActionListener listener) {
        this.listener = listener;
    }

    public void setTransKeyListenerEx(ITransKeyActionListenerEx listenerEx) {
        this.listenerEx = listenerEx;
    }

    public byte[] getSecureKey() {
        return cipher.getSecureKey();
    }

    /** Encrypts from now on with the given key; input typed under the previous key is dropped. */
    public void setSecureKey(byte[] secureKey) {
        cipher.setSecureKey(secureKey);
        clearInput();
    }

    /** Lays out the keypad of the given type (4 numbers, 5 and 6 letters, 7 and 8 symbols), keys in a new random order. */
    public void showKeypad(int type) {
        keypadType = type;
        keypadContainer.removeAllViews();
        keypadContainer.addView(buildKeypad(type));
        keypadContainer.setVisibility(View.VISIBLE);
        refreshInputViews();
    }

    /** Puts the focus on the input field and brings the keypad back. */
    public void setFocus() {
        if (inputText != null) {
            inputText.requestFocus();
        }
        if (keypadContainer.getChildCount() == 0) {
            showKeypad(keypadType);
        } else {
            keypadContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Forgets the typed input. */
    public void clear() {
        clearInput();
    }

    /** Forgets the typed input and wipes its encrypted data. */
    public void clearAllData() {
        clearInput();
    }

    /** Ends the input as the done key does. */
    public void done() {
        finishTransKey(true);
    }

    /**
     * Ends the input: done (true) reports it to ITransKeyActionListener.done unless it is shorter than the
     * minimum length; otherwise it is reported to cancel. The keypad is hidden until it is shown again.
     */
    public void finishTransKey(boolean done) {
        if (done && minLength > 0 && inputLength < minLength) {
            if (!TextUtils.isEmpty(minLengthMessage)) {
                Toast.makeText(activity, minLengthMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        Intent result = buildResultIntent();
        keypadContainer.setVisibility(View.GONE);
        if (listener != null) {
            if (done) {
                listener.done(result);
            } else {
                listener.cancel(result);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == clearButton) {
            while (inputLength > 0) {
                removeLastKey();
            }
            return;
        }
        Object tag = view.getTag();
        if (!(tag instanceof Integer)) {
            return;
        }
        int key = (Integer) tag;
        switch (key) {
            case KEY_BACKSPACE:
                if (inputLength > 0) {
                    removeLastKey();
                }
                break;
            case KEY_DONE:
                finishTransKey(true);
                break;
            case KEY_SHIFT:
                showKeypad(keypadType == KEYPAD_TYPE_LOWER ? KEYPAD_TYPE_UPPER
                        : keypadType == KEYPAD_TYPE_UPPER ? KEYPAD_TYPE_LOWER
                        : keypadType == KEYPAD_TYPE_SPECIAL ? KEYPAD_TYPE_SPECIAL_SHIFT : KEYPAD_TYPE_SPECIAL);
                break;
            case KEY_SYMBOLS:
                showKeypad(keypadType == KEYPAD_TYPE_SPECIAL || keypadType == KEYPAD_TYPE_SPECIAL_SHIFT
                        ? KEYPAD_TYPE_LOWER : KEYPAD_TYPE_SPECIAL);
                break;
            default:
                addKey(key);
                break;
        }
    }

    private void addKey(int index) {
        if (inputLength >= maxLength) {
            if (!TextUtils.isEmpty(maxLengthMessage)) {
                Toast.makeText(activity, maxLengthMessage, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        byte[] block = new byte[BLOCK_SIZE];
        random.nextBytes(block);
        block[0] = (byte) (keypadType + 1);
        block[1] = (byte) (index + 1);
        byte[] encrypted = cipher.encryptData(block, BLOCK_SIZE);
        Arrays.fill(block, (byte) 0);

        byte[] grown = Arrays.copyOf(encryptedData, encryptedData.length + BLOCK_SIZE);
        System.arraycopy(encrypted, 0, grown, encryptedData.length, BLOCK_SIZE);
        Arrays.fill(encryptedData, (byte) 0);
        encryptedData = grown;
        inputLength++;
        refreshInputViews();
        if (listenerEx != null) {
            listenerEx.input(INPUT_KEY);
        }
    }

    private void removeLastKey() {
        byte[] shrunk = Arrays.copyOf(encryptedData, encryptedData.length - BLOCK_SIZE);
        Arrays.fill(encryptedData, (byte) 0);
        encryptedData = shrunk;
        inputLength--;
        refreshInputViews();
        if (listenerEx != null) {
            listenerEx.input(INPUT_BACKSPACE);
        }
    }

    private void clearInput() {
        Arrays.fill(encryptedData, (byte) 0);
        encryptedData = new byte[0];
        inputLength = 0;
        refreshInputViews();
    }

    /** The result extras, as TransKeyPatternManager builds them for the pattern keypad. */
    private Intent buildResultIntent() {
        byte[] secureKey = cipher.getSecureKey();
        String hex = inputLength > 0 ? Utils.byteArrayToHex(encryptedData) : "";

        Intent intent = new Intent();
        intent.putExtra(EXTRA_SECURE_KEY, secureKey);
        intent.putExtra(EXTRA_DATA_LENGTH, inputLength);
        intent.putExtra(EXTRA_CIPHER_DATA, hex);
        if (inputLength == 0) {
            intent.putExtra(EXTRA_CIPHER_DATA_EX, "");
            intent.putExtra(EXTRA_CIPHER_DATA_EX_PADDING, "");
            return intent;
        }

        // HMAC of the data for its integrity.
        String hexEx = hmacHex(hex, secureKey) + hex;
        intent.putExtra(EXTRA_CIPHER_DATA_EX, hexEx);
        if (!TextUtils.isEmpty(rsaPublicKey)) {
            intent.putExtra(EXTRA_RSA_DATA, RsaHybridEncryptor.encryptPayload(rsaPublicKey, hexEx, secureKey));
        }

        // Padded with empty blocks up to the maximum length, so that the length does not show.
        StringBuilder padded = new StringBuilder(hex);
        for (int i = inputLength; i < maxLength; i++) {
            byte[] block = new byte[BLOCK_SIZE];
            random.nextBytes(block);
            block[0] = 0;
            block[1] = 0;
            padded.append(Utils.byteArrayToHex(cipher.encryptData(block, BLOCK_SIZE)));
        }
        intent.putExtra(EXTRA_CIPHER_DATA_EX_PADDING, hmacHex(padded.toString(), secureKey) + padded);
        return intent;
    }

    private static String hmacHex(String hex, byte[] secureKey) {
        return Utils.byteArrayToHex(HmacAlgorithm.computeHmac(hex.toLowerCase(), secureKey, BLOCK_SIZE));
    }

    private void refreshInputViews() {
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < inputLength; i++) {
            mask.append(MASK_CHAR);
        }
        if (inputText != null) {
            inputText.setText(mask);
            inputText.setHint(inputLength == 0 ? hint : "");
        } else if (inputLayout != null) {
            inputLayout.removeAllViews();
            for (int i = 0; i < inputLength; i++) {
                TextView dot = new TextView(activity);
                dot.setText(MASK_CHAR);
                inputLayout.addView(dot);
            }
        }
        if (inputScroll != null) {
            inputScroll.post(new Runnable() {
                @Override
                public void run() {
                    inputScroll.fullScroll(View.FOCUS_RIGHT);
                }
            });
        }
        if (clearButton != null) {
            clearButton.setVisibility(inputLength > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The key-code table of a keypad type: each entry is a character scrambled with TransKeyCipher.ENC_WORD. */
    private static int[] keyCodes(int type) {
        switch (type) {
            case KEYPAD_TYPE_NUMBER:
                return TransKeyActivity.numberKeyCodes;
            case KEYPAD_TYPE_LOWER:
                return TransKeyActivity.lowerKeyCodes;
            case KEYPAD_TYPE_UPPER:
                return TransKeyActivity.upperKeyCodes;
            case KEYPAD_TYPE_SPECIAL:
                return TransKeyActivity.specialKeyCodes;
            case KEYPAD_TYPE_SPECIAL_SHIFT:
                return TransKeyActivity.specialShiftKeyCodes;
            default:
                throw new IllegalArgumentException("Unsupported keypad type " + type);
        }
    }

    private View buildKeypad(int type) {
        int[] codes = keyCodes(type);
        List<Integer> keys = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            char ch = (char) TransKeyCipher.DEC_WORD(codes[i]);
            if (type != KEYPAD_TYPE_NUMBER || Character.isDigit(ch)) {
                keys.add(i);
            }
        }
        Collections.shuffle(keys, random);

        LinearLayout keypad = new LinearLayout(activity);
        keypad.setOrientation(LinearLayout.VERTICAL);
        keypad.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        int perRow = type == KEYPAD_TYPE_NUMBER ? 3 : 10;
        int last = type == KEYPAD_TYPE_NUMBER ? keys.size() - 1 : keys.size();
        LinearLayout row = null;
        for (int i = 0; i < last; i++) {
            if (i % perRow == 0) {
                row = newRow(keypad);
            }
            addButton(row, String.valueOf((char) TransKeyCipher.DEC_WORD(codes[keys.get(i)])), keys.get(i));
        }

        LinearLayout functions = newRow(keypad);
        if (type == KEYPAD_TYPE_NUMBER) {
            // The last number key sits between the backspace and done keys, as on a phone keypad.
            addButton(functions, "\u2190", KEY_BACKSPACE);
            if (!keys.isEmpty()) {
                int lastKey = keys.get(keys.size() - 1);
                addButton(functions, String.valueOf((char) TransKeyCipher.DEC_WORD(codes[lastKey])), lastKey);
            }
            addButton(functions, "완료", KEY_DONE);
        } else {
            addButton(functions, "\u21E7", KEY_SHIFT);
            addButton(functions, type == KEYPAD_TYPE_SPECIAL || type == KEYPAD_TYPE_SPECIAL_SHIFT ? "abc" : "!#", KEY_SYMBOLS);
            addButton(functions, "\u2190", KEY_BACKSPACE);
            addButton(functions, "완료", KEY_DONE);
        }
        return keypad;
    }

    private LinearLayout newRow(LinearLayout keypad) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                activity.getResources().getDisplayMetrics());
        keypad.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private void addButton(LinearLayout row, String label, int key) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setTag(key);
        button.setOnClickListener(this);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }
}
