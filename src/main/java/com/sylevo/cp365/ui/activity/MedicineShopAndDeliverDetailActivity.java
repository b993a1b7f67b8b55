/*
 * Shows one medicine order fetched by the id from the "orderid" extra, lets the current account
 * act on it, and prints three receipts over Bluetooth. loadOrderDetail copies the response into
 * string fields and views, then updateStatusView turns orderStatus, medicineStatus and userPartId
 * into the status label and the action button's text. ClickReceiveBtn dispatches on that text to
 * grabOrder, confirmDelivered or a background print run, and pull-to-refresh, confirm and refuse
 * all call loadOrderDetail again. The string fields and medicalList are shared state: the list is
 * also the adapter's data, and the print methods read both from their own thread.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MedicalData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.MGBluetoothUtil;
import com.sylevo.cp365.util.MyMeasureListView;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import java.io.IOException;
import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import rx.functions.Action1;

public class MedicineShopAndDeliverDetailActivity extends BaseActivity {
    @Bind(R.id.order_details_delivery_name)
    TextView orderDetailsDeliveryName;
    @Bind(R.id.medical_detail_ll)
    LinearLayout orderDetailsLL;
    @Bind(R.id.order_details_delivery_phone)
    TextView orderDetailsDeliveryPhone;
    @Bind(R.id.order_detail_phone_iv)
    ImageView orderDetailDelieryPhoneIv;
    @Bind(R.id.order_details_medicalshop_addess)
    TextView orderDetailsMedeicalshopAddess;
    @Bind(R.id.order_detail_location_iv)
    ImageView orderDetailMedLocationIv;//导航图片
    @Bind(R.id.order_detail_delivery_info)
    LinearLayout orderDetailDeliveryInfo;
    @Bind(R.id.order_detail_delivery_rl)
    RelativeLayout orderDetailDeliveryRl;
    @Bind(R.id.order_detail_goods_allmoney_tip)
    TextView orderDetailGoodsAllmoneyTip;//金额提示
    @Bind(R.id.order_detail_goods_allmoney)
    TextView orderDetailGoodsAllmoney;//总金额
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;//订单状态
    @Bind(R.id.order_detail_reacher)
    TextView orderDetailReacher;//收货人
    @Bind(R.id.order_detail_reach_phone)
    TextView orderDetailReachPhone;//收货人电话
    @Bind(R.id.order_detail_reach_phone_iv)
    ImageView orderDetailReachPhoneIv;
    @Bind(R.id.order_detail_reach_address)
    TextView orderDetailReachAddress;//收货人地址
    @Bind(R.id.order_detail_reach_location_iv)
    ImageView orderDetailReachLocationIv;
    @Bind(R.id.order_detail_delivery_info_ll)
    LinearLayout orderDetailDeliveryInfoLl;//收货配送外部布局
    @Bind(R.id.order_detail_medical_num)
    TextView orderDetailMedicalNum;//药品共计数量
    @Bind(R.id.order_detail_medical_totalprice)
    TextView orderDetailMedicalTotalprice;//药品总价
    @Bind(R.id.order_detail_medical_arrow)
    ImageView orderDetailMedicalArrow;//展开列表箭头指示
    @Bind(R.id.order_detail_listshow)
    LinearLayout orderDetailListshow;
    /**
     * Holds the medicine rows; once an order reports a positive medicalCount, its visibility is
     * toggled by taps on the orderDetailListshow header.
     */
    @Bind(R.id.order_detail_medical_list_ll)
    MyMeasureListView orderDetailMedicalListLl;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    /**
     * The button's text is both what it shows and which action it runs. ClickReceiveBtn compares
     * this text against fixed labels, so every label set in updateStatusView must match the
     * strings compared there exactly.
     */
    @Bind(R.id.order_detail_receive_btn)
    Button orderDetailReceiveBtn;//抢约和配药按钮
    @Bind(R.id.tv_memo)
    TextView tvMemo;
    /**
     * Shown only in status "1" for accounts whose userPartId is not "009"; it holds the
     * bt_delivery and bt_user_refuse buttons handled by onDelivery and onUserRefuse.
     */
    @Bind(R.id.ll_bt_for_delivery)
    LinearLayout llButtonsForDelivery;
    /**
     * Four prescription image slots. Each slot is shown only when its matching prescriptionUrl is
     * non-empty, and llChufang wraps all four and is shown only for userPartId "009" with at least
     * one image.
     */
    @Bind(R.id.im_chufang_1)
    ImageView imChufang1;
    @Bind(R.id.im_chufang_2)
    ImageView imChufang2;
    @Bind(R.id.im_chufang_3)
    ImageView imChufang3;
    @Bind(R.id.im_chufang_4)
    ImageView imChufang4;
    @Bind(R.id.ll_chufang)
    LinearLayout llChufang;

    MedicalListAdapter medicalListAdapter;
    Context context;
    /**
     * Created in onCreate and closed in onDestroy; its printer is used from the background print
     * thread started in ClickReceiveBtn.
     */
    protected MGBluetoothUtil bluetoothUtil;
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs it. This
     * field is initialized with the activity on the main thread, so handleMessage runs there and
     * may close dialogs. The print thread sends what 0 after all three receipts print, and -1 if
     * any of them throws, for example a wrapped IOException.
     */
    Handler printHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeDialog();
            if (msg.what == 0) {
                showAlert("打印成功", "提示");
            } else {
                showAlert("打印失败，请检查打印机后重试", "提示");
            }
        }
    };
    /**
     * Set in onCreate from the "orderid" extra; sent with every request and printed on every
     * receipt.
     */
    private String orderId = "";
    //订单状态
    String orderStatus = "";
    String shopLatLng = "";//药店经纬度
    String shopPhone = "";
    private String placeholderText = "";
    String shopName = "";
    String shopAddress = "";
    private String extraText = "";
    String courierPhone = "";
    String courierName = "";
    private String spareText = "";
    String userLatLng = "";//用户纬度和精度
    String userAddress = "";
    String userPhone = "";
    String userName = "";
    String medicineStatus = "0";
    /**
     * These three stay null until the first successful loadOrderDetail; the print methods
     * concatenate them directly into receipt lines.
     */
    String deliveryFee, amount, discount;
    String createDate = "";
    String medicalCount = "";
    String medicalTotalAmount = "";
    /**
     * Both are read once from the current account when the activity is constructed. userPartId
     * chooses which shop or courier details, buttons and images appear, and userId is sent with
     * grab and refuse requests.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    /**
     * The adapter keeps a reference to this very list, so loadOrderDetail must clear and refill it
     * in place rather than assign a new list, or the ListView would keep showing the old rows. The
     * shop and customer print methods also iterate it.
     */
    ArrayList<MedicalData.DataEntity.MedicalListEntity> medicalList = new ArrayList<MedicalData.DataEntity.MedicalListEntity>();

    String prescriptionUrl1;
    String prescriptionUrl2;
    String prescriptionUrl3;
    String prescriptionUrl4;
    /**
     * Recomputed on every load from the four URLs, before updateStatusView reads it.
     */
    boolean hasPrescription = false;//是否有处方单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalshop_delivery_detail);
        getSupportActionBar().setTitle("预约详情");
        // Every ".0" in the id is removed wherever it occurs, so an extra of "12345.0" becomes
        // "12345". The extra must be present, since contains is called on the value directly.
        orderId = getIntent().getStringExtra("orderid");
        context = this;
        bluetoothUtil = new MGBluetoothUtil(this);
        if (orderId.contains(".0")) {
            orderId = orderId.replace(".0", "");
        }
        // Gives the top container focus at start, so focus does not land on a child view when the
        // screen opens.
        orderDetailsLL.setFocusable(true);
        orderDetailsLL.setFocusableInTouchMode(true);
        orderDetailsLL.requestFocus();

        // The adapter starts bound to the still-empty shared list; the notifyDataSetChanged after
        // each refill in loadOrderDetail is what makes rows appear.
        medicalListAdapter = new MedicalListAdapter(context, medicalList);
        orderDetailMedicalListLl.setAdapter(medicalListAdapter);
        medicalListAdapter.notifyDataSetChanged();

        // The first load runs from onCreate. Pulling down reruns the same load, and both the
        // success and error callbacks call refreshComplete to end the pull animation.
        loadOrderDetail();
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A refresh may start only when the content is scrolled to its top, as decided by
                // the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadOrderDetail();
            }
        });
    }

    /**
     * 查询订单状态
     */
    final void loadOrderDetail() {
        // Fetches the order by orderId and redraws the whole screen from the response. The loading
        // dialog is closed on every path: on code "0000", on any other code after the toast, and
        // in the error callback.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getMedicalOrderDetail(orderId),
                new Action1<MedicalData>() {
                    public void call(MedicalData medicalData) {
                        Log.i("cpm", "预约详情 = " + medicalData.toString());
                        mPtrFrameLayout.refreshComplete();
                        // Only code "0000" updates the screen. Any other code leaves every field
                        // and view as the previous load left them and shows the server's message.
                        if (medicalData.getCode().equals("0000")) {
                            closeDialog();
                            orderStatus = medicalData.getData().getOrderStatus();
                            deliveryFee = medicalData.getData().getTransFee();
                            discount = medicalData.getData().getReducePrice();
                            courierName = medicalData.getData().getSongUserName();
                            courierPhone = medicalData.getData().getSongUserMobile();
                            shopName = medicalData.getData().getMedNickName();
                            shopPhone = medicalData.getData().getMedUserMobile();
                            shopPhone = medicalData.getData().getMedUserMobile();
                            shopLatLng = medicalData.getData().getLatitudeLongitude();
                            shopAddress = medicalData.getData().getMedAddress();
                            userName = medicalData.getData().getUserName();
                            userPhone = medicalData.getData().getUserMobile();
                            userAddress = medicalData.getData().getUserAddress();
                            userLatLng = medicalData.getData().getUserLatitudeLongitude();
                            amount = medicalData.getData().getAmount();
                            createDate = medicalData.getData().getCreateDate();
                            // The total label is set unconditionally. Count and medicine total
                            // overwrite their fields only when non-empty, so an empty value keeps
                            // whatever the previous load stored.
                            orderDetailGoodsAllmoney.setText("￥" + medicalData.getData().getAmount());
                            if (!TextUtils.isEmpty(medicalData.getData().getMedicalCount())) {
                                medicalCount = medicalData.getData().getMedicalCount();
                                orderDetailMedicalNum.setText("共" + medicalCount + "件");
                            }
                            if (!TextUtils.isEmpty(medicalData.getData().getMedicalTotalAmount())) {
                                medicalTotalAmount = medicalData.getData().getMedicalTotalAmount();
                                // HtmlFontUtil wraps the amount plus "元" in a font tag with color
                                // "#ff3b30" and a size from getDensityBySP(12). mFontUtil.fromHtml
                                // then turns the plain "金额" prefix plus that tag into styled text.
                                orderDetailMedicalTotalprice.setText(mFontUtil.fromHtml("金额" + HtmlFontUtil.getHtmlFont("#ff3b30", getDensityBySP(12), (medicalTotalAmount + "元"))));
                            }
                            tvOrderId.setText("预约号 " + medicalData.getData().getOrderId());
                            // Only the first ten characters of the creation date are shown, so the
                            // server value must be at least ten characters long, or substring
                            // throws inside this callback.
                            tvCreateTime.setText("发布日期 " + medicalData.getData().getCreateDate().substring(0, 10));
                            // A null or empty list from the server leaves the previous rows in
                            // place; otherwise the shared list is replaced in place and the
                            // adapter is told to redraw.
                            if (medicalData.getData().getMedicalList() != null && medicalData.getData().getMedicalList().size() > 0) {
                                medicalList.clear();
                                medicalList.addAll(medicalData.getData().getMedicalList());
                                medicalListAdapter.notifyDataSetChanged();
                            }

                            medicineStatus = medicalData.getData().getMedicineStatus();

                            // Reset first so that a reload with no images clears the flag. Each of
                            // the four blocks below can only set it back to true, and
                            // updateStatusView reads it afterward.
                            hasPrescription = false;
                            tvMemo.setText(medicalData.getData().getRemark());
                            prescriptionUrl1 = medicalData.getData().getPrescriptionImgUrl1();
                            // A slot is shown and loaded through Universal Image Loader only when
                            // its URL is non-null and non-empty; otherwise it is hidden. Slots 2
                            // to 4 repeat the same rule, and each URL stays in its field for the
                            // click handler that opens ImagePreviewActivity.
                            if (prescriptionUrl1 != null && prescriptionUrl1.length() > 0) {
                                imChufang1.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().
                                        displayImage(prescriptionUrl1, imChufang1);
                                hasPrescription = true;
                            } else {
                                imChufang1.setVisibility(View.GONE);
                            }

                            prescriptionUrl2 = medicalData.getData().getPrescriptionImgUrl2();
                            if (prescriptionUrl2 != null && prescriptionUrl2.length() > 0) {
                                imChufang2.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().
                                        displayImage(prescriptionUrl2, imChufang2);
                                hasPrescription = true;
                            } else {
                                imChufang2.setVisibility(View.GONE);
                            }

                            prescriptionUrl3 = medicalData.getData().getPrescriptionImgUrl3();
                            if (prescriptionUrl3 != null && prescriptionUrl3.length() > 0) {
                                imChufang3.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().
                                        displayImage(prescriptionUrl3, imChufang3);
                                hasPrescription = true;
                            } else {
                                imChufang3.setVisibility(View.GONE);
                            }

                            prescriptionUrl4 = medicalData.getData().getPrescriptionImgUrl4();
                            if (prescriptionUrl4 != null && prescriptionUrl4.length() > 0) {
                                imChufang4.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().
                                        displayImage(prescriptionUrl4, imChufang4);
                                hasPrescription = true;
                            } else {
                                imChufang4.setVisibility(View.GONE);
                            }


                            // Must run after hasPrescription and medicineStatus are refreshed
                            // above, since it reads both together with orderStatus and userPartId.
                            updateStatusView();
                            // For userPartId "008", the top block shows the shop: its name, its
                            // address with a map icon, and its phone. Each line is set only when
                            // its value is non-empty, so an empty value leaves the earlier text on
                            // screen.
                            if (userPartId.equals("008")) {
                                if (!TextUtils.isEmpty(shopName)) {
                                    orderDetailsDeliveryName.setText("药        店   " + shopName);
                                }
                                if (!TextUtils.isEmpty(shopAddress)) {
                                    orderDetailsMedeicalshopAddess.setText("药店地址   " + shopAddress);
                                    orderDetailMedLocationIv.setVisibility(View.VISIBLE);
                                    // Listeners are reassigned on every reload, replacing the
                                    // previous one. The map opens only if shopLatLng is non-empty
                                    // at click time, and it passes that value and the address to
                                    // NewMapViewActivity.
                                    orderDetailMedLocationIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!StringUtil.isEmpty(shopLatLng)) {
                                                Intent intent = new Intent(MedicineShopAndDeliverDetailActivity.this, NewMapViewActivity.class);
                                                intent.putExtra("p_latitude_longitude", shopLatLng);
                                                intent.putExtra("address", shopAddress);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }

                                if (!TextUtils.isEmpty(shopPhone)) {
                                    // The label shows the result of StringUtil.mask(shopPhone, 2,
                                    // 4), while the call dialog below receives the unmodified
                                    // number. The call icon appears only when the server's
                                    // MedUserMobileOpen flag equals exactly "1".
                                    orderDetailsDeliveryPhone.setText("药店电话   " + StringUtil.mask(shopPhone, 2, 4));
                                    if (!TextUtils.isEmpty(medicalData.getData().getMedUserMobileOpen()) && medicalData.getData().getMedUserMobileOpen().equals("1")) {
                                        orderDetailDelieryPhoneIv.setVisibility(View.VISIBLE);
                                        orderDetailDelieryPhoneIv.setOnClickListener(new View.OnClickListener() {//拨打药店电话
                                            @Override
                                            public void onClick(View v) {
                                                Util.showPhoneCallDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打药店电话？", new String[]{shopPhone, "取消"});
                                            }
                                        });
                                    } else {
                                        orderDetailDelieryPhoneIv.setVisibility(View.GONE);
                                    }
                                }
                                orderDetailListshow.setVisibility(View.VISIBLE);
                                orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                            }

                            // For userPartId "009", the same three rows show the courier's name,
                            // the shop name and the courier's phone instead. The phone's call icon
                            // is gated by SongUserMobileOpen the same way, and name and shop are
                            // set even when empty.
                            if (userPartId.equals("009")) {
                                orderDetailListshow.setVisibility(View.VISIBLE);
                                orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                                orderDetailsDeliveryName.setText("送药员   " + courierName);//配送人
                                orderDetailsMedeicalshopAddess.setText("药    店   " + shopName);
                                if (!TextUtils.isEmpty(courierPhone)) {
                                    orderDetailsDeliveryPhone.setText("电    话   " + StringUtil.mask(courierPhone, 2, 4));
                                    if (!TextUtils.isEmpty(medicalData.getData().getSongUserMobileOpen()) && medicalData.getData().getSongUserMobileOpen().equals("1")) {
                                        orderDetailDelieryPhoneIv.setVisibility(View.VISIBLE);
                                        orderDetailDelieryPhoneIv.setOnClickListener(new View.OnClickListener() {//拨打配送人电话
                                            @Override
                                            public void onClick(View v) {
                                                Util.showPhoneCallDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打送药人员电话？", new String[]{courierPhone, "取消"});
                                            }
                                        });
                                    } else {
                                        orderDetailDelieryPhoneIv.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // The receiver block below is filled for every userPartId.
                            orderDetailReacher.setText(userName);
                            if (!TextUtils.isEmpty(userAddress)) {
                                orderDetailReachAddress.setText(userAddress);
                                // The map icon is only ever made visible here, once the status is
                                // not "0". For status "0" it keeps whatever visibility it already
                                // had, though its listener is still attached.
                                if (!orderStatus.equals("0")) {
                                    orderDetailReachLocationIv.setVisibility(View.VISIBLE);
                                }
                                orderDetailReachLocationIv.setOnClickListener(new View.OnClickListener() {//用户地址地图
                                    @Override
                                    public void onClick(View v) {
                                        if (!StringUtil.isEmpty(userLatLng)) {
                                            Intent intent = new Intent(MedicineShopAndDeliverDetailActivity.this, NewMapViewActivity.class);
                                            intent.putExtra("p_latitude_longitude", userLatLng);
                                            intent.putExtra("address", userAddress);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                            if (!TextUtils.isEmpty(userPhone)) {
                                orderDetailReachPhone.setText(StringUtil.mask(userPhone, 2, 4));
                                // Same gate as the other phones: UserMobileOpen must equal "1" for
                                // the call icon to show. The label is masked, while the dialog
                                // gets the full number.
                                if (!TextUtils.isEmpty(medicalData.getData().getUserMobileOpen()) && medicalData.getData().getUserMobileOpen().equals("1")) {
                                    orderDetailReachPhoneIv.setVisibility(View.VISIBLE);
                                    orderDetailReachPhoneIv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {//电话号码可以拨打
                                            Util.showPhoneCallDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打收货人电话？", new String[]{userPhone, "取消"});
                                        }
                                    });
                                } else {
                                    orderDetailReachPhoneIv.setVisibility(View.GONE);
                                }
                            }
                            // medicalCount must parse as an integer here. For example, "3"
                            // installs the toggle and starts the list expanded with the up arrow,
                            // while "0" or an empty value leaves the header without a new listener
                            // and listCollapsed unchanged.
                            if (!TextUtils.isEmpty(medicalCount) && Integer.valueOf(medicalCount) > 0) {
                                orderDetailListshow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tap flips listCollapsed and the list's visibility
                                        // together: the up arrow means expanded and the down arrow
                                        // means collapsed.
                                        if (listCollapsed) {
                                            listCollapsed = false;
                                            orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                                            orderDetailMedicalArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.my_account_uparrow_img));
                                        } else {
                                            listCollapsed = true;
                                            orderDetailMedicalListLl.setVisibility(View.GONE);
                                            orderDetailMedicalArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.my_account_downarrow_img));
                                        }
                                    }
                                });
                                listCollapsed = false;
                                orderDetailMedicalArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.my_account_uparrow_img));
                            }
                        } else {
                            showToast(medicalData.getMessage());
                            closeDialog();
                        }
                    }
                }, new ErrorAction(this) {
                    // ErrorAction's own handling runs first; then the pull animation and the
                    // dialog are ended, so a failed request does not leave the spinner or dialog
                    // on screen.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Caches one row's child views. It is stored as the row view's tag, so recycled rows skip the
     * findViewById lookups.
     */
    class ViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView normsView;//规格
        TextView numView;
    }

    /**
     * 订单详情数据适配器
     */
    public class MedicalListAdapter extends BaseAdapter {
        /**
         * Reads straight from the list passed in, which is the activity's shared medicalList.
         * getItem and getItemId carry no data, so rows are addressed only by position inside
         * getView.
         */
        LayoutInflater inflater;
        Context context;
        ArrayList<MedicalData.DataEntity.MedicalListEntity> medicalList;

        public MedicalListAdapter(Context context, ArrayList<MedicalData.DataEntity.MedicalListEntity> list) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.medicalList = list;
        }

        private int selectedPosition = -1;

        @Override
        public int getCount() {
            return medicalList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder vh;
            // The item is fetched by position first. convertView is inflated with a null parent
            // only when no recycled view is offered; otherwise its tagged holder is reused, and
            // every field is rewritten below, so no text from a recycled row stays visible.
            MedicalData.DataEntity.MedicalListEntity itemData = medicalList.get(i);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_medical_shop_list, null);
                vh = new ViewHolder();
                vh.imageView = ((ImageView) convertView.findViewById(R.id.item_medical_img));
                vh.nameView = ((TextView) convertView.findViewById(R.id.item_medical_name));
                vh.normsView = ((TextView) convertView.findViewById(R.id.item_medical_norms));
                vh.priceView = ((TextView) convertView.findViewById(R.id.item_medical_price));
                vh.numView = ((TextView) convertView.findViewById(R.id.item_medical_num));
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            GlideUtil.loadImage(context, itemData.getMedicalPic(), vh.imageView, R.drawable.medical_default_img, -1);
            vh.nameView.setText(itemData.getMedicalName());
            // Labels are built by prefixing: a spec "10mg" shows as "规格: 10mg", a price "12.5" as
            // "￥12.5", and a count "3" as "X3".
            vh.normsView.setText("规格: " + itemData.getMedicalSpec());
            vh.priceView.setText("￥" + itemData.getMedicalAmount());
            vh.numView.setText("X" + itemData.getMedicalCount());
            return convertView;
        }
    }

    //是否收起
    boolean listCollapsed = true;

    /**
     * 抢约或忽略接口
     */
    private void grabOrder(String orderId, final String grabType) {
        // grabType "0" is sent by the "抢约" label and "2" by the "配药" label. On code "0000" with
        // either type the activity finishes; any other code shows the server message and stays.
        // Both callbacks close the loading dialog first.
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.grabOrIgnoreMedicalOrder(orderId, userId, grabType),
                new Action1<OrderGrabOrIgnoreData>() {
                    @Override
                    public void call(OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                        closeDialog();
                        Log.i("wqq", "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                        if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                            if ("0".equals(grabType) || "2".equals(grabType)) {
                                finish();
                            }
                            closeDialog();
                        } else {
                            showToast(orderGrabOrIgnoreData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    /**
     * 确认送达，接口
     */
    private void confirmDelivered() {
        // Shows no loading dialog. On "0000" it reloads the detail, so the new status redraws the
        // label and buttons; any other code shows the server message. Called for the "确认已送达" label
        // and from bt_delivery.
        bindObservable(mAppClient.confirmMedicalOrderDelivered(orderId, CaiboApp.getInstance().getCurrentAccount().userId),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                        if (baseData.getCode().equals("0000")) {
                            loadOrderDetail();
                        } else {
                            showToast(baseData.getMessage());
                        }
                    }
                }, new ErrorAction(this));
    }

    @OnClick(R.id.order_detail_receive_btn)
    void ClickReceiveBtn() {
        // Dispatches on the current button label rather than on orderStatus, so the label set last
        // by updateStatusView decides the action. A label matching none of the four strings does
        // nothing.
        String buttonText = orderDetailReceiveBtn.getText().toString();
        if (buttonText.equals("抢约")) {
            grabOrder(orderId, "0");
        } else if (buttonText.equals("配药")) {
            grabOrder(orderId, "2");
        } else if (buttonText.equals("打印小票")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定要打印该订单吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A missing or disconnected printer connection opens MGPrintOrderActivity
                    // instead of printing; only a connected one prints.
                    if (bluetoothUtil.getConnection() == null) {
                        startActivity(new Intent(MedicineShopAndDeliverDetailActivity.this, MGPrintOrderActivity.class));
                    } else {
                        if (bluetoothUtil.getConnection().isConnected()) {
                            showDialog("打印中。。。");
                            // Printing runs on a new thread, keeping the printer writes off the
                            // main thread. The three slips go out in a fixed order: customer, then
                            // shop, then courier. The first exception stops the rest and reports
                            // failure through printHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        printCustomerReceipt();
                                        printShopReceipt();
                                        printCourierReceipt();

                                        printHandler.sendEmptyMessage(0);
                                    } catch (Exception e) {
                                        printHandler.sendEmptyMessage(-1);
                                    }
                                }
                            }).start();
                        } else {
                            startActivity(new Intent(MedicineShopAndDeliverDetailActivity.this, MGPrintOrderActivity.class));
                        }
                    }
                }
            });
            // Cancel has a null listener, so it only dismisses the dialog.
            builder.setNegativeButton("取消", null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else if (buttonText.equals("确认已送达")) {
            confirmDelivered();
        }
    }

    /**
     * 根据订单状态，更新，展示view
     */
    public final void updateStatusView() {
        // Hides the delivery button row first and shows it again only in status "1" for userPartId
        // other than "009", so each call starts from a known state. The prescription block below
        // is shown only for "009" with at least one image.
        llButtonsForDelivery.setVisibility(View.GONE);
        if (userPartId.equals("009")) {
            if (hasPrescription) {
                llChufang.setVisibility(View.VISIBLE);
            } else {
                llChufang.setVisibility(View.GONE);
            }
        } else {
            llChufang.setVisibility(View.GONE);
        }

        // Status "0". For "009", the delivery block stays hidden, and the button reads "配药" only
        // while medicineStatus is "0"; otherwise the button is hidden. Other accounts see the
        // delivery block and the "抢约" label.
        if ("0".equals(orderStatus)) {//状态为抢约
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailStatus.setText("待抢约");
            orderDetailReceiveBtn.setVisibility(View.VISIBLE);
            if (userPartId.equals("009")) {
                if (medicineStatus.equals("0")) {
                    orderDetailReceiveBtn.setText("配药");//未配药
                } else {
                    orderDetailReceiveBtn.setVisibility(View.GONE);
                }
            } else {
                orderDetailDeliveryRl.setVisibility(View.VISIBLE);
                orderDetailReceiveBtn.setVisibility(View.VISIBLE);
                orderDetailReceiveBtn.setText("抢约");
            }
        } else if ("1".equals(orderStatus)) {
            // Status "1". For "009", the button reads "打印小票" once medicineStatus is "1" and "配药"
            // otherwise. Other accounts lose the single button and get the delivery button row
            // instead.
            orderDetailStatus.setText("配送中");
            if (userPartId.equals("009")) {
                if ("1".equals(medicineStatus)) {//并且在店中配好了药
                    orderDetailReceiveBtn.setVisibility(View.VISIBLE);
                    orderDetailReceiveBtn.setText("打印小票");
                } else {
                    orderDetailReceiveBtn.setText("配药");//未配药
                    orderDetailReceiveBtn.setVisibility(View.VISIBLE);//显示配药
                }
            } else {
                orderDetailReceiveBtn.setVisibility(View.GONE);
                llButtonsForDelivery.setVisibility(View.VISIBLE);//添加 "确认已送达"和"拒绝接单"按钮
            }
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);//配送信息
        } else if ("2".equals(orderStatus)) {
            // Statuses "2" and "8" both read "已送达" and keep the delivery block visible; "3" and
            // "-1" both read "已取消" and hide it.
            orderDetailStatus.setText("已送达");
            orderDetailReceiveBtn.setVisibility(View.GONE);//隐藏按钮
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);//显示配送
            orderDetailStatus.setVisibility(View.VISIBLE);
        } else if ("3".equals(orderStatus)) {
            orderDetailStatus.setText("已取消");
            orderDetailReceiveBtn.setVisibility(View.GONE);//隐藏按钮
            orderDetailDeliveryRl.setVisibility(View.GONE);
        } else if ("-1".equals(orderStatus)) {
            orderDetailStatus.setText("已取消");
            orderDetailReceiveBtn.setVisibility(View.GONE);//隐藏按钮
            orderDetailDeliveryRl.setVisibility(View.GONE);
        } else if ("7".equals(orderStatus)) {
            orderDetailStatus.setText("人工取消");
            orderDetailReceiveBtn.setVisibility(View.GONE);//隐藏按钮
            orderDetailDeliveryRl.setVisibility(View.GONE);
        } else if ("8".equals(orderStatus)) {
            orderDetailStatus.setText("已送达");
            orderDetailReceiveBtn.setVisibility(View.GONE);//隐藏按钮
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);//显示配送
        } else if ("9".equals(orderStatus)) {
            orderDetailStatus.setText("已拒收");
            orderDetailReceiveBtn.setVisibility(View.GONE);//隐藏按钮
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);//显示配送
        } else {
            // Any other value, null included, clears the label and hides both the delivery block
            // and the button.
            orderDetailStatus.setText("");
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailReceiveBtn.setVisibility(View.GONE);//隐藏按钮
        }
    }


    /**
     * Writes the shop copy through the printer from bluetoothUtil: a heading and shop name in
     * header style, then one block per medicine in body style, then totals and receiver details.
     * An IOException is rethrown unchecked, so the print thread's catch reports failure.
     */
    public final void printShopReceipt() {
        MGBluetoothUtil.MGBluetoothPrinter print = bluetoothUtil.getPrinter();
        try {
            print.reset();

            print.printText("药店留用" + "\n\n");
            print.setHeaderStyle();
            print.printText(shopName + "\n");
            print.printText("预约号:" + orderId + "\n\n\n");

            //拼接详情
            for (int i = 0; i < medicalList.size(); i++) {
                print.setBodyStyle();
                MedicalData.DataEntity.MedicalListEntity mData = medicalList.get(i);
                print.printText("药品名称:" + mData.getMedicalName() + "\n");
                print.printText("厂家:" + mData.getProdent() + "\n");
                print.printText("规格:" + mData.getMedicalSpec() + "\n");
                print.printText("单价          数量          金额" + "\n");
                String mDataMedicalAmount = mData.getMedicalAmount();//多少钱
                String mDataMedicalNumber = mData.getMedicalCount();//多少件
                // The line total is price times count, formatted to two decimals: "12.50" times
                // "3" gives "37.50". Both strings must parse as numbers, or parseDouble throws and
                // the whole print run fails.
                String total = String.format("%.2f", Double.parseDouble(mDataMedicalAmount) * Double.parseDouble(mDataMedicalNumber));

                int price = mDataMedicalAmount.length();
                int number = mDataMedicalNumber.length();
                int totalAmount1 = total.length();

                print.printText("￥" + mDataMedicalAmount);
                // Padding is cut from a string of spaces to line up the three columns. The first
                // gap is 16 minus price length minus 2 minus (count length - 1)/2; the second is
                // 16 minus total length minus 2 minus (count length + 1)/2. For price "12.50",
                // count "3" and total "37.50", that gives 9 and then 8 spaces. Each width must lie
                // between zero and the space string's length, or substring throws.
                print.printText("                               ".substring(0, 16 - price - 2 - ((number - 1) / 2)));
                print.printText(mDataMedicalNumber);
                print.printText("                               ".substring(0, 16 - totalAmount1 - 2 - ((number + 1) / 2)));
                print.printText("￥" + total + "\n");
            }
            print.printText("\n");//换一行
            print.printText("药品数量:" + medicalCount + "\n");
            print.printText("配送费:  ￥" + deliveryFee + "\n");
            print.printText("优惠:    ￥" + discount + "\n");
            print.printText("应收金额:￥" + amount + "\n");
            print.printText("日期:    " + createDate + "\n");
            print.printText("实收:    ￥" + amount + "\n");
            print.printText("用户:    " + userName + "\n");
            print.printText("电话:    " + userPhone + "\n");
            print.printText("地址:    " + userAddress + "\n");
            // A dashed rule and blank lines close each slip before the next one starts.
            print.printText("\n--------------------------------" + "\n\n");

        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Same layout and column arithmetic as printShopReceipt, but with its own heading and two
     * fixed lines after the date. Like the other two print methods, it begins with reset on the
     * printer and rethrows IOException unchecked.
     */
    public final void printCustomerReceipt() {
        MGBluetoothUtil.MGBluetoothPrinter print = bluetoothUtil.getPrinter();
        try {
            print.reset();

            print.printText("\n客户留用" + "\n\n");
            print.setHeaderStyle();
            print.printText(shopName + "\n");
            print.printText("预约号:" + orderId + "\n\n\n");

            //拼接详情
            for (int i = 0; i < medicalList.size(); i++) {
                print.setBodyStyle();
                MedicalData.DataEntity.MedicalListEntity mData = medicalList.get(i);
                print.printText("药品名称:" + mData.getMedicalName() + "\n");
                print.printText("厂家:" + mData.getProdent() + "\n");
                print.printText("规格:" + mData.getMedicalSpec() + "\n");
                print.printText("单价          数量          金额" + "\n");
                String mDataMedicalAmount = mData.getMedicalAmount();//多少钱
                String mDataMedicalNumber = mData.getMedicalCount();//多少件
                String total = String.format("%.2f", Double.parseDouble(mDataMedicalAmount) * Double.parseDouble(mDataMedicalNumber));

                int price = mDataMedicalAmount.length();
                int number = mDataMedicalNumber.length();
                int totalAmount1 = total.length();

                print.printText("￥" + mDataMedicalAmount);
                print.printText("                               ".substring(0, 16 - price - 2 - ((number - 1) / 2)));
                print.printText(mDataMedicalNumber);
                print.printText("                               ".substring(0, 16 - totalAmount1 - 2 - ((number + 1) / 2)));
                print.printText("￥" + total + "\n");
            }
            print.printText("\n");//换一行
            print.printText("药品数量:" + medicalCount + "\n");
            print.printText("配送费:  ￥" + deliveryFee + "\n");
            print.printText("优惠:    ￥" + discount + "\n");
            print.printText("应收金额:￥" + amount + "\n");
            print.printText("日期:    " + createDate + "\n");
            print.printText("药品属特殊商品，如无质量问题，一经销售概不退换\n");
            print.printText("客服电话:4000-000-000\n\n");
            print.printText("实收:    ￥" + amount + "\n");
            print.printText("用户:    " + userName + "\n");
            print.printText("电话:    " + userPhone + "\n");
            print.printText("地址:    " + userAddress + "\n\n");
            print.printText("\n--------------------------------" + "\n\n");

        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * A shorter slip with no medicine lines: a fixed heading and the order id, then the receiver's
     * name, phone, address and total in body style, then the shop line in header style.
     */
    public final void printCourierReceipt() {
        MGBluetoothUtil.MGBluetoothPrinter print = bluetoothUtil.getPrinter();
        try {
            print.reset();

            print.printText("\n送药员留用" + "\n\n");
            print.setHeaderStyle();
            print.printText("示例平台\n");
            print.printText("预约号:" + orderId + "\n\n\n");

            print.setBodyStyle();

            print.printText("用户:    " + userName + "\n");
            print.printText("电话:    " + userPhone + "\n");
            print.printText("地址:    " + userAddress + "\n");
            print.printText("总金额:  ￥" + amount + "\n\n");
            print.setHeaderStyle();
            print.printText("由" + shopName + "出库");
            print.printText("\n--------------------------------" + "\n\n");

        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @OnClick(R.id.bt_delivery)
    void onDelivery() {
        // Runs the same confirm request as the "确认已送达" label.
        confirmDelivered();
    }

    @OnClick(R.id.bt_user_refuse)
    void onUserRefuse() {
        // Uses AppClient's own subscribe with this activity instead of bindObservable. It reloads
        // on any response, whatever its code, so the screen shows the status the server now holds;
        // failures go to ErrorAction only.
        AppClient appClient = AppClient.getInstance();
        appClient.subscribe(appClient.refuseMedicalOrder(orderId, userId), this, new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                loadOrderDetail();
            }
        }, new ErrorAction(this));
    }

    @OnClick(R.id.im_chufang_1)
    void onChufang1Click() {
        // Each prescription slot opens ImagePreviewActivity with its remote URL. A slot is visible
        // only when that URL is non-empty, so a visible slot passes the URL it was loaded from.
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.remotePathKey, prescriptionUrl1);
        startActivity(intent);
    }

    @OnClick(R.id.im_chufang_2)
    void onChufang2Click() {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.remotePathKey, prescriptionUrl2);
        startActivity(intent);
    }

    @OnClick(R.id.im_chufang_3)
    void onChufang3Click() {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.remotePathKey, prescriptionUrl3);
        startActivity(intent);
    }

    @OnClick(R.id.im_chufang_4)
    void onChufang4Click() {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.remotePathKey, prescriptionUrl4);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The Bluetooth helper is closed before the base class teardown.
        if (bluetoothUtil != null) {
            bluetoothUtil.close();
        }
        super.onDestroy();
    }
}
