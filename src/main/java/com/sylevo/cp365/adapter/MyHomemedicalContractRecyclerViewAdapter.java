/*
 * Fills the rows of an order list in a RecyclerView from OrderListData.DataEntity items, using one
 * row layout whose parts are shown, hidden or relabeled by a type code fixed at construction.
 * onCreateViewHolder inflates the row, and its MyOrderEntityViewHolder binds the widgets through
 * ButterKnife. onBindViewHolder then picks a branch by typeCode and writes price, creation time,
 * service time, order id, status and a per-type summary into those widgets. Holders are reused
 * across positions, so branches set visibility for the views they rely on instead of trusting
 * layout defaults. Row clicks go to a listener whose onClick does nothing.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.util.StringUtil;

import java.util.List;

/**
 * 订单查询 小额预约adapter
 */
public class MyHomemedicalContractRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Compared by value in onBindViewHolder. "001", "004", "005" or "006", and "008" or "009" each
     * get their own branch, and any other value, null included, falls to the last branch.
     */
    private String typeCode;//界面类型
    /**
     * Kept as the caller's list, not a copy. getItemCount and every bind read it directly, so it
     * must be non-null.
     */
    private List<OrderListData.DataEntity> entities;

    /**
     * typeCode is never reassigned after this, so one adapter renders a single type of order list.
     */
    public MyHomemedicalContractRecyclerViewAdapter(Context context, List<OrderListData.DataEntity> entities, String typeCode) {
        this.context = context;
        this.entities = entities;
        this.typeCode = typeCode;
    }

    /**
     * Reads the list size on each call, so a null list throws here.
     */
    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Works on each row in three stages: attach the click listener, choose a branch by typeCode,
     * then copy the entity at position into the holder's views. Shared steps, such as the
     * creation-time format and the 特派 tag, are repeated inside each branch, so a change to one of
     * them has to be made in every branch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns MyOrderEntityViewHolder.
        final MyOrderEntityViewHolder vh = (MyOrderEntityViewHolder) holder;
        // A new listener is set on every bind and replaces the one from the holder's earlier
        // position. Its onClick is empty, so tapping a row has no effect.
        vh.itemView.setOnClickListener(new NoOpRowClickListener(this, position));
        // This branch hides the selection view, img_dashang and ll3, then splits the row content
        // by role_code1.
        if("001".equals(typeCode)){
            vh.tv_qiangyue_select.setVisibility(View.GONE);
            vh.img_dashang.setVisibility(View.GONE);
            vh.ll3.setVisibility(View.GONE);
            // With an empty list nothing below runs, so only the three hidden views change.
            if (entities.size() > 0) {
                final OrderListData.DataEntity entity = entities.get(position);
                vh.make_appointment_tv_service_price.setText(StringUtil.formatPrice(entity.getPrice()));
                // Only a non-empty create_time is parsed. Otherwise the time view is cleared, so a
                // reused row shows no stale time.
                if (!StringUtil.isEmpty((Object) entity.getCreate_time())) {

                    // Expects the shape "yyyy-MM-dd HH:mm:ss". For that shape, split[0] is the
                    // date, and substring(5) drops the year and its dash to leave "MM-dd".
                    // split[1].substring(0, 5) keeps "HH:mm", and replacing the dash gives "MM月dd日
                    // HH:mm". A value with no space, or with a date or time part shorter than five
                    // characters, throws an index exception here.
                    String[] split = entity.getCreate_time().split(" ");
                    String substring = split[0].substring(5);
                    String substring2 = split[1].substring(0, 5);
                    vh.make_appointment_tv_create_time.setText(substring.replace("-", "月") + "日" + " " + substring2);
                } else {
                    vh.make_appointment_tv_create_time.setText("");
                }
                vh.make_appointment_tv_service_type.setText(entity.getService_name());

                vh.item_make_appoint_tv_service_time.setText(entity.getService_time());
                vh.item_make_appoint_tv_distance.setVisibility(View.GONE);
                // role_code1 must be non-null, since equals is called on it. "003" shows the
                // hospital layout: hospital in the content line, two departments, the doctor when
                // present, the title name in remarks and the order id. Any other value shows the
                // patient summary instead.
                if (entity.getRole_code1().equals("003")) {
                    vh.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    vh.line_two.setVisibility(View.VISIBLE);
                    vh.item_make_appoint_tv_service_content.setText(entity.getHospital());
                    vh.department2.setText(entity.getDepartment2());
                    // An empty or null doctor name hides the view instead of showing the prefix
                    // alone.
                    if (TextUtils.isEmpty(entity.getDoctor_name())) {
                        vh.doctor_name.setVisibility(View.GONE);
                    } else {
                        vh.doctor_name.setText("医生 " + entity.getDoctor_name());
                        vh.doctor_name.setVisibility(View.VISIBLE);
                    }
                    vh.department1.setText(entity.getDepartment1());
                    vh.department1.setVisibility(View.VISIBLE);
                    vh.department2.setVisibility(View.VISIBLE);
                    vh.item_make_appoint_tv_service_remarks.setText(entity.getTitle_name());
                    vh.tv_orderid.setText("预约号 " + entity.getOrder_id());
                    vh.tv_orderid.setVisibility(View.VISIBLE);
                    vh.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    vh.img_distance.setVisibility(View.GONE);
                } else {
                    // Other roles show the distance text while its icon stays hidden. They also
                    // hide the department, doctor and line_two views that a reused row may have
                    // shown.
                    vh.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                    vh.img_distance.setVisibility(View.GONE);
                    vh.tv_orderid.setText("预约号 " + entity.getOrder_id());
                    vh.tv_orderid.setVisibility(View.VISIBLE);
                    vh.department1.setVisibility(View.GONE);
                    vh.department2.setVisibility(View.GONE);
                    vh.doctor_name.setVisibility(View.GONE);
                    vh.line_two.setVisibility(View.GONE);
                    // Age and sex start empty, so missing values leave gaps. Sex "0" becomes 男,
                    // "1" becomes 女, and any other non-empty code is shown as given.
                    String userAge = "";
                    String sex = "";

                    if (!TextUtils.isEmpty(entity.getAge())) {
                        userAge = entity.getAge();
                    }

                    if (!TextUtils.isEmpty(entity.getSex())) {
                        if (entity.getSex().equals("0")) {
                            sex = "男";
                        } else if (entity.getSex().equals("1")) {
                            sex = "女";
                        } else {
                            sex = entity.getSex();
                        }
                    }
                    // For real name A, relation B, sex "1" and age "30", this gives
                    // "A(为B预约,女,30岁)". With no age, the part after the last comma is empty, giving
                    // "A(为B预约,女,)". A non-empty descrip follows on a new line; otherwise the fixed
                    // voice-prompt text does. Name and relation are not checked, so a null one
                    // prints as the text null.
                    vh.item_make_appoint_tv_service_content.setText(entity.getReal_name()
                            + "(为" + entity.getRelation_ship() + "预约," + sex + "," + (userAge.equals("") ? "" : (userAge + "岁")) + ")"
                            + (!TextUtils.isEmpty(entity.getDescrip()) ? "\n" + entity.getDescrip() : " \n发来的语音提示"));

                    // Remarks are cleared so that a row reused from a "003" entity does not keep
                    // its title name.
                    vh.item_make_appoint_tv_service_remarks.setText("");
                }

                // Status is shown as received and made visible on both role paths.
                vh.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
                vh.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);

                // The 特派 tag shows only when orderType is exactly "0". Null, empty or any other
                // value hides it, which matters because the holder may still carry the tag from a
                // previous row.
                if (!TextUtils.isEmpty(entity.getOrderType()) && entity.getOrderType().equals("0")) {
                    vh.service_specialtip.setVisibility(View.VISIBLE);
                    vh.service_specialtip.setText("特派");
                } else {
                    vh.service_specialtip.setVisibility(View.GONE);
                }
            }
        }else if("005".equals(typeCode) || "006".equals(typeCode)){
            // Handles "005" and "006" together; they differ only in the content line, line_two and
            // doctor_name, chosen below. The entity is read with no size check, so position must
            // be within the list.
            vh.img_dashang.setVisibility(View.GONE);
            vh.tv_qiangyue_select.setVisibility(View.GONE);
            final OrderListData.DataEntity entity = entities.get(position);
            vh.make_appointment_tv_service_type.setText(entity.getService_name());

            vh.make_appointment_tv_service_price.setText(StringUtil.formatPrice(entity.getPrice()));
            if (!StringUtil.isEmpty((Object) entity.getCreate_time())) {

                String[] split = entity.getCreate_time().split(" ");
                String substring = split[0].substring(5);
                String substring2 = split[1].substring(0, 5);
                vh.make_appointment_tv_create_time.setText(substring.replace("-", "月") + "日" + " " + substring2);
            } else {
                vh.make_appointment_tv_create_time.setText("");
            }
            vh.service_time.setVisibility(View.VISIBLE);
            vh.item_make_appoint_tv_service_time.setText(entity.getService_time());
            vh.img_distance.setVisibility(View.GONE);
            vh.item_make_appoint_tv_distance.setVisibility(View.GONE);
            vh.tv_orderid.setText("预约号 " + entity.getOrder_id());
            String userAge = "";
            String sex = "";

            if (!TextUtils.isEmpty(entity.getAge())) {
                userAge = entity.getAge();
            }

            if (!TextUtils.isEmpty(entity.getSex())) {
                if (entity.getSex().equals("0")) {
                    sex = "男";
                } else if (entity.getSex().equals("1")) {
                    sex = "女";
                } else {
                    sex = entity.getSex();
                }
            }
            // "006" puts the service address in the content line and hides line_two. "005" puts
            // the patient summary, without descrip, in the content line and moves the address into
            // doctor_name under line_two.
            if ("006".equals(typeCode)) {
                vh.line_two.setVisibility(View.GONE);
                vh.doctor_name.setVisibility(View.GONE);
                vh.item_make_appoint_tv_service_content.setText("服务地点 " + entity.getAddress());
            } else {
                vh.item_make_appoint_tv_service_content.setText(entity.getReal_name()
                        + "(为" + entity.getRelation_ship() + "预约," + sex + "," + (userAge.equals("") ? "" : (userAge + "岁")) + ")");
                vh.doctor_name.setText("服务地点 " + entity.getAddress());
                vh.line_two.setVisibility(View.VISIBLE);
                vh.doctor_name.setVisibility(View.VISIBLE);
            }

            vh.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
            vh.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            // Uses role_code, not role_code1, and it must be non-null. For role "005" and times 3,
            // the remarks read "3个月"; other roles clear the remarks.
            if (entity.getRole_code().equals("005")) {
                vh.item_make_appoint_tv_service_remarks.setText(entity.getTimes() + "个月");
            } else {
                vh.item_make_appoint_tv_service_remarks.setText("");
            }
            if (!TextUtils.isEmpty(entity.getOrderType()) && entity.getOrderType().equals("0")) {
                vh.service_specialtip.setVisibility(View.VISIBLE);
                vh.service_specialtip.setText("特派");
            } else {
                vh.service_specialtip.setVisibility(View.GONE);
            }
        }else if("004".equals(typeCode)){
            // "004" follows the "005" layout with two differences. doctor_name holds descrip, or
            // the voice-prompt text with a leading space when descrip is empty. Remarks always
            // show times followed by 周, as "2周" for times 2.
            vh.img_dashang.setVisibility(View.GONE);
            vh.tv_qiangyue_select.setVisibility(View.GONE);
            final OrderListData.DataEntity entity = entities.get(position);
            vh.make_appointment_tv_service_type.setText(entity.getService_name());

            vh.make_appointment_tv_service_price.setText(StringUtil.formatPrice(entity.getPrice()));
            if (!StringUtil.isEmpty((Object) entity.getCreate_time())) {

                String[] split = entity.getCreate_time().split(" ");
                String substring = split[0].substring(5);
                String substring2 = split[1].substring(0, 5);
                vh.make_appointment_tv_create_time.setText(substring.replace("-", "月") + "日" + " " + substring2);
            } else {
                vh.make_appointment_tv_create_time.setText("");
            }
            vh.service_time.setVisibility(View.VISIBLE);
            vh.item_make_appoint_tv_service_time.setText(entity.getService_time());
            vh.img_distance.setVisibility(View.GONE);
            vh.item_make_appoint_tv_distance.setVisibility(View.GONE);
            vh.tv_orderid.setText("预约号 " + entity.getOrder_id());
            String userAge = "";
            String sex = "";

            if (!TextUtils.isEmpty(entity.getAge())) {
                userAge = entity.getAge();
            }

            if (!TextUtils.isEmpty(entity.getSex())) {
                if (entity.getSex().equals("0")) {
                    sex = "男";
                } else if (entity.getSex().equals("1")) {
                    sex = "女";
                } else {
                    sex = entity.getSex();
                }
            }
            vh.item_make_appoint_tv_service_content.setText(entity.getReal_name()
                    + "(为" + entity.getRelation_ship() + "预约," + sex + "," + (userAge.equals("") ? "" : (userAge + "岁")) + ")");
            vh.doctor_name.setText(!TextUtils.isEmpty(entity.getDescrip()) ? entity.getDescrip() : " 发来的语音提示");
            vh.doctor_name.setVisibility(View.VISIBLE);
            vh.line_two.setVisibility(View.VISIBLE);
            vh.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
            vh.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            vh.item_make_appoint_tv_service_remarks.setText(entity.getTimes() + "周");
            if (!TextUtils.isEmpty(entity.getOrderType()) && entity.getOrderType().equals("0")) {
                vh.service_specialtip.setVisibility(View.VISIBLE);
                vh.service_specialtip.setText("特派");
            } else {
                vh.service_specialtip.setVisibility(View.GONE);
            }
        } else if("008".equals(typeCode) || "009".equals(typeCode)){
            // "008" and "009" share one layout. The service type is the fixed text 送药到家 whatever
            // service_name holds, the content line holds the consignee name and doctor_name holds
            // the consignee address. ll3 is hidden and the remarks are cleared.
            vh.ll3.setVisibility(View.GONE);
            vh.img_dashang.setVisibility(View.GONE);
            vh.tv_qiangyue_select.setVisibility(View.GONE);
            final OrderListData.DataEntity entity = entities.get(position);
            vh.make_appointment_tv_service_type.setText("送药到家");
            vh.make_appointment_tv_service_price.setText(StringUtil.formatPrice(entity.getPrice()));
            if (!StringUtil.isEmpty((Object) entity.getCreate_time())) {

                String[] split = entity.getCreate_time().split(" ");
                String substring = split[0].substring(5);
                String substring2 = split[1].substring(0, 5);
                vh.make_appointment_tv_create_time.setText(substring.replace("-", "月") + "日" + " " + substring2);
            } else {
                vh.make_appointment_tv_create_time.setText("");
            }
            vh.service_time.setVisibility(View.VISIBLE);
            vh.item_make_appoint_tv_service_time.setText(entity.getService_time());
            vh.img_distance.setVisibility(View.GONE);
            vh.item_make_appoint_tv_distance.setVisibility(View.GONE);
            vh.tv_orderid.setText("预约号 " + entity.getOrder_id());
            vh.item_make_appoint_tv_service_content.setText("收货人      " + entity.getConsigneeName());
            vh.doctor_name.setText("收货地址  " + entity.getConsigneeAddress());
            vh.line_two.setVisibility(View.VISIBLE);
            vh.doctor_name.setVisibility(View.VISIBLE);
            vh.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
            vh.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            vh.item_make_appoint_tv_service_remarks.setText("");
            if (!TextUtils.isEmpty(entity.getOrderType()) && entity.getOrderType().equals("0")) {
                vh.service_specialtip.setVisibility(View.VISIBLE);
                vh.service_specialtip.setText("特派");
            } else {
                vh.service_specialtip.setVisibility(View.GONE);
            }
        }else {
            // Any other typeCode, null included, uses this branch. It mirrors "001" but keeps ll3
            // visible and routes an entity's remark into remarkTips.
            vh.tv_qiangyue_select.setVisibility(View.GONE);
            vh.img_dashang.setVisibility(View.GONE);
            vh.ll3.setVisibility(View.VISIBLE);
            if (entities.size() > 0) {
                final OrderListData.DataEntity entity = entities.get(position);
                vh.make_appointment_tv_service_price.setText(StringUtil.formatPrice(entity.getPrice()));
                if (!StringUtil.isEmpty((Object) entity.getCreate_time())) {

                    String[] split = entity.getCreate_time().split(" ");
                    String substring = split[0].substring(5);
                    String substring2 = split[1].substring(0, 5);
                    vh.make_appointment_tv_create_time.setText(substring.replace("-", "月") + "日" + " " + substring2);
                } else {
                    vh.make_appointment_tv_create_time.setText("");
                }
                vh.make_appointment_tv_service_type.setText(entity.getService_name());

                vh.item_make_appoint_tv_service_time.setText(entity.getService_time());
                vh.item_make_appoint_tv_distance.setVisibility(View.GONE);

                // role_code1 must be non-null here as well. Unlike "001", the "003" path hands the
                // title name to the remark rule below instead of always showing it.
                if (entity.getRole_code1().equals("003")) {
                    vh.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    vh.line_two.setVisibility(View.VISIBLE);
                    vh.item_make_appoint_tv_service_content.setText(entity.getHospital());
                    vh.department2.setText(entity.getDepartment2());
                    if (TextUtils.isEmpty(entity.getDoctor_name())) {
                        vh.doctor_name.setVisibility(View.GONE);
                    } else {
                        vh.doctor_name.setText("医生 " + entity.getDoctor_name());
                        vh.doctor_name.setVisibility(View.VISIBLE);
                    }
                    vh.department1.setText(entity.getDepartment1());
                    vh.department1.setVisibility(View.VISIBLE);
                    vh.department2.setVisibility(View.VISIBLE);
                    vh.tv_orderid.setText("预约号 " + entity.getOrder_id());
                    vh.tv_orderid.setVisibility(View.VISIBLE);
                    vh.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    vh.img_distance.setVisibility(View.GONE);
                    // The title name goes into the remarks view only when StringUtil.isEmpty holds for
                    // the remark. Otherwise the remark goes to remarkTips, and the remarks view is
                    // hidden.
                    if (StringUtil.isEmpty((Object) entity.getRemark())) {
                        vh.item_make_appoint_tv_service_remarks.setText(entity.getTitle_name());
                        vh.item_make_appoint_tv_service_remarks.setVisibility(View.VISIBLE);
                        vh.remarkTips.setText("");
                    } else {
                        vh.remarkTips.setText(entity.getRemark());
                        vh.item_make_appoint_tv_service_remarks.setVisibility(View.GONE);
                    }
                } else {
                    vh.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                    vh.img_distance.setVisibility(View.GONE);
                    vh.tv_orderid.setText("预约号 " + entity.getOrder_id());
                    vh.tv_orderid.setVisibility(View.VISIBLE);
                    vh.department1.setVisibility(View.GONE);
                    vh.department2.setVisibility(View.GONE);
                    vh.doctor_name.setVisibility(View.GONE);
                    vh.line_two.setVisibility(View.GONE);
                    String userAge = "";
                    String sex = "";

                    if (!TextUtils.isEmpty(entity.getAge())) {
                        userAge = entity.getAge();
                    }

                    if (!TextUtils.isEmpty(entity.getSex())) {
                        if (entity.getSex().equals("0")) {
                            sex = "男";
                        } else if (entity.getSex().equals("1")) {
                            sex = "女";
                        } else {
                            sex = entity.getSex();
                        }
                    }
                    vh.item_make_appoint_tv_service_content.setText(entity.getReal_name()
                            + "(为" + entity.getRelation_ship() + "预约," + sex + "," + (userAge.equals("") ? "" : (userAge + "岁")) + ")"
                            + (!TextUtils.isEmpty(entity.getDescrip()) ? "\n" + entity.getDescrip() : "\n发来的语音提示"));

                    // Both remark views are cleared, so a row reused from the "003" path shows
                    // neither a remark nor a title.
                    vh.item_make_appoint_tv_service_remarks.setText("");
                    vh.remarkTips.setText("");
                }

                vh.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
                vh.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);

                // Here the 特派 tag also needs the same StringUtil.isEmpty(remark) result that picks the
                // title-name path above. A row carrying a remark never shows the tag, even when
                // orderType is "0".
                if (!TextUtils.isEmpty(entity.getOrderType()) && entity.getOrderType().equals("0") && StringUtil.isEmpty((Object) entity.getRemark())) {
                    vh.service_specialtip.setVisibility(View.VISIBLE);
                    vh.service_specialtip.setText("特派");
                } else {
                    vh.service_specialtip.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * viewType is ignored, and every row uses item_expandable_small_yuyue. attachToRoot is false
     * because RecyclerView adds the view to parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expandable_small_yuyue, parent, false);
        MyOrderEntityViewHolder vh = new MyOrderEntityViewHolder(view);
        return vh;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife fills
     * these package-visible fields through the matching ViewBinder. Each id must exist in the row
     * layout, or binding throws when the holder is created.
     */
    class MyOrderEntityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_dashang)
        RelativeLayout img_dashang;
        @Bind(R.id.ll3)
        LinearLayout ll3;

        @Bind(R.id.tv_qiangyue_selects)
        TextView tv_qiangyue_select;

        @Bind(R.id.make_appointment_tv_service_types)
        TextView make_appointment_tv_service_type;
        @Bind(R.id.make_appointment_tv_service_prices)
        TextView make_appointment_tv_service_price;
        @Bind(R.id.make_appointment_tv_create_times)
        TextView make_appointment_tv_create_time;
        @Bind(R.id.service_time)
        TextView service_time;
        @Bind(R.id.item_make_appoint_tv_service_times)
        TextView item_make_appoint_tv_service_time;
        @Bind(R.id.item_make_appoint_tv_distances)
        TextView item_make_appoint_tv_distance;
        @Bind(R.id.item_make_appoint_tv_service_contents)
        TextView item_make_appoint_tv_service_content;
        @Bind(R.id.item_make_appoint_tv_service_remarkss)
        TextView item_make_appoint_tv_service_remarks;
        @Bind(R.id.item_make_appoint_tv_user_cancleds)
        TextView item_make_appoint_tv_user_cancled;
        @Bind(R.id.department1)
        TextView department1;
        @Bind(R.id.department2)
        TextView department2;
        @Bind(R.id.doctor_name)
        TextView doctor_name;
        @Bind(R.id.tv_orderid)
        TextView tv_orderid;
        @Bind(R.id.img_distance)
        ImageView img_distance;
        @Bind(R.id.line_two)
        LinearLayout line_two;
        @Bind(R.id.item_make_appoint_service_specialtip)
        TextView service_specialtip;

        @Bind(R.id.remark_tips)
        TextView remarkTips;

        public MyOrderEntityViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every widget field is set before onBindViewHolder
            // first uses it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the adapter and the bound position, but onClick reads neither, so the row listener
     * has no effect.
     */
    private static class NoOpRowClickListener
      implements View.OnClickListener
    {
      final MyHomemedicalContractRecyclerViewAdapter adapter;
      final int position;

      NoOpRowClickListener(MyHomemedicalContractRecyclerViewAdapter adapter, int position)
      {
        this.adapter = adapter;
        this.position = position;
      }
  
      @Override
      public void onClick(View view) {}
    }
}
