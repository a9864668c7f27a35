package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.data.ValidStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdDeliveryAmount;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryAddress;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryAmount;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.StoreInfo;

import unnamed.CodeUtils;
import unnamed.DeliveryData;
import unnamed.DeliverySearchDialog;
import unnamed.DeliveryViewListener;
import unnamed.TaskBase;
import unnamed.TransferListener;

/**
 * 택배 예약의 물품 화면: 물품 크기, 물품명과 가액, 물품을 맡길 편의점(지점 검색)을 받고,
 * 크기와 보내는 곳/받는 곳 지역으로 정해지는 운임을 서버에서 받아 보여 준다.
 */
public class DeliveryThirdView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        DeliverySearchDialog.DeliveryAddressListener, TransferListener {

    public DeliveryViewListener viewListener;
    public DeliveryData deliveryData;
    public StoreInfo storeInfo;
    public int amount;

    public Spinner productTypeSpinner;
    public EditText productNameEdit;
    public EditText productPriceEdit;
    public TextView storeText;
    public TextView amountText;

    public DeliveryThirdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.view_delivery_third, this);
        productTypeSpinner = view.findViewById(R.id.sp_delivery_third_product_type);
        productNameEdit = view.findViewById(R.id.et_delivery_third_product_name);
        productPriceEdit = view.findViewById(R.id.et_delivery_third_product_price);
        storeText = view.findViewById(R.id.tv_delivery_third_store);
        amountText = view.findViewById(R.id.tv_delivery_third_amount);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.layout_spinner,
                getResources().getStringArray(R.array.delivery_product_type));
        adapter.setDropDownViewResource(R.layout.layout_spinner_drop_down);
        productTypeSpinner.setAdapter(adapter);
        productTypeSpinner.setOnItemSelectedListener(this);

        storeText.setOnClickListener(this);
        view.findViewById(R.id.tv_delivery_third_cautions).setOnClickListener(this);
        view.findViewById(R.id.bt_delivery_third_negative).setOnClickListener(this);
        view.findViewById(R.id.bt_delivery_third_positive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.bt_delivery_third_positive) {
            ValidStatus validStatus = getValidStatus();
            if (validStatus == ValidStatus.SUCCESS) {
                viewListener.onDeliveryDataReady(deliveryData);
            } else {
                Toast.makeText(getContext(), validStatus.getResourceId(), Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.tv_delivery_third_store) {
            new DeliverySearchDialog(getContext(), DeliverySearchDialog.MODE_STORE, this).show();
        } else {
            viewListener.onLinkClick(v);
        }
    }

    private ValidStatus getValidStatus() {
        String productName = productNameEdit.getText().toString().trim();
        String productPrice = productPriceEdit.getText().toString().trim();
        if (storeInfo == null) {
            return ValidStatus.INPUT_STORE;
        }
        if (TextUtils.isEmpty(productName)) {
            return ValidStatus.INPUT_PRODUCT_NAME;
        }
        if (TextUtils.isEmpty(productPrice)) {
            return ValidStatus.INPUT_PRODUCT_PRICE;
        }
        // 운임을 아직 받지 못했다
        if (amount == 0) {
            return ValidStatus.INVALID_DELIVERY;
        }

        deliveryData.setProductType((String) productTypeSpinner.getSelectedItem());
        deliveryData.setProductSize(productTypeSpinner.getSelectedItemPosition() + 1);
        deliveryData.setProductName(productName);
        deliveryData.setProductPrice(productPrice);
        deliveryData.setStoreCode(storeInfo.getStoreCode());
        deliveryData.setStoreName(storeInfo.getName());
        deliveryData.setAmount(amount);
        return ValidStatus.SUCCESS;
    }

    // 크기나 지역이 바뀌면 운임을 다시 받는다
    private void requestAmount() {
        amount = 0;
        amountText.setText(R.string.empty);
        if (deliveryData != null) {
            new CmdDeliveryAmount(getContext(), productTypeSpinner.getSelectedItemPosition() + 1,
                    deliveryData.getSenderZipCode(), deliveryData.getRecipientZipCode()).attachListener(this);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        requestAmount();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onAddressSelected(int dialogMode, ResDeliveryAddress deliveryAddress) {
    }

    @Override
    public void onStoreSelected(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
        storeText.setText(storeInfo.getName());
    }

    @Override
    public void onStart2(TaskBase task) {
        if (task.getResponse() instanceof ResDeliveryAmount) {
            amount = ((ResDeliveryAmount) task.getResponse()).getAmount();
            amountText.setText(getContext().getString(R.string.delivery_amount, CodeUtils.formatInt(amount)));
        }
    }

    @Override
    public boolean onCheck(TaskBase task) {
        return false;
    }

    @Override
    public void onProgress(TaskBase task, long current, long total) {
    }

    @Override
    public void onFinish2(TaskBase task) {
        requestAmount();
    }

    public void setDeliveryData(DeliveryData deliveryData) {
        this.deliveryData = deliveryData;
        requestAmount();
    }

    public void clearDeliveryData() {
        deliveryData = null;
        storeInfo = null;
        storeText.setText(R.string.empty);
        productNameEdit.setText(R.string.empty);
        productPriceEdit.setText(R.string.empty);
        productTypeSpinner.setSelection(0);
        amount = 0;
        amountText.setText(R.string.empty);
    }

    public void setDeliveryViewListener(DeliveryViewListener listener) {
        viewListener = listener;
    }
}
