package com.heytap.yoli.shortvideohome.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.login.LoginManager;
import com.heytap.yoli.shortvideohome.R;
import com.heytap.yoli.shortvideohome.ShortVideoStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The short-video jobs that need an account, from the start: the user's first tap on such a job
 * signs in (the account stand-in signs its account in, the app signs in with its server), and the
 * next tap does the job with the server's answer: like and collect on the detail feed (the favourites'
 * short-video tab lists the collected video, and no longer once un-collected), following an
 * author from the author panel (which the follows list then lists) and unfollowing, the 关注 channel's
 * feed, a comment and a reply posted, a comment's like.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class ShortVideoSignedInTest {

    private final ShortVideoStart start = new ShortVideoStart();

    @After
    public void closePages() {
        start.close();
    }

    @Test
    public void likeAndCollectOnTheDetailFeedFollowTheServersAnswers() throws Exception {
        Activity feed = signedInFeed();
        TextView likes = shownView(feed, R.id.tv_feed_like_count);
        View like = shownView(feed, R.id.iv_feed_like);
        assertEquals("10", likes.getText().toString());

        tap(like);
        assertTrue("the server takes the like", ShortVideoStart.until(5000, () -> like.isSelected() && "11".contentEquals(likes.getText())));
        // the server refuses taking it back (the data's answer to value=-1): the like stays
        tap(like);
        ShortVideoStart.run(3000);
        assertTrue(like.isSelected());
        assertEquals("11", likes.getText().toString());

        TextView collects = shownView(feed, R.id.tv_feed_collection_count);
        View collect = shownView(feed, R.id.iv_feed_collection);
        assertEquals("3", collects.getText().toString());
        tap(collect);
        assertTrue("the server takes the collect", ShortVideoStart.until(5000, () -> collect.isSelected() && "4".contentEquals(collects.getText())));
        assertNotNull("its snack bar", start.waitFor(feed.getString(R.string.collect_tips_success)));
        // the server's short-video favourites list it now, and no longer once un-collected
        assertNotNull("the favourites list the video", favouritesShortTab().waitFor("清晨的湖边散步"));
        tap(collect);
        assertNotNull(favouritesShortTab().waitFor("一分钟学会煎蛋"));
        assertNull("the un-collected video is gone", ShortVideoStart.find(start.top().getWindow().getDecorView(), "清晨的湖边散步"));
    }

    /** Opens the favourites page on its short-video tab by its route, as the app's pages open it. */
    private ShortVideoStart favouritesShortTab() {
        ARouter.getInstance().build("/mine_tab_yoli/collect").withString("tab", "short").navigation();
        start.follow();
        return start;
    }

    @Test
    public void theAuthorPanelsFollowButtonFollowsTheAuthor() throws Exception {
        Activity feed = signedInFeed();
        start.tap(shownView(feed, R.id.iv_avator));
        assertNotNull("the author's panel", start.waitFor("3400 "));
        TextView follow = feed.findViewById(R.id.btn_follow);
        assertEquals(feed.getString(R.string.follow), follow.getText().toString());
        tap(follow);
        assertTrue("the server takes the follow", ShortVideoStart.until(5000,
                () -> feed.getString(R.string.had_follow).contentEquals(follow.getText())));
        // the server's follows list holds the author now, and no longer once unfollowed
        assertNotNull("the follows list lists the author", followsList().waitFor("小林"));
        tap(follow);
        assertTrue("the server takes the unfollow", ShortVideoStart.until(5000,
                () -> feed.getString(R.string.follow).contentEquals(follow.getText())));
        assertNotNull(followsList().waitFor("关注的作者阿周"));
        assertNull("the unfollowed author is gone", ShortVideoStart.find(start.top().getWindow().getDecorView(), "小林"));
    }

    /** Opens the follows list page by its link, as the app's pages open it. */
    private ShortVideoStart followsList() {
        ARouter.getInstance().build("/mine_tab_yoli/follow").navigation();
        start.follow();
        return start;
    }

    @Test
    public void theFollowChannelShowsTheFollowedAuthorsVideosOnceSignedIn() throws Exception {
        start.open("short-signed-in");
        Thread.sleep(1600);
        start.tap("关注");
        // nobody is signed in: the page asks for sign-in, and its button signs in
        Activity main = start.top();
        tap(start.waitFor(main.getString(R.string.user_channel_network_error_toast)));
        assertTrue("signed in", ShortVideoStart.until(10000, () -> LoginManager.Companion.getInstance().isLocalLogin()));
        View page = main.getWindow().getDecorView();
        assertTrue("the followed authors' videos", ShortVideoStart.until(30000,
                () -> ShortVideoStart.find(page, "小周的周末野餐") != null && ShortVideoStart.find(page, "小林的晨跑路线") != null));
    }

    @Test
    public void aCommentPostedFromTheCommentBarIsListedWhenThePanelOpensAgain() throws Exception {
        Activity feed = signedInFeed();
        assertTrue("the feed's comment bar", ShortVideoStart.until(10000, () -> feed.findViewById(R.id.common_comment_toutiao_viewstub) != null));
        start.tap(feed.findViewById(R.id.common_comment_toutiao_viewstub));
        assertNotNull("a comment of the data", inDialog("清晨的湖面真美"));
        Dialog input = dialogWith(R.id.comment_edittext);
        TextView text = input.findViewById(R.id.comment_edittext);
        View send = input.findViewById(R.id.send_btn);
        // a comment over the 200 characters' limit is cut to it, with a toast
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 21; i++) {
            tooLong.append("湖边的风真好，水也清。");
        }
        text.setText(tooLong);
        assertEquals(200, text.getText().length());
        assertEquals(String.format(feed.getString(R.string.input_dialog_controller_089f), 200), ShadowToast.getTextOfLatestToast());
        // a comment of spaces only is no comment: the send button turns off
        text.setText("   ");
        assertFalse("a blank comment is not sent", send.isEnabled());
        text.setText("傍晚的湖边很安静");
        assertTrue(send.isEnabled());
        tap(send);
        ShortVideoStart.run(3000);
        // the back key closes the panel; the comment icon opens it again
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.onBackPressed();
            }
        }
        ShortVideoStart.run(1000);
        tap(shownView(feed, R.id.iv_feed_comment));
        assertNotNull("the posted comment as the server took it", inDialog("傍晚的湖边很安静"));
    }

    @Test
    public void aCommentsLikeFollowsTheServersAnswer() throws Exception {
        Activity feed = signedInFeed();
        tap(shownView(feed, R.id.iv_feed_comment));
        View comment = inDialog("清晨的湖面真美");
        assertNotNull("a comment of the data", comment);
        // the first comment's row: its like icon and count (3 in the data)
        View row = comment;
        while (row.findViewWithTag("tv_thumbup") == null) {
            row = (View) row.getParent();
        }
        View like = row.findViewWithTag("tv_thumbup");
        TextView count = row.findViewWithTag("tv_thumbup_count");
        assertEquals("3", count.getText().toString());
        tap(like);
        assertTrue("the server takes the like", ShortVideoStart.until(5000, () -> like.isSelected() && "4".contentEquals(count.getText())));
    }

    @Test
    public void aReplyToAListedCommentIsListedWhenThePanelOpensAgain() throws Exception {
        Activity feed = signedInFeed();
        tap(shownView(feed, R.id.iv_feed_comment));
        tap(inDialog("每天都在这里散步"));
        Dialog input = dialogWith(R.id.comment_edittext);
        assertEquals("回复 晨跑的人", String.valueOf(((TextView) input.findViewById(R.id.comment_edittext)).getHint()));
        ((TextView) input.findViewById(R.id.comment_edittext)).setText("明早一起跑步");
        tap(input.findViewById(R.id.send_btn));
        ShortVideoStart.run(3000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.onBackPressed();
            }
        }
        ShortVideoStart.run(1000);
        tap(shownView(feed, R.id.iv_feed_comment));
        assertNotNull("the reply as the server took it", inDialog("明早一起跑步"));
    }

    /** The shown dialog that holds the view with the id. */
    private static Dialog dialogWith(int id) {
        for (int i = 0; i < 50; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    return dialog;
                }
            }
            ShortVideoStart.run(200);
        }
        throw new AssertionError("no dialog holds the view");
    }

    /** Runs the main looper until a shown dialog shows the text. */
    private static View inDialog(String text) {
        for (int i = 0; i < 50; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View found = dialog.isShowing() ? ShortVideoStart.find(dialog.getWindow().getDecorView(), text) : null;
                if (found != null) {
                    return found;
                }
            }
            ShortVideoStart.run(200);
        }
        return null;
    }

    /** Opens the recommend channel's first video in the detail feed and signs in with a tap on its like icon. */
    private Activity signedInFeed() throws InterruptedException {
        start.open("short-signed-in");
        // the app's click throttle counts in real time across pages: the user's first tap comes after a pause
        Thread.sleep(1600);
        Activity feed = start.tap("清晨的湖边散步");
        tap(shownView(feed, R.id.iv_feed_like));
        assertTrue("signed in", ShortVideoStart.until(10000, () -> LoginManager.Companion.getInstance().isLocalLogin()));
        assertFalse("the tap that signs in likes nothing", shownView(feed, R.id.iv_feed_like).isSelected());
        return feed;
    }

    /** A user's tap: the app's click throttles count in real time (1.5 s at most). */
    private void tap(View view) throws InterruptedException {
        Thread.sleep(1600);
        start.tap(view);
    }

    /** The view with the id that shows on the page's screen. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T shownView(Activity page, int id) {
        for (int i = 0; i < 50; i++) {
            View found = shownView(page.getWindow().getDecorView(), id);
            if (found != null) {
                return (T) found;
            }
            ShortVideoStart.run(200);
        }
        throw new AssertionError("not on screen: " + page.getResources().getResourceEntryName(id));
    }

    private static View shownView(View view, int id) {
        Rect seen = new Rect();
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(seen)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
