/*
 * Account repository holding the session AuthBean and the current UserInfoBean, restored from
 * DataCacheUtils on construction and refreshed through ApiService calls. login stores the returned
 * session, then chains a platform login handled by LoginPlatformFunction. refreshAuth caches a
 * session, fetches the user and maps the result back to that session through AuthUpdater. Nearly
 * every public method runs its request on the IO scheduler and delivers results on the Android
 * main thread. Most turn an unsuccessful response into ServerCodeErrorException, so the failure
 * reaches onError.
 */
package com.dradetix.android.repository;

import com.dradetix.android.app.exception.ServerCodeErrorException;
import com.dradetix.android.api.ApiService;
import com.dradetix.android.entity.account.AuthBean;
import com.dradetix.android.entity.account.InviteShareInfo;
import com.dradetix.android.entity.account.OtcTeamInfoBean;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.account.UserTeamInfoBean;
import com.dradetix.android.entity.account.wallet.BillListBean;
import com.dradetix.android.entity.account.wallet.ConsumeListBean;
import com.dradetix.android.entity.account.wallet.ConsumeTypeListBean;
import com.dradetix.android.entity.otc.IncomeWayListBean;
import com.dradetix.android.entity.response.BaseListResponse;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.baseproject.data.BaseRepository;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.utils.DataCacheUtils;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户相关
 */
public class AccountRepository extends BaseRepository<ApiService> {

    //用户数据
    private UserInfoBean userInfo;

    /**
     * Restores the session and user from the "auth_info" and "user_info" cache keys, the same keys
     * refreshAuth and fetchUserInfo write, so a new instance picks up the last saved login. Both
     * fields are still null when this body runs, so both reads always happen.
     */
    public AccountRepository() {
        if (auth == null) {
            this.auth = DataCacheUtils.getInstance().getObject("auth_info", AuthBean.class);
        }
        if (userInfo == null) {
            this.userInfo = DataCacheUtils.getInstance().getObject("user_info", UserInfoBean.class);
        }
        // Logs only when the cache held a user.
        if (userInfo != null) {
            Timber.d("初始化用户信息:%s", userInfo.toString());
        }
    }

    /**
     * Session相关数据 *
     */
    AuthBean auth;

    /**
     * 保存当前Session并拉取用户信息，最终返回传入的Session
     */
    final Observable<AuthBean> refreshAuth(AuthBean authBean) {
        // Wrapping the session in just() delays the cache write until subscription, so calling
        // refreshAuth alone does nothing. Only the cache is written here; the auth field keeps its
        // current value.
        return Observable.just(authBean).flatMap(loginAuth -> {
            DataCacheUtils.getInstance().putObject("auth_info", loginAuth);
            // fetchUserInfo updates userInfo and its cache entry, and AuthUpdater then swaps the
            // user for loginAuth, so subscribers receive the session. If the fetch fails the
            // stream errors, but the session has already been cached.
            return fetchUserInfo().map(new AuthUpdater(loginAuth));
        });
    }

    /**
     * Returns the session unchanged and does not use the user info. AuthUpdater calls it and emits
     * its own auth either way.
     */
    static AuthBean keepAuth(AuthBean authBean, UserInfoBean userInfoBean) throws Exception {
        return authBean;
    }

    @Override
    protected Class<ApiService> getServiceClass() {
        return ApiService.class;
    }

    /**
     * 获取Session相关信息
     */
    public AuthBean getAuth() {
        // In-memory session: null after clearSession, and null before login unless the cache held
        // one at construction.
        return this.auth;
    }

    /**
     * 获取用户信息
     */
    public UserInfoBean getUserInfo() {
        // Set only by the constructor and fetchUserInfo, and cleared by clearSession.
        return userInfo;
    }

    /**
     * 拉取用户信息
     */
    public Observable<UserInfoBean> fetchUserInfo() {
        // A failed status throws inside map, so subscribers get the ServerCodeErrorException
        // through onError instead of a value.
        return getService().getUserInfo()
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                    }
                    //更新用户信息
                    if (response.getData() != null) {
                        userInfo = response.getData();
                        DataCacheUtils.getInstance().putObject("user_info", userInfo);
                    }
                    return userInfo;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 清理登录Session，相当于登出
     */
    public void clearSession() {
        // Clears memory only: the "auth_info" and "user_info" cache entries stay, so a newly built
        // AccountRepository restores them.
        auth = null;
        userInfo = null;
    }

