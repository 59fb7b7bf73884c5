/*
 * Hosts the shop's four bottom tabs and raises member-status prompts from data the presenter
 * loads. A tab click sets current, updateBottom restyles the tab bar and status bar, and
 * replaceFragment creates each tab's fragment once, then hides or shows it. MainPresenter results
 * come back through the MainView callbacks: member info feeds checkJoin, which picks a business
 * reminder dialog; a version with a nonzero type starts a permission check that can end in the
 * upgrade dialog; the cart count drives the badge. Each resume re-reads the cached member info to
 * raise the store invite, cancellation and announcement dialogs.
 */
package com.telvitia.shop.module.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.bean.Version;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.shop.module.cart.CartFragment;
import com.telvitia.shop.module.classify.ClassifyFragment;
import com.telvitia.shop.module.home.HomeFragment;
import com.telvitia.shop.module.mine.MineFragment;

import app.dialog.DialogHelper;
import app.util.PermissionHelper;
import app.util.UpgradeDialogHelper;
import app.goods.MerchantInviter;
import app.cache.UserSession;
import app.main.mvp.MainPresenter;
import app.main.mvp.MainView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@Route(path = "/main/mainActivity")
public final class MainActivity extends CommonActivity implements View.OnClickListener, MainView, PermissionHelper.PermissionListener {
    /**
     * Kept as fields because the second consent dialog's back button shows this first dialog again
     * instead of building a new one.
     */
    public AlertDialog dialog;
    public AlertDialog dialog2;

    /**
     * Created only in toCheckVersion when the version type is nonzero and nulled in onDestroy, so
     * every use checks for null first.
     */
    private UpgradeDialogHelper versionUtils;

    private PermissionHelper permissionUtils;

    private Version version;

    /**
     * Set true by toRegistered and consumed once by the next checkJoin; Boolean.TRUE.equals treats
     * the initial null as false.
     */
    private Boolean registered;
    /**
     * Starts at -1 so the first performClick on tab1 counts as a change and builds the home tab.
     */
    private int current = -1;

    private HomeFragment homeFragment;

    private ClassifyFragment classifyFragment;

    private CartFragment cartFragment;

    private MineFragment mineFragment;
    private int cartNum;

