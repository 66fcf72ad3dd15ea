/*
 * Builds the overlay shown when a preview ends: a full-size background image with a vertically
 * centered column of titles, subtitles, buttons and links built from the scene data's components.
 * attach adds both views to the host group, loads the background for the current orientation, then
 * rebuilds the column, while detach only removes them. Components are grouped into rows by
 * line_num; a row holding two buttons is laid out side by side, and every other row stacks one
 * view per component. Clicks go through onComponentAction, which opens a URL, builds a cashier URL
 * in launchPay, or asks the callback for login, and show and click URLs are posted through
 * ReportClient.
 */
package com.cyvenor.ssp.play;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvenor.ssp.R;
import com.rallerel.imgo.net.entity.AuthInfo;
import com.rallerel.imgo.report.ReportClient;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.AppJumpUtil;
import com.cyvenor.ssp.authbase.AccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreviewEndScene extends BaseScene {

   /**
    * Values sent as the iapType query parameter by launchPay, chosen from the action tag in
    * onComponentAction.
    */
   public static final class IapType {
      public static final String OPEN_VIP = "VIPFirst";
      public static final String PAY_SINGLE_ONLY = "SingleOnly";
      public static final String PAY_SINGLE_VID = "SingleFirst";
      public static final String PAY_VIP_TIP = "VIPOnly";
   }

   /**
    * launchPay appends every parameter after this base with a leading '&', so they follow whatever
    * the base already ends with.
    */
   private static final String URL_VIP_CASHIER = AccountInfo.defaultVipUrl;

   private ImageView mBgView;
   private LinearLayout mCenterLayout;

   /**
    * Receives both the built cashier URL and login requests; while null, pay and login clicks
    * still post their click reports but nothing is opened.
    */
   public PlayErrorView.OnErrorViewCallback clicked;

   /**
    * Called only with rows of two or more components. When the first two are both buttons, just
    * those two go into one horizontal row and any further components in that row are not shown;
    * otherwise each component becomes its own stacked view.
    */
   private void addMultipleView(final Context context, List<AuthInfo.Component> components) {
      //处理两个按钮并排的特定样式
      if("button".equals(components.get(0).code) && "button".equals(components.get(1).code)){
         final LinearLayout layout = new LinearLayout(context);
         layout.setGravity(Gravity.CENTER);
         layout.setOrientation(LinearLayout.HORIZONTAL);

         ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                 ViewGroup.LayoutParams.WRAP_CONTENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT
         );
         params.rightMargin = params.leftMargin = dp2px(context, 20);
         layout.setLayoutParams(params);

         // The i <= 1 bound caps the side-by-side row at two buttons.
         for (int i = 0; i < components.size() && i <= 1; i++) {
            AuthInfo.Component component = components.get(i);
            View view = createView(context, layout, component);

            if (view != null) {
               if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ) {
                  // The second button gets a 16dp left gap; the same 16dp is subtracted in the
                  // padding calculation below and added in addSingleView's width match, so all
                  // three must change together.
                  if (i > 0){
                     ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(dp2px(context, 16), 0, 0, 0);
                  }else{
                     ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, 0);
                  }
               }

               layout.addView(view);
            }
         }

         // Measured widths only exist after layout, so the padding is set from a one-shot global
         // layout listener.
         layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener () {
            @Override
            public void onGlobalLayout() {
               try {
                  TextView v1 = (TextView) layout.getChildAt(0).findViewById(R.id.ssp_button_tv);
                  TextView v2 = (TextView) layout.getChildAt(1).findViewById(R.id.ssp_button_tv);
                  // Spare width becomes left padding: for a 300px row, buttons of 120px and 100px,
                  // and 16dp = 48px at density 3, the padding is 300 - 120 - 100 - 48 = 32px.
                  int width = layout.getMeasuredWidth() - v1.getMeasuredWidth() - v2.getMeasuredWidth() - dp2px(context, 16);
                  layout.setPadding(width,0,0, dp2px(context, 2));
               } catch (Exception e) {
                  e.printStackTrace();
               }
               // Removing the listener makes this run once; setPadding requests another layout, so
               // a listener left in place would recompute the padding on every pass.
               layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
         });

         mCenterLayout.addView(layout);
      } else {
         for (AuthInfo.Component component : components) {
            addSingleView(context, component);
         }
      }

   }

   /**
    * Unknown codes and the login link yield a null view, and nothing is added for them.
    */
   private void addSingleView(final Context context, AuthInfo.Component component) {
      final View view = createView(context, mCenterLayout, component);

      if (view == null) {
         return;
      }
      mCenterLayout.addView(view);

      if (component == null) {
         return;
      }

      // Button rows are re-laid out after measurement so the button text is centered and, below a
      // two-button row, matches that row's width.
      if ("button".equals(component.code)) {
         view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
               try {
                  int idx = mCenterLayout.indexOfChild(view);
                  TextView v1 = (TextView) view.findViewById(R.id.ssp_button_tv);
                  LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                  LinearLayout.LayoutParams tv1LayoutParams = (LinearLayout.LayoutParams) v1.getLayoutParams();
                  // The row just above counts as a two-button row only if it is a ViewGroup with
                  // more than one child; plain title or subtitle TextViews never match.
                  if (idx >= 1) {
                     View multiView = mCenterLayout.getChildAt(idx - 1);
                     if (multiView instanceof ViewGroup && ((ViewGroup) multiView).getChildCount() > 1) {
                        // tv1 View Width is equal multiView total Width
                        ViewGroup subLayout = (ViewGroup) multiView;

                        TextView subV1 = (TextView) subLayout.getChildAt(0).findViewById(R.id.ssp_button_tv);
                        TextView subV2 = (TextView) subLayout.getChildAt(1).findViewById(R.id.ssp_button_tv);

                        // Example: two buttons measuring 120px and 100px with 16dp = 48px give
                        // this button text a width of 268px, lining it up with the pair above.
                        tv1LayoutParams.width = subV1.getMeasuredWidth() + subV2.getMeasuredWidth() + dp2px(context, 16);
                        v1.setLayoutParams(tv1LayoutParams);
                     }

                  }

                  // Half the spare width goes to the left margin: a 300px view with 200px of text
                  // gets a 50px margin.
                  layoutParams.leftMargin = (view.getMeasuredWidth() - v1.getMeasuredWidth()) / 2;
                  view.setLayoutParams(layoutParams);
               } catch (Exception e) {
                  e.printStackTrace();
               }
               view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
         });
      }
   }

   /**
    * Inflated with viewGroup only as the parent for layout params; attachToRoot is false, so the
    * caller adds the view itself.
    */
   private View createButtonView(final Context context, ViewGroup viewGroup, final AuthInfo.Component component) {
      View view = LayoutInflater.from(context).inflate(R.layout.ssp_end_scene_common_button, viewGroup, false);
      TextView mainBtn = (TextView) view.findViewById(R.id.ssp_button_tv);
      TextView subBtn = (TextView) view.findViewById(R.id.ssp_sub_button_tv);
      TextView bottomTip = (TextView) view.findViewById(R.id.ssp_bottom_tip_tv);
      mainBtn.setText(component.text);
      // selected == 1 gives black text on big_button_2; any other value gives gold text on
      // big_button_4.
      mainBtn.setTextColor(component.selected == 1 ? Color.BLACK : Color.parseColor("#DBB361"));
      mainBtn.setBackgroundResource(component.selected == 1 ? R.drawable.big_button_2 : R.drawable.big_button_4);
      mainBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // A component without an action does nothing on click and posts no click report;
            // otherwise the action runs before the report.
            if (component != null && component.action != null) {
               onComponentAction(context, PreviewEndScene.this, component.action);
               reportVipClick(component);
            }
         }
      });

      // Superscript and bottom tip are hidden with GONE when empty, so they take no space.
      if (TextUtils.isEmpty(component.superscript)) {
         subBtn.setVisibility(View.GONE);
      } else {
         subBtn.setVisibility(View.VISIBLE);
         subBtn.setText(component.superscript);
      }

      if (TextUtils.isEmpty(component.tips)) {
         bottomTip.setVisibility(View.GONE);
      } else {
         bottomTip.setVisibility(View.VISIBLE);
         bottomTip.setText(component.tips);
      }

      return view;
   }

   /**
    * A link whose action tag is 10010 gets no view, whereas a button with that tag reaches toLogin
    * through onComponentAction.
    */
   private View createLinkView(final Context context, ViewGroup viewGroup, final AuthInfo.Component component) {
      // "登录" link不显示
      if (component.action != null && component.action.tag == 10010) {
         return null;
      }
      View view = LayoutInflater.from(context).inflate(R.layout.ssp_end_scene_common_link, viewGroup, false);
      ((TextView) view.findViewById(R.id.ssp_link_tv)).setText(component.text);
      view.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (component != null && component.action != null) {
               onComponentAction(context, PreviewEndScene.this, component.action);
               reportVipClick(component);
            }
         }
      });
      return view;
   }

   /**
    * Subtitle style: 12sp semi-transparent white text with a 10dp bottom margin; the title below
    * uses 16sp opaque white with the same margin.
    */
   private View createSubTitleTextView(final Context context, AuthInfo.Component component) {
      // code = subtitle
      TextView tv = new TextView(context);
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      params.bottomMargin = dp2px(context, 10);
      tv.setGravity(Gravity.CENTER);
      tv.setLayoutParams(params);
      tv.setTextColor(Color.parseColor("#CCFFFFFF"));
      tv.setTextSize(12);
      tv.setText(component.text);
      return tv;
   }

   private View createTitleTextView(final Context context, AuthInfo.Component component) {
      // code = title
      TextView tv = new TextView(context);
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
      );
      params.bottomMargin = dp2px(context, 10);
      tv.setGravity(Gravity.CENTER);
      tv.setLayoutParams(params);
      tv.setTextColor(Color.WHITE);
      tv.setTextSize(16);
      tv.setText(component.text);
      return tv;
   }

   /**
    * Dispatches on component.code; a null component or an unrecognized code returns null, and both
    * callers skip null views.
    */
   private View createView(final Context context, ViewGroup viewGroup, AuthInfo.Component component) {
      if (component == null) {
         return null;
      }

      String code = component.code;
      // code = title/subtitle/button/link
      switch (code) {
         case "title":
            return createTitleTextView(context, component);

         case "subtitle":
            return createSubTitleTextView(context, component);

         case "button":
            return createButtonView(context, viewGroup, component);

         case "link":
            return createLinkView(context, viewGroup, component);

         default:
            return null;
      }
   }

   /**
    * The cast truncates: 20dp at density 2.75 is 55.0, giving 55px, and 16dp at 1.5 gives 24px.
    */
   private int dp2px(Context context, float dpValue) {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
   }

   private void fillCenterLayout(final Context context) {
      // Clearing first keeps repeated attach calls from stacking duplicate rows.
      mCenterLayout.removeAllViews();

      // With no data or no components, the default layout is inflated and no show reports are
      // sent.
      if (mSceneData == null || mSceneData.components == null || mSceneData.components.isEmpty()) {
         mCenterLayout.setBackground(null);
         LayoutInflater.from(context).inflate(R.layout.ssp_end_scene_default, mCenterLayout, true);
         return;
      }

      List<String> reportList = new ArrayList<>();
      // The dark translucent fill is drawn only when a background image is configured.
      if (mSceneData.bg != null) {
         mCenterLayout.setBackgroundColor(Color.parseColor("#BF000000"));
      } else {
         mCenterLayout.setBackground(null);
      }

      List<AuthInfo.Component> components = mSceneData.components;
      // 按 line_num 分行
      SparseArray<List<AuthInfo.Component>> sparseArray = new SparseArray<>();

      for (AuthInfo.Component component : components) {
         if (component == null) {
            continue;
         }

         List<AuthInfo.Component> data_list = sparseArray.get(component.line_num);
         if (data_list == null) {
            data_list = new ArrayList<>();
            sparseArray.put(component.line_num, data_list);
         }

         data_list.add(component);

         // Show URLs from every non-null component are gathered and posted once after all rows are
         // built.
         if (component.show != null && component.show.size() > 0) {
            reportList.addAll(component.show);
         }
      }

      // valueAt walks rows in key order; each list holds at least one component, since a list is
      // created only when one is added.
      for (int index = 0; index < sparseArray.size(); index++) {
         List<AuthInfo.Component> listValue = sparseArray.valueAt(index);
         if (listValue.size() == 1) {
            addSingleView(context, listValue.get(0));
         } else if (listValue.size() > 1) {
            addMultipleView(context, listValue);
         }
      }

      reportVip(reportList);
   }

   /**
    * With playData present and tag_ext "a=1", the result is the base, then
    * &plid=…&clipid=…&vid=…&videoId=…&iapType=…&lcid=, then &a=1&bid=…&ftype=3&clocation=….
    * Without playData only tag_ext, bid, ftype and clocation are appended. vid is sent under two
    * names.
    */
   private void launchPay(String iapType, String location, AuthInfo.Action action) {
      StringBuilder sb = new StringBuilder();
      sb.append(URL_VIP_CASHIER);
      if (playData != null) {
         sb.append("&plid=");
         sb.append(playData.plid);
         sb.append("&clipid=");
         sb.append(playData.clipId);
         sb.append("&vid=");
         sb.append(playData.vid);

         sb.append("&videoId=");
         sb.append(playData.vid);

         sb.append("&iapType=");
         sb.append(iapType);

         sb.append("&lcid=");
         sb.append("");
      }

      if (action != null && !TextUtils.isEmpty(action.tag_ext)) {
         sb.append("&");
         sb.append(action.tag_ext);
      }

      sb.append("&bid=");
      sb.append(AppInfo2.getBid());

      sb.append("&ftype=");
      sb.append("3");

      sb.append("&clocation=");
      sb.append(location);

      // The URL leaves this class only through the callback; with none set, it is built and
      // dropped.
      if (clicked != null) {
         clicked.toVip(sb.toString());
      }
   }

   /**
    * Orientation chooses both the built-in fallback and which configured URL is loaded, and the
    * fallback stays as Glide's placeholder until the image arrives.
    */
   private void loadBg(Context context) {
      boolean isPortrait = isPortrait(context);
      int defaultBgRes = isPortrait ? R.drawable.ssp_vertical_play_bg : R.drawable.ssp_video_total_bg;
      if (mSceneData == null || mSceneData.bg == null) {
         mBgView.setImageResource(defaultBgRes);
         return;
      }

      String bgUrl = isPortrait ? mSceneData.bg.vertical_mode_bg : mSceneData.bg.wide_mode_bg;
      Glide.with(context)
              .load(bgUrl)
              .placeholder(defaultBgRes)
              .into(mBgView);
   }

   /**
    * Each non-empty URL is posted with an empty parameter map; a null or empty list posts nothing.
    */
   private void reportVip(List<String> urlList) {
      if (urlList != null && urlList.size() > 0) {
         for (String url : urlList) {
            if (!TextUtils.isEmpty(url)) {
               ReportClient.getInstance().postMap(url, new HashMap<>());
            }
         }
      }
   }

   private void reportVipClick(AuthInfo.Component component) {
      if (component != null && component.click != null) {
         reportVip(component.click);
      }
   }

   /**
    * Views are created on the first attach and reused later; the background is added before the
    * center layout so the column is drawn above it.
    */
   @Override
   public void attach(ViewGroup viewGroup) {
      if (viewGroup == null) {
         return;
      }

      if (mBgView == null) {
         mBgView = new ImageView(viewGroup.getContext());
         mBgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      }

      addToViewGroup(mBgView, viewGroup);

      if (mCenterLayout == null) {
         mCenterLayout = new LinearLayout(viewGroup.getContext());
         mCenterLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         mCenterLayout.setOrientation(LinearLayout.VERTICAL);
         mCenterLayout.setGravity(Gravity.CENTER);
      }

      addToViewGroup(mCenterLayout, viewGroup);

      loadBg(viewGroup.getContext());

      fillCenterLayout(viewGroup.getContext());
   }

   @Override
   public void detach(ViewGroup viewGroup) {
      if (viewGroup == null) return;

      if (mBgView != null) {
         viewGroup.removeView(mBgView);
      }

      if (mCenterLayout != null) {
         viewGroup.removeView(mCenterLayout);
      }
   }

   /**
    * A non-empty action.url takes priority over action.tag; when openUrlOrApp returns false, the
    * URL is passed to toVip instead.
    */
   public void onComponentAction(Context context, IScene scene, AuthInfo.Action action) {
      // A null action is never passed in from the click handlers here, which check for it first;
      // for callers that do pass null, the location depends only on whether the scene is a
      // PreviewEndScene.
      if (action == null) {
         // 默认情况下走UI的判断逻辑，归类为开通会员
         String location = "20302";
         if (!(scene instanceof PreviewEndScene)) {
            location = "20301";
         }

         launchPay(IapType.OPEN_VIP, location, null);
         return;
      }

      if (!TextUtils.isEmpty(action.url)) {
         if (!AppJumpUtil.openUrlOrApp(context, action.url, false)) {
            if (clicked != null) {
               clicked.toVip(action.url);
            }
         }
         return;
      }

      // Tags 10001, 10002 and 10003 pick the iap type and location; 10004 does nothing; 10010 asks
      // for login; any other tag opens the cashier as OPEN_VIP with location "1".
      switch (action.tag) {
         case 10001:
            launchPay(IapType.OPEN_VIP, "20302", action);
            break;
         case 10002:
            launchPay(IapType.PAY_SINGLE_VID, "20303", action);
            break;

         case 10003:
            launchPay(IapType.PAY_VIP_TIP, "1", action);
            break;

         case 10004:
            // 不处理
            break;

         case 10010:
            //点击“登录“button跳转到登录界面
            if (clicked != null) {
               clicked.toLogin();
            }
            break;

         default:
            launchPay(IapType.OPEN_VIP, "1", action);
            break;
      }
   }

   /**
    * A null context counts as portrait; any orientation other than portrait, including undefined,
    * selects the landscape background.
    */
   private boolean isPortrait(Context context) {
      if (context == null) {
         return true;
      }
      int mOrientation = context.getResources().getConfiguration().orientation;
      return mOrientation == Configuration.ORIENTATION_PORTRAIT;
   }

   /**
    * Same field as the public clicked; the last value set wins.
    */
   public void setOnViewClick(PlayErrorView.OnErrorViewCallback clicked) {
      this.clicked = clicked;
   }
}