    /**
     * 使用账号密码登录 *
     */
    public Observable<AuthBean> login(String loginName, String loginPass) {
        // The first flatMap runs only after the login response arrives. An unsuccessful response
        // throws before anything is stored. The Observable returned by LoginPlatformFunction,
        // which is given this repository, decides the AuthBean that is emitted.
        return getService().login(loginName, loginPass).flatMap(response -> {
            if (!response.isSuccess()) {
                throw new ServerCodeErrorException(response.getCode(), response.getMessage());
            }
            // The login name is saved, and auth is set, only after a successful response. They are
            // set before the "sns" platform login is issued.
            DataCacheUtils.getInstance().putString("login_user_name", loginName);
            auth = response.getData(); //设置当前Session
            return getService().loginByPlatform("sns").flatMap(new LoginPlatformFunction(this));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取消费类型列表 *
     */
    public Observable<List<ConsumeTypeListBean>> getConsumeTypes(int page, int pageSize, int type) {
        // Calls the getConsumeList endpoint with the caller's page, pageSize and type and emits
        // only the list from the envelope.
        return getService().getConsumeList(page, pageSize, type)
                .map(new Function<BaseListResponse<ConsumeTypeListBean>, List<ConsumeTypeListBean>>() {
                    @Override
                    public List<ConsumeTypeListBean> apply(@NonNull BaseListResponse<ConsumeTypeListBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            // Passes the whole response to the exception rather than its code and
                            // message.
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取交易记录 *
     */
    public Observable<List<ConsumeListBean>> getConsumeList(int page, int limit) {
        // Sends -1 as the first argument on every call, so callers choose only page and limit.
        return getService().getDetailList(-1, page, limit)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                    }
                    return response.getListData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新用户图像 *
     */
    public Observable<BaseResponse> updateAvatar(String ticket) {
        // Uploads through the FileUploadRepository from ApiFactory, then posts the emitted file
        // path as the avatar. An upload error ends the chain before updateAvatar is called. The
        // final response is passed on without a success check.
        return ApiFactory.get(FileUploadRepository.class)
                .uploadFile(ticket).flatMap(filePath -> {
                    return getService().updateAvatar(filePath);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新用户基本信息 *
     */
    public Observable<UserInfoBean> updateUserInfo(String nickname, int gender, String location, String signature) {
        // Builds a partial update: null strings and a gender of -1 are left out. For example,
        // ("nick", -1, null, null) sends only name=nick.
        Map<String, Object> config = new HashMap<>();
        if (nickname != null)
            config.put("name", nickname);
        if (-1 != gender)
            config.put("sex", gender);
        if (location != null)
            config.put("location", location);
        if (signature != null)
            config.put("bio", signature);
        // After a successful update the user is fetched again, so the emitted UserInfoBean and the
        // cache match the server.
        return getService().updateUserInfo(config).flatMap(new Function<BaseResponse, ObservableSource<UserInfoBean>>() {
            @Override
            public ObservableSource<UserInfoBean> apply(BaseResponse response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                }
                return fetchUserInfo();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置支付密码 *
     */
    public Observable<BaseResponse> setPayPassword(String password, String rePassword) {
        // Sends a fixed "2" as the first argument and returns the raw envelope, so the caller must
        // check isSuccess.
        return getService().setPayPassword("2", password, rePassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交提现申请 *
     */
    public Observable<BaseResponse> createWithdraw(double money, IncomeWayListBean incomeWay) {
        // money is formatted with String.valueOf(double): 12.5 becomes "12.5", 100 becomes "100.0"
        // and 1e7 becomes "1.0E7". incomeWay must be non-null, since its type text and id are read
        // here.
        return getService().cashOut(String.valueOf(money), incomeWay.getTypeTextEn(), incomeWay.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 重置支付密码 *
     */
    public Observable<BaseResponse> resetPayPassword(String code, String payPwd) {
        // Appends AccountHelper.getSmsRemark() as the last argument; the envelope is returned
        // unchecked.
        return getService().resetPayPassword(code, payPwd, AccountHelper.getSmsRemark())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 以短信验证码重置登录密码 *
     */
    public Observable<BaseResponse> resetLoginPassword(String phone, String code, String password) {
        // Passes null as the second argument and "sms" as the fourth, with the same SMS remark as
        // the other code-based calls.
        return getService().retrievePassword(phone, null, code, "sms",
                password, AccountHelper.getSmsRemark()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改密码 *
     */
    public Observable<BaseResponse> changePassword(String oldPassword, String newPassword) {
        // The new password is sent as both password and password_confirmation, so the two always
        // match.
        Map<String, String> resetParam = new HashMap<>();
        resetParam.put("old_password", oldPassword);
        resetParam.put("password", newPassword);
        resetParam.put("password_confirmation", newPassword);
        return getService().resetPass(resetParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注册
     */
    public Observable<BaseResponse> register(String phone, String name, String code, String loginPwd,
                                             String payPwd, String inviteCode) {
        // Like resetLoginPassword, this passes null as the second argument and "sms" with the code
        // and SMS remark; the envelope is returned unchecked.
        return getService().register(phone, null, name, loginPwd, payPwd,
                "sms", code, inviteCode, AccountHelper.getSmsRemark())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取推荐信息 *
     */
    public Observable<InviteShareInfo> getInviteShareInfo() {
        // Requires a session: auth is dereferenced when this method is called, not at
        // subscription. With no session it throws NullPointerException directly instead of through
        // onError.
        return getService().getUserCodeData("invite", String.valueOf(auth.getUser_id()))
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new ServerCodeErrorException(response.getCode(), response.getMessage());
                    }
                    return response.getData();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取我的团队信息 *
     */
    public Observable<BaseResponse<OtcTeamInfoBean>> getOtcTeamInfo() {
        // Returns the raw envelope; the caller checks success.
        return getService().getOtcTeam().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取我的团队数据 *
     */
    public Observable<List<UserTeamInfoBean>> getUserTeam(int type, int page, int pagesize, String searchQuery) {
        // Forwards type, page, page size and search text, then emits only the data list or throws
        // on a failed status.
        return getService().getOtcDirectTeam(type, page, pagesize, searchQuery).map(new Function<BaseResponse<List<UserTeamInfoBean>>, List<UserTeamInfoBean>>() {
            @Override
            public List<UserTeamInfoBean> apply(@NonNull BaseResponse<List<UserTeamInfoBean>> response) throws Exception {
                if (!response.isSuccess()) {
                    throw new ServerCodeErrorException(response);
                }
                return response.getData();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收入明细 *
     */
    public Observable<List<BillListBean>> getBillList(int page, int pageSize, int billType) {
        // Reads the getWalletBalance endpoint with the given page, size and bill type, and unwraps
        // the list data the same way as getConsumeTypes.
        return getService().getWalletBalance(page, pageSize, billType)
                .map(new Function<BaseListResponse<BillListBean>, List<BillListBean>>() {
                    @Override
                    public List<BillListBean> apply(@NonNull BaseListResponse<BillListBean> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ServerCodeErrorException(response);
                        }
                        return response.getListData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
