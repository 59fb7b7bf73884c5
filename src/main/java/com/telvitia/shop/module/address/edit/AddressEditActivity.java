/*
 * Lets a user add, edit or delete a shipping address that also carries a real name, an ID number
 * and two ID-card photos. onCreate injects the routed extras, wires the click listeners,
 * optionally shows a store-address panel, and then initView fills the fields from the passed
 * address or from member info. Submit sends the name and ID to presenter.checkIdCard; toChecked
 * then runs request(), which validates every field and calls addAddress or updateAddress depending
 * on edit; toAdd, toUpdate and toDelete show a toast and finish. Photo taps record imageId, then
 * onImageResult uploads the file and toUpload stores its URL; once both sides are set, the
 * presenter is asked to read the name and code, which arrive in toIdCardCodeAndName. areaList,
 * isEntity and the image URLs are shared state: the area dialog, the store-fill listener and the
 * clear button write them, and request() reads them.
 */
package com.telvitia.shop.module.address.edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonImageActivity;
import com.telvitia.common.bean.Address;
import com.telvitia.common.bean.Area;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.response.IdCardCodeAndName;
import com.telvitia.common.response.SdMemberAddress;
import app.util.ImageLoader;
import app.core.shop.module.address.area.AreaSelectDialog;
import address.edit.AddressEditPresenter;
import address.edit.AddressEditView;
import com.zhihu.matisse.Matisse;

import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/address/edit/addressEditActivity")
public final class AddressEditActivity extends CommonImageActivity implements AddressEditView {

    /**
     * Must be set before onCreate runs, because both the store panel and initView call
     * presenter.getMemberInfo() and would fail on null.
     */
    public AddressEditPresenter presenter;

    /**
     * Injected from the "address" extra; non-null means an existing address is being edited.
     */
    @Autowired
    public Address address;

    /**
     * Injected from the "storeAddress" extra; when present, onCreate shows the default-address
     * panel filled from it.
     */
    @Autowired
    public SdMemberAddress storeAddress;

    // 1 while the receiver fields hold a fixed (store) address, 0 after clearing
    int isEntity;

    /**
     * Set by initView to address != null; request() uses it to choose updateAddress over
     * addAddress.
     */
    private boolean edit;

    /**
     * Starts at 1 and is exposed through the AddressEditView getter and setter.
     */
    private int selectNumber = 1;

    /**
     * View id of the tapped photo slot (ivA or ivB). It is recorded before the permission request
     * so that onImageResult can pass it to uploadImage and toUpload can tell which side finished.
     */
    private Integer imageId;

    /**
     * URL of the front (portrait side) photo; set from the edited address or from toUpload, and
     * sent with add and update.
     */
    private String imageLeftUrl;

    /**
     * URL of the back photo, handled the same way as imageLeftUrl.
     */
    private String imageRightUrl;

    /**
     * Province, city and county in that order; request() needs exactly three entries and reads
     * their ids by index 0, 1 and 2.
     */
    private ArrayList<Area> areaList;

