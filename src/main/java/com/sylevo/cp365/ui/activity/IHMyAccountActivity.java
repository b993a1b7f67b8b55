/*
 * Shows the account balance and a paged list of account entries, with a button that opens the draw
 * screen. loadAccountList requests page 1, and FirstPageResponseHandler replaces accountList with
 * the result. LoadMoreCallback, run by RecyclerViewUtil, requests page + 1, and
 * NextPageResponseHandler appends to accountList and advances page only on success. The handlers
 * are static classes that write straight into the activity's fields, and IHMyAccountAdapter reads
 * accountList by position, so each change to the list is followed by notifyDataSetChanged.
 * Returning from the draw screen with RESULT_OK reloads from page 1.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.IHMyAccountData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.Timer;

import rx.functions.Action1;

public class IHMyAccountActivity extends BaseActivity {
    public static final String logTag = LogUtils.makeLogTag(IHMyAccountActivity.class);
    @Bind(R.id.myaccount_balance)
    TextView myaccountBalance;
    @Bind(R.id.myaccount_list_recyclerview)
    RecyclerView myaccountListRecyclerview;
    IHMyAccountAdapter accountAdapter;
    RecyclerViewUtil recyclerViewUtil;
    ArrayList<IHMyAccountData.DataEntity.AccountListEntity> accountList = new ArrayList<>();
    Timer refreshTimer = new Timer();
    /**
     * Balance text that is passed to the draw screen as nowAmount; it stays empty until a
     * successful response sets it.
     */
    String validFee = "";
    /**
     * Last page number loaded successfully. A next-page request asks for page + 1, and only
     * success moves page forward: after page 1 loads, the request is for page 2, and a failed
     * request is retried as page 2 again.
     */
    int page = 1;
    int pendingCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_my_account);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back_white);
        }
        accountAdapter = new IHMyAccountAdapter();
        // RecyclerViewUtil receives the list view, the adapter and loadMoreCallback, whose
        // onLoadMore fetches the next page; the field is already set here because field
        // initializers run before onCreate.
        recyclerViewUtil = new RecyclerViewUtil(loadMoreCallback, myaccountListRecyclerview, accountAdapter);
        loadAccountList();
    }

    RecyclerViewUtil.RecyclerCallBack loadMoreCallback = new LoadMoreCallback(this);

    private void loadAccountList() {
        showDialog("正在联网，请稍后...");
        // Resetting page makes a reload start over, so the next load-more asks for page 2 whatever
        // was loaded before.
        page = 1;
        bindObservable(mAppClient.getMyAccountList(page), new FirstPageResponseHandler(this), new FirstPageErrorHandler(this, this));
    }

    /**
     * Opens the draw screen with request code 1201, which onActivityResult matches so that a
     * successful draw reloads the balance and the list.
     */
    @OnClick(R.id.myaccount_drawmoney)
    void JumptoDrawmoeny() {
        Intent intent = new Intent(this, IHInternetBankDrawActivity.class);
        intent.putExtra("nowAmount", validFee);
        startActivityForResult(intent, 1201);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1201 && resultCode == RESULT_OK) {
            loadAccountList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    public interface OnRecyclerViewItemClickListener {
    }

    /**
     * Draws one row per accountList entry and registers itself as the click listener of each row
     * view it inflates.
     */
    class IHMyAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ih_my_account, viewGroup, false);
            rowView.setOnClickListener(this);
            return new IHMyAccountActivity.IHMyAccountViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            IHMyAccountActivity.IHMyAccountViewHolder holder = (IHMyAccountActivity.IHMyAccountViewHolder) viewHolder;
            holder.tvTime.setText(accountList.get(position).getAcDate());

            // Entries of type "1" show as +amount in the text_34 colour; any other type shows as
            // -amount in green, so type "2" with 50 gives "-50元".
            if (accountList.get(position).getAccountType().equals("1")) {
                holder.tvMoney.setText("+" + accountList.get(position).getTotalMoney() + "元");
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_34));
            } else {
                holder.tvMoney.setText("-" + accountList.get(position).getTotalMoney() + "元");
                holder.tvMoney.setTextColor(getResources().getColor(R.color.text_all_green));
            }
            holder.tvTip.setText(accountList.get(position).getRemark());

            // The divider is hidden only on the last row: with three entries, rows 0 and 1 show it
            // and row 2 does not.
            if (position != accountList.size() - 1) {
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder.viewLine.setVisibility(View.GONE);
            }

            // Stores the position on the row so that onClick can read it back from the tag.
            holder.itemView.setTag(position);

        }

        @Override
        public int getItemCount() {
            return accountList.size();
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int position = (Integer) v.getTag();
            }
        }
    }

    class IHMyAccountViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time_tv)
        TextView tvTime;
        @Bind(R.id.money_tv)
        TextView tvMoney;
        @Bind(R.id.tip_tv)
        TextView tvTip;
        @Bind(R.id.line_view)
        View viewLine;

        public IHMyAccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Handles the page-1 response. It closes the dialog and empties accountList before checking
     * the code, so a response with any other code also leaves the list empty and redraws it that
     * way.
     */
    private static class FirstPageResponseHandler implements Action1 {
        final IHMyAccountActivity activity;

        FirstPageResponseHandler(IHMyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Object object) {
            IHMyAccountData data = (IHMyAccountData) object;
            this.activity.closeDialog();
            this.activity.accountList.clear();
            if (data.getCode().equals("0000")) {
                // Formats the balance to two decimals, so "12.5" becomes "12.50" and is shown as
                // ￥12.50.
                this.activity.validFee = String.format("%.2f", new Object[]{Double.valueOf(data.getData().getValidFee())});
                if (!TextUtils.isEmpty(this.activity.validFee)) {
                    this.activity.myaccountBalance.setText(new StringBuilder().append("￥").append(this.activity.validFee).toString());
                }
                this.activity.accountList.addAll(data.getData().getAccountList());
                this.activity.accountAdapter.notifyDataSetChanged();
            } else {
                this.activity.accountAdapter.notifyDataSetChanged();
                this.activity.showToast(data.getMessage());
            }
        }
    }

    /**
     * Runs ErrorAction's handling first, then closes the progress dialog so it does not stay up
     * after a failed load.
     */
    private static class FirstPageErrorHandler extends ErrorAction {
        final IHMyAccountActivity activity;

        FirstPageErrorHandler(IHMyAccountActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            this.activity.closeDialog();
        }
    }

    /**
     * Handles a page + 1 response. Only code "0000" appends the entries and advances page; any
     * other code shows the server's message and leaves page unchanged.
     */
    private static class NextPageResponseHandler implements Action1 {
        final IHMyAccountActivity activity;

        NextPageResponseHandler(IHMyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Object object) {
            IHMyAccountData data = (IHMyAccountData) object;
            this.activity.closeDialog();
            if (data.getCode().equals("0000")) {
                this.activity.page = this.activity.page + 1;
                this.activity.validFee = data.getData().getValidFee();
                this.activity.accountList.addAll(data.getData().getAccountList());
                this.activity.accountAdapter.notifyDataSetChanged();
                // a page with fewer than 10 entries is the last one
                this.activity.recyclerViewUtil.setLoadComplete(data.getData().getAccountList().size() < 10);
            } else {
                this.activity.showToast(data.getMessage());
            }
        }
    }

    /**
     * After a request failure, resetLoadMore lets RecyclerViewUtil offer load-more again, and
     * because page is untouched the retry asks for the same page.
     */
    private static class NextPageErrorHandler extends ErrorAction {
        final IHMyAccountActivity activity;

        NextPageErrorHandler(IHMyAccountActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            super.call(throwable);
            this.activity.closeDialog();
            this.activity.recyclerViewUtil.resetLoadMore();
        }
    }

    /**
     * Given to RecyclerViewUtil; each onLoadMore shows the progress dialog and requests the page
     * after the last one loaded.
     */
    private static class LoadMoreCallback implements RecyclerViewUtil.RecyclerCallBack {
        final IHMyAccountActivity activity;

        LoadMoreCallback(IHMyAccountActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onLoadMore() {
            this.activity.showDialog("正在联网，请稍后...");
            this.activity.bindObservable(this.activity.mAppClient.getMyAccountList(this.activity.page + 1),
                    new NextPageResponseHandler(this.activity), new NextPageErrorHandler(this.activity, this.activity));
        }
    }
}
