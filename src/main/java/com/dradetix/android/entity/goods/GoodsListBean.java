/*
 * Holds one goods record as a flat set of values, each read through a getter and replaced through
 * a setter with no checks. Every value is kept as a String exactly as set, except is_cart, an int
 * that getIs_cart turns into a boolean. Callers must parse prices, counts and the other is_
 * strings themselves. All fields start null, or 0 for is_cart, until set.
 */
package com.dradetix.android.entity.goods;

/**
 * ClassName: GoodsListBean
 */
public class GoodsListBean {

    /**
     * Every String field starts null and stays null until its setter runs. None has a default, so
     * code reading getPrice, getStock and the like must allow for null as well as whatever text
     * was supplied.
     */
    private String display_price;
    private String promotion_price;
    private String max_buy;
    private String is_favorite;
    /**
     * The only non-String field. It keeps the raw int from setIs_cart, but the getter exposes only
     * whether it equals 1.
     */
    private int is_cart;
    private String pic_cover_mid;
    private String is_repeatpur;
    private String stock;
    private String display_point;
    private String point_exchange;
    private String point_exchange_type;
    private String promote_id;
    private String is_point;
    private String contribution_num;
    private String promotion_type;
    private String pic_cover_small;
    private String is_yungou;
    private String goods_id;
    private String group_id_array;
    private String is_free;
    private String is_discount;
    private String goods_type;
    private String pic_id;
    private String shop_id;
    private String shipping_fee;
    private String is_hot;
    private String level_id;
    private String sort;
    private String price;
    private String agent_rate;
    private String is_one;
    private String is_new;
    private String is_recommend;
    private String state;
    private String goods_name;
    private String brand_id;
    private String sales;
    private String is_return;
    private String market_price;

    /**
     * Getters return the stored value unchanged, with no trimming, parsing or null replacement, so
     * a value set as an empty string comes back empty rather than null.
     */
    public String getAgent_rate() {
        return this.agent_rate;
    }

    public String getBrand_id() {
        return this.brand_id;
    }

    public String getContribution_num() {
        return this.contribution_num;
    }

    public String getDisplay_point() {
        return this.display_point;
    }

    public String getDisplay_price() {
        return this.display_price;
    }

    public String getGoods_id() {
        return this.goods_id;
    }

    public String getGoods_name() {
        return this.goods_name;
    }

    public String getGoods_type() {
        return this.goods_type;
    }

    /**
     * Returned as one string; no splitting into separate ids happens here.
     */
    public String getGroup_id_array() {
        return this.group_id_array;
    }

    /**
     * Unlike the String is_ getters, this one decides the flag itself: 1 gives true, and 0, 2, -1
     * or any other int gives false. No getter exposes the stored int, so values other than 0 and 1
     * cannot be told apart from outside.
     */
    public boolean getIs_cart() {
        return is_cart == 1;
    }

    /**
     * Returns the flag as raw text. Nothing here says which strings mean yes, so each caller
     * compares the text itself, unlike getIs_cart.
     */
    public String getIs_discount() {
        return this.is_discount;
    }

    public String getIs_favorite() {
        return this.is_favorite;
    }

    public String getIs_free() {
        return this.is_free;
    }

    public String getIs_hot() {
        return this.is_hot;
    }

    public String getIs_new() {
        return this.is_new;
    }

    public String getIs_one() {
        return this.is_one;
    }

    public String getIs_point() {
        return this.is_point;
    }

    public String getIs_recommend() {
        return this.is_recommend;
    }

    public String getIs_repeatpur() {
        return this.is_repeatpur;
    }

    public String getIs_return() {
        return this.is_return;
    }

    public String getIs_yungou() {
        return this.is_yungou;
    }

    public String getLevel_id() {
        return this.level_id;
    }

    public String getMarket_price() {
        return this.market_price;
    }

    public String getMax_buy() {
        return this.max_buy;
    }

    public String getPic_cover_mid() {
        return this.pic_cover_mid;
    }

    public String getPic_cover_small() {
        return this.pic_cover_small;
    }

    public String getPic_id() {
        return this.pic_id;
    }

    public String getPoint_exchange() {
        return this.point_exchange;
    }

    public String getPoint_exchange_type() {
        return this.point_exchange_type;
    }

    /**
     * Price, like promotion_price, market_price and display_price, comes back as text. Arithmetic
     * needs parsing by the caller, which must handle null and non-numeric strings.
     */
    public String getPrice() {
        return this.price;
    }

    public String getPromote_id() {
        return this.promote_id;
    }

    public String getPromotion_price() {
        return this.promotion_price;
    }

    public String getPromotion_type() {
        return this.promotion_type;
    }

    public String getSales() {
        return this.sales;
    }

    public String getShipping_fee() {
        return this.shipping_fee;
    }

    public String getShop_id() {
        return this.shop_id;
    }

    /**
     * Sort is kept as text, so ordering records by it as strings places "10" ahead of "2"; parse
     * it before using it as a numeric order.
     */
    public String getSort() {
        return this.sort;
    }

    public String getState() {
        return this.state;
    }

    /**
     * Stock and max_buy are both strings, so comparing them with each other or with a quantity
     * needs parsing first; as strings, "10" sorts before "9".
     */
    public String getStock() {
        return this.stock;
    }

    /**
     * Setters store the argument as given, with no validation or trimming. Each overwrites only
     * its own field, so setting one value never changes another.
     */
    public void setAgent_rate(String agent_rate) {
        this.agent_rate = agent_rate;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setContribution_num(String contribution_num) {
        this.contribution_num = contribution_num;
    }

    public void setDisplay_point(String display_point) {
        this.display_point = display_point;
    }

    public void setDisplay_price(String display_price) {
        this.display_price = display_price;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setGroup_id_array(String group_id_array) {
        this.group_id_array = group_id_array;
    }

    /**
     * Stores any int, but only 1 later reads back as true from getIs_cart, so 2 or -1 is treated
     * the same as 0.
     */
    public void setIs_cart(int is_cart) {
        this.is_cart = is_cart;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_one(String is_one) {
        this.is_one = is_one;
    }

    public void setIs_point(String is_point) {
        this.is_point = is_point;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIs_repeatpur(String is_repeatpur) {
        this.is_repeatpur = is_repeatpur;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public void setIs_yungou(String is_yungou) {
        this.is_yungou = is_yungou;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMax_buy(String max_buy) {
        this.max_buy = max_buy;
    }

    public void setPic_cover_mid(String pic_cover_mid) {
        this.pic_cover_mid = pic_cover_mid;
    }

    public void setPic_cover_small(String pic_cover_small) {
        this.pic_cover_small = pic_cover_small;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public void setPoint_exchange(String point_exchange) {
        this.point_exchange = point_exchange;
    }

    public void setPoint_exchange_type(String point_exchange_type) {
        this.point_exchange_type = point_exchange_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPromote_id(String promote_id) {
        this.promote_id = promote_id;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public void setPromotion_type(String promotion_type) {
        this.promotion_type = promotion_type;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
