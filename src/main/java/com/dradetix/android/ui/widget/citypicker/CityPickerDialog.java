/*
 * Shows a bottom-anchored dialog with three linked lists for picking a province, city and district
 * from a JSON asset. During construction the lists are wired up. While mData is null, a spinner is
 * shown and province.json is parsed on an IO thread, after which the province list is filled and
 * row 0 is selected through the normal click path. Every selection goes through ItemClickListener
 * into notifyPickerSelect, which rebuilds the next list down and selects its first row. Choosing a
 * province therefore resets both city and district to their first entries. Finish passes the three
 * selected names to the registered listener.
 */
package com.dradetix.android.ui.widget.citypicker;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;


import android.app.Activity;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.dradetix.baseproject.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择的选择器
 */
public class CityPickerDialog extends BaseDialog {

    private RecyclerView mRvProvince;
    private RecyclerView mRvCity;
    private RecyclerView mRvDistrict;
    private TextView mTvCancel;
    private TextView mTvFinish;
    private ProgressBar mPb;

    /**
     * Each adapter holds its own selected index. notifyPickerSelect works out which column changed
     * by comparing references against these three fields.
     */
    private StringAdapter mProvinceAdapter;
    private StringAdapter mCityAdapter;
    private StringAdapter mDistrictAdapter;
    /**
     * These are kept as fields so code can trigger the same selection cascade as a user tap, by
     * calling getListener().onItemClick directly.
     */
    private ItemClickListener provinceItemClickListener;
    private ItemClickListener cityItemClickListener;
    private ItemClickListener districtItemClickListener;

