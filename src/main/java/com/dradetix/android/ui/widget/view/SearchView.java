/*
 * Wraps the AppCompat SearchView with a fixed look and a two-method listener. initView keeps the
 * field expanded, sets a hint, and strips the backgrounds of the plate, submit area and text
 * field. Both query text changes and submits go to OnSearchClickListener with the current text
 * from getKeyword.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.od.R;

/**
 * 添加了回调的搜索组件
 */
public class SearchView extends androidx.appcompat.widget.SearchView {

    /**
     * Optional; both callbacks are skipped while it is null.
     */
    private OnSearchClickListener searchClickListener;

    public SearchView(Context context) {
        super(context);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // false keeps the field expanded with the icon inside it instead of collapsing to an icon.
        setIconifiedByDefault(false);//搜索图标是否显示在搜索框内
        setQueryHint("请输入关键字");//搜索框的默认内容

        // These ids belong to the AppCompat SearchView layout that super already inflated, so the
        // lookups find its internal views.
        View searchPlate= findViewById(R.id.search_plate);//搜索框的容器
        searchPlate.setBackground(null);

        View submitArea=findViewById(R.id.submit_area);
        submitArea.setBackground(null);

        EditText etSearch=findViewById(R.id.search_src_text);//搜索输入框
        etSearch.setTextSize(14);
        etSearch.setBackground(null);
        etSearch.setTextColor(Color.BLACK);

        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if(searchClickListener !=null){
                    searchClickListener.onSearchChanged(getKeyword());
                }
                // Returning false leaves SearchView's default handling of text changes in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                if(searchClickListener !=null){
                    searchClickListener.onSearchClick(getKeyword());
                }
                // Returning false also lets SearchView run its default submit action after the
                // callback.
                return false;
            }
        });
    }


    public interface OnSearchClickListener {
        void onSearchClick(String key);
        void onSearchChanged(String key);
    }

    /**
     * 获取输入框的内容
     * @return 内容字符串
     */
    public String getKeyword() {
        // getQuery returns the current text as a CharSequence, turned into a String here.
        return getQuery().toString();
    }

    /**
     * 设置搜索回调
     */
    public void setSearchClickListener(OnSearchClickListener searchClickListener){
        this.searchClickListener = searchClickListener;
    }

}
