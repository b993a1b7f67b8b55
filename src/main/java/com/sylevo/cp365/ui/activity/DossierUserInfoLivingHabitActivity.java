/*
 * Edits six lifestyle habits (smoking, drinking, exercise, sleep, diet, mood) and hands them back
 * to the caller as a result. It fills the six text views from a comma-separated "liveHabit" extra,
 * and opens a wheel-picker activity for each field, using a request code from 8880 to 8885.
 * onActivityResult uses that same code to write the chosen value into the matching view. Both the
 * toolbar's back arrow and the back key call saveHabits. saveHabits packs the six texts into a
 * comma list and a JSON-style string, returns them with RESULT_OK and finishes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.LivinghabitData;

import java.util.ArrayList;
import java.util.List;

public class DossierUserInfoLivingHabitActivity extends BaseActivity {
    @Bind(R.id.tv_living_habit_smoke)
    TextView tvLivingHabitSmoke;
    @Bind(R.id.tv_living_habit_drink)
    TextView tvLivingHabitDrink;
    @Bind(R.id.tv_living_habit_sport)
    TextView tvLivingHabitSport;
    @Bind(R.id.tv_living_habit_sleep)
    TextView tvLivingHabitSleep;
    @Bind(R.id.tv_living_habit_eat)
    TextView tvLivingHabitEat;
    @Bind(R.id.tv_living_habit_mood)
    TextView tvLivingHabitMood;

    /**
     * Each array supplies the choices for one picker and is copied into the ArrayList beside it in
     * onCreate, because the picker intents take lists.
     */
    private String[] smokeOptions = new String[]{"不吸烟", "偶尔吸烟", "每周1-2盒", "每周3-5盒", "每周7盒"};
    private ArrayList<String> smokeList = new ArrayList<>();

    private String[] drinkOptions = new String[]{"不喝酒", "偶尔喝酒", "每周1-2次", "每周3-5次", "每周7次"};
    private ArrayList<String> drinkList = new ArrayList<>();

    private String[] sportOptions = new String[]{"不运动", "偶尔运动", "每周1-2次", "每周3-5次", "每周7次"};
    private ArrayList<String> sportList = new ArrayList<>();

    /**
     * Holds 24 hourly entries; the same list feeds both columns of the sleep picker.
     */
    private String[] sleepTimes = new String[]{"01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00",
            "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};
    private ArrayList<String> sleepList = new ArrayList<>();

    private String[] eatFlavors = new String[]{"偏酸", "偏甜", "偏辣", "偏苦", "偏咸"};
    private ArrayList<String> eatFlavorList = new ArrayList<>();

    private String[] eatTastes = new String[]{"清淡", "油腻", "偏肉类", "偏海鲜", "多粗粮"};
    private ArrayList<String> eatTasteList = new ArrayList<>();

    private String[] moodOptions = new String[]{"平静", "易怒", "悲伤", "烦躁", "恐惧"};
    private ArrayList<String> moodList = new ArrayList<>();

    /**
     * Rebuilt from scratch on every save, so it only ever holds the six entries of the latest
     * save.
     */
    private List<LivinghabitData> habitData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_user_info_living_habit);
        ButterKnife.bind(this);
        // These copies must run before any click, since onClick passes the lists straight to the
        // picker intents.
        for (int i = 0; i < smokeOptions.length; i++) {
            smokeList.add(smokeOptions[i]);
        }
        for (int i = 0; i < drinkOptions.length; i++) {
            drinkList.add(drinkOptions[i]);
        }
        for (int i = 0; i < sportOptions.length; i++) {
            sportList.add(sportOptions[i]);
        }
        for (int i = 0; i < sleepTimes.length; i++) {
            sleepList.add(sleepTimes[i]);
        }
        for (int i = 0; i < eatFlavors.length; i++) {
            eatFlavorList.add(eatFlavors[i]);
        }
        for (int i = 0; i < eatTastes.length; i++) {
            eatTasteList.add(eatTastes[i]);
        }
        for (int i = 0; i < moodOptions.length; i++) {
            moodList.add(moodOptions[i]);
        }


        // The six positions follow the order saveHabits writes them in. String.split drops
        // trailing empty pieces, so "不吸烟,,,,," yields only one element. Reading strings[1] then
        // throws, the catch swallows it, and the fields already set keep their values. Empty
        // pieces in the middle are skipped, so those views keep their layout text.
        String liveHabit = getIntent().getStringExtra("liveHabit");
        if (!TextUtils.isEmpty(liveHabit)) {
            try {
                String[] strings = liveHabit.split(",");
                if (!TextUtils.isEmpty(strings[0])) {
                    tvLivingHabitSmoke.setText(strings[0]);
                }
                if (!TextUtils.isEmpty(strings[1])) {
                    tvLivingHabitDrink.setText(strings[1]);
                }
                if (!TextUtils.isEmpty(strings[2])) {
                    tvLivingHabitSport.setText(strings[2]);
                }
                if (!TextUtils.isEmpty(strings[3])) {
                    tvLivingHabitSleep.setText(strings[3]);
                }
                if (!TextUtils.isEmpty(strings[4])) {
                    tvLivingHabitEat.setText(strings[4]);
                }
                if (!TextUtils.isEmpty(strings[5])) {
                    tvLivingHabitMood.setText(strings[5]);
                }
            } catch (Exception e) {
            }
        }

        // The toolbar's back arrow saves instead of just closing, so both ways out return the
        // current values.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveHabits();
            }
        });
    }

    @OnClick({R.id.tv_living_habit_smoke, R.id.tv_living_habit_drink, R.id.tv_living_habit_sport, R.id.tv_living_habit_sleep, R.id.tv_living_habit_eat, R.id.tv_living_habit_mood})
    public void onClick(View view) {
        // Each view uses its own request code so onActivityResult can tell which field the
        // picker's answer belongs to.
        switch (view.getId()) {
            case R.id.tv_living_habit_smoke:
                startActivityForResult(DossierWheelViewActivity.createIntent(this, "", smokeList), 8880);
                break;
            case R.id.tv_living_habit_drink:
                startActivityForResult(DossierWheelViewActivity.createIntent(this, "", drinkList), 8881);
                break;
            case R.id.tv_living_habit_sport:
                startActivityForResult(DossierWheelViewActivity.createIntent(this, "", sportList), 8882);
                break;
            case R.id.tv_living_habit_sleep:
                // The two trailing numbers are handed to the picker unchanged; which entries they
                // select is decided inside DossierWheelViewActivity.
                startActivityForResult(DossierWheelViewActivity.createTwoColumnIntent(this, "", sleepList, sleepList, 22, 6), 8883);
                break;
            case R.id.tv_living_habit_eat:
                startActivityForResult(DossierWheelViewActivity.createTwoColumnIntent(this, "", eatFlavorList, eatTasteList, 0, 0), 8884);
                break;
            case R.id.tv_living_habit_mood:
                startActivityForResult(DossierWheelViewActivity.createIntent(this, "", moodList), 8885);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the field as it was and does not touch data, which may then be
        // null.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 8880:
                tvLivingHabitSmoke.setText(data.getStringExtra("firstColum"));
                break;
            case 8881:
                tvLivingHabitDrink.setText(data.getStringExtra("firstColum"));
                break;
            case 8882:
                tvLivingHabitSport.setText(data.getStringExtra("firstColum"));
                break;
            case 8883:
                // Sleep is stored as first-second, for example "23:00-07:00", and eat as two words
                // joined by a space. Neither separator is a comma, so the comma list built in
                // saveHabits still splits into six parts.
                tvLivingHabitSleep.setText(data.getStringExtra("firstColum") + "-" + data.getStringExtra("secondColum"));
                break;
            case 8884:
                tvLivingHabitEat.setText(data.getStringExtra("firstColum") + " " + data.getStringExtra("secondColum"));
                break;
            case 8885:
                tvLivingHabitMood.setText(data.getStringExtra("firstColum"));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        saveHabits();
    }

    /**
     * Reads all six views, so it relies on ButterKnife.bind having run in onCreate.
     */
    final void saveHabits() {
        String smoke = tvLivingHabitSmoke.getText().toString().trim();
        String drink = tvLivingHabitDrink.getText().toString().trim();
        String sport = tvLivingHabitSport.getText().toString().trim();
        String sleep = tvLivingHabitSleep.getText().toString().trim();
        String eat = tvLivingHabitEat.getText().toString().trim();
        String mood = tvLivingHabitMood.getText().toString().trim();

        String liveHabitJson = "";
        habitData.clear();
        // Ids 1 to 6 become the JSON keys, in the same order as the comma list.
        habitData.add(new LivinghabitData(1, smoke));
        habitData.add(new LivinghabitData(2, drink));
        habitData.add(new LivinghabitData(3, sport));
        habitData.add(new LivinghabitData(4, sleep));
        habitData.add(new LivinghabitData(5, eat));
        habitData.add(new LivinghabitData(6, mood));

        String liveHabit = "";
        for (int i = 0; i < habitData.size(); i++) {
            // Each entry is appended with a leading comma. With only smoke set, the loop yields
            // ,"1":"不吸烟","2":"", and so on up to "6":"".
            liveHabitJson += ",\"" + habitData.get(i).getId() + "\":" + "\"" + habitData.get(i).getContent() + "\"";
            liveHabit += "," + habitData.get(i).getContent();
        }

        // The list always has six entries, so the first comma is always there and removing it
        // leaves five separators.
        liveHabit = liveHabit.startsWith(",") ? liveHabit.substring(1, liveHabit.length()) : liveHabit;
        liveHabitJson = liveHabitJson + "}";
        // Replaces the first comma with the opening brace after the closing brace has been
        // appended, giving {"1":"不吸烟",...,"6":""}.
        liveHabitJson = liveHabitJson.startsWith(",") ? "{" + liveHabitJson.substring(1, liveHabitJson.length()) : liveHabitJson;

        Intent data = new Intent();
        data.putExtra("liveHabit", liveHabit);
        data.putExtra("liveHabitJson", liveHabitJson);
        // The result is set before finish so the caller receives both extras along with RESULT_OK.
        setResult(RESULT_OK, data);
        finish();
    }
}
