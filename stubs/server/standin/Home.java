// Stand-in server (see StandInServer): the home tab. The provider's certification state, the
// consultations waiting to be taken and taking one, the provider's consultation orders (all of
// them by page, or the unfinished ones), and the online hours: one-hour slots per day, offline
// unless set online, kept per provider, date and slot in section "onlineTimes" with the bookings
// (snum) patients made in them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class Home {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final StandInServer server;

    Home(StandInServer server) {
        this.server = server;
        server.member("getDoctorInfo", this::doctorInfo);
        server.member("getHomePageData", this::waitingConsultations);
        server.member("receiveOrder", this::receiveOrder);
        server.member("getMedicalOrders", this::medicalOrders);
        server.member("getDoctorOnlineTime", this::onlineTime);
        server.member("setDoctorOnlineTime", this::setOnlineTime);
    }

    private JsonObject doctorInfo(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = server.find("providers", "docId", call.param("doctorId"));
        if (provider == null) {
            throw new StandInServer.Refusal("9999", "医生不存在");
        }
        JsonObject data = provider.deepCopy();
        data.remove("password");
        data.add("docIdCardNo", data.remove("docIdcardNo")); // DoctorUserData's spelling (the login reply's is docIdcardNo)
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** Consultations in status "10" that no doctor has taken yet or that the patient addressed to this doctor. */
    private JsonObject waitingConsultations(StandInServer.Call call) {
        String doctorId = call.param("doctorId");
        JsonArray users = new JsonArray();
        for (JsonElement element : server.section("orders")) {
            JsonObject order = element.getAsJsonObject();
            String owner = text(order, "doctorId");
            if (!"consultation".equals(text(order, "type")) || !"10".equals(text(order, "status"))
                    || !(owner.isEmpty() || owner.equals(doctorId))) {
                continue;
            }
            JsonObject patient = patient(order);
            JsonObject user = new JsonObject();
            user.addProperty("orderId", text(order, "orderId"));
            user.addProperty("userId", text(patient, "userId"));
            user.addProperty("userHeadpicUrl", text(patient, "headUrl"));
            user.addProperty("userSex", text(patient, "sex"));
            user.addProperty("userRealName", text(patient, "userName"));
            user.addProperty("userAge", text(patient, "age"));
            user.addProperty("conditionDesc", text(order, "content"));
            user.addProperty("operateDate", text(order, "createTime"));
            users.add(user);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userNumber", String.valueOf(users.size()));
        data.add("ucUsers", users);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The signed-in provider takes a waiting consultation: it becomes theirs, status "20" (已接诊). */
    private JsonObject receiveOrder(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = server.find("orders", "orderId", call.param("orderId"));
        if (order == null || !"consultation".equals(text(order, "type"))) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        String docId = call.provider.get("docId").getAsString();
        String owner = text(order, "doctorId");
        if (!"10".equals(text(order, "status")) || !(owner.isEmpty() || owner.equals(docId))) {
            throw new StandInServer.Refusal("3002", "该咨询已被接单");
        }
        order.addProperty("doctorId", docId);
        order.addProperty("status", "20");
        order.addProperty("operateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return new JsonObject();
    }

    /**
     * The provider's consultations, newest first: with "page" and "size" one page of all of them;
     * without, all that are taken and not finished (20 已接诊, 30 诊疗中).
     */
    private JsonObject medicalOrders(StandInServer.Call call) {
        String docId = call.provider.get("docId").getAsString();
        boolean paged = !call.param("page").isEmpty();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : server.section("orders")) {
            JsonObject order = element.getAsJsonObject();
            String status = text(order, "status");
            if ("consultation".equals(text(order, "type")) && docId.equals(text(order, "doctorId"))
                    && (paged || status.equals("20") || status.equals("30"))) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        int from = 0;
        int to = orders.size();
        if (paged) {
            int size = Integer.parseInt(call.param("size"));
            from = Math.min(orders.size(), (Integer.parseInt(call.param("page")) - 1) * size);
            to = Math.min(orders.size(), from + size);
        }
        JsonArray data = new JsonArray();
        for (JsonObject order : orders.subList(from, to)) {
            JsonObject patient = patient(order);
            JsonObject row = new JsonObject();
            row.addProperty("orderId", text(order, "orderId"));
            row.addProperty("orderStatus", text(order, "status"));
            row.addProperty("patientId", text(patient, "userId"));
            row.addProperty("patientName", text(patient, "userName"));
            row.addProperty("patientSex", "男".equals(text(patient, "sex")) ? 1 : 2);
            row.addProperty("patientAge", Integer.parseInt(text(patient, "age")));
            row.addProperty("patientHeadUrl", text(patient, "headUrl"));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /**
     * This week (Monday first) with past days not settable, and the slots of the asked day (today
     * when date is ""): a slot is past, and no longer settable, once its hour is over.
     */
    private JsonObject onlineTime(StandInServer.Call call) throws StandInServer.Refusal {
        String userId = call.param("userId");
        Calendar now = StandInServer.now();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(now.getTime());
        String date = call.param("date").isEmpty() ? today : day(call.param("date"));

        Calendar monday = (Calendar) now.clone();
        monday.add(Calendar.DAY_OF_MONTH, -((now.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        JsonArray weeks = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String weekDate = format.format(monday.getTime());
            JsonObject week = new JsonObject();
            week.addProperty("date", weekDate);
            week.addProperty("week", WEEK[i]);
            week.addProperty("setStatus", weekDate.compareTo(today) < 0 ? "0" : "1");
            weeks.add(week);
            monday.add(Calendar.DAY_OF_MONTH, 1);
        }

        JsonArray times = new JsonArray();
        for (int hour = 0; hour < 24; hour++) {
            String time = String.format("%02d:00", hour);
            JsonObject set = slot(userId, date, time);
            boolean past = date.compareTo(today) < 0 || date.equals(today) && hour < now.get(Calendar.HOUR_OF_DAY);
            JsonObject slot = new JsonObject();
            slot.addProperty("time", time);
            slot.addProperty("onlineStatus", set == null ? "0" : text(set, "onlineStatus"));
            slot.addProperty("setStatus", past ? "0" : "1");
            slot.addProperty("snum", set == null || text(set, "snum").isEmpty() ? "0" : text(set, "snum"));
            times.add(slot);
        }
        JsonObject data = new JsonObject();
        data.add("weeks", weeks);
        data.add("times", times);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** Sets the signed-in provider's listed slots of one day online (flag "1") or offline ("2"). */
    private JsonObject setOnlineTime(StandInServer.Call call) throws StandInServer.Refusal {
        String docId = call.provider.get("docId").getAsString();
        String date = day(call.param("date"));
        String flag = call.param("flag");
        if (!flag.equals("1") && !flag.equals("2")) {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        Calendar now = StandInServer.now();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        List<String> times = Arrays.asList(call.param("times").split(","));
        for (String time : times) {
            if (!time.matches("([01]\\d|2[0-3]):00")) {
                throw new StandInServer.Refusal("9999", "时间段错误：" + time);
            }
            if (date.compareTo(today) < 0 || date.equals(today) && Integer.parseInt(time.substring(0, 2)) < now.get(Calendar.HOUR_OF_DAY)) {
                throw new StandInServer.Refusal("5001", "不能设置过去时间");
            }
        }
        for (String time : times) {
            JsonObject set = slot(docId, date, time);
            if (set == null) {
                set = new JsonObject();
                set.addProperty("docId", docId);
                set.addProperty("date", date);
                set.addProperty("time", time);
                set.addProperty("snum", "0");
                server.section("onlineTimes").add(set);
            }
            set.addProperty("onlineStatus", flag.equals("1") ? "1" : "0");
        }
        return new JsonObject();
    }

    /** The stored state of one slot of the provider, or null while it has never been set. */
    private JsonObject slot(String docId, String date, String time) {
        for (JsonElement element : server.section("onlineTimes")) {
            JsonObject set = element.getAsJsonObject();
            if (docId.equals(text(set, "docId")) && date.equals(text(set, "date")) && time.equals(text(set, "time"))) {
                return set;
            }
        }
        return null;
    }

    /** The date in yyyy-MM-dd form, refused when it is not one. */
    private static String day(String date) throws StandInServer.Refusal {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            throw new StandInServer.Refusal("9999", "日期格式错误");
        }
    }

    private JsonObject patient(JsonObject order) {
        JsonObject patient = server.find("patients", "userId", text(order, "patientId"));
        return patient == null ? new JsonObject() : patient;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
