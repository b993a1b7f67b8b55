/*
 * Shows medical orders as a paged list with pull-to-refresh, load-more, an empty-state panel and
 * tap-to-chat on each row. Views are bound in onCreateView. onViewCreated builds the adapter, the
 * load-more helper and the refresh handler, then loads page 1. loadPage is the only request path:
 * its success handler replaces or extends the shared orders list the adapter reads, and both of
 * its handlers end the refresh, set the load-more state and hide progress. Paging assumes 20 rows
 * per page, so the next page number is derived from how many orders are loaded.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OrderMedicalData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderMedicalFragment extends BaseFragment {

    /**
     * Created in onViewCreated before the first loadPage call, because both response handlers call
     * setLoadComplete on it.
     */
    RecyclerViewUtil recyclerViewUtil;

    MBOrderListAdapter adapter;

    /**
     * Shared row store: the adapter reads it by position, and loadPage's success handler clears it
     * or appends to it.
     */
    List<OrderMedicalData.DataData> orders = new ArrayList<>();

    @Bind(R.id.include_recyclerview) RecyclerView includeRecyclerview;
    @Bind(R.id.ptrframelayout)       PtrFrameLayout ptrframelayout;
    @Bind(R.id.tv_goto_medical) TextView    tvGotoMedical;
    @Bind(R.id.ll_no_order)     LinearLayout llNoOrder;

    /**
     * Static entry point that lets the separate load-more and refresh callbacks reach the private
     * loadPage.
     */
    static void requestPage(OrderMedicalFragment fragment, int pageNo) {
        fragment.loadPage(pageNo);
    }

    // 计算下一页页码，没有更多数据时标记加载完成并返回0
    static int nextPageNo(OrderMedicalFragment fragment) {
        int pageNo = 0;
        // Only a non-empty multiple of 20 can have a further page; e.g. 40 orders gives 40/20+1 =
        // 3, while 0 or 35 orders marks loading complete and leaves 0.
        if (fragment.orders.size() > 0 && fragment.orders.size() % 20 == 0) {
            pageNo = fragment.orders.size() / 20 + 1;
        } else {
            fragment.recyclerViewUtil.setLoadComplete(true);
        }
        return pageNo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_mborder, container, false);
        // Binding here fills the @Bind fields before onViewCreated uses them, and onDestroyView
        // releases them.
        ButterKnife.bind(this, contentView);

        return contentView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new MBOrderListAdapter();
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The helper is built with the list and the adapter and calls onLoadMore when more rows
        // are wanted. This callback repeats nextPageNo's rule inline, so both must keep the same
        // page size of 20.
        recyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public final void onLoadMore() {
                int pageNo = 0;
                if (orders.size() > 0 && orders.size() % 20 == 0) {
                    pageNo = orders.size() / 20 + 1;
                } else {
                    recyclerViewUtil.setLoadComplete(true);
                }
                if (pageNo == 0) {
                        recyclerViewUtil.setLoadComplete(true);
                    } else {
                        loadPage(pageNo);
                }
            }
        }, includeRecyclerview, adapter);



        // A pull from the top reloads page 1 with the progress dialog shown.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showProgress("加载中...");
                loadPage(1);

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });


        // First load when the view is created; page 1 clears any rows left from an earlier view.
        showProgress("加载中...");
        loadPage(1);




    }


    /**
     * 订单数据
     * @param pageNo 页码
     */
    private void loadPage(final int pageNo) {
        // Requests pageNo with a fixed page size of "20", which must match the 20 used by the
        // next-page and has-more checks. subscribeObservable pairs the request with the success
        // action and the error action below.
        subscribeObservable(DossierRequest.getOrderMedicalList(String.valueOf(pageNo), "20"), new Action1() {
            @Override
            public void call(Object o) {
                OrderMedicalData data = (OrderMedicalData) o;
                data.toString();
                // Only result code "0000" counts as success; any other code shows the server
                // message as a toast.
                if (TextUtils.equals(data.getCode(), "0000")) {
                    if (pageNo <= 1) {
                        orders.clear();
                    }
                    orders.addAll(data.getData());

                    // The empty panel follows the whole list, not just this page, so an empty
                    // later page keeps the existing rows shown.
                    if(orders.size()==0){
                        llNoOrder.setVisibility(View.VISIBLE);
                    }else {
                        llNoOrder.setVisibility(View.GONE);
                    }

                    // After the redraw, a page with fewer than 20 rows passes true to end paging;
                    // e.g. 12 rows on page 2 passes true, while 20 rows passes false.
                    adapter.notifyDataSetChanged();

                    //检查是否还有下一页
                    recyclerViewUtil.setLoadComplete(data.getData().size() >= Integer.valueOf(20) ? false : true);

                } else {
                    showToast2("" + data.getMessage());
                    // A failed code passes false, the same value as a full page, so it does not
                    // end paging.
                    recyclerViewUtil.setLoadComplete(false);
                }

                // Guarded so a failure here cannot skip dismissProgress. It also runs when no pull
                // was in progress, such as on the first load.
                try {
                    mPtrFrameLayout.refreshComplete();
                } catch (Exception e) {
                }
                dismissProgress();


            }

        }, new ErrorAction(getActivity()){
            @Override
            public void call(Throwable throwable) {
                // The error path ends the refresh and passes false to setLoadComplete before
                // ErrorAction handles the throwable, then hides progress.
                mPtrFrameLayout.refreshComplete();
                recyclerViewUtil.setLoadComplete(false);
                super.call(throwable);
                dismissProgress();


                throwable.toString();

            }
        });




    }


    /**
     * Adapter over the fragment's orders list. It holds no data of its own, so any change to
     * orders needs notifyDataSetChanged.
     */
    class MBOrderListAdapter extends RecyclerView.Adapter<MBOrderListAdapter.MBOrderViewHolder>{

        // 供外部的点击监听获取所属的Fragment
        OrderMedicalFragment getFragment() {
            return OrderMedicalFragment.this;
        }

        @Override
        public MBOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent applies its layout params; attachToRoot is false
            // because RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mborder, parent, false);
            return new MBOrderViewHolder(itemView);
        }



        @Override
        public void onBindViewHolder(MBOrderViewHolder holder, final int position) {
            MBOrderViewHolder holder1 = holder;
            // The position indexes orders directly, so the list and the adapter's count must stay
            // in step through notify calls.
            final OrderMedicalData.DataData data = orders.get(position);

            int sex = data.getPatientSex();
            //用Glide显示来自URL的图片
            GlideUtil.loadImage(getActivity(), data.getPatientHeadUrl(), holder1.cimgPaitentAvater,
                    R.drawable.icon_completeinfo_head_default, R.drawable.icon_completeinfo_head_default,
                    new BitmapTransformation[0]);

            // Rows are recycled, so every sex value sets both the background and the icon: 1 gets
            // the man style, 2 the woman style, and any other value clears both.
            if(sex == 1){
                holder1.tvPatientSexAge.setBackgroundResource(R.drawable.bg_man);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_man);
                // setCompoundDrawables draws nothing useful without bounds, so the drawable is
                // sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder1.tvPatientSexAge.setCompoundDrawables(drawable, null, null, null);
            }
            if(sex == 2){
                holder1.tvPatientSexAge.setBackgroundResource(R.drawable.bg_woman);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_woman);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder1.tvPatientSexAge.setCompoundDrawables(drawable, null, null, null);
            }
            if(sex != 1 && sex != 2){
                holder1.tvPatientSexAge.setBackgroundResource(0);
                holder1.tvPatientSexAge.setCompoundDrawables(null, null, null, null);
            }
            // Concatenating with "" turns the age number into text and turns a null name into the
            // text "null".
            holder1.tvPatientName.setText(""+data.getPatientName());
            holder1.tvPatientSexAge.setText(""+data.getPatientAge());



            String orderStatus = data.getOrderStatus();

            // Status codes "00" through "60" map to fixed labels; an unknown or null code clears
            // the label so a recycled row shows no stale status.
            if(TextUtils.equals(orderStatus,"00")){
                holder1.tvOrerSate.setText("待付款");
            }else  if(TextUtils.equals(orderStatus,"10")){
                holder1.tvOrerSate.setText("等待就医");
            }else  if(TextUtils.equals(orderStatus,"20")){
                holder1.tvOrerSate.setText("已接诊");
            }else  if(TextUtils.equals(orderStatus,"30")){
                holder1.tvOrerSate.setText("诊疗中");
            }else  if(TextUtils.equals(orderStatus,"40")){
                holder1.tvOrerSate.setText("已完成");
            }else  if(TextUtils.equals(orderStatus,"50")){
                holder1.tvOrerSate.setText("已过期");
            }else  if(TextUtils.equals(orderStatus,"60")){
                holder1.tvOrerSate.setText("已转诊");
            }else {
                holder1.tvOrerSate.setText("");
            }


            // A new listener on each bind captures this row's data, so a tap acts on the order
            // currently shown.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //翻转到医患会话聊天界面

                    //已转诊订单不能进入聊天
                    if(!TextUtils.equals(("60"),data.getOrderStatus())){

                        // When the chat client is absent or disconnected, the tap does nothing.
                        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {

                            /**
                             * 设置是否在消息中携带用户信息。
                             * */
                            RongIM.getInstance().setMessageAttachedUserInfo(true);

                            // A null avatar URL gives a null Uri instead of being parsed.
                            UserInfo userInfo = new UserInfo(data.getPatientId(),data.getPatientName(),data.getPatientHeadUrl() == null ? null : Uri.parse(data.getPatientHeadUrl()));

                            RongIM.getInstance().refreshUserInfoCache(userInfo);



                            // Opens the chat from the fragment's activity, passing the order id as
                            // the third argument.
                            RongIM.getInstance().startPrivateChat(getActivity(), data.getPatientId(), data.getOrderId());

                        }


                    }
                }
            });
        }

        @Override
        public int getItemCount() {

            // The row count is the live size of orders.
            return orders.size();
        }

        /**
         * Each holder binds its four row views in its constructor, so they are ready before
         * onBindViewHolder uses them.
         */
        class MBOrderViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.cimg_paitent_avater) CircleImageView cimgPaitentAvater;
            @Bind(R.id.tv_patient_name)     TextView        tvPatientName;
            @Bind(R.id.tv_patient_sex_age)  TextView        tvPatientSexAge;
            @Bind(R.id.tv_orer_sate)        TextView        tvOrerSate;

            public MBOrderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind runs the binder's unbind, which nulls the fragment's four view fields
        // once the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_goto_medical)
    public void onClick() {

        // Opens the main activity with the "mainhome" extra set to true, then finishes the current
        // activity.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("mainhome", true);
        getActivity().startActivity(intent);
        getActivity().finish();
    }
}
