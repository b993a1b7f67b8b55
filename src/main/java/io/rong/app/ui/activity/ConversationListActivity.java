package io.rong.app.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.fragment.PatientFragment;

/**
 * The patients' conversations (PatientFragment). Opened by the data
 * rong://<package>/conversationlist, as a tapped chat notification does (RongYunReceiver).
 */
public class ConversationListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        setActionBarTitleMethod("患者消息");
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            addFragment(R.id.fragment_container, new PatientFragment());
        }
    }
}
