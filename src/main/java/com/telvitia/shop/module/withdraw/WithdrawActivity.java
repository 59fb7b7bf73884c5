/*
 * Withdrawal screen: the user enters an amount, picks a bank card and confirms with a payment PIN,
 * while WithdrawPresenter performs each remote step. onStart clears the chosen card and asks the
 * presenter for member info, the card list, the PIN state and the withdrawal date. The presenter
 * answers through the WithdrawView callbacks, which fill memberInfo, bankList, bank and pwdFlag
 * and update the labels. The withdraw button checks the entered amount against these fields before
 * it opens the PIN dialog; the PIN it collects goes to withdraw, which checks again and then calls
 * the presenter. presenter must be assigned before onStart runs, or onStart throws.
 */
package com.telvitia.shop.module.withdraw;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Bank;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.views.PayPwdView;

import app.util.CommonUtils;
import app.main.feature.ui.withdraw.PayPasswordDialog;
import app.withdraw.WithdrawPresenter;
import app.withdraw.WithdrawView;
import app.withdraw.bank.BankBottomSheet;
import pay.password.PasswordDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.MessageFormat;
import java.util.List;

@Route(path = "/withdraw/withdrawActivity")
public final class WithdrawActivity extends CommonActivity implements WithdrawView {

    /**
     * Null until assigned from outside; every use below checks it and throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    @NotNull
    public WithdrawPresenter presenter;

    /**
     * 0 means no withdrawal PIN exists and any other value means one does; it stays 0 until
     * toQueryWithdrawalPwd or toSetWithdrawalPwd sets it, so until then withdrawals stop at the
     * set-PIN message.
     */
    private int pwdFlag;
    /**
     * Latest member reply. While it is null the available balance counts as 0, so the withdraw
     * button rejects every amount of 1 or more as over the balance.
     */
    private GetMemberInfo memberInfo;

    /**
     * Card the withdrawal goes to. onStart resets it to null, and it is set again from the first
     * card of a loaded list or from the user's pick in the bottom sheet.
     */
    private Bank bank;
    /**
     * Last card list from the presenter; when it is null or empty, tapping the card label opens
     * the add-card screen instead of the picker.
     */
    private List<Bank> bankList;

    /**
     * Stores the card and shows it in the "{0}({1})" pattern, with the bank name first and the
     * result of getLastFour on the card number in parentheses.
     */
    private void chooseBank(Bank bank) {
        this.bank = bank;
        ((TextView) this.findViewById(R.id.tvBank)).setText(MessageFormat.format("{0}({1})",
                new Object[]{bank.getBankName(), CommonUtils.instance.getLastFour(bank.getBankNo())}));
    }

