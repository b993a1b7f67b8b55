/*
 * Shows a paged list of entries for the current account (user name, date, fee, service name with
 * price, and head picture) in a pull-to-refresh RecyclerView. onViewCreated wires the layout
 * manager, MyAdapter, a RecyclerViewUtil with a load-more callback and a pull handler, then loads
 * page 1. A pull reloads page 1 into bonusList, and load-more requests pageIndex + 1 and appends
 * it. The requests pass "1" where QrTuiGuangFragment passes "0". bonusList is shared by the
 * callbacks and MyAdapter, so each change is followed by notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import rx.functions.Action1;

public class QrYuYueFragment extends BaseFragment {
    /**
     * Rows shown by MyAdapter; a first-page load replaces them and load-more appends to them.
     */
    public ArrayList<MyBounsData.DataBean> bonusList = new ArrayList<>();
    /**
     * Number of the last page loaded. loadFirstPage resets it to 1, and load-more raises it only
     * after a non-empty page, so a failed or empty page is asked for again, e.g. 1 requests "2"
     * and becomes 2 after rows arrive.
     */
    int pageIndex = 1;


    /**
     * Filled by the generated QrYuYueFragment$$ViewBinder from include_recyclerview.
     */
    @Bind(R.id.include_recyclerview)
    RecyclerView earnList;
    /**
     * Built in onViewCreated around earnList and adapter; the callbacks report end of list to it
     * through setLoadComplete and reset it through resetLoadMore.
     */
    RecyclerViewUtil recyclerUtil;

    /**
     * Reloads page 1. Code "0000" replaces the list, and an empty page empties it. The refresh
     * indicator stops on every outcome.
     */
    final void loadFirstPage() {
        // Reset before the request, so a later load-more asks for page 2 whatever this request
        // returns.
        pageIndex = 1;
        subscribeObservable(appClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId, "1", pageIndex + "", "20"), new Action1() {
            @Override
            public void call(Object nsLoginData) {
                MyBounsData data = (MyBounsData) nsLoginData;
                if (data.getCode().equals("0000")) {
                    mPtrFrameLayout.refreshComplete();
                    if (data.getData().size() > 0) {
                        bonusList.clear();
                        bonusList.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        // Fewer than 20 rows passes true, e.g. 7 rows gives true and exactly 20
                        // rows gives false.
                        recyclerUtil.setLoadComplete(data.getData().size() < 20);
                    } else {
                        // An empty first page still clears the old rows, so a refresh does not
                        // keep stale entries.
                        bonusList.clear();
                        adapter.notifyDataSetChanged();
                        recyclerUtil.setLoadComplete(true);
                    }
                } else {
                    // Other codes keep the current rows and show the server message.
                    showToast2(data.getMessage());
                    mPtrFrameLayout.refreshComplete();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs first; the override only adds stopping the
                // indicator.
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.include_recyclerview_withptrlayout, container, false);
    }

    /**
     * Created in onViewCreated; the callbacks call notifyDataSetChanged on it after every
     * bonusList change.
     */
    MyAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter exists before RecyclerViewUtil receives it, and recyclerUtil
        // and the pull handler are set before loadFirstPage, whose callbacks use both.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        earnList.setLayoutManager(llm);
        adapter = new MyAdapter();
        earnList.setAdapter(adapter);
        recyclerUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void onLoadMore() {
                // Asks for the page after pageIndex without changing it; pageIndex moves only in
                // the success branch.
                subscribeObservable(appClient.getMyBonusList(CaiboApp.getInstance().getCurrentAccount().userId, "1", (pageIndex + 1) + "", "20"), new Action1() {
                    @Override
                    public void call(Object nsLoginData) {
                        MyBounsData data = (MyBounsData) nsLoginData;
                        if (data.getCode().equals("0000")) {
                            if (data.getData().size() > 0) {
                                bonusList.addAll(data.getData());
                                adapter.notifyDataSetChanged();
                                pageIndex++;
                                recyclerUtil.setLoadComplete(data.getData().size() < 20);
                            } else {
                                // An empty page ends loading without touching the rows or
                                // pageIndex.
                                recyclerUtil.setLoadComplete(true);
                            }
                        } else {
                            showToast2(data.getMessage());
                            // Other codes reset load-more instead, so the next load-more asks for
                            // the same page.
                            recyclerUtil.resetLoadMore();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        recyclerUtil.resetLoadMore();
                    }
                });
            }
        }, earnList, adapter);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout pullToRefreshBase, View view, View view1) {
                // Lets a pull start only while the list content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(pullToRefreshBase, view, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout pullToRefreshBase) {
                loadFirstPage();
            }
        });
        loadFirstPage();
    }


    class MyAdapter extends RecyclerView.Adapter {
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_qrearn_list, parent, false);
            return new ViewHolder(view);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            // position stays below getItemCount, which is bonusList.size(), as long as
            // notifyDataSetChanged follows each list change.
            MyBounsData.DataBean data = bonusList.get(position);
            // Shown on every bind; QrTuiGuangFragment uses the same item layout but never touches
            // this view.
            vh.qrEarnType.setVisibility(View.VISIBLE);
            vh.qrEarnName.setText(data.getUserName());
            vh.qrEarnTime.setText(data.getDate());
            // Prefixes "+" and appends 元, e.g. a fee of "5" shows "+5元".
            vh.qrEarnMoney.setText("+" + data.getBonusFee() + "元");
            // Service name and price are joined by two spaces, e.g. "A" and "9" show "A  9".
            vh.qrEarnType.setText(data.getServiceName() + "  " + data.getPrice());
            // Loads the value of getUserHeadPic into qrEarnImg through GlideUtil, passing
            // icon_head_default and an empty transformation array.
            GlideUtil.loadImage(getActivity(), data.getUserHeadPic(), vh.qrEarnImg, R.drawable.icon_head_default, -1, new BitmapTransformation[0]);
        }

        @Override
        public int getItemCount() {
            return bonusList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.qr_earn_img)
            ImageView qrEarnImg;
            @Bind(R.id.qr_earn_name)
            TextView qrEarnName;
            @Bind(R.id.qr_earn_time)
            TextView qrEarnTime;
            @Bind(R.id.qr_earn_money)
            TextView qrEarnMoney;
            @Bind(R.id.qr_earn_type)
            TextView qrEarnType;

            public ViewHolder(View view) {
                super(view);
                // Fills the five views from the inflated row through the generated
                // QrYuYueFragment$MyAdapter$ViewHolder$$ViewBinder.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Standalone form of the pull handler built in onViewCreated: it uses the same pull check, and
     * a pull reloads page 1 through the held fragment.
     */
    private static class PullRefreshHandler implements PtrHandler {
        final QrYuYueFragment fragment;

        PullRefreshHandler(QrYuYueFragment qrYuYueFragment) {
            fragment = qrYuYueFragment;
        }

        public boolean checkCanDoRefresh(PtrFrameLayout pullToRefreshBase, View view, View view1) {
            return PtrDefaultHandler.checkContentCanBePulledDown(pullToRefreshBase, view, view1);
        }

        public void onRefreshBegin(PtrFrameLayout pullToRefreshBase) {
            this.fragment.loadFirstPage();
        }
    }
}
