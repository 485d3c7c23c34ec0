/*
 * Tests the reply thread of comment 1 on news 118: ordering and labels of replies, sending a reply
 * through the input dialog, and the refusal paths. The thread screen is opened with the root
 * comment fetched from InfoRepository, and each test waits for the list to show the expected
 * number of rows before touching it. After an action, the stored replies are fetched again through
 * the same repository, to confirm what reached the server.
 */
package com.dradetix.android.info;

import static com.dradetix.android.info.Screens.row;
import static com.dradetix.android.info.Screens.rows;
import static com.dradetix.android.info.Screens.text;
import static com.dradetix.android.info.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.antvillage.android.R;
import com.dradetix.android.ServerRule;
import com.dradetix.android.entity.info.InfoCommentBean;
import com.dradetix.android.repository.InfoRepository;
import com.dradetix.android.ui.activity.info.InfoCommentDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** The comments of news 118 (without comment_id) or the replies below a comment. */
    private static List<InfoCommentBean> comments(Long commentId) {
        // The repository call completes asynchronously, so the list is parked in an
        // AtomicReference and the test waits until it is set.
        AtomicReference<List<InfoCommentBean>> result = new AtomicReference<>();
        InfoRepository.getInstance().getInfoComments(118L, commentId, 0L, 15).subscribe(result::set);
        ServerRule.await(() -> result.get() != null);
        return result.get();
    }

    private InfoCommentDetailsActivity openThread() {
        // Keeps the comment whose id is 1; if none matches, root stays null and the screen is
        // opened without it.
        InfoCommentBean root = null;
        for (InfoCommentBean comment : comments(null)) {
            root = comment.getId() == 1 ? comment : root;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoCommentDetailsActivity.class)
                .putExtra("data", root);
        InfoCommentDetailsActivity activity = Robolectric.buildActivity(InfoCommentDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The thread first shows three replies; tests rely on this count and on the row positions
        // it implies.
        ServerRule.await(() -> rows(list) == 3);
        return activity;
    }

    @Test
    public void threadListsPinnedFirstAndReplyIsSentShownAndCounted() {
        server.login();
        InfoCommentDetailsActivity activity = openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("3条回复", title(activity));
        assertEquals("王小红", text(row(list, 0), R.id.tv_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_top_flag).getVisibility());
        assertEquals("lisi 回复 王小红：找楼下的团长报名就行。", text(row(list, 1), R.id.tv_content));

        // Tapping another user's reply opens the input dialog addressed to that reply's author, as
        // its hint shows.
        row(list, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_dialog_input);
        assertEquals("回复lisi：", input.getHint().toString());
        input.setText("谢谢，已经报名了");
        dialog.findViewById(R.id.tv_dialog_send).performClick();
        // A fourth row appearing is the signal that the server accepted the reply and the list was
        // refreshed.
        ServerRule.await(() -> rows(list) == 4);

        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4条回复", title(activity));
        // The new reply is listed first on screen, and the header count rises from three to four.
        assertEquals("zhangsan 回复 lisi：谢谢，已经报名了", text(row(list, 0), R.id.tv_content));
        // The server now stores four replies, with the sent text and user 1002, the author of the
        // replied-to row, as its reply target.
        List<InfoCommentBean> stored = comments(1L);
        assertEquals(4, stored.size());
        assertEquals("谢谢，已经报名了", stored.get(1).getBody());
        assertEquals(1002, stored.get(1).getReply_user());
    }

    @Test
    public void ownReplyIsRefusedAndEmptyInputIsNotSent() {
        server.login();
        InfoCommentDetailsActivity activity = openThread();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // Row 2 is a reply by the signed-in user, so the tap is refused with a toast and no dialog
        // opens.
        row(list, 2).performClick();
        assertEquals("不能评论自己", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.tv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("回复lisi：", ((EditText) dialog.findViewById(R.id.et_dialog_input)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("   ");
        dialog.findViewById(R.id.tv_dialog_send).performClick();
        ServerRule.await(() -> true);
        assertTrue(dialog.isShowing());
        assertEquals(3, comments(1L).size());
    }
}
