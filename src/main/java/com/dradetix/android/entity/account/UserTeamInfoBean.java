/*
 * A team member's fields, all strings as received, plus a masked phone number.
 */
package com.dradetix.android.entity.account;

/**
 * 团队成员
 */
public class UserTeamInfoBean {
    public String avatar;
    public String name;
    public String phone;
    public String vip_name;
    public String certification_name;
    public String yz;
    public String created_at;
    public String team_count;
    public String team_direct;
    public String agree;

    /**
     * 隐藏中间四位的手机号，例如 138****5678
     */
    public String getHiddenPhone() {
        // null and anything shorter than 11 characters come back unmasked. Otherwise characters 3
        // to 6 are replaced, so a 12-character value keeps its last five.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