    private OnCityPickerConfirmListener mOnCityPickerConfirmListener;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismissDialog();
                    break;
                case R.id.tv_finish:
                    // mData stays null until parsing finishes. Finish is refused with a wait
                    // toast, so the listener is never called before the lists exist.
                    if (mData == null) {
                        ToastUtils.showToast("请稍后...");
                        return;
                    } else {
                        dismissDialog();
                        if (mOnCityPickerConfirmListener != null) {
                            // getSelectedItem returns null when the index is outside the list. For
                            // example, a city with an empty area list leaves the district list
                            // empty, so districtName arrives as null.
                            String provinceName = mProvinceAdapter.getSelectedItem();
                            String cityName = mCityAdapter.getSelectedItem();
                            String districtName = mDistrictAdapter.getSelectedItem();
                            mOnCityPickerConfirmListener.onCityPickerConfirm(provinceName, cityName, districtName);
                        }
                    }
                    break;
            }
        }
    };

    public CityPickerDialog(Activity context, boolean cancelOutSide) {
        // The layout is passed to the superclass constructor, so getView works inside initView,
        // which runs afterwards.
        super(context, R.layout.dialog_citypicker, cancelOutSide);
        setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initProvinceData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                try {
                    StringBuilder sb = new StringBuilder();
                    AssetManager assets = mContext.getAssets();
                    // Lines are joined without separators. This is harmless for JSON, since line
                    // breaks only appear as whitespace between tokens.
                    BufferedReader br = new BufferedReader(new InputStreamReader(assets.open("province.json")));
                    String temp;
                    while ((temp = br.readLine()) != null) {
                        sb.append(temp);
                    }
                    br.close();
                    Gson gson = new Gson();
                    // mData is assigned before the names are emitted, so it is already non-null
                    // when onSuccess runs and triggers the cascade.
                    mData = gson.fromJson(sb.toString(), new TypeToken<List<ProvinceEntity>>() {
                    }.getType());
                    List<String> data = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        data.add(mData.get(i).getName());
                    }
                    e.onNext(data);
                    e.onComplete();
                } catch (Exception ex) {
                    // A missing asset, malformed JSON or a null parse result all end up here.
                    // mData may then remain null, the lists stay empty, and Finish keeps showing
                    // the wait toast.
                    e.onError(ex);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResultSubscriber<List<String>>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The spinner is hidden on failure as well as on success, so it never
                        // spins forever.
                        mPb.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onSuccess(List<String> list) {
                        mPb.setVisibility(View.INVISIBLE);
                        mProvinceAdapter.getDatas().clear();
                        mProvinceAdapter.getDatas().addAll(list);
                        mProvinceAdapter.notifyDataSetChanged();
                        // Simulating a click on row 0 marks the first province as selected and
                        // cascades to fill the city and district lists. The null view and holder
                        // are fine because the listener ignores them.
                        provinceItemClickListener.getListener().onItemClick(null, null, 0);
                    }
                });
    }

    private void initView() {
        mPb = (ProgressBar) getView(R.id.pb);
        mTvCancel = (TextView) getView(R.id.tv_cancel);
        mTvFinish = (TextView) getView(R.id.tv_finish);
        mTvCancel.setOnClickListener(mOnClickListener);
        mTvFinish.setOnClickListener(mOnClickListener);
        mRvProvince = (RecyclerView) getView(R.id.rv_province);
        mRvCity = (RecyclerView) getView(R.id.rv_city);
        mRvDistrict = (RecyclerView) getView(R.id.rv_district);
        // The null checks mean each adapter and its ItemClickListener are created only once.
        if (mProvinceAdapter == null) {
            mProvinceAdapter = new StringAdapter(mContext, new ArrayList<String>());
            mProvinceAdapter.setPaddingLeft(ActivityNavigator.dp2px(mContext, 15.0F));
            provinceItemClickListener = new ItemClickListener(mProvinceAdapter);
            mProvinceAdapter.setOnItemClickListener(provinceItemClickListener.getListener());
        }
        if (mCityAdapter == null) {
            mCityAdapter = new StringAdapter(mContext, new ArrayList<String>());
            mCityAdapter.setPaddingLeft(ActivityNavigator.dp2px(mContext, 15.0F));
            cityItemClickListener = new ItemClickListener(mCityAdapter);
            mCityAdapter.setOnItemClickListener(cityItemClickListener.getListener());
        }
        if (mDistrictAdapter == null) {
            mDistrictAdapter = new StringAdapter(mContext, new ArrayList<String>());
            mDistrictAdapter.setPaddingLeft(ActivityNavigator.dp2px(mContext, 15.0F));
            districtItemClickListener = new ItemClickListener(mDistrictAdapter);
            mDistrictAdapter.setOnItemClickListener(districtItemClickListener.getListener());
        }
        mRvProvince.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCity.setLayoutManager(new LinearLayoutManager(mContext));
        mRvDistrict.setLayoutManager(new LinearLayoutManager(mContext));
        mRvProvince.setAdapter(mProvinceAdapter);
        mRvCity.setAdapter(mCityAdapter);
        mRvDistrict.setAdapter(mDistrictAdapter);
        // On first construction mData is null. Passing null to notifyPickerSelect then only starts
        // the asset load.
        if (mData == null) {
            mPb.setVisibility(View.VISIBLE);
            notifyPickerSelect(null);
        }
    }

    /**
     * The argument identifies which column changed. If mData is null, any call starts loading.
     * Once data exists, passing null or the district adapter changes nothing, because district is
     * the last level.
     */
    private void notifyPickerSelect(StringAdapter adapter) {
        if (mData == null) {
            initProvinceData();
            return;
        }
        if (mProvinceAdapter == adapter) {
            // For example, with province index 2 selected, the names of mData[2]'s cities become
            // the new city list.
            List<ProvinceEntity.CityEntity> city = mData.get(mProvinceAdapter.getSelectedPosition()).getCity();
            List<String> data = new ArrayList<>();
            for (int i = 0; i < city.size(); i++) {
                data.add(city.get(i).getName());
            }
            mRvCity.scrollToPosition(0);
            // The selection is reset to 0 before the data is swapped. A leftover index could
            // otherwise point past the end of a shorter city list.
            mCityAdapter.setSelectedPosition(0);
            mCityAdapter.getDatas().clear();
            mCityAdapter.getDatas().addAll(data);
            mCityAdapter.notifyDataSetChanged();
            // 设置city条目选中
            cityItemClickListener.getListener().onItemClick(null, null, 0);
        } else if (mCityAdapter == adapter) {
            // The area strings are found by taking the selected province first and then its
            // selected city.
            List<String> area = mData.get(mProvinceAdapter.getSelectedPosition()).getCity().get(mCityAdapter.getSelectedPosition()).getArea();
            List<String> data = new ArrayList<>();
            for (int i = 0; i < area.size(); i++) {
                data.add(area.get(i));
            }
            mRvDistrict.scrollToPosition(0);
            // As with cities, the district selection returns to row 0 whenever the city changes.
            mDistrictAdapter.setSelectedPosition(0);
            mDistrictAdapter.getDatas().clear();
            mDistrictAdapter.getDatas().addAll(data);
            mDistrictAdapter.notifyDataSetChanged();
        }
    }

    public void setOnCityPickerConfirmListener(OnCityPickerConfirmListener onCityPickerConfirmListener) {
        this.mOnCityPickerConfirmListener = onCityPickerConfirmListener;
    }

    /**
     * Holds the parsed province tree. Its null state both triggers loading and blocks Finish.
     */
    private List<ProvinceEntity> mData;

    /**
     * Connects one adapter to the shared click behaviour: record the position, redraw the column,
     * then cascade to the next column.
     */
    public class ItemClickListener {
        private StringAdapter mAdapter;
        private MultiItemTypeAdapter.OnItemClickListener mListener;

        public ItemClickListener(StringAdapter adapter) {
            this.mAdapter = adapter;
            mListener = new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, RecyclerView.ViewHolder vh, int position) {
                    // The position comes either from a real row tap or from a programmatic call
                    // with 0.
                    mAdapter.setSelectedPosition(position);
                    mAdapter.notifyDataSetChanged();
                    notifyPickerSelect(mAdapter);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
                    return false;
                }
            };
        }

        public MultiItemTypeAdapter.OnItemClickListener getListener() {
            return mListener;
        }
    }

    /**
     * Any of the three names may be null when the matching list is empty.
     */
    public interface OnCityPickerConfirmListener {
        void onCityPickerConfirm(String provinceName, String cityName, String districtName);
    }
}