    /**
     * Replaces the PIN button's listener on each call, so the dialog opens in whichever mode the
     * latest hasPassword selects; the submitted old and new PINs go to the presenter's
     * setWithdrawalPwd.
     */
    private void updatePasswordState(boolean hasPassword) {
        ((TextView) this.findViewById(R.id.btnWithdrawPassword)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                (new PasswordDialog(hasPassword, (PasswordDialog.PasswordListener) (new PasswordDialog.PasswordListener() {
                    @Override
                    public void onPasswordSubmitted(String oldPassword, @NotNull String newPassword) {
                        Intrinsics.checkNotNullParameter(newPassword, "str");
                        WithdrawActivity.this.getPresenter().setWithdrawalPwd(oldPassword, newPassword);
                    }
                }))).show(WithdrawActivity.this.getSupportFragmentManager(), "pwdDialogFragment");
            }
        }));
    }

    /**
     * Runs with the PIN entered in the dialog. It repeats the minimum-amount, card and PIN-set
     * checks, but not the balance check, then either sends the card id, amount, 0 and PIN to the
     * presenter or reports the first failed check through onFailure.
     */
    private void withdraw(String password) {
        // An empty or non-numeric field fails to parse and leaves money at 0, which then draws the
        // minimum-amount message.
        double money = 0;
        try {
            // The amount in the field, which the withdraw button checked and the PIN dialog showed.
            money = Double.parseDouble(((EditText) this.findViewById(R.id.editWithdraw)).getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tips = "";
        // The checks run in a fixed order, and only the first one that fails is reported.
        if (money < 1) {
            tips = "提现金额不得低于1元";
        } else if (this.bank == null) {
            tips = "请先设置提现银行卡";
        } else if (pwdFlag == 0) {
            tips = "请先设置提现密码";
        } else {
            WithdrawPresenter withdrawPresenter = this.presenter;
            if (withdrawPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            Bank bank = this.bank;
            int id = bank == null ? 0 : bank.getId();
            withdrawPresenter.withdraw(id, money, 0, password);
            return;
        }
        this.onFailure(0, tips);
    }

    /**
     * Throws UninitializedPropertyAccessException naming presenter instead of ever returning null.
     */
    @NotNull
    public final WithdrawPresenter getPresenter() {
        WithdrawPresenter withdrawPresenter = this.presenter;
        if (withdrawPresenter != null) {
            return withdrawPresenter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492983);
        ((Toolbar) this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WithdrawActivity.this.finish();
            }
        });
        ((TextView) this.findViewById(R.id.btnAddBank)).setOnClickListener(AddBankClick.instance);
        TextView tvBalance = (TextView) this.findViewById(R.id.tvBalance);
        Intrinsics.checkNotNullExpressionValue(tvBalance, "tvBalance");
        // OR-ing keeps each view's existing paint flags and adds only underlining to these four
        // link-style texts.
        tvBalance.setPaintFlags(tvBalance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView btnWithdrawPassword = (TextView) this.findViewById(R.id.btnWithdrawPassword);
        Intrinsics.checkNotNullExpressionValue(btnWithdrawPassword, "btnWithdrawPassword");
        btnWithdrawPassword.setPaintFlags(btnWithdrawPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView btnAddBank = (TextView) this.findViewById(R.id.btnAddBank);
        Intrinsics.checkNotNullExpressionValue(btnAddBank, "btnAddBank");
        btnAddBank.setPaintFlags(btnAddBank.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView tvAll = (TextView) this.findViewById(R.id.tvAll);
        Intrinsics.checkNotNullExpressionValue(tvAll, "tvAll");
        tvAll.setPaintFlags(tvAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((TextView) this.findViewById(R.id.tvAll)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Fills the amount field with the whole available balance as formatted by
                // formatHalfUp; with no member info yet, it writes 0 formatted the same way.
                CommonUtils commonUtils = CommonUtils.instance;
                double mTxAmount = 0;
                if (WithdrawActivity.this.memberInfo != null) {
                    EcMember ecMember = WithdrawActivity.this.memberInfo.getEcMember();
                    mTxAmount = ecMember != null ? ecMember.getTxAmount() : 0;
                }

                String price = commonUtils.formatHalfUp(mTxAmount);
                ((EditText) WithdrawActivity.this.findViewById(R.id.editWithdraw)).setText(price);
            }
        }));
        ((TextView) this.findViewById(R.id.tvBalance)).setOnClickListener(BalanceClick.instance);
        ((TextView) this.findViewById(R.id.tvBank)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // With no cards it opens the add-card screen; coming back calls onStart, which
                // reloads the list. Otherwise a bottom sheet lists bankList, and the picked card
                // replaces bank through chooseBank.
                List<Bank> banks = bankList;
                boolean isEmpty = banks == null || banks.isEmpty();

                if (isEmpty) {
                    ARouter.getInstance().build("/withdraw/bank/bankActivity").navigation();
                } else {
                    banks = bankList;
                    if (banks != null) {
                        BankBottomSheet bankBottomSheetDialogFragment =
                                BankBottomSheet.Companion.newInstance(banks);
                        bankBottomSheetDialogFragment.setListener((BankBottomSheet.BankSelectListener) (new BankBottomSheet.BankSelectListener() {
                            @Override
                            public void onBankSelected(@NotNull Bank bank) {
                                Intrinsics.checkNotNullParameter(bank, "bank");
                                WithdrawActivity.this.chooseBank(bank);
                            }
                        }));
                        bankBottomSheetDialogFragment.show(WithdrawActivity.this.getSupportFragmentManager(), "bankBottomSheetDialogFragment");
                    }
                }
            }
        });
        ((TextView) this.findViewById(R.id.btnWithdraw)).setOnClickListener(new View.OnClickListener() {
            // Checks in order that the amount is at least 1, that it does not exceed the balance
            // in memberInfo, that a card is chosen and that a PIN is set. Only after all four pass
            // does it ask for the PIN. E.g. with balance 50, input 0.5 gets the minimum message
            // before the balance is checked, and input 80 gets the over-balance message.
            @Override
            public final void onClick(View it) {
                CommonUtils.instance.hideKeyboard(WithdrawActivity.this, (EditText) WithdrawActivity.this.findViewById(R.id.editWithdraw));
                double money = 0;

                try {
                    EditText editWithdraw = (EditText) WithdrawActivity.this.findViewById(R.id.editWithdraw);
                    Intrinsics.checkNotNullExpressionValue(editWithdraw, "editWithdraw");
                    money = Double.parseDouble(editWithdraw.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String tips = "";
                if (money < 1) {
                    tips = "提现金额不得低于1元";
                } else {
                    double maxMoney = 0;
                    if (WithdrawActivity.this.memberInfo != null) {
                        EcMember ecMember = WithdrawActivity.this.memberInfo.getEcMember();
                        maxMoney = ecMember != null ? ecMember.getTxAmount() : 0;
                    }

                    if (money > maxMoney) {
                        tips = "输入金额超过账户余额";
                    } else if (WithdrawActivity.this.bank == null) {
                        tips = "请先设置提现银行卡";
                    } else if (pwdFlag == 0) {
                        tips = "请先设置提现密码";
                    } else {
                        // The PIN dialog receives the amount as HTML-formatted text under
                        // extra_content, for display only.
                        Bundle bundle = new Bundle();
                        StringBuilder param = new StringBuilder();
                        CommonUtils commonUtils = CommonUtils.instance;
                        param.append("提现：").append(commonUtils.formatPriceHtml(money));
                        bundle.putString("extra_content", param.toString());
                        PayPasswordDialog payDialog = new PayPasswordDialog();
                        payDialog.setArguments(bundle);
                        payDialog.setPasswordListener((PayPwdView.InputListener) (new PayPwdView.InputListener() {
                            @Override
                            public void onInputFinished(String str) {
                                // A null input just closes the dialog. An entered PIN goes to
                                // withdraw, which reads the amount from the field again instead of
                                // using the value checked here.
                                if (str != null) {
                                    WithdrawActivity.this.withdraw(str);
                                }
                                payDialog.dismiss();
                            }
                        }));
                        payDialog.show(WithdrawActivity.this.getSupportFragmentManager(), "Pay");
                        return;
                    }
                }
                WithdrawActivity.this.onFailure(0, tips);
            }
        });
        ((EditText) this.findViewById(R.id.editWithdraw)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable s) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            // Recomputes the hint under the field on each edit. Amounts strictly between 1 and 100
            // show the fee notice. Any other amount shows the over-balance message if it is above
            // the balance, else the minimum-amount message. E.g. with balance 500, input 50 shows
            // the fee notice, 600 the over-balance message, and 200 or exactly 1 the
            // minimum-amount message. An empty or non-numeric field throws while parsing; the
            // catch leaves the previous hint in place.
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int befor, int count) {
                try {
                    EditText editWithdraw = (EditText) WithdrawActivity.this.findViewById(R.id.editWithdraw);
                    Intrinsics.checkNotNullExpressionValue(editWithdraw, "editWithdraw");
                    double currentMoney = Double.parseDouble(editWithdraw.getText().toString());
                    String tips;
                    if (currentMoney > 1 && currentMoney < 100) {
                        tips = "提现金额低于100元,收手续费1元(前三次提现免手续费)";
                    } else {
                        double maxMoney = 0;
                        if (WithdrawActivity.this.memberInfo != null) {
                            EcMember ecMember = WithdrawActivity.this.memberInfo.getEcMember();
                            maxMoney = ecMember != null ? ecMember.getTxAmount() : 0;
                        }

                        if (currentMoney > maxMoney) {
                            tips = "输入金额超过账户余额";
                        } else {
                            tips = "提现金额不得低于1元";
                        }
                    }

                    TextView tvWithdrawTag = (TextView) WithdrawActivity.this.findViewById(R.id.tvWithdrawTag);
                    Intrinsics.checkNotNullExpressionValue(tvWithdrawTag, "tvWithdrawTag");
                    // The tip is put into the string resource's MessageFormat pattern, and the
                    // result is rendered as HTML.
                    String formatTips = MessageFormat.format(
                            WithdrawActivity.this.getString(2131820897), tips);
                    tvWithdrawTag.setText(Html.fromHtml(formatTips));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Runs on first start and on every return from another screen, such as the add-card or balance
     * screen, so member data, cards and PIN state are reloaded each time. bank is cleared and its
     * label reset first, so a card from the previous list does not stay selected. The four
     * requests are sent in this order, and each is preceded by its own presenter check.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.bank = null;
        TextView tvBank = (TextView) this.findViewById(R.id.tvBank);
        Intrinsics.checkNotNullExpressionValue(tvBank, "tvBank");
        tvBank.setText("还没有设置提现银行卡");
        WithdrawPresenter withdrawPresenter = this.presenter;
        if (withdrawPresenter != null) {
            withdrawPresenter.loadMemberInfo();
            withdrawPresenter = this.presenter;
            if (withdrawPresenter != null) {
                withdrawPresenter.loadMemberBankList();
                withdrawPresenter = this.presenter;
                if (withdrawPresenter != null) {
                    withdrawPresenter.queryWithdrawalPwd();
                    withdrawPresenter = this.presenter;
                    if (withdrawPresenter != null) {
                        withdrawPresenter.queryWithdrawalDate();
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public final void setPresenter(@NotNull WithdrawPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    /**
     * Keeps the list and preselects its first card. An empty list leaves bank null, as onStart set
     * it, and the label showing the no-card text.
     */
    @Override
    public void toMemberBankList(@NotNull List<Bank> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.bankList = dataList;
        if (dataList != null && !dataList.isEmpty()) {
            this.chooseBank((Bank) dataList.get(0));
        }

    }

    /**
     * Shows the balance and resets the hint to the minimum-amount message. The setText calls below
     * fire onTextChanged, which may then replace that hint.
     */
    @Override
    public void toMemberInfo(@NotNull GetMemberInfo memberInfo) {
        Intrinsics.checkNotNullParameter(memberInfo, "memberInfo");
        this.memberInfo = memberInfo;
        EcMember ecMember = memberInfo.getEcMember();
        double txAmount = ecMember != null ? ecMember.getTxAmount() : 0;
        TextView textView = (TextView) this.findViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(textView, "tvPrice");
        CommonUtils commonUtils = CommonUtils.instance;
        textView.setText(commonUtils.formatPriceHtml(txAmount));
        textView = (TextView) this.findViewById(R.id.tvWithdrawTag);
        Intrinsics.checkNotNullExpressionValue(textView, "tvWithdrawTag");
        String formatTips = MessageFormat.format(this.getString(2131820897),
                "提现金额不得低于1元");
        textView.setText(Html.fromHtml(formatTips));
        EcMember member = memberInfo.getEcMember();
        // Status 1 makes the amount editable, empty and fillable with the all button. Any other
        // status, or no EcMember, locks the field to the full balance and hides the all button.
        if (member != null && member.getOpenMallStatus() == 1) {
            EditText editWithdraw = (EditText) this.findViewById(R.id.editWithdraw);
            Intrinsics.checkNotNullExpressionValue(editWithdraw, "editWithdraw");
            editWithdraw.setEnabled(true);
            ((EditText) this.findViewById(R.id.editWithdraw)).setText("");
            TextView tvAll = (TextView) this.findViewById(R.id.tvAll);
            Intrinsics.checkNotNullExpressionValue(tvAll, "tvAll");
            tvAll.setVisibility(View.VISIBLE);
        } else {
            EditText editWithdraw = (EditText) this.findViewById(R.id.editWithdraw);
            Intrinsics.checkNotNullExpressionValue(editWithdraw, "editWithdraw");
            editWithdraw.setEnabled(false);
            ((EditText) this.findViewById(R.id.editWithdraw)).setText(commonUtils.formatHalfUp(txAmount));
            TextView tvAll = (TextView) this.findViewById(R.id.tvAll);
            Intrinsics.checkNotNullExpressionValue(tvAll, "tvAll");
            tvAll.setVisibility(View.GONE);
        }

    }

    /**
     * Labels the button as add PIN when pwdFlag is 0 and as change PIN otherwise, then rebinds the
     * dialog to the matching mode.
     */
    @Override
    public void toQueryWithdrawalPwd(int pwdFlag) {
        this.pwdFlag = pwdFlag;
        TextView btnWithdrawPassword;
        if (pwdFlag == 0) {
            btnWithdrawPassword = (TextView) this.findViewById(R.id.btnWithdrawPassword);
            Intrinsics.checkNotNullExpressionValue(btnWithdrawPassword, "btnWithdrawPassword");
            btnWithdrawPassword.setText("新增提现密码");
        } else {
            btnWithdrawPassword = (TextView) this.findViewById(R.id.btnWithdrawPassword);
            Intrinsics.checkNotNullExpressionValue(btnWithdrawPassword, "btnWithdrawPassword");
            btnWithdrawPassword.setText("修改提现密码");
        }

        this.updatePasswordState(this.pwdFlag != 0);
    }

    /**
     * Marks a PIN as present without querying the presenter again, so the next withdrawal passes
     * the PIN check and the dialog opens in change mode.
     */
    @Override
    public void toSetWithdrawalPwd() {
        Toast.makeText(this, "设置密码成功", Toast.LENGTH_SHORT).show();
        pwdFlag = 1;
        TextView btnWithdrawPassword = (TextView) this.findViewById(R.id.btnWithdrawPassword);
        Intrinsics.checkNotNullExpressionValue(btnWithdrawPassword, "btnWithdrawPassword");
        btnWithdrawPassword.setText("修改提现密码");
        updatePasswordState(true);
    }

    /**
     * Closes the screen once the withdrawal request succeeds, without setting an activity result.
     */
    @Override
    public void toWithdraw() {
        Toast.makeText(this, "提现申请成功", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void toWithdrawalDateByTime() {
    }
}
