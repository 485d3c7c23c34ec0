/*
 * Drives the info screens under Robolectric against the server run by ServerRule. Each test opens
 * an activity or hosts a fragment, then waits with ServerRule.await until the server's answer has
 * reached the views. It then reads titles, WebView content, list rows, toasts and started intents.
 * The helpers open, page and detail are shared by the tests, and detail asks the repository
 * directly for a record, so a test can check what a tap changed on the server side. Reading
 * helpers such as title, text, row and rows come from Screens.
 */
package com.dradetix.android.info;

import static com.dradetix.android.info.Screens.row;
import static com.dradetix.android.info.Screens.rows;
import static com.dradetix.android.info.Screens.text;
import static com.dradetix.android.info.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.ui.activity.info.AboutUsActivity;
import com.dradetix.android.ui.activity.info.FlashInfoDetailsActivity;
import com.dradetix.android.ui.activity.info.InfoDetailsActivity;
import com.dradetix.android.ui.activity.info.PrivacyAgreementActivity;
import com.dradetix.android.ui.activity.info.SearchInfoActivity;
import com.dradetix.android.ui.activity.info.UserAgreementActivity;
import com.dradetix.android.ui.fragment.info.InfoGroupFragment;
import com.dradetix.android.ui.fragment.info.InfoTypeFragment;
import com.dradetix.android.ui.header.HomeHeaderView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * JUnit builds a new instance of this field for every test method, and tests reach the
     * server's login and state through it.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * setClass fills in the component on the intent it is given, so a caller may pass an intent
     * that already carries extras, or one taken from getNextStartedActivity, and still launch
     * exactly type; setup() drives the activity through create, start and resume before it is
     * returned.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Robolectric's WebView shadow records the last loadDataWithBaseURL call, so the HTML handed
     * to the view can be checked without rendering it.
     */
    private static String page(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Only onNext is wired, so the reference is filled only when the request emits a bean; the
     * wait ends on that first item.
     */
    private static InfoListBean detail(long id) {
        // A final holder lets the lambda store the emitted bean and lets the test thread read it,
        // even when delivery happens on another thread.
        AtomicReference<InfoListBean> result = new AtomicReference<>();
        InfoRepository.getInstance().getInfoDetail(id).subscribe(result::set);
        ServerRule.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void detailShowsTitleSummaryAndContentWithImages() {
        // The id goes in as a long extra; the await below treats a non-empty title TextView as the
        // sign that the detail response has been applied.
        InfoDetailsActivity activity = open(InfoDetailsActivity.class, new Intent().putExtra("id", 118L));
        ServerRule.await(() -> text(activity, R.id.tv_info_title).length() > 0);

        assertEquals("公告详情", title(activity));
        assertEquals("社区团购的邻里经济", text(activity, R.id.tv_info_title));
        // contains leaves room for whatever markup surrounds the summary text in the loaded page.
        assertTrue(page(activity, R.id.info_content_subject).contains("社区团购的邻里经济，一文读懂要点。"));
        // This pins the exact img markup that ends up in the body page, including the absolute
        // file URL with its query parameter and the alt text.
        assertTrue(page(activity, R.id.info_detail_content)
                .contains("<img src=\"http://api.example/api/v2/files/21?q=80\" alt=\"示意图\" />"));
    }

    @Test
    public void missingNewsIsReported() {
        // The server has no record for this id, so the test waits for the error toast rather than
        // a view change, and then checks that the title stays empty.
        InfoDetailsActivity activity = open(InfoDetailsActivity.class, new Intent().putExtra("id", 999L));
        ServerRule.await(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.tv_info_title));
    }

    @Test
    public void aboutPrivacyAndAgreementPagesShowTheirTexts() {
        Activity about = open(AboutUsActivity.class, new Intent());
        Activity privacy = open(PrivacyAgreementActivity.class, new Intent());
        Activity agreement = open(UserAgreementActivity.class, new Intent());
        // All three pages load at once; each loop pass waits for one page, and the loop variable
        // is effectively final per pass, so the lambda may capture it.
        for (Activity page : new Activity[] {about, privacy, agreement}) {
            ServerRule.await(() -> !text(page, R.id.tv_info_title).isEmpty());
        }

        // A null latest toast means none of the three loads showed a toast, which would have
        // pointed to a failed request.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("关于我们", title(about));
        assertEquals("关于我们", text(about, R.id.tv_info_title));
        assertTrue(page(about, R.id.info_detail_content).contains("本平台是一个资讯与任务社区。"));
        assertEquals("隐私政策", title(privacy));
        assertTrue(page(privacy, R.id.info_detail_content).contains("我们仅收集提供服务所需的信息。"));
        assertEquals("用户协议", title(agreement));
        assertTrue(page(agreement, R.id.info_detail_content).contains("使用本应用即表示同意本协议。"));
    }

    @Test
    public void searchFindsNewsAndATappedRowOpensAndTurnsGrey() {
        SearchInfoActivity activity = open(SearchInfoActivity.class, new Intent());
        // No title extra is passed, so this checks the default heading shown before any search.
        assertEquals("资讯列表", title(activity));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        androidx.appcompat.widget.SearchView search = activity.findViewById(R.id.search_view);

        // Passing true submits the query; with no matches, iv_load_page becoming visible is the
        // only signal the test waits for.
        search.setQuery("没有这个词", true);
        ServerRule.await(() -> activity.findViewById(R.id.iv_load_page).isShown());
        search.setQuery("要点", true);
        // The first page gives 15 rows, pullUp loads one more page to reach 18, and a new query
        // then replaces the list rather than appending to it, leaving 4.
        ServerRule.await(() -> rows(list) == 15);
        Screens.pullUp(list);
        ServerRule.await(() -> rows(list) == 18);
        search.setQuery("基金", true);
        ServerRule.await(() -> rows(list) == 4);

        TextView rowTitle = row(list, 0).findViewById(R.id.item_info_title);
        assertEquals("基金定投动画讲解", rowTitle.getText().toString());
        // The unread row's title is black; after the tap, row() lays out and idles again, so the
        // check on the same position sees the rebound view with the grey title.
        assertEquals(Color.BLACK, rowTitle.getCurrentTextColor());
        row(list, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The tap passes the whole InfoListBean as a serializable "data" extra, and its id
        // identifies the tapped item.
        assertEquals(138, ((InfoListBean) started.getSerializableExtra("data")).getId());
        rowTitle = row(list, 0).findViewById(R.id.item_info_title);
        assertEquals(0xff999999, rowTitle.getCurrentTextColor());
    }

    @Test
    public void homeHeaderCategoryOpensItsNewsList() {
        // A bare AppCompatActivity only hosts the header view, so the shadow records every
        // activity its clicks start.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeHeaderView header = new HomeHeaderView(host);
        header.findViewById(R.id.tv_fund).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("共识基金", started.getStringExtra("title"));

        // The captured intent is reused unchanged, so whatever it carries besides the title
        // selects the category whose three rows are expected.
        SearchInfoActivity activity = open(SearchInfoActivity.class, started);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ServerRule.await(() -> rows(list) == 3);
        assertEquals("共识基金", title(activity));
        assertEquals("基金分红方式怎么选", text(row(list, 0), R.id.item_info_title));
    }

    @Test
    public void flashNewsVotesAreCountedPagedAndOpenTheirDetail() {
        // Voting is done as a logged-in user, so the session is set before the fragment makes its
        // first request.
        server.login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InfoGroupFragment group = new InfoGroupFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, group).commitNow();
        group.getView().findViewById(R.id.tv_search).performClick();
        assertEquals(SearchInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("快讯", "视频", "资讯"), Screens.texts(group.getView().findViewById(R.id.indicator)));
        // The tab pages are child fragments that appear asynchronously, so the test waits for them
        // before reaching the first page's list.
        ServerRule.await(() -> !group.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView list = group.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        ServerRule.await(() -> rows(list) == 15);

        View first = row(list, 0);
        assertEquals("国际油价震荡下行", text(first, R.id.item_info_title));
        // The vote count starts at 0; one tap shows 1 on the row, and detail(117) confirms that
        // the server's digg count also moved to 1.
        assertEquals("利好0", text(first, R.id.tv_top_flag));
        first.findViewById(R.id.ll_top_flag).performClick();
        ServerRule.await(() -> "利好1".equals(text(row(list, 0), R.id.tv_top_flag)));
        assertEquals(1, detail(117).getDigg_count());

        Screens.pullUp(list);
        // Paging the flash list adds two rows, from 15 to 17, and row 0 is still the item that was
        // voted on.
        ServerRule.await(() -> rows(list) == 17);

        row(list, 0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The captured intent is opened directly; a QR drawable on iv_qrcode marks the detail
        // screen as done loading, after which its vote labels are read.
        FlashInfoDetailsActivity flash = open(FlashInfoDetailsActivity.class, started);
        ImageView qrCode = flash.findViewById(R.id.iv_qrcode);
        ServerRule.await(() -> qrCode.getDrawable() != null);
        assertEquals("利好1", text(qrCode.getRootView(), R.id.tv_bull));
        assertEquals("利空1", text(qrCode.getRootView(), R.id.tv_bear_news));

        // A second tap on the same item withdraws the vote, bringing both the row label and the
        // server count back to 0.
        row(list, 0).findViewById(R.id.ll_top_flag).performClick();
        ServerRule.await(() -> "利好0".equals(text(row(list, 0), R.id.tv_top_flag)));
        assertEquals(0, detail(117).getDigg_count());
    }

    @Test
    public void flashDetailSplitsTheVoteBarAndSharesAnImage() {
        server.login();
        // The detail screen gets a bean freshly fetched from the server under the "info" extra
        // rather than an id.
        FlashInfoDetailsActivity flash = open(FlashInfoDetailsActivity.class, new Intent().putExtra("info", detail(112)));
        View bull = flash.findViewById(R.id.view_bull);
        ServerRule.await(() -> ((ImageView) flash.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        assertEquals("利好3", text(bull.getRootView(), R.id.tv_bull));
        assertEquals("利空2", text(bull.getRootView(), R.id.tv_bear_news));
        // With 3 bull votes and 2 bear votes the bars split 3:2, so three fall widths equal two
        // bull widths; for example bull 600 and fall 400 give 1200 on both sides, and the delta of
        // 6 absorbs pixel rounding in the two widths.
        assertEquals(3 * flash.findViewById(R.id.view_fall).getWidth(), 2 * bull.getWidth(), 6);

        flash.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(flash).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser whose wrapped intent has an image MIME type.
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void newsCategoriesComeFromTheServer() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InfoTypeFragment types = new InfoTypeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, types).commitNow();
        ViewPager pager = types.getView().findViewById(R.id.view_pager);
        // The pager gets one page per category returned by the server, so six pages mean the
        // category response has arrived.
        ServerRule.await(() -> pager.getAdapter().getCount() == 6);

        assertEquals(Arrays.asList("推荐", "共识社区", "共识学院", "共识金融", "共识基金", "共识资本"),
                Screens.texts(types.getView().findViewById(R.id.indicator)));
        RecyclerView recommended = types.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // The first category's child fragment lists 12 items once its own request completes.
        ServerRule.await(() -> rows(recommended) == 12);
    }
}
