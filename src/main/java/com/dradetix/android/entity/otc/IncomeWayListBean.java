/*
 * Represents one saved way of receiving payment (WeChat, Alipay or bank card), chosen by the
 * private type code. The getters switch on that code to pick the matching account field, icon and
 * label. It implements Parcelable, so an entry can be passed in a Parcel. The order of writes in
 * writeToParcel and the order of reads in the constructor must match exactly.
 */
package com.dradetix.android.entity.otc;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.antvillage.android.R;

/**
 *  描述：收款方式
 */
public class IncomeWayListBean implements Parcelable {

    public String id;
    public String url; // 收款码
    public String truename; // 姓名
    private String wechat; // 微信账户
    public String wechat_pic; // 微信二维码
    private String alipay; // 支付宝账户
    public String alipay_pic; // 支付宝二维码
    public String bankname; // 开户行
    public String bankadd; // 开户地址
    private String bankcard; // 银行卡

    public String name; // 银行名
    public int status; // 审核状态 0不通过  1通过  2待审核
    /**
     * Any value other than 0 or 1 is treated as a bank card by every switch below.
     */
    private int type; // 0微信，1支付宝，其他银行卡

    /**
     * Reads fields in exactly the order writeToParcel writes them: eleven strings, then status,
     * then type. A new field must be added at the same position in both methods, or every later
     * value is read into the wrong field.
     */
    protected IncomeWayListBean(Parcel in) {
        id = in.readString();
        url = in.readString();
        truename = in.readString();
        wechat = in.readString();
        wechat_pic = in.readString();
        alipay = in.readString();
        alipay_pic = in.readString();
        bankname = in.readString();
        bankadd = in.readString();
        bankcard = in.readString();
        name = in.readString();
        status = in.readInt();
        type = in.readInt();
    }

    /**
     * Lets Android rebuild single entries, and arrays of them, from a Parcel through the
     * constructor above.
     */
    public static final Creator<IncomeWayListBean> CREATOR = new Creator<IncomeWayListBean>() {
        @Override
        public IncomeWayListBean createFromParcel(Parcel in) {
            return new IncomeWayListBean(in);
        }

        @Override
        public IncomeWayListBean[] newArray(int size) {
            return new IncomeWayListBean[size];
        }
    };

    /**
     * Returns only the account field that matches type, and the other two are ignored. For
     * example, type 1 returns alipay even if bankcard is also set.
     */
    public String getAccountName() {
        switch (type) {
            case 0://微信
                return wechat;
            case 1://支付宝
                return alipay;
            default://银行卡
                return bankcard;
        }
    }

    public int getType() {
        return type;
    }

    public int getTypeIcon() {
        switch (type) {
            case 0://微信
                return R.mipmap.ic_wechat;
            case 1://支付宝
                return R.mipmap.ic_zhifubao;
            default://银行卡
                return R.mipmap.ic_bank;
        }
    }

    public String getTypeText() {
        switch (type) {
            case 0://微信
                return "微信";
            case 1://支付宝
                return "支付宝";
            default://银行卡
                // Uses the bank's own name when it is present; a null or empty name falls back to
                // the generic label.
                return TextUtils.isEmpty(name)?"银行卡":name;
        }
    }

    public String getTypeTextEn() {
        switch (type) {
            case 0://微信
                return "wechat";
            case 1://支付宝
                return "alipay";
            default://银行卡
                return "bank";
        }
    }

    /**
     * Changing the type also changes which account field, icon and labels the getters return.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(truename);
        dest.writeString(wechat);
        dest.writeString(wechat_pic);
        dest.writeString(alipay);
        dest.writeString(alipay_pic);
        dest.writeString(bankname);
        dest.writeString(bankadd);
        dest.writeString(bankcard);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(type);
    }
}
