/*
 * Lets the user pick a place. It shows a map with one marker and locates the device once to fill
 * in the current city and place name. As the address text changes, it runs a keyword place search
 * within the chosen city. Results fill the presenter's list; tapping one moves the camera and
 * marker there, and the title bar's right button returns the selected CustomLocation to the
 * caller. cityCode acts as the gate: searches run only once it is set, either by the first
 * location result or by the city picker, and the MapView lifecycle is forwarded from the
 * activity's own lifecycle methods.
 */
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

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

    /**
     * Empty means no city is chosen yet. While it is empty the text watcher refuses to search, and
     * onLocationChanged only fills in the city during that time.
     */
    private String cityCode = "";
    /**
     * City name passed to every place search as its city bound and shown in mTvAddress.
     */
    private String cityName = "";

    private AMap map;
    private Marker marker;
    private AMapLocationClient locationClient;
    private PoiSearch poiSearch;
    private AddressDescAdapter adapter;

    /**
     * Subscription of the pending delayed search; it is disposed on each new keystroke so only the
     * last edit within 300 ms reaches the presenter.
     */
    private Disposable searchDisposable = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // mMapView is used right after this call, so it must be bound by the time super.onCreate
        // returns; the map needs onCreate before any other lifecycle call forwarded below.
        super.onCreate(savedInstanceState);
        //创建地图
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The guard keeps the map and its single marker from being created twice if initView runs
        // again; the marker is anchored at its centre and every later move reuses it.
        if (map == null) {
            map = mMapView.getMap();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0));
            marker = map.addMarker(markerOptions);
            map.getUiSettings().setZoomControlsEnabled(false);
        }

        // Location starts only once the permission is granted; a refusal closes the screen, so
        // locationClient stays null in that case.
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
                // Without a city the search has no bound, so the user is told to pick one and
                // nothing is scheduled.
                if(TextUtils.isEmpty(cityCode)){
                    ToastUtils.show("请选择城市！");
                    return;
                }
                if(searchDisposable != null && !searchDisposable.isDisposed()){
                    searchDisposable.dispose();
                }
                // The text is captured now and emitted after 300 ms. Typing "ab" quickly disposes
                // the delayed "a" emission, so only "ab" triggers a refresh. Empty text clears the
                // list and redraws it instead of searching.
                Observable.just(mEtAddress.getText().toString())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(disposable -> searchDisposable = disposable)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseResultSubscriber<String>(LocationActivity.this) {
                            @Override
                            protected void onSuccess(String data) {
                                if(TextUtils.isEmpty(data)){
                                    presenter.getDataList().clear();
                                    presenter.updateLoadState();
                                }else{
                                    presenter.refresh();
                                }
                            }
                        });
            }
        });

        mTvAddress.setOnClickListener(view -> showCityPicker());
    }

    @Override
    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // The selection index is checked against the current list size because the list can shrink
        // after a new search; with an empty list a toast asks for an address instead of returning.
        if(presenter.getDataList().size() > 0 && adapter.getSelectedPosition() < presenter.getDataList().size()){
            CustomLocation location = presenter.getDataList().get(adapter.getSelectedPosition());
            // The chosen location rides back on the launching intent under the "data" key.
            Intent intent = getIntent();
            intent.putExtra("data", location);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            ToastUtils.show("请输入具体的地址！");
        }
    }

    @Override
    public String getRightText() {
        return "确定";
    }

    @Override
    public String getTitleText() {
        return "选择位置";
    }

    @Override
    protected RecyclerListPresenter<CustomLocation> createPresenter() {
        // Refresh and load-more are off, so loadData runs only through presenter.refresh() from
        // the debounced text watcher.
        return new RecyclerListPresenter<CustomLocation>() {
            @Override
            public RecyclerView.Adapter createAdapter() {
                adapter = new AddressDescAdapter(context, dataList);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
                        // updateLoadState redraws the list so the new selected row shows; the
                        // camera then moves to the item's coordinates at zoom level 15 and the
                        // single marker follows.
                        adapter.setSelectedPosition(position);
                        updateLoadState();
                        LatLng latLng = new LatLng(dataList.get(position).getPoiItem().getLatLonPoint().getLatitude(), dataList.get(position).getPoiItem().getLatLonPoint().getLongitude());
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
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
            public void loadData(boolean isRefresh) {
                // One PoiSearch is created lazily and reused; each call replaces its query and
                // listener, so only the latest listener receives results.
                if(poiSearch == null){
                    poiSearch = new PoiSearch(context, null);
                }
                // The query takes the current address text as keyword, an empty type and cityName
                // as the city.
                poiSearch.setQuery(new PoiSearch.Query(mEtAddress.getText().toString(), "", cityName));
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }

                    @Override
                    public void onPoiSearched(PoiResult poiResult, int code) {
                        // Only result code 1000 is treated as success; any other code goes to
                        // onRequestError. A null POI list yields an empty list rather than an
                        // error.
                        if(1000 == code){
                            List<CustomLocation> list = new ArrayList<>();
                            if(poiResult.getPois() != null){
                                for(PoiItem item : poiResult.getPois()){
                                    CustomLocation location = new CustomLocation(item);
                                    list.add(location);
                                }
                            }
                            // Selection resets to the first row so a confirm after a new search
                            // never points past the new list.
                            adapter.setSelectedPosition(0);
                            onDataLoaded(list, true);
                        }else{
                            onRequestError(null, true);
                        }
                    }
                });
                //开始搜索
                poiSearch.searchPOIAsyn();
            }
        };
    }

    /**
     * Requests a single location in battery-saving mode with address data; the result arrives
     * through onLocationChanged on this activity.
     */
    private void startLocation(){
        locationClient = new AMapLocationClient(LocationActivity.this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
        //设置定位监听
        locationClient.setLocationListener(this);
        //启动定位
        locationClient.startLocation();
    }

    private void showCityPicker(){
        // The dialog is created once and reused; confirmations come back through
        // onCityPickerConfirm.
        if(cityPicker == null){
            cityPicker = new CityPickerDialog(LocationActivity.this, false);
            cityPicker.setOnCityPickerConfirmListener(LocationActivity.this);
        }
        cityPicker.showDialog();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Acts only while no city is set, so a city already picked by the user is never
        // overwritten by a late location result. cityCode is assigned before mEtAddress.setText
        // fires the text watcher, so that watcher sees a city and searches for the place name.
        if(TextUtils.isEmpty(cityCode)){
            cityCode = aMapLocation.getCityCode();
            cityName = aMapLocation.getCity();

            aMapLocation.getAddress();
            mTvAddress.setText(cityName);
            mEtAddress.setText(aMapLocation.getPoiName());

            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            moveToLocation(latLng);
        }
    }

    /**
     * Uses the same zoom level 15 as the list click, so both paths show the marker at one scale.
     */
    private void moveToLocation(LatLng latLng){
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        marker.setPosition(latLng);
    }

    /**
     * Clearing the address text fires the text watcher, which then empties the result list after
     * its 300 ms delay.
     */
    @Override
    public void onCityPickerConfirm(String provinceName, String city, String district) {
        cityCode = provinceName;
        cityName = city;
        mTvAddress.setText(cityName);
        mEtAddress.setText("");
    }

    @Override
    protected void onDestroy() {

        //定位客户端只在获得定位权限后创建
        if (locationClient != null) {
            // Unregistering first stops further calls into onLocationChanged, which touches views
            // and the map, before the client is torn down.
            locationClient.unRegisterLocationListener(LocationActivity.this);
            locationClient.onDestroy();
        }

        //销毁地图
        mMapView.onDestroy();
        // The map is destroyed before super.onDestroy, the mirror of onCreate, where it was
        // created after it.
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图状态
        mMapView.onSaveInstanceState(outState);
    }
}
