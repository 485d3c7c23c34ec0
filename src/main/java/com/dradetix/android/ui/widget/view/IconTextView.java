/*
 * Compound view with an image above a caption and an optional badge, inflated from view_icon_text
 * and set up from XML attributes. The constructor reads the attributes, inflates, then applies
 * them to the child views. setBadgeText places the badge after layout by posting a runnable,
 * because its offset depends on the measured width of the ll container.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.antvillage.android.R;
import com.dradetix.baseproject.utils.ActivityNavigator;

public class IconTextView extends RelativeLayout {

    /**
     * Pixel width of the image, kept because setBadgeText needs it for the badge offset after
     * construction.
     */
    int imgWidth;

    ImageView iv;
    TextView tv;
    TextView tvBadge;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, com.dradetix.android.R.styleable.IconTextView);
        int imgRes = ta.getResourceId(R.styleable.IconTextView_itv_src, R.drawable.shape_default_img_placeholder);
        // Defaults are a 20dp square image, 14sp black text, a 4dp gap and a placeholder drawable
        // when no source is given.
        imgWidth = ta.getDimensionPixelSize(R.styleable.IconTextView_itv_src_width
                , ActivityNavigator.dp2px(context,20));
        int imgHeight = ta.getDimensionPixelSize(R.styleable.IconTextView_itv_src_height
                , ActivityNavigator.dp2px(context,20));
        String tvText = ta.getString(R.styleable.IconTextView_itv_text);
        int tvSize = ta.getDimensionPixelSize(R.styleable.IconTextView_itv_text_size
                , ActivityNavigator.sp2px(context,14));
        int tvColor = ta.getColor(R.styleable.IconTextView_itv_text_color, Color.BLACK);
        String badgeText = ta.getString(R.styleable.IconTextView_itv_badge);
        int tvMargin = ta.getDimensionPixelSize(R.styleable.IconTextView_itv_margin
                , ActivityNavigator.dp2px(context,4));
        // Recycled only after every attribute has been read.
        ta.recycle();

        // Inflating with this as root attaches the layout's children to this view, which is why
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_icon_text,this);
        iv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);
        tvBadge = findViewById(R.id.tv_badge);

        setImage(imgRes);
        // The existing layout params are changed before the first layout pass, so the new size is
        // used when the view is measured.
        iv.getLayoutParams().width = imgWidth;
        iv.getLayoutParams().height = imgHeight;
        // tvSize is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a second
        // time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        tv.setTextColor(tvColor);
        setText(tvText);
        ((LinearLayout.LayoutParams)tv.getLayoutParams()).topMargin = tvMargin;
        setBadgeText(badgeText);

    }

    public void setBadgeText(String msg) {
        // Hidden first so a stale badge never shows while new text is pending or after the badge
        // is cleared.
        tvBadge.setVisibility(INVISIBLE);
        // Null, empty or "0" means no badge; the cleared text is what the posted runnable checks
        // before showing anything.
        if (TextUtils.isEmpty(msg) || "0".equals(msg)) {
            tvBadge.setText("");
        }else {
            tvBadge.setText(msg);
            // Posted so it runs after layout, when ll has its measured width.
            post(new Runnable() {
                @Override
                public void run() {
                    // A later call with an empty or "0" badge cleared the text; it stays hidden.
                    if (TextUtils.isEmpty(tvBadge.getText())) return;
                    //计算左边距
                    int other = (findViewById(R.id.ll).getWidth() - imgWidth/2) / 2;
                    RelativeLayout.LayoutParams params = (LayoutParams) tvBadge.getLayoutParams();
                    // Shifts the badge left by other pixels: an ll width of 60 with imgWidth 40
                    // gives (60 - 20) / 2 = 20, so leftMargin becomes -20.
                    params.leftMargin = -other;
                    tvBadge.requestLayout();
                    // Made visible only once the margin is in place.
                    tvBadge.setVisibility(VISIBLE);
                }
            });
        }
    }

    public void setImage(@DrawableRes int imgRes) {
        iv.setImageDrawable(getResources().getDrawable(imgRes));
    }

    public void setText(String msg){
        tv.setText(msg);
    }

    public void setTextColor(int color){
        tv.setTextColor(color);
    }

}
