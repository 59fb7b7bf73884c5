/*
 * Lists the member's notices and turns taps into web pages built from notice HTML. The
 * NoticePresenter is asked for request type 2 on create, on pull-to-refresh and from
 * toMemberNotice, and for type 3 from the image2 shortcut. It answers through toNotice: type 2
 * fills the adapter, counts unread rows and wires the mark-read text and the three image
 * shortcuts, while type 3 opens the first notice as a poster page. onEnd clears both the loading
 * overlay and the refresh spinner. The presenter field must be set before onCreate, which
 * dereferences it.
 */
package com.telvitia.shop.module.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.Notice;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.EcMemberNoticeList;
import com.eldevik.load.ItemClickSupport;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.shop.client.module.message.NoticePresenter;
import app.shop.client.module.message.NoticeView;

import java.text.MessageFormat;

import org.json.JSONObject;

@Route(path = "/score/messageActivity")
public final class MessageActivity extends CommonActivity implements NoticeView, View.OnClickListener {

      /**
       * Created in onCreate; the item-click handler reads the tapped notice from it by adapter
       * position.
       */
      private NoticeAdapter messageAdapter;

      /**
       * Last list handed to toNotice, kept whatever the request type.
       */
      private EcMemberNoticeList notice;

      public NoticePresenter presenter;


      public final NoticePresenter getPresenter() {
            NoticePresenter noticePresenter = this.presenter;
            return noticePresenter;
      }

      /**
       * Dispatches the three image shortcuts by view id. image1 opens the prep page, image2 shows
       * the loading overlay and requests type 3, and image3 opens the bundled join_apply page.
       * These listeners are attached only in toNotice for type 2.
       */
      @Override
      public void onClick(View view) {
            Integer num = null;
            if (view != null) {
                  num = Integer.valueOf(view.getId());
            }
            // A null view leaves num null, which enters this branch but matches neither inner test
            // and returns, so only an image1 id reaches the prep route at the end.
            if (num == null || num.intValue() != R.id.image1) {
                  if (num != null && num.intValue() == R.id.image2) {
                        showLoading();
                        NoticePresenter noticePresenter = this.presenter;
                        noticePresenter.loadNotice(3);
                  } else if (num != null && num.intValue() == R.id.image3) {
                        Postcard navigation = ARouter.getInstance().build("/web/webActivity").withString("title", "加盟商线上培训手册");
                        StringBuilder sb = new StringBuilder();
                        sb.append("file:///android_asset/about/join_apply.html?type=");
                        NoticePresenter noticePresenter2 = this.presenter;
                        SdMember sdMember = noticePresenter2.getMemberInfo().getSdMember();
                        // The type parameter is the SdMember's submitData, e.g. 1 gives
                        // "join_apply.html?type=1". With no SdMember, the null is appended as the
                        // text "null".
                        sb.append(sdMember != null ? Integer.valueOf(sdMember.getSubmitData()) : null);
                        // Started through ARouter with this activity and request code 0.
                        navigation.withString("url", sb.toString()).navigation(this, 0);
                        return;
                  }
                  return;
            }
            ARouter.getInstance().build("/prep/prepActivity").navigation();
      }

