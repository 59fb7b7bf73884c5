/*
 * Binds member rows: each row shows order price and profit formatted as yen, a shared label, a
 * user label, an action button and a lock label. The button's text, enabled state and click target
 * come from the row's fields, the viewer id passed to the constructor and the member info read
 * from UserSession at construction. Button clicks go to an optional OnMemberActionListener with
 * the bound position, so the host decides what each action does. getLayoutId supplies the row
 * layout, and views are looked up by id on the holder.
 */
package app.member.manage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.Member;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.cache.UserSession;

public final class MemberAdapter extends BaseListAdapter<Member> {
   /**
    * Id of the viewing member; each row's memberId and shareMemberId are compared with it to pick
    * the shared label.
    */
   public long currentMemberId;

   /**
    * The member info object returned by the session at construction. Its ecMember and sdMember
    * decide the button for unauthorized rows whose shared label is visible, so it must be non-null
    * when such a row is bound or the bind throws a NullPointerException.
    */
   public GetMemberInfo memberInfo;

   /**
    * Optional receiver of button clicks. Every click handler reads it through getListener at click
    * time and does nothing while it is null, so it can be set or replaced after rows are bound.
    */
   public MemberAdapter.OnMemberActionListener listener;

   public final MemberAdapter.OnMemberActionListener getListener() {
      return this.listener;
   }

   public final void setListener(MemberAdapter.OnMemberActionListener listener) {
      this.listener = listener;
   }

