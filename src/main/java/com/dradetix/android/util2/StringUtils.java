/*
 * Static helpers with no shared state: numbers are cut (not rounded) to a few decimals, and
 * formatDecimalWithSign and formatCount build on formatDecimal; error text comes from a Retrofit
 * response and its JSON "message"; a view is drawn into a bitmap; and links are added to a
 * TextView.
 */
package com.dradetix.android.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import retrofit2.Response;

/**
 * 文字格式化与解析
 */
public class StringUtils {

    /**
     * 保留至多 scale 位小数（多余的舍去），去掉末尾的0，例如 (1.50, 2) 为 "1.5"
     */
    public static String formatDecimal(double value, int scale) {
        // BigDecimal.valueOf throws NumberFormatException on NaN or infinity, so these show "0".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        // DOWN cuts toward zero: 1.59 at scale 1 gives 1.5, and -1.59 gives -1.5.
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(scale, RoundingMode.DOWN).stripTrailingZeros();
        // A value cut to zero, such as -0.004 at scale 2, shows "0" and not "-0.00"; toPlainString
        // prints 100 as "100" and not "1E+2".
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    /**
     * 同 formatDecimal，正数在 plusSign 时加 "+"，例如 (3.5, 2, true) 为 "+3.5"
     */
    public static String formatDecimalWithSign(double value, int scale, boolean plusSign) {
        String text = formatDecimal(value, scale);
        // Checking the text keeps 0.004 at scale 2 as "0" rather than "+0".
        return plusSign && value > 0 && !"0".equals(text) ? "+" + text : text;
    }

    /**
     * 数量显示：一万及以上以"万"为单位，例如 12345 为 "1.2万"
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // 12345 gives "1.2万" and 19999 gives "1.9万", since the tenths are cut and not rounded.
        return formatDecimal(count / 10000.0, 1) + "万";
    }

    /**
     * @return 错误响应的响应体文本
     */
    public static String readErrorBody(Response response) throws IOException {
        // string() reads the body to its end, so the body can be read only once.
        return response.errorBody() == null ? null : response.errorBody().string();
    }

    /**
     * @return 响应体 JSON 中的 message，没有时为 null
     */
    public static String parseErrorMessage(String body) {
        if (body == null) {
            return null;
        }
        try {
            // Malformed JSON throws a RuntimeException, which is caught below and gives null.
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                JsonElement message = object.get("message");
                if (message != null && message.isJsonPrimitive()) {
                    return message.getAsString();
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /**
     * 把 View 的内容画成图片；ScrollView 画出全部内容
     */
    public static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof ScrollView && ((ScrollView) view).getChildCount() > 0) {
            // The first child's height covers the content that is scrolled out of view.
            height = ((ScrollView) view).getChildAt(0).getHeight();
        }
        // createBitmap throws on a zero size, as happens before layout, so each side is at least 1
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 给 TextView 中匹配的文字加上可点击的链接
     */
    public static void applyLinks(TextView textView, List<Link> links) {
        LinkBuilder.on(textView).addLinks(links).build();
    }
}
