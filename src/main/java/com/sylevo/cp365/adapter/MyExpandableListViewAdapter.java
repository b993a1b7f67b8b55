/*
 * Feeds an ExpandableListView with order rows whose groups, headers and row layouts depend on the
 * signed-in account's userPartId and on orderMode. Group headers get their title and a pending
 * count from the first orderCounts entry. Child rows come from interrogationItems for group 0 when
 * userPartId is "001", and from appointmentItems in every other case. getChildrenCount and
 * getChild use the same selection, so child positions line up with what getChildView binds.
 * Callers build the adapter once and later call update to swap orderMode and both item lists,
 * which redraws the list.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.MakeAppointmentListItemData;
import com.sylevo.cp365.caibodata.OrderCountData;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import io.rong.app.DemoContext;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves every account role, so each view-building method branches on userPartId first
 * and on orderMode second.
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {
	
	/**
	 * Only the length of this array matters for layout, because it sets the group count.
	 * getGroupView writes its own titles by role and position and never reads these names; only
	 * getGroup returns them.
	 */
	String []groupNames = new String [0];
	/**
	 * Only element 0 is ever read, for the numbers shown in group headers. When the list is empty,
	 * the count view keeps whatever state the inflated layout gives it.
	 */
	List<OrderCountData.OrderCount> orderCounts = new ArrayList<>();
	Context context;
	LayoutInflater inflater;
	/**
	 * "0" selects the variant that shows pending counts and the reply button; any other value
	 * hides both. Comparisons are written as "0".equals(orderMode), so a null mode behaves like a
	 * non-"0" one.
	 */
	String orderMode = "0";
	/**
	 * The adapter keeps the caller's list references rather than copies and reads them again on
	 * every bind.
	 */
	private List<MakeAppointmentListItemData.MakeAppointmentItem> appointmentItems = new ArrayList<>();
	private List<InterrogationListItemData.InterrogationItem> interrogationItems = new ArrayList<>();

	/**
	 * Keeps references to every argument and builds the inflater from the given context.
	 * groupNames and orderCounts can only be set here, because update leaves them alone; header
	 * counts change only when a new adapter is created.
	 */
	public MyExpandableListViewAdapter(String []groupNames, List<OrderCountData.OrderCount> orderCounts,
									   Context context, String orderMode, List<MakeAppointmentListItemData.MakeAppointmentItem> appointmentItems,
									   List<InterrogationListItemData.InterrogationItem> interrogationItems) {
		super();
		
		this.groupNames = groupNames;
		this.orderCounts = orderCounts;
		this.context = context;
		this.orderMode = orderMode;
		inflater = LayoutInflater.from(context);
		this.appointmentItems = appointmentItems;
		this.interrogationItems = interrogationItems;
	}

	/**
	 * Replaces the mode and both child lists as one step and then notifies the list. Every view,
	 * including the headers, is rebuilt with the new mode.
	 */
	public final void update(String orderMode, List<MakeAppointmentListItemData.MakeAppointmentItem> appointmentItems, List<InterrogationListItemData.InterrogationItem> interrogationItems) {
		this.orderMode = orderMode;
		this.appointmentItems = appointmentItems;
		this.interrogationItems = interrogationItems;
		this.notifyDataSetChanged();
	}
	
	/**
	 * Uses the same rule as getChildrenCount. For userPartId "001", group 0 indexes
	 * interrogationItems and any other group indexes appointmentItems. For every other role, all
	 * groups index appointmentItems. childPosition must be below the size of the chosen list, or
	 * List.get throws.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		if("001".equals(userPartId)) {
			if (groupPosition ==0){
				return interrogationItems.get(childPosition);
			}else {
				return appointmentItems.get(childPosition);
			}
		} else {
			return appointmentItems.get(childPosition);
		}
	}



	/**
	 * Returns the bare position. hasStableIds returns false, so the list does not rely on these
	 * ids across data changes.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Read once, when the adapter is constructed; field initializers run before the constructor
	 * body. If the current account later changes, this adapter keeps the role it started with.
	 */
	private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

	/**
	 * Reuses a recycled row when one is offered and then fills it through one branch per role and
	 * mode. Because rows are recycled, each branch must set the text and visibility of every view
	 * it depends on. Any view a branch leaves untouched keeps the state from whichever child was
	 * bound to that row before.
	 */
	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
							 ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row inflates the child layout once and caches every sub-view in a ViewHolder
		// stored as the row's tag. Recycled rows then skip the findViewById lookups.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_expandable_small_yuyue, parent, false);
			viewHolder.tipLayout = (RelativeLayout) convertView.findViewById(R.id.img_dashang);
			viewHolder.layout2 = (LinearLayout) convertView.findViewById(R.id.ll2);
			viewHolder.layout3 = (LinearLayout) convertView.findViewById(R.id.ll3);
			viewHolder.replyButton = (TextView)convertView.findViewById(R.id.tv_qiangyue_selects);
			viewHolder.serviceType = (TextView)convertView.findViewById(R.id.make_appointment_tv_service_types);
			viewHolder.price = (TextView)convertView.findViewById(R.id.make_appointment_tv_service_prices);
			viewHolder.createTime = (TextView)convertView.findViewById(R.id.make_appointment_tv_create_times);
			viewHolder.serviceTimeHint = (TextView) convertView.findViewById(R.id.service_time);
			viewHolder.serviceTimes = (TextView)convertView.findViewById(R.id.item_make_appoint_tv_service_times);
			viewHolder.distance = (TextView)convertView.findViewById(R.id.item_make_appoint_tv_distances);
			viewHolder.content = (TextView)convertView.findViewById(R.id.item_make_appoint_tv_service_contents);
			viewHolder.remarks = (TextView)convertView.findViewById(R.id.item_make_appoint_tv_service_remarkss);
			viewHolder.status = (TextView)convertView.findViewById(R.id.item_make_appoint_tv_user_cancleds);
			viewHolder.department1 = (TextView)convertView.findViewById(R.id.department1);
			viewHolder.department2 = (TextView)convertView.findViewById(R.id.department2);
			viewHolder.doctorName = (TextView)convertView.findViewById(R.id.doctor_name);
			viewHolder.orderId = (TextView)convertView.findViewById(R.id.tv_orderid);
			viewHolder.distanceIcon = (ImageView) convertView.findViewById(R.id.img_distance);
			viewHolder.lineTwo = (LinearLayout) convertView.findViewById(R.id.line_two);
			viewHolder.specialTip = (TextView) convertView.findViewById(R.id.item_make_appoint_service_specialtip);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// This role is the only one with two kinds of children: interrogations in group 0 and
		// appointments in the other group.
		if("001".equals(userPartId)){
			if ("0".equals(orderMode)){
				viewHolder.replyButton.setVisibility(View.VISIBLE);
				viewHolder.tipLayout.setVisibility(View.GONE);
				// Interrogation rows have no price block and no special tip, so those are cleared
				// before any data is bound.
				if (groupPosition == 0){
					viewHolder.specialTip.setVisibility(View.GONE);
					viewHolder.layout3.setVisibility(View.GONE);
					viewHolder.price.setText("");
					// This guard keeps an empty list from being indexed. getChildrenCount reports
					// zero in that case, so normally no child is requested.
					if (interrogationItems.size() > 0){
						final InterrogationListItemData.InterrogationItem interrogationItem  = interrogationItems.get(childPosition);
						viewHolder.orderId.setText("预约号 " + interrogationItem.getOrder_id());
						viewHolder.serviceType.setText(interrogationItem.getDepartment());
						// Takes characters 5 to 15 of a "yyyy-MM-dd HH:mm:ss" value, which gives
						// "MM-dd HH:mm". The two replace calls turn that into "MM.dd HH.mm". A
						// null, empty or shorter value yields an empty string, so substring never
						// runs out of range.
						String createTime = (TextUtils.isEmpty(interrogationItem.getCreate_time()) || interrogationItem.getCreate_time().length() < 16) ? "" : interrogationItem.getCreate_time().substring(5,16);
						createTime = createTime.replace("-",".");
						createTime = createTime.replace(":",".");
						viewHolder.createTime.setText(TextUtils.isEmpty(interrogationItem.getCreate_time()) ? "" : createTime);
						// Builds two lines. The first is the name, then the relation, the sex and
						// an optional age in parentheses. Sex "0" becomes 男, "1" becomes 女, and
						// any other non-empty value is shown as it is. The second line is the
						// disease description, or a voice-message notice when the description is
						// empty. Example: sex "1" and age "30" give "…预约,女,30岁)".
						viewHolder.content.setText(interrogationItem.getReal_name()+"(为"+interrogationItem.getRelation_ship()+"预约,"
								+(TextUtils.isEmpty(interrogationItem.getSex()) ? "" : "0".equals(interrogationItem.getSex()) ? "男" : "1".equals(interrogationItem.getSex()) ? "女" : interrogationItem.getSex())
								+(TextUtils.isEmpty(interrogationItem.getAge()) ? "" : "," + interrogationItem.getAge() + "岁") + ")"
								+(TextUtils.isEmpty(interrogationItem.getDisease_desc()) ? "\n发来语音消息" : "\n" +  interrogationItem.getDisease_desc()));
						viewHolder.remarks.setText("");

						// getIsNewAnswer() is compared with "0" to decide whether the "new reply"
						// label appears. INVISIBLE, unlike GONE, keeps the label's space in the
						// row, so the layout does not shift between rows.
						if (interrogationItem.getIsNewAnswer().equals("0")) {
							viewHolder.status.setText("新回复");
							viewHolder.status.setVisibility(View.VISIBLE);
						} else {
							viewHolder.status.setText("");
							viewHolder.status.setVisibility(View.INVISIBLE);
						}
						// Status "-1" relabels the button as expired. The click listener below is
						// still attached in that case.
						if("-1".equals(interrogationItem.getStatus())){
							viewHolder.replyButton.setText("已过期");
						} else {
							viewHolder.replyButton.setText("回复");
						}

						// A new listener is attached on every bind because the row may be
						// recycled. The final interrogationItem captured here makes the click act
						// on the item this row shows now.
						viewHolder.replyButton.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								// Packs the patient's id, head picture, order id and name into a
								// ChatRongYunData with an empty order type.
								ChatRongYunData data = new ChatRongYunData();
								data.setReciverUserId(interrogationItem.getPatient_user_id());
								data.setReciverUserHeadPic(interrogationItem.getUser_head_pic());
								data.setOrderId(interrogationItem.getOrder_id());
								data.setReciverUserName(interrogationItem.getReal_name());
								data.setOrderType("");
								// Saves the chat data under the key "inquiry" through
								// CaiboSetting.
								CaiboSetting.saveObject(context, data, "inquiry");

								// The "refresh_appointment" flag is set to false only when RongIM,
								// DemoContext and the RongIM client all exist.
								if (RongIM.getInstance() != null && DemoContext.getInstance() != null &&
										RongIM.getInstance().getRongIMClient() != null) {
									CaiboSetting.putBoolean(context, "refresh_appointment", false);
								}
							}
						});
					}
					
				} else {
					// In the other group of this role the reply button is hidden, and appointment
					// rows show the price block and the service-time hint again.
					viewHolder.replyButton.setVisibility(View.GONE);
					if (appointmentItems.size() > 0) {
						final MakeAppointmentListItemData.MakeAppointmentItem item  = appointmentItems.get(childPosition);
						viewHolder.serviceType.setText(item.getService_name());
						viewHolder.layout3.setVisibility(View.VISIBLE);
						viewHolder.price.setText(StringUtil.formatPrice(item.getPrice()));
						viewHolder.serviceTimeHint.setVisibility(View.VISIBLE);
						// Expects "yyyy-MM-dd HH:mm:ss". The value is split at the space. The date
						// part drops its first five characters, and the time part keeps its first
						// five. "MM-dd" then becomes "MM月dd" with "日 HH:mm" appended. A value with
						// no space or a short part would throw from the array index or substring
						// call.
						if (!StringUtil.isEmpty((Object) item.getCreate_time())) {
							String[] date = item.getCreate_time().split(" ");
							String dayDate = date[0].substring(5);
							String time = date[1].substring(0, 5);
							viewHolder.createTime.setText(dayDate.replace("-", "月") + "日 " + time);
						} else {
							viewHolder.createTime.setText("");
						}
						viewHolder.serviceTimes.setText(item.getService_time());
						viewHolder.distance.setText(item.getDistance());
						// getRole_code1() equal to "003" switches the row to a hospital layout:
						// hospital name, both departments, an optional doctor line and the title
						// name as remark, with distance hidden. Every other role code shows the
						// patient summary and the distance text.
						if (item.getRole_code1().equals("003")){
							viewHolder.distance.setVisibility(View.GONE);
							viewHolder.lineTwo.setVisibility(View.VISIBLE);
							viewHolder.content.setText(item.getHospital());
							viewHolder.department2.setText(item.getDepartment2());
							viewHolder.department1.setText(item.getDepartment1());
							viewHolder.department1.setVisibility(View.VISIBLE);
							viewHolder.department2.setVisibility(View.VISIBLE);

							// An empty doctor name hides the doctor line instead of showing a bare
							// label.
							if(TextUtils.isEmpty(item.getDoctor_name())){
								viewHolder.doctorName.setVisibility(View.GONE);
							} else {
								viewHolder.doctorName.setText("医生 "+item.getDoctor_name());
								viewHolder.doctorName.setVisibility(View.VISIBLE);
							}
							viewHolder.orderId.setText("预约号 " + item.getOrder_id());
							viewHolder.orderId.setVisibility(View.VISIBLE);
							viewHolder.distance.setVisibility(View.GONE);
							viewHolder.distanceIcon.setVisibility(View.GONE);
							viewHolder.remarks.setText(item.getTitle_name());
						} else {
							viewHolder.distance.setVisibility(View.VISIBLE);
							viewHolder.distanceIcon.setVisibility(View.GONE);
							viewHolder.orderId.setText("预约号 " + item.getOrder_id());
							viewHolder.orderId.setVisibility(View.VISIBLE);
							viewHolder.department1.setVisibility(View.GONE);
							viewHolder.department2.setVisibility(View.GONE);
							viewHolder.doctorName.setVisibility(View.GONE);
							viewHolder.lineTwo.setVisibility(View.GONE);
							String age = "";
							String sex = "";
							if (!TextUtils.isEmpty(item.getAge())) {
								age = item.getAge();
							}
							if (!TextUtils.isEmpty(item.getSex())){
								if (item.getSex().equals("0")){
									sex = "男";
								} else if (item.getSex().equals("1")){
									sex = "女";
								} else {
									sex = item.getSex();
								}
							}
							// Like the interrogation text, except that the comma before the age is
							// always written. With an empty age the parentheses close right after
							// it.
							viewHolder.content.setText(item.getReal_name()+"(为"+item.getRelation_ship()+"预约,"
									+ sex
									+"," + (age.equals("")?"":(age+"岁")) + ")"
									+ (TextUtils.isEmpty(item.getDescrip()) ? "\n发来的语音提示" : "\n" + item.getDescrip()));
							viewHolder.remarks.setText("");
						}

						// Status text is shown as the item gives it, unlike the interrogation
						// branch, which maps it.
						viewHolder.status.setText(item.getStatus());
						viewHolder.status.setVisibility(View.VISIBLE);
						// Only orderType "0" shows the special tag. An empty or null orderType is
						// caught by the isEmpty check before equals runs.
						if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
							viewHolder.specialTip.setVisibility(View.VISIBLE);
							viewHolder.specialTip.setText("特派");
						} else {
							viewHolder.specialTip.setVisibility(View.GONE);
						}
					}
					
				}
			} else {
				// Any mode other than "0" for this role hides the reply button in both groups, so
				// these rows cannot start a chat.
				viewHolder.replyButton.setVisibility(View.GONE);
				viewHolder.tipLayout.setVisibility(View.GONE);
				if (groupPosition == 0){
					viewHolder.specialTip.setVisibility(View.GONE);
					viewHolder.layout3.setVisibility(View.GONE);
					viewHolder.price.setText("");

					if (interrogationItems.size() > 0){
						final InterrogationListItemData.InterrogationItem interrogationItem  = interrogationItems.get(childPosition);
						viewHolder.serviceType.setText(interrogationItem.getDepartment());
						// Same "MM月dd日 HH:mm" formatting as the appointment rows. There is no else
						// branch here, so a row with an empty time keeps the createTime text it
						// already had.
						if (!StringUtil.isEmpty((Object) interrogationItem.getCreate_time())) {
							String[] date = interrogationItem.getCreate_time().split(" ");
							String dayDate = date[0].substring(5);
							String time = date[1].substring(0, 5);
							viewHolder.createTime.setText(dayDate.replace("-", "月") + "日 " + time);
						}
						String age = "";
						String sex = "";
						if (!TextUtils.isEmpty(interrogationItem.getAge())) {
							age = interrogationItem.getAge();
						}
						if (!TextUtils.isEmpty(interrogationItem.getSex())){
							if (interrogationItem.getSex().equals("0")){
								sex = "男";
							} else if (interrogationItem.getSex().equals("1")){
								sex = "女";
							} else {
								sex = interrogationItem.getSex();
							}
						}
						// Here the comma is added only together with a non-empty age, while sex is
						// always inserted, possibly as an empty string.
						viewHolder.content.setText(interrogationItem.getReal_name()+"(为"+interrogationItem.getRelation_ship()+"预约,"
								+ sex
								+(TextUtils.isEmpty(interrogationItem.getAge()) ? "" : "," + interrogationItem.getAge() + "岁")
								+ ")"
								+(TextUtils.isEmpty(interrogationItem.getDisease_desc()) ? "\n发来语音消息" : "\n" +  interrogationItem.getDisease_desc()));

						viewHolder.remarks.setText("");

						// The "new reply" label is never shown in this mode, but the row keeps its
						// space.
						viewHolder.status.setVisibility(View.INVISIBLE);
						viewHolder.orderId.setText("预约号 " + interrogationItem.getOrder_id());
					}
				} else {
					viewHolder.layout3.setVisibility(View.GONE);
					if (appointmentItems.size() > 0) {
						final MakeAppointmentListItemData.MakeAppointmentItem item  = appointmentItems.get(childPosition);
						viewHolder.price.setText(StringUtil.formatPrice(item.getPrice()));
						if (!StringUtil.isEmpty((Object) item.getCreate_time())) {
							String[] date = item.getCreate_time().split(" ");
							String dayDate = date[0].substring(5);
							String time = date[1].substring(0, 5);
							viewHolder.createTime.setText(dayDate.replace("-", "月") + "日 " + time);
						} else {
							viewHolder.createTime.setText("");
						}
						viewHolder.serviceType.setText(item.getService_name());
						viewHolder.serviceTimes.setText(item.getService_time());
						viewHolder.distance.setVisibility(View.GONE);
						// In this mode the hospital layout is chosen by matching the service name
						// against two fixed names, not by getRole_code1(). A null service name
						// would throw at equals.
						if (item.getService_name().equals("名医挂号") || item.getService_name().equals("名院病床")) {
							viewHolder.distance.setVisibility(View.GONE);
							viewHolder.lineTwo.setVisibility(View.VISIBLE);
							viewHolder.content.setText(item.getHospital());
							viewHolder.department2.setText(item.getDepartment2());

							if (TextUtils.isEmpty(item.getDoctor_name())){
								viewHolder.doctorName.setVisibility(View.GONE);
							} else {
								viewHolder.doctorName.setText("医生 "+item.getDoctor_name());
								viewHolder.doctorName.setVisibility(View.VISIBLE);
							}
							viewHolder.department1.setText(item.getDepartment1());
							viewHolder.department1.setVisibility(View.VISIBLE);
							viewHolder.department2.setVisibility(View.VISIBLE);
							viewHolder.remarks.setText(item.getTitle_name());
							viewHolder.orderId.setText("预约号 " + item.getOrder_id());
							viewHolder.orderId.setVisibility(View.VISIBLE);
							viewHolder.distance.setVisibility(View.GONE);
							viewHolder.distanceIcon.setVisibility(View.GONE);
						} else {
							viewHolder.distance.setVisibility(View.VISIBLE);
							viewHolder.distanceIcon.setVisibility(View.GONE);
							viewHolder.orderId.setText("预约号 " + item.getOrder_id());
							viewHolder.orderId.setVisibility(View.VISIBLE);
							viewHolder.department1.setVisibility(View.GONE);
							viewHolder.department2.setVisibility(View.GONE);
							viewHolder.doctorName.setVisibility(View.GONE);
							viewHolder.lineTwo.setVisibility(View.GONE);
							String age = "";
							String sex = "";
							if (!TextUtils.isEmpty(item.getAge())) {
								age = item.getAge();
							}
							if (!TextUtils.isEmpty(item.getSex())){
								if (item.getSex().equals("0")){
									sex = "男";
								} else if (item.getSex().equals("1")){
									sex = "女";
								} else {
									sex = item.getSex();
								}
							}
							viewHolder.content.setText(item.getReal_name()+"(为"+item.getRelation_ship()+"预约,"
									+ sex
									+"," + (age.equals("")?"":(age+"岁")) + ")"
									+ (TextUtils.isEmpty(item.getDescrip()) ? " \n发来的语音提示" : "\n" + item.getDescrip()));
							viewHolder.remarks.setText("");
						}
						viewHolder.status.setText(item.getStatus());
						viewHolder.status.setVisibility(View.VISIBLE);
						if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
							viewHolder.specialTip.setVisibility(View.VISIBLE);
							viewHolder.specialTip.setText("特派");
						} else {
							viewHolder.specialTip.setVisibility(View.GONE);
						}
					}
				}
			}
		} else if ("005".equals(userPartId) || "006".equals(userPartId)){
			viewHolder.tipLayout.setVisibility(View.GONE);
			viewHolder.replyButton.setVisibility(View.GONE);
			final MakeAppointmentListItemData.MakeAppointmentItem item  = appointmentItems.get(childPosition);
			viewHolder.serviceType.setText(item.getService_name());
			viewHolder.price.setText(StringUtil.formatPrice(item.getPrice()));
			if (!StringUtil.isEmpty((Object) item.getCreate_time())) {
				String[] date = item.getCreate_time().split(" ");
				String dayDate = date[0].substring(5);
				String time = date[1].substring(0, 5);
				viewHolder.createTime.setText(dayDate.replace("-", "月") + "日 " + time);
			} else {
				viewHolder.createTime.setText("");
			}
			viewHolder.serviceTimeHint.setVisibility(View.VISIBLE);
			viewHolder.serviceTimes.setText(item.getService_time());
			viewHolder.distanceIcon.setVisibility(View.GONE);
			viewHolder.distance.setVisibility(View.GONE);
			viewHolder.orderId.setText("预约号 " + item.getOrder_id());
			String age = "";
			String sex = "";
			if (!TextUtils.isEmpty(item.getAge())) {
				age = item.getAge();
			}
			if (!TextUtils.isEmpty(item.getSex())){
				if (item.getSex().equals("0")){
					sex = "男";
				} else if (item.getSex().equals("1")){
					sex = "女";
				} else {
					sex = item.getSex();
				}
			}
			viewHolder.content.setText(item.getReal_name()+"(为"+item.getRelation_ship()+"预约,"
					+ sex
					+"," + (age.equals("")?"":(age+"岁")) + ")");
			// The doctorName view is reused here to show the service address.
			viewHolder.doctorName.setText("服务地点 " + item.getAddress());
			viewHolder.lineTwo.setVisibility(View.VISIBLE);
			viewHolder.doctorName.setVisibility(View.VISIBLE);
			viewHolder.status.setText(item.getStatus());
			viewHolder.status.setVisibility(View.VISIBLE);
			// Only role code "005" gets a remark of getTimes() followed by 个月. Role "006" items
			// get an empty remark.
			if (item.getRole_code().equals("005")) {
				viewHolder.remarks.setText(item.getTimes() + "个月");
			} else {
				viewHolder.remarks.setText("");
			}
			if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
				viewHolder.specialTip.setVisibility(View.VISIBLE);
				viewHolder.specialTip.setText("特派");
			} else {
				viewHolder.specialTip.setVisibility(View.GONE);
			}
		} else if ("004".equals(userPartId)) {
			viewHolder.tipLayout.setVisibility(View.GONE);
			viewHolder.replyButton.setVisibility(View.GONE);
			final MakeAppointmentListItemData.MakeAppointmentItem item  = appointmentItems.get(childPosition);
			viewHolder.serviceType.setText(item.getService_name());
			viewHolder.price.setText(StringUtil.formatPrice(item.getPrice()));
			if (!StringUtil.isEmpty((Object) item.getCreate_time())) {
				String[] date = item.getCreate_time().split(" ");
				String dayDate = date[0].substring(5);
				String time = date[1].substring(0, 5);
				viewHolder.createTime.setText(dayDate.replace("-", "月") + "日 " + time);
			} else {
				viewHolder.createTime.setText("");
			}
			viewHolder.serviceTimeHint.setVisibility(View.VISIBLE);
			viewHolder.serviceTimes.setText(item.getService_time());
			viewHolder.distanceIcon.setVisibility(View.GONE);
			viewHolder.distance.setVisibility(View.GONE);
			viewHolder.orderId.setText("预约号 " + item.getOrder_id());
			String age = "";
			String sex = "";
			if (!TextUtils.isEmpty(item.getAge())) {
				age = item.getAge();
			}
			if (!TextUtils.isEmpty(item.getSex())){
				if (item.getSex().equals("0")){
					sex = "男";
				} else if (item.getSex().equals("1")){
					sex = "女";
				} else {
					sex = item.getSex();
				}
			}
			viewHolder.content.setText(item.getReal_name()+"(为"+item.getRelation_ship()+"预约,"
					+ sex
					+"," + (age.equals("")?"":(age+"岁")) + ")");
			viewHolder.doctorName.setText(TextUtils.isEmpty(item.getDescrip()) ? " 发来的语音提示" : item.getDescrip());
			viewHolder.doctorName.setVisibility(View.VISIBLE);
			viewHolder.lineTwo.setVisibility(View.VISIBLE);
			viewHolder.status.setText(item.getStatus());
			viewHolder.status.setVisibility(View.VISIBLE);
			viewHolder.remarks.setText(item.getTimes() + "周");
			if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
				viewHolder.specialTip.setVisibility(View.VISIBLE);
				viewHolder.specialTip.setText("特派");
			} else {
				viewHolder.specialTip.setVisibility(View.GONE);
			}
		} else if ("008".equals(userPartId) || "009".equals(userPartId)) {
			viewHolder.layout3.setVisibility(View.GONE);
			viewHolder.tipLayout.setVisibility(View.GONE);
			viewHolder.replyButton.setVisibility(View.GONE);
			final MakeAppointmentListItemData.MakeAppointmentItem item  = appointmentItems.get(childPosition);
			viewHolder.serviceType.setText("送药到家");
			viewHolder.price.setText(StringUtil.formatPrice(item.getPrice()));
			if (!StringUtil.isEmpty((Object) item.getCreate_time())) {
				String[] date = item.getCreate_time().split(" ");
				String dayDate = date[0].substring(5);
				String time = date[1].substring(0, 5);
				viewHolder.createTime.setText(dayDate.replace("-", "月") + "日 " + time);
			} else {
				viewHolder.createTime.setText("");
			}
			viewHolder.serviceTimeHint.setVisibility(View.VISIBLE);
			viewHolder.serviceTimes.setText(item.getService_time());
			viewHolder.distanceIcon.setVisibility(View.GONE);
			viewHolder.distance.setVisibility(View.GONE);
			viewHolder.orderId.setText("预约号 " + item.getOrder_id());
			viewHolder.content.setText("收货人      " + item.getConsigneeName());
			viewHolder.doctorName.setText("收货地址  " + item.getConsigneeAddress());
			viewHolder.lineTwo.setVisibility(View.VISIBLE);
			viewHolder.doctorName.setVisibility(View.VISIBLE);
			viewHolder.status.setText(item.getStatus());
			viewHolder.status.setVisibility(View.VISIBLE);
			viewHolder.remarks.setText("");
			if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
				viewHolder.specialTip.setVisibility(View.VISIBLE);
				viewHolder.specialTip.setText("特派");
			} else {
				viewHolder.specialTip.setVisibility(View.GONE);
			}
		} else {
			if ("0".equals(orderMode)) {
				viewHolder.tipLayout.setVisibility(View.GONE);
				viewHolder.replyButton.setVisibility(View.GONE);
				if (appointmentItems.size() > 0) {
					final MakeAppointmentListItemData.MakeAppointmentItem item  = appointmentItems.get(childPosition);
					viewHolder.serviceType.setText(item.getService_name());
					// Role "007" hides the price block even in mode "0".
					if("007".equals(userPartId)) {
						viewHolder.layout3.setVisibility(View.GONE);
					} else {
						viewHolder.layout3.setVisibility(View.VISIBLE);
					}
					viewHolder.price.setText(StringUtil.formatPrice(item.getPrice()));
					viewHolder.serviceTimeHint.setVisibility(View.VISIBLE);
					if (!StringUtil.isEmpty((Object) item.getCreate_time())) {
						String[] date = item.getCreate_time().split(" ");
						String dayDate = date[0].substring(5);
						String time = date[1].substring(0, 5);
						viewHolder.createTime.setText(dayDate.replace("-", "月") + "日 " + time);
					} else {
						viewHolder.createTime.setText("");
					}
					viewHolder.serviceTimes.setText(item.getService_time());
					viewHolder.distance.setText(item.getDistance());
					if (item.getRole_code1().equals("003")){
						viewHolder.distance.setVisibility(View.GONE);
						viewHolder.lineTwo.setVisibility(View.VISIBLE);
						viewHolder.content.setText(item.getHospital());
						// This second VISIBLE call repeats the one two lines above and has no
						// extra effect.
						viewHolder.lineTwo.setVisibility(View.VISIBLE);
						viewHolder.department2.setText(item.getDepartment2());
						if (TextUtils.isEmpty(item.getDoctor_name())){
							viewHolder.doctorName.setVisibility(View.GONE);
						} else {
							viewHolder.doctorName.setText("医生 "+item.getDoctor_name());
							viewHolder.doctorName.setVisibility(View.VISIBLE);
						}
						viewHolder.department1.setText(item.getDepartment1());
						viewHolder.department1.setVisibility(View.VISIBLE);
						viewHolder.department2.setVisibility(View.VISIBLE);
						viewHolder.orderId.setText("预约号 " + item.getOrder_id());
						viewHolder.orderId.setVisibility(View.VISIBLE);
						viewHolder.distance.setVisibility(View.GONE);
						viewHolder.distanceIcon.setVisibility(View.GONE);
						viewHolder.remarks.setText(item.getTitle_name());
					} else {
						viewHolder.distance.setVisibility(View.VISIBLE);
						viewHolder.distanceIcon.setVisibility(View.GONE);
						viewHolder.orderId.setText("预约号 " + item.getOrder_id());
						viewHolder.orderId.setVisibility(View.VISIBLE);
						viewHolder.department1.setVisibility(View.GONE);
						viewHolder.department2.setVisibility(View.GONE);
						viewHolder.doctorName.setVisibility(View.GONE);
						viewHolder.lineTwo.setVisibility(View.GONE);
						String age = "";
						String sex = "";
						if (!TextUtils.isEmpty(item.getAge())) {
							age = item.getAge();
						}
						if (!TextUtils.isEmpty(item.getSex())){
							if (item.getSex().equals("0")){
								sex = "男";
							} else if (item.getSex().equals("1")){
								sex = "女";
							} else {
								sex = item.getSex();
							}
						}
						viewHolder.content.setText(item.getReal_name()+"(为"+item.getRelation_ship()+"预约,"
								+ sex
								+"," + (age.equals("")?"":(age+"岁")) + ")"
								+ (TextUtils.isEmpty(item.getDescrip()) ? "\n发来的语音提示" : "\n" + item.getDescrip()));
						viewHolder.remarks.setText("");
					}
					viewHolder.status.setText(item.getStatus());
					viewHolder.status.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
						viewHolder.specialTip.setVisibility(View.VISIBLE);
						viewHolder.specialTip.setText("特派");
					} else {
						viewHolder.specialTip.setVisibility(View.GONE);
					}
				}
			} else {
				// Outside mode "0", these roles never show the price block, the reply button or
				// the tip layout. The layout choice again matches the two service names, as in the
				// "001" branch.
				viewHolder.replyButton.setVisibility(View.GONE);
				viewHolder.tipLayout.setVisibility(View.GONE);
				viewHolder.layout3.setVisibility(View.GONE);
				if (appointmentItems.size() > 0) {
					final MakeAppointmentListItemData.MakeAppointmentItem item  = appointmentItems.get(childPosition);
					viewHolder.price.setText(StringUtil.formatPrice(item.getPrice()));
					if (!StringUtil.isEmpty((Object) item.getCreate_time())) {
						String[] date = item.getCreate_time().split(" ");
						String dayDate = date[0].substring(5);
						String time = date[1].substring(0, 5);
						viewHolder.createTime.setText(dayDate.replace("-", "月") + "日 " + time);
					} else {
						viewHolder.createTime.setText("");
					}
					viewHolder.serviceType.setText(item.getService_name());
					viewHolder.serviceTimes.setText(item.getService_time());
					viewHolder.distance.setVisibility(View.GONE);
					if (item.getService_name().equals("名医挂号") || item.getService_name().equals("名院病床")) {
						viewHolder.distance.setVisibility(View.GONE);
						viewHolder.lineTwo.setVisibility(View.VISIBLE);
						viewHolder.content.setText(item.getHospital());
						viewHolder.department2.setText(item.getDepartment2());

						if (TextUtils.isEmpty(item.getDoctor_name())){
							viewHolder.doctorName.setVisibility(View.GONE);
						} else {
							viewHolder.doctorName.setText("医生 "+item.getDoctor_name());
							viewHolder.doctorName.setVisibility(View.VISIBLE);
						}
						viewHolder.department1.setText(item.getDepartment1());
						viewHolder.department1.setVisibility(View.VISIBLE);
						viewHolder.department2.setVisibility(View.VISIBLE);
						viewHolder.orderId.setText("预约号 " + item.getOrder_id());
						viewHolder.orderId.setVisibility(View.VISIBLE);
						viewHolder.distance.setVisibility(View.GONE);
						viewHolder.distanceIcon.setVisibility(View.GONE);
						viewHolder.remarks.setText(item.getTitle_name());
					} else {
						viewHolder.distance.setVisibility(View.VISIBLE);
						viewHolder.distanceIcon.setVisibility(View.GONE);
						viewHolder.orderId.setText("预约号 " + item.getOrder_id());
						viewHolder.orderId.setVisibility(View.VISIBLE);
						viewHolder.department1.setVisibility(View.GONE);
						viewHolder.department2.setVisibility(View.GONE);
						viewHolder.doctorName.setVisibility(View.GONE);
						viewHolder.lineTwo.setVisibility(View.GONE);
						String age = "";
						String sex = "";
						if (!TextUtils.isEmpty(item.getAge())) {
							age = item.getAge();
						}
						if (!TextUtils.isEmpty(item.getSex())){
							if (item.getSex().equals("0")){
								sex = "男";
							} else if (item.getSex().equals("1")){
								sex = "女";
							} else {
								sex = item.getSex();
							}
						}
						viewHolder.content.setText(item.getReal_name()+"(为"+item.getRelation_ship()+"预约,"
								+ sex
								+"," + (age.equals("")?"":(age+"岁")) + ")"
								+ (TextUtils.isEmpty(item.getDescrip()) ? "\n发来的语音提示" : "\n" + item.getDescrip()));
						viewHolder.remarks.setText("");
					}
					viewHolder.status.setText(item.getStatus());
					viewHolder.status.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
						viewHolder.specialTip.setVisibility(View.VISIBLE);
						viewHolder.specialTip.setText("特派");
					} else {
						viewHolder.specialTip.setVisibility(View.GONE);
					}
				}
			}
 		}
		// The same recycled or new row is returned in every case.
		return convertView;
	}

	/**
	 * Must match getChild: role "001" counts interrogations for group 0 and appointments
	 * otherwise, and every other role counts appointments for every group. Because of this, each
	 * group of a multi-group role lists the same appointments.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		if ("001".equals(userPartId)){
			if (groupPosition  == 0){
				return interrogationItems.size();
			} else {
				return appointmentItems.size();
			}
		} else {
			return appointmentItems.size();
		}
	}

	/**
	 * Indexes groupNames directly; a position outside the array throws.
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return groupNames[groupPosition];
	}

	/**
	 * The number of headers comes only from the length of groupNames, never from the item lists.
	 */
	@Override
	public int getGroupCount() {
		return groupNames.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}


	/**
	 * Inflates a new header on every call and ignores convertView. As a result, no header state
	 * carries over between calls.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		convertView = inflater.inflate(R.layout.item_expandable_big_wenzhen, parent, false);
		TextView tv = (TextView) convertView.findViewById(R.id.test);

		TextView tipText = (TextView) convertView.findViewById(R.id.tv_tag);
		TextView countText = (TextView) convertView.findViewById(R.id.make_appointment_tv_online_interrogation_num);
		ImageView ivArrow = (ImageView)convertView.findViewById(R.id.make_appointment_iv_online_interrogation_arrow);
		// Expanded headers get the up arrow and white title text, and collapsed ones get the down
		// arrow and dark text. This matches the background swap at the end of the method.
		if(isExpanded) {
			ivArrow.setImageResource(R.drawable.icon_white_up);
			tv.setTextColor(context.getResources().getColor(R.color.bg_white));
		} else {
			ivArrow.setImageResource(R.drawable.icon_arraw_down);
			tv.setTextColor(context.getResources().getColor(R.color.text_all_black87));
		}
		// For role "001", group 0 is the interrogation header and any other group is the
		// appointment header. In mode "0", a count of "0" hides the badge, and any other count is
		// shown.
		if ("001".equals(userPartId)) {
			if ("0".equals(orderMode)) {
				
				if(groupPosition == 0) {
					tv.setText("在线问诊");
					tipText.setText("抢约后请在五分钟内回复");
					// Counts come only from the first orderCounts entry. An empty list leaves the
					// badge as the layout defines it.
					if (orderCounts.size() > 0){
						OrderCountData.OrderCount orderCount = orderCounts.get(0);
						if (orderCount.getNum_io_treat().equals("0")){
							countText.setVisibility(View.GONE);
						} else {
							countText.setVisibility(View.VISIBLE);
							countText.setText(orderCount.getNum_io_treat());
						}
					}
				} else {
					tv.setText("预约上门");
					tipText.setText("");

					if (orderCounts.size() > 0){
						OrderCountData.OrderCount orderCount = orderCounts.get(0);
						if (orderCount.getNum_so_treat().equals("0")){
							countText.setVisibility(View.GONE);
						} else {
							countText.setVisibility(View.VISIBLE);
							countText.setText(orderCount.getNum_so_treat());
						}
					}
				}
			} else {
				// Outside mode "0", both headers of this role hide the count.
				if(groupPosition == 0) {
					tv.setText("在线问诊");
					tipText.setText("");
					if (orderCounts.size() > 0){
						OrderCountData.OrderCount orderCount = orderCounts.get(0);
						countText.setVisibility(View.GONE);
					}
				} else {
					tv.setText("预约上门");
					tipText.setText("");

					if (orderCounts.size() > 0){
						OrderCountData.OrderCount orderCount = orderCounts.get(0);
						countText.setVisibility(View.GONE);
					}
				}
			}
		} else if ("002".equals(userPartId) || "004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId) || "007".equals(userPartId)){
			if ("0".equals(orderMode)){
				tv.setText("预约上门");
				tipText.setText("");
				if (orderCounts.size() > 0){
					OrderCountData.OrderCount orderCount = orderCounts.get(0);
					countText.setVisibility(View.VISIBLE);
					countText.setText(orderCount.getNum_so_treat());
				}
			} else {
				if (groupPosition == 0) {
					tv.setText("预约上门");
					tipText.setText("");
					if (orderCounts.size() > 0) {
						OrderCountData.OrderCount orderCount = orderCounts.get(0);
						countText.setVisibility(View.GONE);
					}
				}
			}
		} else if ("008".equals(userPartId) || "009".equals(userPartId)) {
			if ("0".equals(orderMode)){
				tv.setText("送药到家");
				tipText.setText("");
				if (orderCounts.size() > 0){
					OrderCountData.OrderCount orderCount = orderCounts.get(0);
					if (orderCount.getNum_so_treat().equals("0")){
						countText.setVisibility(View.GONE);
					} else {
						countText.setVisibility(View.VISIBLE);
						countText.setText(orderCount.getNum_so_treat());
					}
				}
			} else {
				if (groupPosition == 0) {
					tv.setText("送药到家");
					tipText.setText("");
					if (orderCounts.size() > 0) {
						OrderCountData.OrderCount orderCount = orderCounts.get(0);
						if (orderCount.getNum_so_treat().equals("0")){
							countText.setVisibility(View.GONE);
						} else {
							countText.setVisibility(View.GONE);
							countText.setText(orderCount.getNum_so_treat());
						}
					}
				}
			}
		} else if ("003".equals(userPartId)) {
			if (groupPosition == 0) {
				if ("0".equals(orderMode)){
					tv.setText("名医挂号");
					tipText.setText("");
					if (orderCounts.size() > 0){
						OrderCountData.OrderCount orderCount = orderCounts.get(0);
						countText.setVisibility(View.VISIBLE);
						countText.setText(orderCount.getNum_so_treat());
					}
				} else {
					tv.setText("名医挂号");
					tipText.setText("");
					countText.setVisibility(View.GONE);
				
				}
			} else {
				if ("0".equals(orderMode)){
					tv.setText("名院病床");
					tipText.setText("");
					if (orderCounts.size() > 0){
						OrderCountData.OrderCount orderCount = orderCounts.get(0);
						countText.setVisibility(View.VISIBLE);
						countText.setText(orderCount.getNum_so_treat());
					}
				} else {
					tv.setText("名院病床");
					tipText.setText("");
					countText.setVisibility(View.GONE);
				
				}
			}
		}
		// The background colour follows the expanded state, so an open header stands out from the
		// rows beneath it.
		convertView.setBackgroundResource(isExpanded ? R.color.colorPrimary :R.color.white);

		// For role "007" the styled header is dropped and an empty View takes its place, so its
		// groups have no visible header.
		if ("007".equals(userPartId)) {
			return new View(context);
		} else {
			return convertView;
		}
	}

	/**
	 * Ids are plain positions, so they are not stable across data changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Every child row can be selected, so the list delivers child clicks for all roles.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/** The child row's views, looked up once in getChildView and kept in the row's tag. */
	static class ViewHolder {
		RelativeLayout tipLayout;
		LinearLayout layout2, layout3, lineTwo;
		TextView replyButton, serviceType, price, createTime, serviceTimeHint, serviceTimes, distance,
				content, remarks, status, department1, department2, doctorName, orderId, specialTip;
		ImageView distanceIcon;
	}
}
