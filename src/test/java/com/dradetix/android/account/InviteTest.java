/*
 * Checks the invite screen for the seeded account: the two codes, switching between them, and
 * sharing. qrContent reads the image back out of the ImageView and decodes it with ZXing, so the
 * encoded link is checked and not just the label. ServerRule supplies the server and the login.
 */
package com.dradetix.android.account;

import static com.dradetix.android.account.Ui.click;
import static com.dradetix.android.account.Ui.tapRight;
import static com.dradetix.android.account.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.ui.activity.account.InviteActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    /**
     * Base of the link in the QR code. The chosen code is appended as a query parameter.
     */
    private static final String REGISTER_URL = "http://member.test.example/#/register";

    @Rule
    public final ServerRule server = new ServerRule();

    private static String label(InviteActivity activity, int id) {
        // Each code item wraps a child TextView with id tv.
        return ((TextView) activity.findViewById(id).findViewById(R.id.tv)).getText().toString();
    }

    /** The text the QR code on screen holds. */
    private static String qrContent(InviteActivity activity) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the ARGB pixels row by row with stride width. ZXing turns them into luminance,
        // thresholds them, and decode throws when no code is found, failing the test.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return new QRCodeReader().decode(binary).getText();
    }

    @Test
    public void showsAndSwitchesTheInviteCodesAndShares() throws Exception {
        server.login();
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The codes arrive from the server, so this waits for the label.
        ServerRule.await(() -> "AV1001".equals(text(activity, R.id.tv_invite_code)));
        assertEquals("直推码：AV1001", label(activity, R.id.itv_zhituima));
        assertEquals("排线码：PX1001", label(activity, R.id.itv_paixianma));
        assertEquals(REGISTER_URL + "?code=AV1001", qrContent(activity));

        click(activity, R.id.itv_paixianma);
        assertEquals("PX1001", text(activity, R.id.tv_invite_code));
        // Switching codes changes the parameter name as well, from code to cable_code.
        assertEquals(REGISTER_URL + "?cable_code=PX1001", qrContent(activity));
        click(activity, R.id.itv_zhituima);
        assertEquals("AV1001", text(activity, R.id.tv_invite_code));
        assertEquals(REGISTER_URL + "?code=AV1001", qrContent(activity));

        // The right-hand title action shares: it starts a chooser that wraps an ACTION_SEND intent
        // with a stream attached.
        tapRight(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
