/*
 * Holds two lists of category entries with getters only. No method here assigns them, so both stay
 * null unless filled by field access from outside.
 */
package com.dradetix.android.entity.info;

import java.util.List;

public class InfoTypeBean {

    private List<InfoTypeCateBean> more_cates;// 未添加到导航条里面

    private List<InfoTypeCateBean> my_cates;//已经添加到导航条里的各种tab

    public List<InfoTypeCateBean> getMore_cates() {
        return more_cates;
    }

    public List<InfoTypeCateBean> getMy_cates() {
        return my_cates;
    }
}
