package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SymptomData;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.StringUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 治疗症状选择界面
 */
public class CompleteInfoSymptomActivity extends BaseActivity {


    /**
     * Common and other hold the same entity objects as allSymptoms, so toggling isCheck in either
     * list is what the confirm menu reads.
     */
    ArrayList<SymptomData.DataEntity> commonSymptoms = new ArrayList<>();
    ArrayList<SymptomData.DataEntity> otherSymptoms = new ArrayList<>();
    ArrayList<SymptomData.DataEntity> allSymptoms = new ArrayList<>();
    ArrayList<String> selectedIds = new ArrayList<>();
    @Bind(R.id.id_flowlayout)
    TagFlowLayout commonFlowlayout;

    TagAdapter<SymptomData.DataEntity> commonAdapter;
    TagAdapter<SymptomData.DataEntity> otherAdapter;
    String departmentId = "";
    String treatment = "";
    String symptomText = "";
    /**
     * The click listeners keep commonSelectedCount plus otherSelectedCount at no more than 20
     * across both lists.
     */
    int commonSelectedCount = 0;
    int otherSelectedCount = 0;

    /**
     * The extra keys must match the ones onCreate reads. TREATMENT carries previously chosen
     * disease ids joined by commas.
     */
    public static Intent createIntent(Context context, String treatment, String departmentId) {
        Intent intent = new Intent(context, CompleteInfoSymptomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("TREATMENT", treatment);
        bundle.putString("departmentId", departmentId);
        intent.putExtras(bundle);
        return intent;
    }


    @Bind(R.id.id_flowlayout_other)
    TagFlowLayout otherFlowlayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom);
        setTitle("治疗症状");
        // Runs before any response arrives; the load callback passes new values once the
        // preselected counts are known.
        commonFlowlayout.a(20);
        otherFlowlayout.a(20);
        Bundle bundle = getIntent().getExtras();

        String treatmentIds = bundle.getString("TREATMENT");
        departmentId = bundle.getString("departmentId");

        // A null or empty id string leaves selectedIds empty, so nothing starts checked.
        if (!StringUtil.isNullOrEmpty((Object) treatmentIds)) {
            String[] s = treatmentIds.split(",");
            // Ids stay strings here; the load callback matches them with String.valueOf of each
            // disease id.
            selectedIds.addAll(Arrays.asList(s));
        }

        // Closed by either the success or the error callback.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getSymptomList(departmentId), new CompleteInfoSymptomActivity$1(this),
                new CompleteInfoSymptomActivity$2(this, this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ensure, menu);
        MenuItem menuItem = menu.findItem(R.id.symptom_ensure_tv);
        menuItem.setTitle(new HtmlFontUtil().fromHtml(HtmlFontUtil.getFontHtml("#000000", getDensityBySP(16), "确定")));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String diseaseIds = "";
        String diseaseNames = "";
        switch (item.getItemId()) {
            case R.id.symptom_ensure_tv: {
                // Checked entries are prepended. If ids 3 then 7 are checked, diseaseIds becomes
                // "7,3," and the names come out in the same reversed order.
                for (int i = 0; i < allSymptoms.size(); i++) {
                    if (allSymptoms.get(i).isCheck) {
                        diseaseIds = allSymptoms.get(i).getDiseaseId() + "," + diseaseIds;
                        diseaseNames = allSymptoms.get(i).getDiseaseName() + "、" + diseaseNames;
                    }
                }
                if (diseaseIds.length() == 0) {
                    diseaseNames = "无";
                }
                Intent intent = new Intent();
                intent.putExtra("treatment", diseaseIds);
                intent.putExtra("treatmentName", diseaseNames);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