    /**
     * Checks only the real name and ID number, then lets the presenter verify them before the full
     * validation in request().
     */
    private View.OnClickListener submit = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            String realName = ((EditText)AddressEditActivity.this.findViewById(R.id.editRealName)).getText().toString();
            String idCard = ((EditText)AddressEditActivity.this.findViewById(R.id.editIdCard)).getText().toString();
            if (TextUtils.isEmpty(realName)) {
                AddressEditActivity.this.onFailure(0, "必须填写真实姓名");
            } else if (TextUtils.isEmpty(idCard)) {
                AddressEditActivity.this.onFailure(0, "必须填写身份证号");
            } else {
                // the listener is restored in onEnd()
                ((TextView)AddressEditActivity.this.findViewById(R.id.btnSubmit)).setOnClickListener(null);
                AddressEditActivity.this.showLoading();
                // A successful check continues in toChecked, which runs request().
                AddressEditActivity.this.getPresenter().checkIdCard(realName, idCard);
            }
        }
    };

    public final boolean getEdit() {
        return edit;
    }

    public final void setEdit(boolean edit) {
        this.edit = edit;
    }

    @Override
    public int getSelectNumber() {
        return selectNumber;
    }

    @Override
    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public final void setPresenter(AddressEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Passing null, as the clear button does, makes request() report that no address is selected.
     */
    public final void setAreaList(ArrayList<Area> areaList) {
        this.areaList = areaList;
    }

    public final AddressEditPresenter getPresenter() {
        return this.presenter;
    }

    public final ArrayList<Area> getAreaList() {
        return this.areaList;
    }

    /**
     * Runs after the store panel in onCreate, so in edit mode the saved name and ID overwrite any
     * prefill from member info.
     */
    @SuppressLint("SetTextI18n")
    private final void initView() {
        this.edit = address != null;
        if (address != null) {
            try {
                ((EditText)this.findViewById(R.id.editReceiver)).setText(address.getName());
                ((EditText)this.findViewById(R.id.editPhone)).setText(address.getPhone());
                ((EditText)this.findViewById(R.id.editRealName)).setText(address.getCart_name());
                ((EditText)this.findViewById(R.id.editIdCard)).setText(address.getCart_code());
                ((EditText)this.findViewById(R.id.editAddress)).setText(address.getAddress());
                TextView textView = (TextView)this.findViewById(R.id.tvAddress);
                // Shows the region as the three names joined by single spaces.
                textView.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getCountyName());
                textView = (TextView)this.findViewById(R.id.btnDelete);
                // The delete button is only shown when an existing address is being edited.
                textView.setVisibility(View.VISIBLE);
                // Rebuilds the three-level areaList from the saved ids and names so request()
                // passes its size check without the dialog being reopened.
                this.areaList = new ArrayList<>();
                ArrayList<Area> areas = this.areaList;
                areas.add(new Area(String.valueOf(address.getProvince_id()), String.valueOf(address.getProvinceName())));
                areas = this.areaList;
                areas.add(new Area(String.valueOf(address.getCity_id()), String.valueOf(address.getCityName())));
                areas = this.areaList;
                areas.add(new Area(String.valueOf(address.getCounty_id()), String.valueOf(address.getCountyName())));
                this.imageLeftUrl = address.getId_card_front();
                this.imageRightUrl = address.getId_card_back();
                this.updateImage();
                // Entity addresses lock the receiver, phone, region and detail fields; only the
                // tvClear button, shown here, unlocks them.
                if (address.is_entity() == 1) {
                    this.isEntity = 1;
                    EditText editText = (EditText)this.findViewById(R.id.editReceiver);
                    editText.setEnabled(false);
                    editText = (EditText)this.findViewById(R.id.editPhone);
                    editText.setEnabled(false);
                    TextView entityView = (TextView)this.findViewById(R.id.tvAddress);
                    entityView.setEnabled(false);
                    editText = (EditText)this.findViewById(R.id.editAddress);
                    editText.setEnabled(false);
                    entityView = (TextView)this.findViewById(R.id.tvClear);
                    entityView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // A failure part way through skips the remaining fill steps and is only printed;
                // the activity stays open.
                e.printStackTrace();
            }
        }

        // In add mode the name and ID fields are prefilled from the member record; a null member
        // sets both to null.
        if (this.address == null) {
            EditText editText = (EditText)this.findViewById(R.id.editRealName);
            AddressEditPresenter presenter = this.presenter;
            EcMember member = presenter.getMemberInfo().getEcMember();
            String cartName;
            if (member != null) {
                cartName = member.getCartName();
            } else {
                cartName = null;
            }

            editText.setText(cartName);
            EcMember codeMember = this.presenter.getMemberInfo().getEcMember();
            ((EditText)this.findViewById(R.id.editIdCard)).setText(codeMember != null ? codeMember.getCartCode() : null);
        }
        ((ImageView)this.findViewById(R.id.ivA)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Remembers which slot was tapped before the picker flow starts.
                AddressEditActivity.this.imageId = it.getId();
                AddressEditActivity.this.requestPermissions();
            }
        });
        ((ImageView)this.findViewById(R.id.ivB)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AddressEditActivity.this.imageId = it.getId();
                AddressEditActivity.this.requestPermissions();
            }
        });
        TextView uploadText = (TextView)this.findViewById(R.id.tvA);
        // The HTML font tag colours the side label inside the upload prompt.
        uploadText.setText(Html.fromHtml("上传身份证 <font color='#5C86F2'>人像面</font>"));
        uploadText = (TextView)this.findViewById(R.id.tvB);
        uploadText.setText(Html.fromHtml("上传身份证 <font color='#5C86F2'>国徽面</font>"));
    }

    /**
     * Reads all five fields, and the first failing check reports through onFailure(0, message) and
     * stops. The phone must be 11 digits starting with 1 and a non-zero second digit:
     * "13812345678" passes, while "10812345678" or a 10-digit number fails.
     */
    private final void request() {
        EditText editText = (EditText)this.findViewById(R.id.editReceiver);
        String receiver = editText.getText().toString();
        editText = (EditText)this.findViewById(R.id.editPhone);
        String phone = editText.getText().toString();
        editText = (EditText)this.findViewById(R.id.editRealName);
        String realName = editText.getText().toString();
        editText = (EditText)this.findViewById(R.id.editIdCard);
        String idCard = editText.getText().toString();
        editText = (EditText)this.findViewById(R.id.editAddress);
        String detailAddress = editText.getText().toString();
        if (TextUtils.isEmpty(receiver)) {
            this.onFailure(0, "收件人不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            this.onFailure(0, "手机号不能为空");
        } else if (!(new Regex("^(1[1-9][0-9])\\d{8}$")).matches(phone)) {
            this.onFailure(0, "手机号格式不正确");
        } else if (TextUtils.isEmpty(realName)) {
            this.onFailure(0, "必须填写真实姓名");
        } else if (TextUtils.isEmpty(idCard)) {
            this.onFailure(0, "必须填写身份证号");
        } else if (areaList != null && areaList != null && areaList.size() == 3) {
            if (TextUtils.isEmpty(detailAddress)) {
                this.onFailure(0, "请填写详细收货地址");
            } else if (edit) {
                Address editAddress = this.address;
                if (editAddress != null) {
                    long addressId = editAddress.getId();
                    // Sends the edited id with the three region ids in province, city, county
                    // order, both photo URLs and the current isEntity flag.
                    presenter.updateAddress(addressId, receiver, phone, detailAddress, realName, idCard, areaList.get(0).getId(), areaList.get(1).getId(), areaList.get(2).getId(), imageLeftUrl, imageRightUrl, isEntity);
                }
            } else {
                AddressEditPresenter addPresenter = this.presenter;

                // Same arguments as the update, without an id.
                addPresenter.addAddress(receiver, phone, detailAddress, realName, idCard, areaList.get(0).getId(), areaList.get(1).getId(), areaList.get(2).getId(), imageLeftUrl, imageRightUrl, isEntity);

            }
        } else {
            // Reached when areaList is null or does not hold exactly three entries.
            this.onFailure(0, "请选择地址");
        }
    }

    /**
     * Opens the region picker; the chosen list replaces areaList and is shown in tvAddress.
     */
    private final void showDialog() {
        // the default level (province, city, county)
        AreaSelectDialog dialog = AreaSelectDialog.Companion.newInstance();
        dialog.setOnAreaSelectedListener(new AreaSelectDialog.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(ArrayList<Area> areaList) {
                AddressEditActivity.this.setAreaList(areaList);
                StringBuilder builder = new StringBuilder();
                Iterator<Area> iterator = areaList.iterator();

                while(iterator.hasNext()) {
                    Area area = iterator.next();
                    // Each name gets a trailing space, so ["A","B","C"] shows as "A B C ".
                    builder.append(area.getName()).append(" ");
                }

                TextView addressView = (TextView)AddressEditActivity.this.findViewById(R.id.tvAddress);
                addressView.setText(builder);
            }
        });
        dialog.show(this.getSupportFragmentManager(), "address");
    }

    /**
     * A slot whose URL is empty is left as it is.
     */
    private final void updateImage() {
        // mask 8: the boolean argument is ignored and its default value is used
        if (!TextUtils.isEmpty(this.imageLeftUrl)) {
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, this, (ImageView)this.findViewById(R.id.ivA), this.imageLeftUrl, false, 8, null);
        }

        if (!TextUtils.isEmpty(this.imageRightUrl)) {
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, this, (ImageView)this.findViewById(R.id.ivB), this.imageRightUrl, false, 8, null);
        }

    }

    /**
     * The order matters: injection must run before storeAddress is read, and initView runs last so
     * that edit-mode values win over the store-panel prefill.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492894);
        ARouter.getInstance().inject(this);
        ((Toolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddressEditActivity.this.finish();
            }
        });
        ((TextView)this.findViewById(R.id.tvAddress)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddressEditActivity.this.showDialog();
            }
        });
        ((TextView)this.findViewById(R.id.btnDelete)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Deletes only when an existing address was passed; success arrives in toDelete.
                Address deleteAddress = AddressEditActivity.this.address;
                if (deleteAddress != null) {
                    long addressId = deleteAddress.getId();
                    AddressEditActivity.this.getPresenter().deleteAddress(addressId);
                }
            }
        });
        ((TextView)this.findViewById(R.id.btnSubmit)).setOnClickListener(this.submit);
        ((TextView)this.findViewById(R.id.tvClear)).setOnClickListener(new View.OnClickListener() {
            // Undoes a store or entity fill: it empties and unlocks the receiver, phone and detail
            // fields, resets the region label and areaList, and sets isEntity back to 0. The
            // default panel is shown again only in add mode.
            public final void onClick(View it) {
                EditText editText = (EditText)AddressEditActivity.this.findViewById(R.id.editReceiver);
                editText.setText("");
                editText = (EditText)AddressEditActivity.this.findViewById(R.id.editPhone);
                editText.setText("");
                TextView textView = (TextView)AddressEditActivity.this.findViewById(R.id.tvAddress);
                textView.setText(2131820594);
                editText = (EditText)AddressEditActivity.this.findViewById(R.id.editAddress);
                editText.setText("");
                AddressEditActivity.this.setAreaList(null);
                editText = (EditText)AddressEditActivity.this.findViewById(R.id.editReceiver);
                editText.setEnabled(true);
                editText = (EditText)AddressEditActivity.this.findViewById(R.id.editPhone);
                editText.setEnabled(true);
                textView = (TextView)AddressEditActivity.this.findViewById(R.id.tvAddress);
                textView.setEnabled(true);
                editText = (EditText)AddressEditActivity.this.findViewById(R.id.editAddress);
                editText.setEnabled(true);
                textView = (TextView)AddressEditActivity.this.findViewById(R.id.tvClear);
                textView.setVisibility(View.GONE);
                if (AddressEditActivity.this.address == null) {
                    LinearLayout defaultLayout = (LinearLayout)AddressEditActivity.this.findViewById(R.id.layoutDefaultAddress);
                    defaultLayout.setVisibility(View.VISIBLE);
                }

                ((ConstraintLayout)AddressEditActivity.this.findViewById(R.id.layoutAddress)).setBackgroundResource(2131100046);
                AddressEditActivity.this.isEntity = 0;
            }
        });
        // The store panel is only built when a store address was routed in.
        SdMemberAddress store = this.storeAddress;
        if (store != null) {
            ((LinearLayout)this.findViewById(R.id.layoutDefaultAddress)).setVisibility(View.VISIBLE);
            TextView textView = (TextView)this.findViewById(R.id.tvDefaultReceiver);
            textView.setText(store.getReceiverName());
            textView = (TextView)this.findViewById(R.id.tvDefaultMobile);
            textView.setText(store.getReceiverMobile());
            textView = (TextView)this.findViewById(R.id.tvDefaultAddress);
            // The region and street are joined with no separators.
            textView.setText(store.getProvinceName() + store.getCityName() + store.getAreaName()+store.getReceiverAddress());
            EcMember member = this.presenter.getMemberInfo().getEcMember();
            // The name and ID are prefilled when there is no member or its open-mall status is not
            // 0; with no member both fields are set to null.
            if (member == null || member.getOpenMallStatus() != 0) {
               EditText realNameText = (EditText)this.findViewById(R.id.editRealName);
               String cartCode;
               EcMember nameMember = this.presenter.getMemberInfo().getEcMember();
               realNameText.setText(nameMember != null ? nameMember.getCartName() : null);
               EditText idCardText = (EditText)this.findViewById(R.id.editIdCard);
                EcMember codeMember = this.presenter.getMemberInfo().getEcMember();
                if (codeMember != null) {
                    cartCode = codeMember.getCartCode();
                } else {
                    cartCode = null;
                }
                idCardText.setText(cartCode);
            }

            ((TextView)this.findViewById(R.id.tvDefaultUse)).setOnClickListener(new StoreAddressFillListener(store, this));
        }

        this.initView();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        this.hideLoading();
        ((TextView)this.findViewById(R.id.btnSubmit)).setOnClickListener(this.submit);
    }

    @Override
    public void onImageResult(Intent data) {
        // Only the first picked path is uploaded; an empty result does nothing and shows no
        // loading.
        List<String> images = Matisse.obtainPathResult(data);
        if (!images.isEmpty()) {
            this.showLoading();
            AddressEditPresenter presenter = this.presenter;

            String path = images.get(0);
            Integer imageId = this.imageId;
            // Unboxes the slot id recorded by the ivA or ivB tap.
            presenter.uploadImage(path, imageId.intValue());
        }

    }

    @Override
    public void toAdd() {
        // Duration 1 is Toast.LENGTH_LONG; the screen closes right after the toast.
        Toast.makeText(this, "添加地址成功", 1).show();
        this.finish();
    }

    @Override
    public void toChecked() {
        // Runs once the presenter accepts the name and ID, and moves on to full validation and
        // saving.
        this.request();
    }

    @Override
    public void toDelete() {
        Toast.makeText(this, "删除地址成功", 1).show();
        this.finish();
    }

    @Override
    public void toUpdate() {
        Toast.makeText(this, "地址更新成功", 1).show();
        this.finish();
    }

    @Override
    public void toIdCardCodeAndName(IdCardCodeAndName response) {
        String idCardName = response.getIdCardName();
        if (idCardName != null) {
            EditText realNameText = (EditText)this.findViewById(R.id.editRealName);
            realNameText.setText(idCardName);
        }

        String idCardCode = response.getIdCardCode();
        if (idCardCode != null) {
            EditText idCardText = (EditText)this.findViewById(R.id.editIdCard);
            idCardText.setText(idCardCode);
        }

    }

    @Override
    public void toUpload(String url, int view) {
        TextView textView;
        // Any id other than ivA is treated as the back side.
        if (view == R.id.ivA) {
            this.imageLeftUrl = url;
            TextView waterView = (TextView)this.findViewById(R.id.ivWaterA);
            waterView.setVisibility(View.VISIBLE);
            textView = (TextView)this.findViewById(R.id.tvA);
        } else {
            this.imageRightUrl = url;
            TextView waterView = (TextView)this.findViewById(R.id.ivWaterB);
            waterView.setVisibility(View.VISIBLE);
            textView = (TextView)this.findViewById(R.id.tvB);
        }
        textView.setText("上传成功!");
        this.updateImage();
        // Runs on every upload once both URLs exist: uploading the front and then the back
        // triggers it after the back, and uploading the front again triggers it a second time.
        if (!TextUtils.isEmpty(this.imageLeftUrl) && !TextUtils.isEmpty(this.imageRightUrl)) {
            AddressEditPresenter presenter = this.presenter;

            presenter.getIdCardCodeAndName(imageLeftUrl, imageRightUrl);
        }

    }
}
