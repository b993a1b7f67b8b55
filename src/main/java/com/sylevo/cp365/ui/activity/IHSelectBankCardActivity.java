/*
 * Lets the user pick one of their saved bank cards and hands it back to the caller. On create it
 * reads a bank catalogue from the raw banklist JSON, sets up the list, then fetches the user's
 * cards into bankCards. Each row matches the card's bank number against the catalogue to get its
 * icon and name. Tapping a row returns that card's bank number, address and card number with
 * RESULT_OK and finishes. The add button opens IHAddBankCardActivity, and the cards are fetched
 * again when that screen returns OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.IHBankListData;
import com.sylevo.cp365.caibodata.IHUserBankInfoListData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IHSelectBankCardActivity extends BaseActivity {

    /**
     * Cards shown in the list; the adapter reads its rows straight from here, so any change must
     * be followed by a notify call.
     */
    ArrayList<IHUserBankInfoListData.DataEntity> bankCards = new ArrayList<>();
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    IHDoctorBankListAdapter adapter;

    IHBankListData bankListData;
    /**
     * Starts as an empty list so that rows can still bind if the catalogue fails to parse.
     */
    List<IHBankListData.BankListEntity> bankList = new ArrayList<>();

    /**
     * Fetches the cards asynchronously. The list is cleared first so a reload replaces the cards
     * rather than appending to them, and it is refilled and redrawn only when the response code
     * equals "0000".
     */
    private void loadBankCards() {
        bindObservable(mAppClient.getUserBankInfoList(), new Action1<IHUserBankInfoListData>() {
            @Override
            public void call(IHUserBankInfoListData data) {
                bankCards.clear();
                if (data.getCode().equals("0000")) {
                    bankCards.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    @OnClick(R.id.add_bank_card_iv)
    public void addBankCard() {
        // Five or more cards (size above 4) blocks adding: with 4 cards the add screen opens, with
        // 5 the toast shows.
        if (bankCards.size()>4){
            showToast("最多添加五张银行卡");
        }else {
            Intent intent = new Intent(this, IHAddBankCardActivity.class);
            // Request code 1235 must match the check in onActivityResult so that a successful add
            // triggers a reload.
            startActivityForResult(intent, 1235);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1235 && resultCode == RESULT_OK) {
            loadBankCards();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_select_bank_card);

        Gson gson = new Gson();
        InputStream openRawResource = getResources().openRawResource(R.raw.banklist);
        try {
            // If reading or parsing throws, the trace is printed and bankList keeps its empty
            // list, so rows then get no icon, name or tip.
            bankListData = gson.fromJson(StringUtil.inputStreamToString(openRawResource), IHBankListData.class);
            bankList = bankListData.getBankList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter and its listener are set up before loadBankCards runs at the end, because
        // the fetch callback calls adapter.notifyDataSetChanged.
        adapter = new IHDoctorBankListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.itemClickListener = new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // position comes from the view tag set in onBindViewHolder, so it indexes
                // bankCards directly.
                intent.putExtra("bankNo",bankCards.get(position).getBankNo());
                intent.putExtra("bankAddress",bankCards.get(position).getBankAddress());
                intent.putExtra("bankCardNum",bankCards.get(position).getBankCardNumber());
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        loadBankCards();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    class IHDoctorBankListViewHolder extends RecyclerView.ViewHolder {

        public IHDoctorBankListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.bank_pic_iv)
        ImageView ivBankPic;
        @Bind(R.id.bank_name_tv)
        TextView tvBankName;
        @Bind(R.id.bank_tip_tv)
        TextView tvBankTip;
        @Bind(R.id.bank_select_iv)
        ImageView ivBankSelect;
    }

    class IHDoctorBankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        public OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ih_select_band_card, viewGroup, false);
            // Every row root shares the adapter as its click listener; which row was tapped
            // travels through the view's tag.
            rootView.setOnClickListener(this);
            return new IHDoctorBankListViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
            IHDoctorBankListViewHolder holder = (IHDoctorBankListViewHolder) viewHolder;
            String bankCardNum = bankCards.get(pos).getBankCardNumber();
            // Scans the whole catalogue for entries whose id equals the card's bank number. The
            // icon is a drawable looked up by the name that getNormal returns.
            for (IHBankListData.BankListEntity entity : bankList) {
                if (bankCards.get(pos).getBankNo().equals(entity.getId())) {
                    holder.ivBankPic.setImageResource(getResources().getIdentifier(entity.getNormal(), "drawable", getPackageName()));
                    holder.tvBankName.setText(entity.getName());
                    // Shows the last four digits: "6222001234567890" gives "1234".
                    holder.tvBankTip.setText("尾号" + bankCardNum.substring(bankCardNum.length() - 4) + "储蓄卡");
                }
            }

            // Only the first row shows the selection mark.
            if (pos == 0) {
                holder.ivBankSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivBankSelect.setVisibility(View.GONE);
            }

            // The position is stored as an Integer tag and read back in onClick.
            holder.itemView.setTag(pos);
        }

        @Override
        public int getItemCount() {
            return bankCards.size();
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    }

}
