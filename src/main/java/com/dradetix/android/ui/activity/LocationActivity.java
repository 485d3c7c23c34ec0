package com.dradetix.android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.antvillage.android.R;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.ui.address.AddressDescAdapter;
import com.dradetix.android.ui.widget.SimpleTextWatcher;
import com.dradetix.android.ui.widget.citypicker.CityPickerDialog;
import com.dradetix.baseproject.activity.BaseListActivity;
import com.dradetix.baseproject.utils.ToastUtils;
import com.dradetix.baseproject.presenter.RecyclerListPresenter;
import adapter.base.recycler.view.RecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 位置选择
 */
public class LocationActivity extends BaseListActivity<CustomLocation> implements CityPickerDialog.OnCityPickerConfirmListener, AMapLocationListener {

    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    private CityPickerDialog cityPicker;

    private String cityCode = "";
    private String cityName = "";

    private AMap map;
    private Marker marker;
    private AMapLocationClient locationClient;
    private PoiSearch poiSearch;
    private AddressDescAdapter adapter;

    private Disposable searchDisposable = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_location;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //创建地图
        mMapView.a(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        if (map == null) {
            map = mMapView.getMap();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0));
            marker = map.addMarker(markerOptions);
            map.d().e(false);
        }

        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResultSubscriber<Boolean>(this){
                    @Override
                    protected void onSuccess(Boolean success) {
                        if (success) {
                            startLocation();
                        } else {
                            ToastUtils.show("请打开定位权限");
                            finish();
                        }
                    }
                });

        mEtAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(cityCode)){
                    ToastUtils.show("请选择城市！");
                    return;
                }
                if(searchDisposable != null && !searchDisposable.isDisposed()){
                    searchDisposable.dispose();
                }
                Observable.just(mEtAddress.getText().toString())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(disposable -> searchDisposable = disposable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseResultSubscriber<String>(LocationActivity.this) {
                            @Override
                            protected void onSuccess(String data) {
                                if(TextUtils.isEmpty(data)){
                                    listPresenter.getDataList().clear();
                                    listPresenter.updateLoadState();
                                }else{
                                    listPresenter.refresh();
                                }
                            }
                        });
            }
        });

        mTvAddress.setOnClickListener(view -> showCityPicker());
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onConfirmClick() {
        super.onConfirmClick();
        if(listPresenter.getDataList().size() > 0 && adapter.getSelectedPosition() < listPresenter.getDataList().size()){
            CustomLocation location = listPresenter.getDataList().get(adapter.getSelectedPosition());
            Intent intent = getIntent();
            intent.putExtra("data", location);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            ToastUtils.show("请输入具体的地址！");
        }
    }

    @Override
    public String getConfirmText() {
        return "确定";
    }

    @Override
    public String getTitleText() {
        return "选择位置";
    }

    @Override
    protected RecyclerListPresenter<CustomLocation> createListHelper() {
        return new RecyclerListPresenter<CustomLocation>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                adapter = new AddressDescAdapter(context, dataList);
                adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                        adapter.setSelectedPosition(position);
                        updateLoadState();
                        LatLng latLng = new LatLng(dataList.get(position).getPoiItem().c().a(), dataList.get(position).getPoiItem().c().b());
                        map.c(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        marker.setPosition(latLng);
                    }

                    @Override
                    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                        return false;
                    }
                });
                return adapter;
            }

            @Override
            public boolean isRefreshEnabled() {
                return false;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }

            @Override
            public void requestData(boolean isRefresh) {
                if(poiSearch == null){
                    poiSearch = new PoiSearch(context, null);
                }
                poiSearch.setQuery(new PoiSearch.Query(mEtAddress.getText().toString(), "", cityName));
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }

                    @Override
                    public void onPoiSearched(PoiResult poiResult, int code) {
                        if(1000 == code){
                            List<CustomLocation> list = new ArrayList<>();
                            if(poiResult.c() != null){
                                for(PoiItem item : poiResult.c()){
                                    CustomLocation location = new CustomLocation(item);
                                    list.add(location);
                                }
                            }
                            adapter.setSelectedPosition(0);
                            onDataLoaded(list, true);
                        }else{
                            onRequestError(null, true);
                        }
                    }
                });
                //开始搜索
                poiSearch.c();
            }
        };
    }

    private void startLocation(){
        locationClient = new AMapLocationClient(LocationActivity.this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.A(true);
        option.z(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
        //设置定位监听
        locationClient.c(this);
        //启动定位
        locationClient.e();
    }

    private void showCityPicker(){
        if(cityPicker == null){
            cityPicker = new CityPickerDialog(LocationActivity.this, false);
            cityPicker.setOnCityPickerConfirmListener(LocationActivity.this);
        }
        cityPicker.showDialog();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(TextUtils.isEmpty(cityCode)){
            cityCode = aMapLocation.G();
            cityName = aMapLocation.v();

            aMapLocation.z();
            mTvAddress.setText(cityName);
            mEtAddress.setText(aMapLocation.F());

            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            moveToLocation(latLng);
        }
    }

    private void moveToLocation(LatLng latLng){
        map.c(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        marker.setPosition(latLng);
    }

    @Override
    public void onCityPickerConfirm(String _cityCode, String _cityName, String _district) {
        cityCode = _cityCode;
        cityName = _cityName;
        mTvAddress.setText(cityName);
        mEtAddress.setText("");
    }

    @Override
    protected void onDestroy() {

        //定位客户端只在获得定位权限后创建
        if (locationClient != null) {
            locationClient.g(LocationActivity.this);
            locationClient.b();
        }

        //销毁地图
        mMapView.b();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.d();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图状态
        mMapView.e(outState);
    }
}
