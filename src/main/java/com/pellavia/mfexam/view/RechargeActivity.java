/*
 * Lets the user pick a top-up amount, either from six fixed buttons or by typing one, and hands
 * the choice to RechargePresenter. Every click first restyles all six buttons as unselected. A
 * button that was picked is then highlighted and its fixed value (10, 20, 30, 50, 100 or 200) is
 * passed to setMoney. Typing in the field also resets the buttons, and it sets the amount from the
 * parsed text, or to 0 when the field is empty. The next button calls commit with isEditMoney,
 * which records whether the amount came from the text field.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gutils.GUtils;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.base.BaseActivity;
import com.pellavia.mfexam.contract.RechargeContract;
import com.pellavia.mfexam.presenter.RechargePresenter;
import com.pellavia.mfexam.weight.ProgressHUD;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View {


    /**
     * Set to true by the text watcher whenever non-empty text is typed, and set back to false only
     * by click when a fixed amount is picked.
     */
    private boolean isEditMoney = false;

    @OnClick({R.id.back_img, R.id.money1, R.id.money2, R.id.money3, R.id.money4, R.id.money5, R.id.money6, R.id.money_next_tv})
    public void onClick(View view) {
        // Runs for every id, so only the button clicked this time ends up highlighted; back and
        // next clear any highlight.
        reset();
        switch (view.getId()) {
            case R.id.money1:
                // click must run before setMoney because it empties money_number, which fires the
                // watcher and sets the amount to 0. For money1 the watcher sets 0, then
                // setMoney(10) leaves 10.
                click(view);
                mPresenter.setMoney(10);
                break;
            case R.id.money2:
                click(view);
                mPresenter.setMoney(20);
                break;
            case R.id.money3:
                click(view);
                mPresenter.setMoney(30);
                break;

            case R.id.money4:
                click(view);
                mPresenter.setMoney(50);
                break;
            case R.id.money5:
                click(view);
                mPresenter.setMoney(100);
                break;
            case R.id.money6:
                click(view);
                mPresenter.setMoney(200);
                break;
            case R.id.money_next_tv: {
                // After typing an amount and then deleting all of it, isEditMoney stays true while
                // the amount is 0, since only click clears the flag.
                mPresenter.commit(isEditMoney,getContext());
                break;
            }
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * 被点击设置颜色
     *
     * @param view
     */
    private void click(View view) {
        // Clearing the text fires the watcher, which calls reset and setMoney(0). Doing this
        // before recolouring keeps that reset from undoing the highlight applied below.
        money_number.setText("");
        // The cast holds because only the six amount buttons, all TextViews, are passed here.
        TextView money = (TextView) view;
        money.setTextColor(getResources().getColor(R.color.white));
        money.setBackgroundResource(R.drawable.recharge_radius2);
        // Set after the watcher has run, so a fixed amount is committed as not typed.
        isEditMoney = false;
    }

    /**
     * 重置点击状态
     */
    private void reset() {

        // This is the unselected look, light blue text on recharge_radius, in contrast to the
        // white text on recharge_radius2 that click gives the chosen button.
        money1.setTextColor(getResources().getColor(R.color.light_blue));
        money2.setTextColor(getResources().getColor(R.color.light_blue));
        money3.setTextColor(getResources().getColor(R.color.light_blue));
        money4.setTextColor(getResources().getColor(R.color.light_blue));
        money5.setTextColor(getResources().getColor(R.color.light_blue));
        money6.setTextColor(getResources().getColor(R.color.light_blue));

        money1.setBackgroundResource(R.drawable.recharge_radius);
        money2.setBackgroundResource(R.drawable.recharge_radius);
        money3.setBackgroundResource(R.drawable.recharge_radius);
        money4.setBackgroundResource(R.drawable.recharge_radius);
        money5.setBackgroundResource(R.drawable.recharge_radius);
        money6.setBackgroundResource(R.drawable.recharge_radius);

    }

    @Override
    public void showLoading() {
        ProgressHUD.showDialogLoading(getContext(),true);
    }

    @Override
    public void hideLoading() {
        ProgressHUD.HideDialogLoading();
    }

    @Override
    public void showMessage(String msg) {
        GUtils.showShort(msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {
        // mPresenter is created here with this activity as its view, and every click and text
        // change above relies on it being non-null.
        mPresenter = new RechargePresenter(this);

    }

    @Override
    public void initView() {
        right.setVisibility(View.GONE);
        title.setText("充值");

        money_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                reset();
                // Zeroing first means an empty field drops any earlier amount; with non-empty text
                // the value is overwritten right below.
                mPresenter.setMoney(0);
                if (s.length() > 0) {
                    isEditMoney = true;
                    // Integer.parseInt accepts only an optional sign and decimal digits within int
                    // range. Text such as "3000000000" makes it throw NumberFormatException, and
                    // this watcher does not catch it.
                    mPresenter.setMoney(Integer.parseInt(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right)
    TextView right;

    @Bind(R.id.money1)
    TextView money1;

    @Bind(R.id.money2)
    TextView money2;

    @Bind(R.id.money3)
    TextView money3;

    @Bind(R.id.money4)
    TextView money4;

    @Bind(R.id.money5)
    TextView money5;

    @Bind(R.id.money6)
    TextView money6;

    @Bind(R.id.money_edit)
    EditText money_number;
}