   @Override
   public int getLayoutId() {
      return 2131493306;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder<Member> holder, final int position) {
      Member data = this.getData(position);
      TextView amountView = (TextView)holder._$_findCachedViewById(R.id.tvAmount);
      CommonUtils utils = CommonUtils.instance;
      amountView.setText(utils.formatYen(data.getOrderPrice()));
      TextView profitView = (TextView)holder._$_findCachedViewById(R.id.tvProfit);
      profitView.setText(utils.formatYen(data.getProfit()));
      TextView sharedView;
      // A row that is the viewer and has any sharer gets the online label. Otherwise the label
      // shows only when the viewer is the sharer, as the row's shop name plus a suffix. In every
      // other case it is hidden.
      if (this.currentMemberId == data.getMemberId() && data.getShareMemberId() != null) {
         sharedView = (TextView)holder._$_findCachedViewById(R.id.tvShared);
         sharedView.setText("线上引流");
         sharedView = (TextView)holder._$_findCachedViewById(R.id.tvShared);
         sharedView.setVisibility(View.VISIBLE);
      } else {
         long memberId = this.currentMemberId;
         Long shareMemberId = data.getShareMemberId();
         if (shareMemberId == null || memberId != shareMemberId.longValue()) {
            sharedView = (TextView)holder._$_findCachedViewById(R.id.tvShared);
            sharedView.setVisibility(View.GONE);
         } else {
            sharedView = (TextView)holder._$_findCachedViewById(R.id.tvShared);
            sharedView.setText(data.getShopName() + "实体店");
            sharedView = (TextView)holder._$_findCachedViewById(R.id.tvShared);
            sharedView.setVisibility(View.VISIBLE);
         }
      }

      TextView inviteView;
      View.OnClickListener clickListener;
      // Rows whose authorizaStatus is not 1 show only the name and choose the button from store
      // status. Rows with 1 show name and number and choose it from sdMemberStatus.
      if (data.getAuthorizaStatus() != 1) {
         TextView userView = (TextView)holder._$_findCachedViewById(R.id.tvUser);
         userView.setText(data.getName());
         sharedView = (TextView)holder._$_findCachedViewById(R.id.tvShared);
         // 0 is View.VISIBLE, so this reads the result of the shared-label step above; that step
         // must run first.
         if (sharedView.getVisibility() == 0) {
            EcMember ecMember = this.memberInfo.getEcMember();
            SdMember sdMember = this.memberInfo.getSdMember();
            // First case: the viewer has no ecMember or one whose openMallStatus is not 0, and has
            // no sdMember or one whose physicalStoreStatus is not 2. The button is hidden first,
            // then shown only for rows whose own openMallStatus is not 0.
            if ((ecMember == null || ecMember.getOpenMallStatus() != 0)
                  && (sdMember == null || sdMember.getPhysicalStoreStatus() != 2)) {
               inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
               inviteView.setVisibility(View.GONE);
               ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
               if (data.getOpenMallStatus() != 0) {
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setVisibility(View.VISIBLE);
                  // isOpenStore false gives an enabled 邀请 button that reports onInvite. True gives
                  // a disabled 已邀请 button with no listener; the later branches repeat this split.
                  if (!data.isOpenStore()) {
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setText("邀请");
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setEnabled(true);
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setVisibility(View.VISIBLE);
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                           MemberAdapter.OnMemberActionListener actionListener = MemberAdapter.this.getListener();
                           if (actionListener != null) {
                              actionListener.onInvite(position);
                           }
                        }
                     });
                  } else {
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setText("已邀请");
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setEnabled(false);
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setVisibility(View.VISIBLE);
                     ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
                  }
               }
            } else if (sdMember != null && sdMember.getPhysicalStoreStatus() == 2) {
               inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
               inviteView.setVisibility(View.GONE);
               ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
               if (data.getOpenMallStatus() == 0) {
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setVisibility(View.VISIBLE);
                  if (!data.isOpenStore()) {
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setText("邀请");
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setEnabled(true);
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setVisibility(View.VISIBLE);
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                           MemberAdapter.OnMemberActionListener actionListener = MemberAdapter.this.getListener();
                           if (actionListener != null) {
                              actionListener.onInvite(position);
                           }
                        }
                     });
                  } else {
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setText("已邀请");
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setEnabled(false);
                     inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                     inviteView.setVisibility(View.VISIBLE);
                     ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
                  }
               }
            } else if (data.getPhysicalStoreStatus() == 2) {
               inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
               inviteView.setVisibility(View.VISIBLE);
               if (!data.isOpenStore()) {
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setText("邀请");
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setEnabled(true);
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setVisibility(View.VISIBLE);
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public final void onClick(View view) {
                        MemberAdapter.OnMemberActionListener actionListener = MemberAdapter.this.getListener();
                        if (actionListener != null) {
                           actionListener.onInvite(position);
                        }
                     }
                  });
               } else {
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setText("已邀请");
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setEnabled(false);
                  inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
                  inviteView.setVisibility(View.VISIBLE);
                  ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
               }
            } else {
               // Any other row under such a viewer gets no button.
               inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
               inviteView.setVisibility(View.GONE);
               ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
            }
         } else if (data.getOpenMallStatus() != 0) {
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setVisibility(View.GONE);
            ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
         } else if (!data.isOpenStore()) {
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setText("邀请");
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setEnabled(true);
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setVisibility(View.VISIBLE);
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  MemberAdapter.OnMemberActionListener actionListener = MemberAdapter.this.getListener();
                  if (actionListener != null) {
                     actionListener.onInvite(position);
                  }
               }
            });
         } else {
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setText("已邀请");
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setEnabled(false);
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setVisibility(View.VISIBLE);
            ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
         }

         // The lock label is decided after the button. Status 0, or any value other than 1, 2 and
         // 3, hides it and returns, keeping the button set above. 2 and 3 show fixed text and
         // return. 1 falls through and replaces the button.
         int unlockStatus = data.getUnlockStatus();
         TextView lockView;
         if (unlockStatus == 0) {
            lockView = (TextView)holder._$_findCachedViewById(R.id.tvLock);
            lockView.setVisibility(View.GONE);
            return;
         }

         if (unlockStatus != 1) {
            String lockText;
            if (unlockStatus == 2) {
               lockText = "解锁已同意";
            } else if (unlockStatus == 3) {
               lockText = "解锁已拒绝";
            } else {
               lockView = (TextView)holder._$_findCachedViewById(R.id.tvLock);
               lockView.setVisibility(View.GONE);
               return;
            }

            lockView = (TextView)holder._$_findCachedViewById(R.id.tvLock);
            lockView.setText(lockText);
            lockView = (TextView)holder._$_findCachedViewById(R.id.tvLock);
            lockView.setVisibility(View.VISIBLE);
            ((TextView)holder._$_findCachedViewById(R.id.tvLock)).setOnClickListener(null);
            return;
         }

         // unlockStatus 1 overrides any invite state chosen above: the button becomes an enabled
         // 处理解锁 action reporting onUnlock. Its listener is attached by the shared call at the end.
         lockView = (TextView)holder._$_findCachedViewById(R.id.tvLock);
         lockView.setVisibility(View.GONE);
         inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
         inviteView.setText("处理解锁");
         inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
         inviteView.setEnabled(true);
         inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
         inviteView.setVisibility(View.VISIBLE);
         inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
         clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
               MemberAdapter.OnMemberActionListener actionListener = MemberAdapter.this.getListener();
               if (actionListener != null) {
                  actionListener.onUnlock(position);
               }
            }
         };
      } else {
         // Number text example: number 12 with nowNumber "3" gives "12(3)", while a null or empty
         // nowNumber leaves "12". The label shows the name, a newline and this text.
         String nameLine = data.getName() + "<br/>";
         String numberText = String.valueOf(data.getNumber());
         if (!TextUtils.isEmpty(data.getNowNumber())) {
            numberText = numberText + "(" + data.getNowNumber() + ")";
         }

         // HTML form of the user label, built but not displayed
         String userHtml = nameLine + "<small>" + numberText + "</small>";
         TextView userView = (TextView)holder._$_findCachedViewById(R.id.tvUser);
         userView.setText(data.getName() + "\n" + numberText);
         // sdMemberStatus may be null; null and any value other than 1 or 2 take the cancel path
         // below.
         Integer sdMemberStatus = data.getSdMemberStatus();
         // Status 1 gives an enabled 接收 button reporting onAccept, with the lock label hidden.
         if (sdMemberStatus != null && sdMemberStatus.intValue() == 1) {
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setText("接收");
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setEnabled(true);
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setVisibility(View.VISIBLE);
            TextView lockView = (TextView)holder._$_findCachedViewById(R.id.tvLock);
            lockView.setVisibility(View.GONE);
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            clickListener = new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  MemberAdapter.OnMemberActionListener actionListener = MemberAdapter.this.getListener();
                  if (actionListener != null) {
                     actionListener.onAccept(position);
                  }
               }
            };
         } else {
            // Status 2 gives a disabled 等待确认 button with its listener cleared. It returns here, so
            // the shared listener call is skipped.
            if (sdMemberStatus != null && sdMemberStatus.intValue() == 2) {
               inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
               inviteView.setText("等待确认");
               inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
               inviteView.setEnabled(false);
               inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
               inviteView.setVisibility(View.VISIBLE);
               TextView lockView = (TextView)holder._$_findCachedViewById(R.id.tvLock);
               lockView.setVisibility(View.GONE);
               ((TextView)holder._$_findCachedViewById(R.id.tvInvite)).setOnClickListener(null);
               return;
            }

            // Other statuses get an enabled 取消加盟 button reporting onCancelInvite.
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setText("取消加盟");
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setEnabled(true);
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            inviteView.setVisibility(View.VISIBLE);
            TextView lockView = (TextView)holder._$_findCachedViewById(R.id.tvLock);
            lockView.setVisibility(View.GONE);
            inviteView = (TextView)holder._$_findCachedViewById(R.id.tvInvite);
            clickListener = new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  MemberAdapter.OnMemberActionListener actionListener = MemberAdapter.this.getListener();
                  if (actionListener != null) {
                     actionListener.onCancelInvite(position);
                  }
               }
            };
         }
      }

      // Shared by the unlock, accept and cancel paths; each of them assigns both inviteView and
      // clickListener before reaching here.
      inviteView.setOnClickListener(clickListener);
   }

   /**
    * Captures the viewer id and reads the session's member info once. The field keeps the object
    * returned here unless memberInfo is reassigned.
    */
   public MemberAdapter(long currentMemberId) {
      this.currentMemberId = currentMemberId;
      GetMemberInfo info = UserSession.Companion.getInstance().getMemberInfo();
      this.memberInfo = info;
   }

   /**
    * Click callbacks; each receives the position given to the bind that attached the listener, not
    * one looked up at click time.
    */
   public interface OnMemberActionListener {
      void onAccept(int position);

      void onCancelInvite(int position);

      void onInvite(int position);

      void onUnlock(int position);
   }
}
