package com.heytap.common.ad.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PermissionInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.video.pb.pojo.common.AppInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The ad card's app line: its description and permission links open their bottom sheets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppInfoTextViewTest {

    private FragmentActivity page;
    private AppInfoTextView line;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        line = new AppInfoTextView(page);
        page.setContentView(line);
    }

    private void tapLink(int stringId) {
        String label = page.getString(stringId);
        Spanned text = (Spanned) line.getText();
        int start = text.toString().indexOf(label);
        ClickableSpan[] spans = text.getSpans(start, start + label.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(line);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View sheet(String tag) {
        DialogFragment sheet = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(tag);
        return sheet.getDialog().getWindow().getDecorView();
    }

    @Test
    public void descriptionLinkShowsTheDescriptionSheet() {
        AppInfoBean info = new AppInfoBean();
        info.setDeveloper("Acme");
        info.setDesc("Plays short clips offline.");
        line.init(info, null).show();
        tapLink(R.string.bizcom_ad_app_desc);
        TextView desc = sheet("DIALOG_DESC_TAG").findViewById(R.id.yolii_ad_pkg_desc_desc_tv);
        assertEquals("Plays short clips offline.", desc.getText().toString());
    }

    @Test
    public void permissionLinkListsOnlyPermissionsTheSystemDescribes() {
        PermissionInfo camera = new PermissionInfo();
        camera.name = "android.permission.CAMERA";
        camera.packageName = "android";
        camera.nonLocalizedLabel = "take pictures";
        camera.nonLocalizedDescription = "Lets the app use the camera.";
        shadowOf(page.getPackageManager()).addPermissionInfo(camera);
        AppInfoBean info = new AppInfoBean();
        info.setPkgPermiss("android.permission.CAMERA,com.example.UNKNOWN");
        line.init(info, null).show();
        tapLink(R.string.bizcom_ad_permission);
        RecyclerView list = sheet("DIALOG_FRAGMENT_TAG").findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("take pictures", ((TextView) row.findViewById(R.id.permiss_title)).getText().toString());
        assertEquals("Lets the app use the camera.", ((TextView) row.findViewById(R.id.permiss_desc)).getText().toString());
    }

    @Test
    public void noResolvablePermissionShowsNoSheet() {
        AppInfoBean info = new AppInfoBean();
        info.setPkgPermiss("com.example.UNKNOWN");
        line.init(info, null).show();
        tapLink(R.string.bizcom_ad_permission);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT_TAG"));
    }
}