    /**
     * Must already be set when onCreate runs, since onCreate calls loadMemberInfo and checkVersion
     * on it straight away.
     */
    public MainPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492928);
        this.addPresenter(this.presenter);
        // Building the tab bar clicks tab1, which moves current from -1 to 0 and adds the home
        // fragment before any member data arrives.
        this.initBottomTab();
        this.presenter.loadMemberInfo();
        this.presenter.checkVersion();
        // The consent dialog keeps appearing until setFirstEnter(true) is stored, which both the
        // agree button and the second dialog's accept button do.
        if (!UserSession.Companion.getInstance().isFirstEnter()) {
            this.firstEnter();
        }
    }

    /**
     * All four tabs share this activity as listener; the trailing performClick selects the first
     * tab through the same path as a user tap.
     */
    private final void initBottomTab() {
        ((LinearLayout)this.findViewById(R.id.tab1)).setOnClickListener(this);
        ((LinearLayout)this.findViewById(R.id.tab2)).setOnClickListener(this);
        ((LinearLayout)this.findViewById(R.id.tab3)).setOnClickListener(this);
        ((LinearLayout)this.findViewById(R.id.tab4)).setOnClickListener(this);
        ((LinearLayout)this.findViewById(R.id.tab1)).performClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the presenter's cached member info, so the dialogs below reflect the last
        // completed load, not a new request.
        GetMemberInfo info = this.presenter.getMemberInfo();
        EcMember m = info.getEcMember();
        if (m != null && m.isOpenStore()) {
            // Choosing a name in the invite dialog registers a store and cancelling refuses it,
            // both through OpenStoreConfirmListener.
            MerchantInviter.INSTANCE.showInviteDialog(this, new OpenStoreConfirmListener(m, this, info));
        }

        Log.e("main", "closeAnnouncement=" + (info.getEcMember() != null ? info.getEcMember().getCloseAnnouncement() : null));
        SdMember sdMember = info.getSdMember();
        // A member status of 2 opens the two-step cancellation flow in cancelJoin.
        if (sdMember != null && sdMember.getSdMemberStatus() == 2) {
            this.cancelJoin();
        }

        m = info.getEcMember();
        if (m != null && m.getCloseAnnouncement() != 0) {
            // Cleared locally first so returning to this screen does not raise the warning again,
            // even before the user confirms.
            m.setCloseAnnouncement(0);

            DialogHelper.showWarningDialog$default(DialogHelper.instance, this, "",
                    "\u662f\u4e0d\u662f\u7531\u4e8e\u6ca1\u6709\u597d\u597d\u52aa\u529b\u3002\u52a0\u76df\u5546\u8d44\u683c\u88ab\u53d6\u6d88\u4e86\u5462\u3002\u7ee7\u7eed\u52aa\u529b\u53ef\u4ee5\u91cd\u65b0\u7533\u8bf7\u52a0\u76df\u3002",
                    null, new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming hands the close request to the presenter.
                    MainActivity.this.getPresenter().closeAnnouncement();
                }
            }, false, 40, null);
        }

        // The cart badge is refreshed on every resume; the count comes back through
        // toEcGoodsCartNum.
        this.getEcGoodsCartNum();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Nulling the helpers makes onPermission and onRequestPermissionsResult skip their work if
        // a callback arrives during teardown.
        this.versionUtils = null;
        this.permissionUtils = null;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because configIntent reads getIntent(), not its parameter.
        this.setIntent(intent);
        this.configIntent(intent);
    }

    @Override
    public void onClick(View view) {
        int old = this.current;
        // An unknown view id leaves current unchanged, and tapping the selected tab again also
        // skips updateBottom, so no fragment transaction runs.
        switch(view.getId()) {
            case R.id.tab1:
                this.current = 0;
                break;
            case R.id.tab2:
                this.current = 1;
                break;
            case R.id.tab3:
                this.current = 2;
                break;
            case R.id.tab4:
                this.current = 3;
        }

        if (old != this.current) {
            this.updateBottom();
        }

    }

    private final void configIntent(Intent intent) {
        // Exit 1 ends the process, exit 2 logs out and goes to the login screen, any other value
        // selects the tab named by the index extra, defaulting to 0.
        int exit = this.getIntent().getIntExtra("exit", 0);
        switch(exit) {
            case 1:
                try {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                UserSession.Companion.getInstance().logout();
                ARouter.getInstance().build("/login/loginActivity").navigation();
                this.finish();
                break;
            default:
                // Unlike onClick, this path always restyles and runs a transaction, even when the
                // index matches the current tab.
                this.current = this.getIntent().getIntExtra("index", 0);
                this.updateBottom();
        }

    }

    @Override
    public void onEnd() {
        hideLoading();
    }

    private final void updateBottom() {
        // Each case gives its own tab the selected icon and color and resets the other three, then
        // on API 23 and up sets the status bar flags for that tab.
        int currentVersion = Build.VERSION.SDK_INT;
        switch(this.current) {
            case 0:
                ((ImageView)this.findViewById(R.id.ivTab1)).setImageResource(2131624124);
                ((TextView)this.findViewById(R.id.tvTab1)).setTextColor(ContextCompat.getColor(this, 2131100131));
                ((ImageView)this.findViewById(R.id.ivTab2)).setImageResource(2131624120);
                ((TextView)this.findViewById(R.id.tvTab2)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab3)).setImageResource(2131624118);
                ((TextView)this.findViewById(R.id.tvTab3)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab4)).setImageResource(2131624131);
                ((TextView)this.findViewById(R.id.tvTab4)).setTextColor(ContextCompat.getColor(this, 2131100045));
                if (currentVersion >= 23) {
                    // Default status bar icons on the home tab
                    View decor = this.getWindow().getDecorView();
                    decor.setSystemUiVisibility(0);
                }
                break;
            case 1:
                ((ImageView)this.findViewById(R.id.ivTab1)).setImageResource(2131624122);
                ((TextView)this.findViewById(R.id.tvTab1)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab2)).setImageResource(2131624125);
                ((TextView)this.findViewById(R.id.tvTab2)).setTextColor(ContextCompat.getColor(this, 2131100131));
                ((ImageView)this.findViewById(R.id.ivTab3)).setImageResource(2131624118);
                ((TextView)this.findViewById(R.id.tvTab3)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab4)).setImageResource(2131624131);
                ((TextView)this.findViewById(R.id.tvTab4)).setTextColor(ContextCompat.getColor(this, 2131100045));
                if (currentVersion >= 23) {
                    // Dark status bar icons (light status bar)
                    View decor = this.getWindow().getDecorView();
                    decor.setSystemUiVisibility(8192);
                }
                break;
            case 2:
                ((ImageView)this.findViewById(R.id.ivTab1)).setImageResource(2131624122);
                ((TextView)this.findViewById(R.id.tvTab1)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab2)).setImageResource(2131624120);
                ((TextView)this.findViewById(R.id.tvTab2)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab3)).setImageResource(2131624127);
                ((TextView)this.findViewById(R.id.tvTab3)).setTextColor(ContextCompat.getColor(this, 2131100131));
                ((ImageView)this.findViewById(R.id.ivTab4)).setImageResource(2131624131);
                ((TextView)this.findViewById(R.id.tvTab4)).setTextColor(ContextCompat.getColor(this, 2131100045));
                if (currentVersion >= 23) {
                    View decor = this.getWindow().getDecorView();
                    decor.setSystemUiVisibility(8192);
                }
                break;
            case 3:
                ((ImageView)this.findViewById(R.id.ivTab1)).setImageResource(2131624122);
                ((TextView)this.findViewById(R.id.tvTab1)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab2)).setImageResource(2131624120);
                ((TextView)this.findViewById(R.id.tvTab2)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab3)).setImageResource(2131624118);
                ((TextView)this.findViewById(R.id.tvTab3)).setTextColor(ContextCompat.getColor(this, 2131100045));
                ((ImageView)this.findViewById(R.id.ivTab4)).setImageResource(2131624128);
                ((TextView)this.findViewById(R.id.tvTab4)).setTextColor(ContextCompat.getColor(this, 2131100131));
                if (currentVersion >= 23) {
                    View decor = this.getWindow().getDecorView();
                    decor.setSystemUiVisibility(8192);
                }
        }

        // Runs for any value of current; a value outside 0 to 3 changes no tab styling and leaves
        // every fragment hidden.
        this.replaceFragment(this.current);
    }

    private final void replaceFragment(int index) {
        Fragment fragment;
        // Every fragment created so far is hidden first, so after the commit exactly one is
        // visible when index is 0 to 3.
        ArrayList<Fragment> hides = new ArrayList<>();
        HomeFragment home = this.homeFragment;
        if (home != null) {
            hides.add(home);
        }

        ClassifyFragment classify = this.classifyFragment;
        if (classify != null) {
            hides.add(classify);
        }

        CartFragment cart = this.cartFragment;
        if (cart != null) {
            hides.add(cart);
        }

        MineFragment mine = this.mineFragment;
        if (mine != null) {
            hides.add(mine);
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        for (Fragment hidden : hides) {
            transaction.hide(hidden);
        }

        // Fragments are created once and afterwards only hidden or shown, never replaced, so each
        // tab keeps its state between switches.
        switch(index) {
            case 0:
                if (this.homeFragment != null) {
                    fragment = this.homeFragment;
                    transaction.show(fragment);
                } else {
                    HomeFragment created = HomeFragment.Companion.newInstance();
                    this.homeFragment = created;
                    fragment = created;
                    transaction.add(com.eldevik.load.R.id.content, fragment);
                }
                break;
            case 1:
                if (this.classifyFragment != null) {
                    fragment = this.classifyFragment;
                    transaction.show(fragment);
                } else {
                    ClassifyFragment created = ClassifyFragment.Companion.createFragment();
                    this.classifyFragment = created;
                    fragment = created;
                    transaction.add(com.eldevik.load.R.id.content, fragment);
                }
                break;
            case 2:
                if (this.cartFragment != null) {
                    fragment = this.cartFragment;
                    transaction.show(fragment);
                } else {
                    CartFragment created = CartFragment.Companion.newInstance();
                    this.cartFragment = created;
                    fragment = created;
                    transaction.add(com.eldevik.load.R.id.content, fragment);
                }
                break;
            case 3:
                if (this.mineFragment != null) {
                    fragment = this.mineFragment;
                    transaction.show(fragment);
                } else {
                    MineFragment created = MineFragment.Companion.newInstance();
                    this.mineFragment = created;
                    fragment = created;
                    transaction.add(com.eldevik.load.R.id.content, fragment);
                }
        }

        // commitAllowingStateLoss avoids an exception when this runs after state was saved, such
        // as from onNewIntent, at the cost that the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private final void firstEnter() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_first_enter, null);
        TextView first_enter_content = (TextView)view.findViewById(R.id.first_enter_content);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false);
        this.dialog = builder.create();
        this.dialog.show();
        Window window = this.dialog.getWindow();
        if (window != null) {
            // The view is set on the window after show(), because the dialog installs its own
            // layout when first shown and would otherwise replace it.
            window.setContentView(view);
        }

        CharSequence text = first_enter_content.getText();
        SpannableStringBuilder builder2 = new SpannableStringBuilder(text);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        first_enter_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Clickable, colored privacy policy link inside the intro text
        builder2.setSpan(new PrivacyPolicyLinkSpan(), 5, 12, 33);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.getResources().getColor(2131100034));
        // Both spans cover characters 5 to 12 of the layout's text, so the link lands on the right
        // words only while that text keeps its wording.
        builder2.setSpan(colorSpan, 5, 12, 33);
        first_enter_content.setText(builder2);
        ((TextView)view.findViewById(R.id.confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Agreeing stores the flag so onCreate skips this dialog on later launches.
                MainActivity.this.getDialog().dismiss();
                UserSession.Companion.getInstance().setFirstEnter(true);
            }
        });
        ((TextView)view.findViewById(R.id.disAgree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                MainActivity.this.getDialog().dismiss();
                // Declining opens a second dialog; this one is only dismissed, so the second
                // dialog can show it again.
                MainActivity.this.firstEnter2();
            }
        });
    }

    private final void firstEnter2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(2131493114, null);
        // Its first button returns to the first dialog; the second stores the same first-enter
        // flag, so both exit paths end the prompt for good.
        builder.setCancelable(false);
        this.dialog2 = builder.create();
        this.dialog2.show();
        Window window = this.dialog2.getWindow();
        if (window != null) {
            window.setContentView(view);
        }

        ((TextView)view.findViewById(2131296589)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                MainActivity.this.getDialog2().dismiss();
                MainActivity.this.getDialog().show();
            }
        });
        ((TextView)view.findViewById(2131296623)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                MainActivity.this.getDialog2().dismiss();
                UserSession.Companion.getInstance().setFirstEnter(true);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper helper = this.permissionUtils;
        if (helper != null) {
            // Forwarded only when toCheckVersion created the helper; before that, or after
            // onDestroy, results are dropped.
            helper.onPermissionResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onPermission() {
        // The upgrade dialog needs both the stored version and the helper; with a version type of
        // 0 the helper is never created, so nothing shows.
        if (this.version != null && this.versionUtils != null) {
            this.versionUtils.showUpgradeDialog(this.version);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the join screen launched in checkJoin, and -1 is
        // Activity.RESULT_OK, so only a successful return runs the check again.
        if (requestCode == 1 && resultCode == -1) {
            this.checkJoin();
        }

    }

    @Override
    public void toMemberInfo(GetMemberInfo memberInfo) {
        // Every member-info load ends in checkJoin, which is how the reload started by
        // toRegistered leads to the join screen.
        this.checkJoin();
    }

    @Override
    public void toAcceptCloseSdMember(int type) {
        // Only type 1 reloads member info; the loading indicator it shows is hidden again in
        // onEnd.
        if (type == 1) {
            this.showLoading();
            this.presenter.loadMemberInfo();
        }
    }

    @Override
    public void toRefuseOpenStore() {
    }

    @Override
    public void toCloseAnnouncementStatus() {
        this.checkJoin();
    }

    /**
     * Checked exceptions such as the ParseException from the date parse are rethrown unchecked
     * through sneakyThrow.
     */
    private final void checkJoin() {
        try {
            // The flag is reset before navigating so the join screen opens once per registration;
            // request code 1 brings its result back to onActivityResult.
            if (Boolean.TRUE.equals(this.registered)) {
                this.registered = false;
                ARouter.getInstance().build("/manager/join/joinActivity").navigation(this, 1);
            }

            GetMemberInfo memberInfo = this.presenter.getMemberInfo();
            EcMember m = memberInfo.getEcMember();
            if (m != null && m.getOpenMallStatus() == 1) {
                long time = System.currentTimeMillis();
                SdMember sdMember = memberInfo.getSdMember();
                // Without an SdMember or add time the join time stays 0, so the elapsed time is
                // the full epoch time, above both limits, and the method returns before reading
                // the SdMember.
                long sdMemberTime = 0L;
                if (sdMember != null) {
                    String addTime = sdMember.getAddTime();
                    if (addTime != null) {
                        Date date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).parse(addTime);
                        if (date != null) {
                            sdMemberTime = date.getTime();
                        }
                    }
                }

                time -= sdMemberTime;
                // Setup reminders apply within 6 days of joining, the card reminder within 10 days
                boolean inTime = time <= 518400000L;
                DialogHelper.ConfirmListener action;
                // The first matching check wins: submitData 0 gives type 1, then agreement 0 gives
                // type 3, then no WeChat number and no QR code gives type 2; joined 3 days ago
                // with data submitted and agreement 0 yields type 3.
                if (inTime && memberInfo.getSdMember().getSubmitData() == 0) {
                    action = new BusinessType1Action();
                } else if (inTime && memberInfo.getSdMember().getAgreement() == 0) {
                    action = new BusinessType3Action();
                } else if (inTime && TextUtils.isEmpty(memberInfo.getSdMember().getWechatNumber())
                        && TextUtils.isEmpty(memberInfo.getSdMember().getQrCodeUrl())) {
                    action = new BusinessType2Action();
                } else {
                    // Past the 6-day window, or with setup complete, only the card reminder
                    // remains: joined 8 days ago with card status 0 gives type 4, while 11 days or
                    // a nonzero card status returns with no dialog.
                    if (time > 864000000L) {
                        return;
                    }
                    if (memberInfo.getSdMember().getCardStatus() != 0) {
                        return;
                    }
                    action = new BusinessType4Action();
                }

                // The chosen action runs only when the dialog is confirmed and opens the business
                // screen with its type.
                DialogHelper.showConfirmDialog$default(DialogHelper.instance, this, "", "", null, "", action, null, null, 200, null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toRegistered() {
        // Setting the flag before reloading makes the resulting toMemberInfo call open the join
        // screen through checkJoin.
        registered = true;
        showLoading();
        presenter.loadMemberInfo();
    }

    @Override
    public void toCheckVersion(Version version) {
        Log.i("", version.toString());
        this.version = version;
        // Type 0 stops here with the version stored but no helpers, so no permission request or
        // upgrade dialog follows.
        if (version.getType() != 0) {
            this.versionUtils = new UpgradeDialogHelper(this);
            this.permissionUtils = new PermissionHelper(this);
            PermissionHelper helper = this.permissionUtils;
            if (helper != null) {
                helper.checkAndRequestPermissions();
            }
        }

    }

    /**
     * Cancelling the first dialog sends acceptCloseSdMember(0); confirming opens a second dialog
     * whose confirm sends acceptCloseSdMember(1) and whose cancel reopens the first, so the user
     * loops until one choice is sent.
     */
    private final void cancelJoin() {
        DialogHelper.CancelListener cancelListener = new DialogHelper.CancelListener() {
            @Override
            public void onCancel() {
                MainActivity.this.getPresenter().acceptCloseSdMember(0);
            }
        };
        DialogHelper.showConfirmDialog$default(DialogHelper.instance, this, "", "", "", "", new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                DialogHelper.CancelListener backListener = new DialogHelper.CancelListener() {
                    @Override
                    public void onCancel() {
                        MainActivity.this.cancelJoin();
                    }
                };
                DialogHelper.showConfirmDialog$default(DialogHelper.instance, MainActivity.this, "", "", null, null, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MainActivity.this.getPresenter().acceptCloseSdMember(1);
                    }
                }, backListener, null, 152, null);
            }
        }, cancelListener, null, 128, null);
    }

    public final void getEcGoodsCartNum() {
        this.presenter.loadEcGoodsCartNum();
    }

    @Override
    public void toEcGoodsCartNum(int cartNum) {
        this.cartNum = cartNum;
        // The stored count also feeds getCartNum, so the badge and the field stay in step.
        this.updateCartNum();
    }

    public final void updateCartNum() {
        TextView dot;
        int visible;
        // A count of 0 or below hides the badge as GONE (8); a positive count shows it as VISIBLE
        // (0) with the number.
        if (this.cartNum > 0) {
            TextView countView = (TextView)this.findViewById(R.id.tvDot);
            countView.setText(String.valueOf(this.cartNum));
            dot = (TextView)this.findViewById(R.id.tvDot);
            visible = 0;
        } else {
            dot = (TextView)this.findViewById(R.id.tvDot);
            visible = 8;
        }

        dot.setVisibility(visible);
    }

    public final HomeFragment getHomeFragment() {
        return this.homeFragment;
    }

    public final void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public final ClassifyFragment getClassifyFragment() {
        return this.classifyFragment;
    }

    public final void setClassifyFragment(ClassifyFragment classifyFragment) {
        this.classifyFragment = classifyFragment;
    }

    public final CartFragment getCartFragment() {
        return this.cartFragment;
    }

    public final void setCartFragment(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    public final MineFragment getMineFragment() {
        return this.mineFragment;
    }

    public final void setMineFragment(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    public final int getCartNum() {
        return this.cartNum;
    }

    public final void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public final AlertDialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final AlertDialog getDialog2() {
        return this.dialog2;
    }

    public final void setDialog2(AlertDialog dialog2) {
        this.dialog2 = dialog2;
    }

    public final MainPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public final Version getVersion() {
        return this.version;
    }

    public final void setVersion(Version version) {
        this.version = version;
    }

    public final UpgradeDialogHelper getVersionUtils() {
        return this.versionUtils;
    }

    public final void setVersionUtils(UpgradeDialogHelper versionUtils) {
        this.versionUtils = versionUtils;
    }

    public final PermissionHelper getPermissionUtils() {
        return this.permissionUtils;
    }

    public final void setPermissionUtils(PermissionHelper permissionUtils) {
        this.permissionUtils = permissionUtils;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable pass through; the RuntimeException return type
        // only lets callers write throw, since the method never returns.
        throw (T) thrown;
    }
}
