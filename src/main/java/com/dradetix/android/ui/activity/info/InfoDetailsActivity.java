/*
 * Shows one information article: it reads an article id from the launch intent, fetches the full
 * article, then renders the title, an optional summary and the Markdown body. The body has its
 * custom "@![alt](id)" image tokens rewritten into ordinary Markdown images that point at the
 * files endpoint. Subclasses reuse the binding methods and only swap the request made in initData.
 * Both MarkdownView instances go through an overridable release hook before the activity is
 * destroyed.
 */
package com.dradetix.android.ui.activity.info;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.BindView;

import com.antvillage.android.R;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.entity.info.InfoListBean;
import com.dradetix.android.subscriber.BaseResultSubscriber;
import com.dradetix.android.ui.widget.markdown.MarkDownRule;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.activity.TitleActivity;
import com.dradetix.baseproject.net.api.ApiFactory;
import com.dradetix.baseproject.util.ActivityHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Description: 资讯详情</p>
 */
public class InfoDetailsActivity extends TitleActivity {

    // 标题
    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;

    // 摘要内容
    @BindView(R.id.info_content_subject)
    MarkdownView mSubjectView;

    // 详情内容
    @BindView(R.id.info_detail_content)
    MarkdownView mContentView;

    /**
     * 处理Markdown图片链接赋值
     */
    private String resolveImageLinks(String content) {
        // Group 1 captures only the numeric id; the lazy ".*?" keeps the alt text from running
        // across several tokens on one line, and an id containing any non-digit is left untouched.
        String regex = "@!\\[.*?]\\((\\d+)\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);

        // The matcher keeps scanning the original string while content is rebuilt, so reassigning
        // content does not disturb the scan.
        while (matcher.find()) {
            // 整体
            String global = matcher.group(0);
            // 图片链接
            String imageUrl = "http://api.example/api/v2/files/" + matcher.group(1) + "?q=80";
            // With alt text "pic" and id 12, "@![pic](12)" becomes "![pic](...files/12?q=80)", an
            // ordinary Markdown image pointing at the files endpoint.
            // Only the leading "@" and the "(id)" part are rewritten, so digits and at signs in the
            // alt text stay as they are.
            String replacement = global.substring(1).replace("(" + matcher.group(1) + ")", "(" + imageUrl + ")");
            // String.replace swaps every copy of the token at once; a repeated token found later
            // has nothing left to replace, which makes it a no-op.
            content = content.replace(global, replacement);
        }
        // Text with no tokens comes back unchanged.
        return content;
    }

    @Override
    protected void initView() {

    }

    @Override
    public String getTitleText() {
        return "公告详情";
    }

    private InfoListBean getInfoFromIntent() {
        // Null when the screen was opened through startById, which puts only an "id" extra.
        return (InfoListBean) getIntent().getSerializableExtra("data");
    }

    private long getIdFromIntent() {
        // Falls back to 0 when no "id" extra is present.
        return getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initData() {
        // The bean's id wins when a bean was passed; the article is still fetched again instead of
        // showing the passed bean, and the header is bound before the content.
        ApiFactory.create(InfoRepository.class)
                .getInfoDetail(getInfoFromIntent() == null ? getIdFromIntent() : getInfoFromIntent().getId())
                .subscribe(new BaseResultSubscriber<InfoListBean>(this) {
                    @Override
                    protected void onSuccess(InfoListBean data) {
                        bindHeader(data);
                        bindContent(data);
                    }
                });
    }

    public static void startById(long id){
        // Built from the context held by AppManager rather than a calling activity, so callers
        // need no activity reference.
        Intent intent = new Intent(AppManager.getInstance().getContext(), InfoDetailsActivity.class);
        intent.putExtra("id", id);
        ActivityHelper.startActivity(intent);
    }

    public static void startWithBean(InfoListBean data){
        Intent intent = new Intent(AppManager.getInstance().getContext(), InfoDetailsActivity.class);
        intent.putExtra("data", data);
        ActivityHelper.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_details;
    }

    /**
     * When content is empty the body view is left as it is, with no style, text or chrome client
     * set.
     */
    protected void bindContent(InfoListBean data) {
        // Markdown内容
        if (!TextUtils.isEmpty(data.getContent())) {
            mContentView.addStyleSheet(MarkDownRule.generateStandardStyle());
            mContentView.loadMarkdown(resolveImageLinks(data.getContent()));
            mContentView.setWebChromeClient(webChromeClient);
        }
    }

    protected void bindHeader(InfoListBean data) {
        // 标题
        mTvInfoTitle.setText(data.getTitle());
        // 摘要内容
        if (!TextUtils.isEmpty(data.getSubject())) {
            // The decorated text is written back into the bean, so the bean's subject holds the
            // blockquote form afterwards; the trailing blank line ends the quote.
            data.setSubject(">**[摘要]** " + data.getSubject() + "\n\n");
            mSubjectView.setVisibility(View.VISIBLE);
            mSubjectView.addStyleSheet(MarkDownRule.generateStandardQuoteStyle());
            mSubjectView.loadMarkdown(data.getSubject());
        } else {
            // Hiding the view when there is no summary keeps it from taking up space above the
            // body.
            mSubjectView.setVisibility(View.GONE);
        }
    }

    // 释放WebView的扩展点，默认不做处理
    protected void releaseWebView(WebView webView) {
    }

    @Override
    protected void onDestroy() {
        // Both views are handed to the hook before super.onDestroy so a subclass can still reach
        // them; the default hook does nothing.
        releaseWebView(mSubjectView);
        releaseWebView(mContentView);
        super.onDestroy();
    }

    /**
     * 新窗口请求在当前WebView中打开
     */
    protected WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only delegates, so page progress has no visible effect here.
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            // The same WebView is passed back through the transport, so a page asking for a new
            // window loads in the current view; returning true reports that the window request was
            // handled.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

            transport.setWebView(view);
            resultMsg.sendToTarget();

            return true;
        }
    };
}