      /**
       * Wires the toolbar, refresh control, list and item taps, and starts the first type-2 load
       * with the spinner showing.
       */
      @Override
      public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(2131492932);
            ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View it) {
                        MessageActivity.this.finish();
                  }
            });
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) findViewById(R.id.messageSwipeRefreshLayout)).setColorSchemeResources(2131100034);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) findViewById(R.id.messageSwipeRefreshLayout)).setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
                  @Override
                  public final void onRefresh() {
                        // A pull reloads the same type-2 list, and onEnd stops the spinner.
                        MessageActivity.this.getPresenter().loadNotice(2);
                  }
            });
            NoticePresenter noticePresenter = this.presenter;
            EcMember ecMember = noticePresenter.getMemberInfo().getEcMember();
            // The top shortcut bar is made visible only when the EcMember exists and has
            // openMallStatus 1. Otherwise it keeps the visibility the layout gives it.
            if (ecMember != null && ecMember.getOpenMallStatus() == 1) {
                  androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) findViewById(R.id.layoutTop);
                  constraintLayout.setVisibility(View.VISIBLE);
            }
            this.messageAdapter = new NoticeAdapter();
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.messageRecyclerView);
            NoticeAdapter noticeAdapter = this.messageAdapter;
            recyclerView.setAdapter(noticeAdapter);
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) findViewById(R.id.messageSwipeRefreshLayout);
            // setRefreshing(true) only shows the spinner. The load is started by the next call,
            // and onEnd hides the spinner again.
            swipeRefreshLayout.setRefreshing(true);
            NoticePresenter noticePresenter2 = this.presenter;
            noticePresenter2.loadNotice(2);
            // A tap is resolved to the notice at the tapped position and rendered as a title block
            // and a content block sized in em. The title is HTML-encoded, and the content is
            // inserted as it is.
            ItemClickSupport.addTo((RecyclerView) findViewById(R.id.messageRecyclerView)).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                  @Override
                  public final void onItemClicked(RecyclerView recyclerView, int i2, View view) {
                        NoticeAdapter adapter = MessageActivity.this.messageAdapter;
                        Notice data = adapter.getData(i2);
                        StringBuilder sb = new StringBuilder();
                        sb.append("<div style='font-size:2.5em'><b>");
                        sb.append(TextUtils.htmlEncode(data.getTitle()));
                        sb.append("</b></div><br><div style='font-size:2.0em'>");
                        sb.append(data.getContent());
                        sb.append("</div>");
                        String sb2 = sb.toString();
                        // A notice with a remark gets a link that hands the remark to the page's android.startPrep bridge,
                        // quoted as a script string and then escaped for the attribute, so it stays one plain argument
                        if (!TextUtils.isEmpty(data.getRemark())) {
                              StringBuilder sb3 = new StringBuilder();
                              sb3.append(sb2);
                              sb3.append("<br/><div><a href='#' style='color:#3789c5;font-size:2.0em' onclick='android.startPrep(");
                              sb3.append(TextUtils.htmlEncode(JSONObject.quote(data.getRemark())));
                              sb3.append(");'>立即查看</a></div><br/><br/><br/><br/><br/><br/>");
                              sb2 = sb3.toString();
                        }
                        // The page opens with the built HTML as its content, and the tapped notice
                        // is then passed to readNotice.
                        ARouter.getInstance().build("/web/webActivity").withString("title", "消息详情").withString("content", sb2).navigation();
                        NoticePresenter presenter = MessageActivity.this.getPresenter();
                        presenter.readNotice(data);
                  }
            });
      }

      @Override
      public void onDestroy() {
            // Detaches the item-click support before the superclass teardown, while the recycler
            // view can still be found.
            ItemClickSupport.removeFrom((RecyclerView) findViewById(R.id.messageRecyclerView));
            super.onDestroy();
      }

      /**
       * Closes both progress indicators, the overlay shown for image2 and the spinner shown on
       * create or pull, since either may be active.
       */
      @Override
      public void onEnd() {
            super.onEnd();
            hideLoading();
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) findViewById(R.id.messageSwipeRefreshLayout);
            swipeRefreshLayout.setRefreshing(false);
      }

      public final void setPresenter(NoticePresenter noticePresenter) {
            this.presenter = noticePresenter;
      }

      /**
       * Reacts by reloading the type-2 list, the same request as a pull-to-refresh.
       */
      @Override
      public void toMemberNotice() {
            NoticePresenter noticePresenter = this.presenter;
            noticePresenter.loadNotice(2);
      }

      /**
       * Handles the presenter's answer for request type i2. Any type other than 2 or 3 only
       * updates the stored list.
       */
      @Override
      public void toNotice(int i2, EcMemberNoticeList ecMemberNoticeList) {
            this.notice = ecMemberNoticeList;
            if (i2 == 2) {
                  NoticeAdapter noticeAdapter = this.messageAdapter;
                  noticeAdapter.setDataList(ecMemberNoticeList.getSdNoticeList());
                  NoticeAdapter noticeAdapter2 = this.messageAdapter;
                  // Rows 0 to size-1 are notified as changed with a FALSE payload instead of a
                  // full data-set change.
                  noticeAdapter2.notifyItemRangeChanged(0, ecMemberNoticeList.getSdNoticeList().size(), Boolean.FALSE);
                  // Counts notices whose status is false, the same test the adapter uses to show
                  // the unread dot. For example, five notices with two false gives "2条未读消息".
                  int unreadNum = 0;
                  for (Notice notice2 : ecMemberNoticeList.getSdNoticeList()) {
                        if (!notice2.getStatus()) {
                              unreadNum++;
                        }
                  }
                  // A final copy lets the listener below capture the count from this delivery.
                  // Each type-2 answer installs a fresh listener with the new count.
                  final int unreadCount = unreadNum;
                  if (unreadCount == 0) {
                        TextView textView = (TextView) findViewById(R.id.tvMessageLeft);
                        textView.setText("暂无未读消息");
                  } else {
                        TextView textView2 = (TextView) findViewById(R.id.tvMessageLeft);
                        String format = MessageFormat.format("{0}条未读消息", new Object[]{Integer.valueOf(unreadCount)});
                        textView2.setText(format);
                  }
                  ((TextView) findViewById(R.id.tvMessageRight)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                              // With nothing unread, a short toast (duration 0 is LENGTH_SHORT) is
                              // shown. Otherwise the left text is reset at once and
                              // loadNoticeStatus is requested.
                              if (unreadCount == 0) {
                                    Toast.makeText(MessageActivity.this, "暂无未读消息", 0).show();
                                    return;
                              }
                              TextView textView = (TextView) MessageActivity.this.findViewById(R.id.tvMessageLeft);
                              textView.setText("暂无未读消息");
                              MessageActivity.this.getPresenter().loadNoticeStatus();
                        }
                  });
                  ((ImageView) findViewById(R.id.image1)).setOnClickListener(this);
                  ((ImageView) findViewById(R.id.image2)).setOnClickListener(this);
                  ((ImageView) findViewById(R.id.image3)).setOnClickListener(this);
            } else if (i2 == 3) {
                  // Type 3 uses only the first notice; an empty list still opens the poster page,
                  // with empty content.
                  String str = "";
                  if (!ecMemberNoticeList.getSdNoticeList().isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("<div style='font-size:2.5em'><b>");
                        sb.append(((Notice) ecMemberNoticeList.getSdNoticeList().get(0)).getTitle());
                        sb.append("</b></div><br><div style='font-size:2.0em'>");
                        sb.append(((Notice) ecMemberNoticeList.getSdNoticeList().get(0)).getContent());
                        sb.append("</div>");
                        str = sb.toString();
                  }
                  ARouter.getInstance().build("/web/webActivity").withString("title", "活动海报").withString("content", str).navigation();
            }
      }

      /**
       * Renders each notice row: title, unread dot and time.
       */
      public static final class NoticeAdapter extends BaseListAdapter<Notice> {
            @Override
            public int getLayoutId() {
                  return 2131493182;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder<Notice> baseViewHolder, int i2) {
                  Notice data = getData(i2);
                  TextView textView = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvTitle);
                  textView.setText(data.getTitle());
                  // Both branches set the dot's visibility, so a recycled row never keeps the dot
                  // of the notice it showed before. A true status hides the dot.
                  if (data.getStatus()) {
                        View view = baseViewHolder._$_findCachedViewById(R.id.vDot);
                        view.setVisibility(View.GONE);
                  } else {
                        View view2 = baseViewHolder._$_findCachedViewById(R.id.vDot);
                        view2.setVisibility(View.VISIBLE);
                  }
                  TextView textView2 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvTime);
                  // The time shown is the notice's getNewBeginTime text as returned.
                  textView2.setText(data.getNewBeginTime());
            }
      }

}
