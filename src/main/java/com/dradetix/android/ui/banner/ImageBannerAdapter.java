/*
 * Binds banner pages for a banner view. onCreateHolder builds each holder as a full-size,
 * center-cropped ImageView, and onBindView loads an advert's image and wires a tap on it. A tap
 * either opens a task-hall screen or opens a web page, and for one host the address first gets
 * user and device query parameters.
 */
package com.dradetix.android.ui.banner;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.antvillage.android.R;
import com.bumptech.glide.Glide;
import com.dradetix.android.entity.ob.AdvertListBean;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.task.ShanYouTaskActivity;
import com.dradetix.android.util2.AccountHelper;
import com.dradetix.android.util2.DeviceIdHelper;
import com.dradetix.android.util2.ImageHelper;
import com.dradetix.baseproject.utils.ActivityNavigator;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter<T> extends BannerAdapter<T, BannerViewHolder> {

    public ImageBannerAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, T data, int position, int size) {
        // Only AdvertListBean items carry an image and a link. Any other type leaves both null, so
        // nothing is loaded and the recycled view's picture and click listener are cleared.
        String imageUrl = null;
        String linkUrl = null;
        if(data instanceof AdvertListBean) {
            AdvertListBean advert = (AdvertListBean) data;
            imageUrl = advert.getImage();
            linkUrl = advert.getUrl();
        }

        if(!TextUtils.isEmpty(imageUrl)) {
            ImageHelper.loadThumbnail(holder.image, imageUrl);
        } else {
            // A recycled holder must not keep the previous banner's picture.
            Glide.with(holder.image).clear(holder.image);
        }

        if(!TextUtils.isEmpty(linkUrl)) {
            // The link is stored on the view and read back on tap, so a recycled view always opens
            // the link of the item it was last bound to.
            holder.image.setTag(R.id.tag1, linkUrl);
            holder.image.setOnClickListener(v -> {
                String url = (String) v.getTag(R.id.tag1);
                // For this host, identity parameters are appended, starting with '?' or '&'
                // depending on whether a query already exists; for example, 'a/b?x=1' becomes
                // 'a/b?x=1&mediumUid=<user id>&device=android&deviceInfo=<device id>'.
                if (url.contains("prod.rrhn.com")) {
                    if (url.contains("?")) {
                        url += "&";
                    } else {
                        url += "?";
                    }
                    url += "mediumUid="
                            + AccountHelper.getUserId();
                    url += "&device=android";
                    url += "&deviceInfo=" + DeviceIdHelper.getDeviceId();
                } else if (url.contains("sdkh5.gouzixsw.com")) {
                    ActivityNavigator.startActivity(ShanYouTaskActivity.class);
                    return;
                }

                WebActivity.launch(10001, url);
            });
        } else {
            // Nor its link.
            holder.image.setOnClickListener(null);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Match-parent params let the picture fill the banner page, and center-crop scaling fills
        // it without distortion.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }
}
